package c.b.b.a.a;

import android.content.Context;

/** Stand-in for the ad SDK's banner view class that the screens create. */
public class i extends k {
    public i(Context context) {
        super(context);
    }
}
