package c.a.a.a;

import android.util.DisplayMetrics;
import android.view.Display;

public final class a_2 {
    /** The display's metrics. */
    public static DisplayMetrics n(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
