package c.b.b.a.a;

import android.content.Context;

import app.wiring.provider.nq;
import app.wiring.provider.rm;

/** Stand-in for the ad SDK's native ad loader: it holds the request maker, context and loader. */
public class e {
    public final rm a;
    public final Context b_4;
    public final nq c_4;

    public e(Context context, nq loader, rm requestMaker) {
        this.a = requestMaker;
        this.b_4 = context;
        this.c_4 = loader;
    }
}
