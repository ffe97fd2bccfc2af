package c.b.b.a.a;

/** Stand-in for the ad SDK's ad error. */
public class a_2 {
    public final String message;

    public a_2(String message) {
        this.message = message;
    }

    /** The error of a load for this unit: a blank or "unknown" unit cannot load, any other can. */
    public static a_2 a(String adUnitId) {
        if (adUnitId == null || adUnitId.trim().isEmpty() || adUnitId.equals("unknown")) {
            return new a_2("No ad unit: " + adUnitId);
        }
        return null;
    }
}
