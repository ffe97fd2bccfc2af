/*
 * A static helper that fills a new DisplayMetrics from the given Display and returns it.
 */
package com.raltanor.remote;

import android.util.DisplayMetrics;
import android.view.Display;

public final class DisplayUtils {
    /** The display's metrics. */
    public static DisplayMetrics getMetrics(Display display) {
        // A new object on each call, so two callers never share one.
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
