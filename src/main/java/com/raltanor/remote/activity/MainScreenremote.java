/*
 * Serves as the home screen: onCreate reads the ad flag, unit ids and privacy link from default
 * shared preferences and, when the flag contains "yes", loads an adaptive banner, else hides it.
 * Pressing back builds an exit dialog and, with ads on, loads a native ad into the dialog's
 * template view; with ads off the template is hidden. Public View-taking methods open the privacy
 * link, the store page, a plain-text share and MainActivity, the last also asking DataHolder for
 * an interstitial.
 */
package com.raltanor.remote.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import b.b.c.j;

import c.b.b.a.a.e;
import c.b.b.a.a.f;
import c.b.b.a.a.g;
import c.b.b.a.a.i;
import c.b.b.a.a.k;
import app.wiring.provider.a50;
import app.wiring.provider.aq;
import app.wiring.provider.bq;
import app.wiring.provider.ho;
import app.wiring.provider.ln;
import app.wiring.provider.nq;
import app.wiring.provider.on;
import app.wiring.provider.oq;
import app.wiring.provider.qn;
import app.wiring.provider.rm;
import app.wiring.provider.x10;

import app.ads.TemplateStyles;

import com.raltanor.remote.DisplayUtils;
import com.raltanor.remote.R;
import com.raltanor.remote.TemplateView;
import com.raltanor.remote.ads.DataHolder;

public class MainScreenremote extends j {
    public String adShowFlag, nativeAdId, bannerAdId;
    public SharedPreferences prefs;
    public DataHolder dataHolder;

    public String privacyUrl;

    @Override
    public void onBackPressed() {
        // The dialog first gets the layout by id, then the second setContentView replaces it with
        // a separately inflated copy, so dialogView is the tree actually displayed and later
        // lookups find its buttons.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_demo);
        final View dialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_demo, null);
        dialog.setContentView(dialogView);

        // Same contains("yes") test as the banner; a native ad is requested afresh on every back
        // press, since this block runs each time a new dialog is built.
        if (adShowFlag.contains("yes")) {
            b.p.a_2.f(this, "context cannot be null");
            on clientApi = qn.a.c;
            x10 adapterCreator = new x10();
            ho loaderBuilder = (ho) new ln(clientApi, this, nativeAdId, adapterCreator).d(this, false);

            // The callback fills the template with default TemplateStyles; the ad can arrive after
            // the dialog is shown, so the view is looked up from dialogView at that moment.
            c.b.b.a.a.b0.b_2.c_2 nativeAdListener =
                    new c.b.b.a.a.b0.b_2.c_2() {
                        @Override
                        public void a(c.b.b.a.a.b0.b_2 ad) {
                            TemplateView template = dialogView.findViewById(R.id.bannerdialog_template);
                            TemplateStyles styles = new TemplateStyles();

                            template.setStyles(styles);
                            template.setNativeAd(ad);


                        }
                    };
            try {
                loaderBuilder.a2(new a50(nativeAdListener));
            } catch (RemoteException ex) {
                c.b.b.a.b.l.a_2.z2("Failed to add google native ad listener", ex);
            }

            e adLoader;
            try {
                // A failed build falls back to a loader around an empty oq, so the load call still
                // has an object to use.
                adLoader = new e(this, loaderBuilder.b(), rm.a);
            } catch (RemoteException ex) {
                c.b.b.a.b.l.a_2.o2("Failed to build AdLoader.", ex);
                oq emptyLoader = new oq();
                adLoader = new e(this, new nq(emptyLoader), rm.a);
            }

            // Fetch a new ad through admob servers.
            aq requestBuilder = new aq();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            bq adRequest = new bq(requestBuilder);
            try {
                // A RemoteException from the load is logged and the dialog still opens without a
                // native ad.
                adLoader.c_4.V(adLoader.a.a(adLoader.b_4, adRequest));
            } catch (RemoteException ex) {
                c.b.b.a.b.l.a_2.o2("Failed to load ad.", ex);
            }

        } else {
            // With ads off the template is hidden, so it takes no space in the dialog.
            TemplateView template=dialogView.findViewById(R.id.bannerdialog_template);
            template.setVisibility(View.GONE);
        }

        Button btnexit = dialogView.findViewById(R.id.dialog_ok);
        // The exit button does not dismiss the dialog; it starts the thankyou screen and then asks
        // for an interstitial.
        btnexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainScreenremote.this, thankyou.class);
                startActivity(intent);
                dataHolder.showInterstitialAd(null);
            }
        });

        Button btncancel = dialogView.findViewById(R.id.dialog_cancel);
        // Cancel only dismisses the dialog; dialog is captured here as an effectively final local.
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setTitle("exit");
        dialog.show();
        // Sizing is applied after show, making the dialog full width and only as tall as its
        // content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homescreen);

        // The application must be a DataHolder, or this cast throws.
        dataHolder = (DataHolder) this.getApplication();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        adShowFlag = prefs.getString("AdShow", "unknown");
        bannerAdId = prefs.getString("BannerAd", "unknown");
        nativeAdId = prefs.getString("NativeAdvanceAd", "unknown");
        // Without the Privacy key, privacyUrl is the literal "unknown", which privacy() passes to
        // Uri.parse unchanged; no app opens it, so privacy() shows a toast.
        privacyUrl = prefs.getString("Privacy", "unknown");

        LinearLayout bannerContainer = findViewById(R.id.adViewHomeBannerContainer);

        if (adShowFlag.contains("yes")) {
            k adView = new i(this);
            adView.setAdUnitId(bannerAdId);
            bannerContainer.addView(adView);
            f.a_2 adRequestBuilder = new f.a_2();
            f adRequest = new f(adRequestBuilder);

            DisplayMetrics metrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
            // Banner width in dp from the screen: 720 px at density 2.0 gives 360.
            g adSize =
                    g.a(this, (int) (metrics.widthPixels/metrics.density));
            adView.setAdSize(adSize);
            adView.a(adRequest);

        } else {
            bannerContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Opens privacyUrl with ACTION_VIEW; ActivityNotFoundException is caught and shown as a short
     * toast.
     */
    public void privacy(View view) {
        //Add the URI to the Intent.


        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(privacyUrl)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "The privacy policy can't be opened", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens the store listing with ACTION_VIEW using a fixed https link to this package.
     */
    public void rateus(View view) {
        //Add the URI to the Intent.


        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.raltanor.remote")));

    }

    /**
     * Sends a fixed plain-text message with ACTION_SEND, started directly without a chooser
     * wrapper.
     */
    public void share(View view) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        intent.putExtra(
                Intent.EXTRA_TEXT,
                "Hey check out my app at: https://play.google.com/store/apps/details?id=com.raltanor.remote"
        );
        intent.setType("text/plain");

        startActivity(intent);

    }

    /**
     * Opens MainActivity, then asks DataHolder for an interstitial with a null argument, the same
     * order used by the card handlers there.
     */
    public void start(View view) {


        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        dataHolder.showInterstitialAd(null);
    }

}
