package c.b.b.a.b.l;

import android.util.Log;

/** Stand-in for the ad SDK's logger. */
public final class a_2 {
    public static void z2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void o2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
