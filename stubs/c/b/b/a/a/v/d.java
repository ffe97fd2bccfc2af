package c.b.b.a.a.v;

import c.b.b.a.a.s;

/** Stand-in for the ad SDK's native ad options and their builder (e: the video options). */
public class d {
    public final s e;

    public d(a_2 builder) {
        this.e = builder.e;
    }

    public static class a_2 {
        public s e;
    }
}
