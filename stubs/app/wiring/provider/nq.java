package app.wiring.provider;

import android.os.RemoteException;

import c.b.b.a.a.a_2;
import c.b.b.a.a.b0.b_2;

/**
 * Stand-in for the ad SDK's native ad loader. A load answers at once: a blank or "unknown" unit
 * fails through the ad listener, any other unit hands a plain ad to the native listener.
 */
public class nq {
    public final oq settings;

    public nq(oq settings) {
        this.settings = settings;
    }

    public void V(bq request) throws RemoteException {
        a_2 error = a_2.a(settings.adUnitId);
        if (error != null) {
            if (settings.adListener != null) {
                settings.adListener.a(error);
            }
        } else if (settings.nativeListener != null) {
            settings.nativeListener.a(new b_2("Ad: " + settings.adUnitId));
        }
    }
}
