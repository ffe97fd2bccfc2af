package app.ads.listeners;

import app.ads.TemplateStyles;

import c.b.b.a.a.b0.b_2;

import com.raltanor.remote.R;
import com.raltanor.remote.TemplateView;
import com.raltanor.remote.activity.MainActivity;

/** The menu's native ad listener: it keeps the ad for onDestroy and shows it in the template. */
public class NativeAdListener implements b_2.c_2 {
    public final MainActivity activity;

    public NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 ad) {
        activity.nativeAd = ad;
        TemplateView template = activity.findViewById(R.id.main_template);
        template.setStyles(new TemplateStyles());
        template.setNativeAd(ad);
    }
}
