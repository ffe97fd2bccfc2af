package c.b.b.a.a;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad. A load answers at once through its callback; show
 * fires the content callback's shown and dismissed calls. Nothing is fetched or drawn.
 */
public class h {
    public l callback;

    public static void a(Context context, String adUnitId, f request, b_2 loadCallback) {
        a_2 error = a_2.a(adUnitId);
        if (error != null) {
            loadCallback.b(error);
        } else {
            loadCallback.a(new h());
        }
    }

    public void b(l fullScreenCallback) {
        this.callback = fullScreenCallback;
    }

    public void c(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }

    /** The load callback: a(ad) on load, b(error) on a failed load. */
    public abstract static class b_2 {
        public void a(h ad) {
        }

        public void b(a_2 error) {
        }
    }
}
