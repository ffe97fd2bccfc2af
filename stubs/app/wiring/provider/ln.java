package app.wiring.provider;

import android.content.Context;

/** Stand-in for the ad SDK's task that builds a native ad loader builder for one ad unit. */
public final class ln {
    public final String adUnitId;

    public ln(on clientApi, Context context, String adUnitId, x10 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public ho d(Context context, boolean remote) {
        return new ho(adUnitId);
    }
}
