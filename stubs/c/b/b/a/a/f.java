package c.b.b.a.a;

/** Stand-in for the ad SDK's ad request and its builder. */
public class f {
    public f(a_2 builder) {
    }

    public static class a_2 {
    }
}
