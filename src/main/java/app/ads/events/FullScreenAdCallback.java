/*
 * Updates the shared ad state reached through listener.dataHolder from full-screen ad callbacks;
 * showing drops the held interstitial, a failure to show is only logged, and a dismissal records
 * timing and resets the click count.
 */
package app.ads.events;

import android.util.Log;

import c.b.b.a.a.l;

import com.raltanor.remote.ads.DataHolder.AdStateListener;

import java.util.Date;

public class FullScreenAdCallback extends l {

    public final AdStateListener listener;

    public FullScreenAdCallback(AdStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        // Called when ad is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        // The old stamp moves to lastShownTime before currentTime is overwritten, so this order
        // keeps both the previous and the new time in milliseconds.
        listener.dataHolder.lastShownTime = listener.dataHolder.currentTime;
        Date date = new Date();
        listener.dataHolder.currentTime = date.getTime();

        listener.dataHolder.clickCount = 0;
    }

    @Override
    public void b(c.b.b.a.a.a_2 adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        // Called when ad is shown.
        listener.dataHolder.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
