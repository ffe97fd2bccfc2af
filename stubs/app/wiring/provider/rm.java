package app.wiring.provider;

import android.content.Context;

/** Stand-in for the ad SDK's maker of the request that a loader sends. */
public final class rm {
    public static final rm a = new rm();

    public bq a(Context context, bq request) {
        return request;
    }
}
