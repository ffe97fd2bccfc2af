package app.wiring.provider;

import app.ads.listeners.AdErrorListener;

import c.b.b.a.a.a_2;

/** Stand-in for the ad SDK's wrapper of an ad listener: it passes on a failed load. */
public final class km {
    public final AdErrorListener listener;

    public km(AdErrorListener listener) {
        this.listener = listener;
    }

    public void a(a_2 error) {
        listener.onAdFailedToLoad(error);
    }
}
