package c.b.b.a.a;

import android.content.Context;

/** Stand-in for the ad SDK's adaptive banner size: it keeps the width in dp. */
public class g {
    public final int width;

    private g(int width) {
        this.width = width;
    }

    public static g a(Context context, int width) {
        return new g(width);
    }
}
