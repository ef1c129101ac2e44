package c.c.b.a.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * A native ad loader: u6 registers the listener told of loaded ads, l4 the options, V0 the ad
 * listener; k5 builds it, and C1 loads one plain ad (headline = the ad unit id, no other asset,
 * no video) and hands it to the registered listener on the main thread.
 */
public class fm2 {

    public final String unitId;
    public s5 adLoadedListener;
    public x2 options;
    public ok2 adListener;

    public fm2(String unitId) {
        this.unitId = unitId;
    }

    public void u6(s5 listener) throws RemoteException {
        this.adLoadedListener = listener;
    }

    public void l4(x2 options) throws RemoteException {
        this.options = options;
    }

    public void V0(ok2 listener) throws RemoteException {
        this.adListener = listener;
    }

    public fm2 k5() throws RemoteException {
        return this;
    }

    public void C1(Object request) throws RemoteException {
        final s5 listener = adLoadedListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.listener.onUnifiedNativeAdLoaded(new h5(unitId));
            }
        });
    }
}
