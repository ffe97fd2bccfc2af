/*
 * Setters only store values on inherited oq fields; b() wraps this in nq.
 */
package app.wiring.provider;

import android.os.RemoteException;

/** Stand-in for the ad SDK's native ad loader builder. */
public class ho extends oq {
    public ho(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a2(a50 listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void y2(wt nativeAdOptions) throws RemoteException {
        this.options = nativeAdOptions;
    }

    public void f2(km listener) throws RemoteException {
        this.adListener = listener;
    }

    public nq b() throws RemoteException {
        return new nq(this);
    }
}
