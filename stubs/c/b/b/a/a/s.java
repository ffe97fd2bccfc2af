package c.b.b.a.a;

/** Stand-in for the ad SDK's video options and their builder (a: start muted). */
public class s {
    public final boolean a;

    public s(a_2 builder) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a = true;
    }
}
