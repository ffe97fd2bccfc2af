package c.b.b.a.a.b0;

/** Stand-in for the ad SDK's native ad: a plain ad with a headline; a() destroys it. */
public class b_2 {
    private final String headline;
    public boolean destroyed;

    public b_2(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public void a() {
        destroyed = true;
    }

    /** Called with each native ad that loads. */
    public interface c_2 {
        void a(b_2 ad);
    }
}
