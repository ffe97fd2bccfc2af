package c.b.b.a.a;

/** Stand-in for the ad SDK's full-screen content callback: dismissed, failed to show, shown. */
public class l {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
