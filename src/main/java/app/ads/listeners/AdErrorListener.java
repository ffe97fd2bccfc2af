package app.ads.listeners;

import android.view.View;

import c.b.b.a.a.a_2;

import com.raltanor.remote.R;
import com.raltanor.remote.activity.MainActivity;

/** The menu's native ad loader listener: a failed load hides the template. */
public class AdErrorListener {
    public final MainActivity activity;

    public AdErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAdFailedToLoad(a_2 error) {
        activity.findViewById(R.id.main_template).setVisibility(View.GONE);
    }
}
