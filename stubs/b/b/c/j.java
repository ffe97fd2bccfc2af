package b.b.c;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base class that every screen extends: a plain
 * android.app.Activity plus the field h, whose a() runs the default back action.
 */
public class j extends Activity {

    public final BackDispatcher h = new BackDispatcher();

    /** The default back action: it finishes the activity. */
    public class BackDispatcher {
        public void a() {
            finish();
        }
    }
}
