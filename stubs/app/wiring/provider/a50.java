package app.wiring.provider;

import c.b.b.a.a.b0.b_2;

/** Stand-in for the ad SDK's wrapper of a native ad listener. */
public final class a50 {
    public final b_2.c_2 listener;

    public a50(b_2.c_2 listener) {
        this.listener = listener;
    }

    public void a(b_2 ad) {
        listener.a(ad);
    }
}
