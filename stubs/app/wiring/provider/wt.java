package app.wiring.provider;

import c.b.b.a.a.v.d;

/** Stand-in for the ad SDK's wrapper of native ad options. */
public final class wt {
    public final d options;

    public wt(d options) {
        this.options = options;
    }
}
