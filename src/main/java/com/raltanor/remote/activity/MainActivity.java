/*
 * Presents a grid of sixteen cards, each opening a different remote screen, plus optional ads
 * driven by stored settings. onCreate reads the ad flag and unit ids from default shared
 * preferences, takes the DataHolder application object, then either loads an adaptive banner or
 * hides its container. Every card handler starts its target activity and then calls showAd, which
 * asks DataHolder for an interstitial. When the flag contains "yes", initAds builds a native ad
 * loader with a listener, options and an error listener, then sends one request. The nativeAd
 * field, if set, is released in onDestroy.
 */
package com.raltanor.remote.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import b.b.c.j;

import c.b.b.a.a.e;
import c.b.b.a.a.f;
import c.b.b.a.a.g;
import c.b.b.a.a.i;
import c.b.b.a.a.k;
import c.b.b.a.a.s;
import c.b.b.a.a.v.d;
import app.wiring.provider.a50;
import app.wiring.provider.aq;
import app.wiring.provider.bq;
import app.wiring.provider.ho;
import app.wiring.provider.km;
import app.wiring.provider.ln;
import app.wiring.provider.nq;
import app.wiring.provider.on;
import app.wiring.provider.oq;
import app.wiring.provider.qn;
import app.wiring.provider.rm;
import app.wiring.provider.wt;
import app.wiring.provider.x10;

import app.ads.listeners.AdErrorListener;
import app.ads.listeners.NativeAdListener;

import com.raltanor.remote.DisplayUtils;
import com.raltanor.remote.R;
import com.raltanor.remote.ads.DataHolder;
import com.raltanor.remote.remote.art_style;
import com.raltanor.remote.remote.briloner;
import com.raltanor.remote.remote.colorCube;
import com.raltanor.remote.remote.io6;
import com.raltanor.remote.remote.irc;
import com.raltanor.remote.remote.isunroad;
import com.raltanor.remote.remote.led2017;
import com.raltanor.remote.remote.magic_lighting;
import com.raltanor.remote.remote.music_ar;
import com.raltanor.remote.remote.newosram;
import com.raltanor.remote.remote.remote_1;
import com.raltanor.remote.remote.secondr_1;
import com.raltanor.remote.remote.sylvania;
import com.raltanor.remote.remote.typeB;
import com.raltanor.remote.remote.type_A;
import com.raltanor.remote.remote.w28;

public class MainActivity extends j {
    /**
     * Loaded once in onCreate with the literal "unknown" as the fallback; adShowFlag is tested
     * with contains("yes"), so any stored value holding that substring, such as "yes" or "yes1",
     * turns ads on, and a missing key turns them off.
     */
    public String adShowFlag, nativeAdId, bannerAdId;
    public SharedPreferences prefs;
    public DataHolder dataHolder;
    /**
     * Only read in this class, in onDestroy, where a non-null value is released; it stays null
     * unless code outside this class sets it.
     */
    public c.b.b.a.a.b0.b_2 nativeAd;

    /**
     * Each card is bound in onCreate to a view id and then given a click handler that opens one
     * remote screen.
     */
    public CardView lRemoteCard, sylvaniaCard, ledCard, i06Card, ircCard, colorCubeCard, osramCard, typeBCard;
    public CardView secondCard, remoteMusicCard, magicLightingCard, typeACard, brilonerCard, w28Card, artStyleCard, isunroadCard;

    /**
     * Passes null as the only argument to DataHolder's showInterstitialAd and returns at once;
     * context must not be null, since its dataHolder field is read directly.
     */
    public static void showAd(MainActivity context) {

        context.dataHolder.showInterstitialAd(null);
    }

    /**
     * Back neither calls the superclass handler nor finishes, so this activity stays on the stack
     * while a fresh MainScreenremote is started on top of it.
     */
    @Override
    public void onBackPressed() {
        h.a();

        startActivity(new Intent(getApplicationContext(), MainScreenremote.class));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first; every findViewById call below returns null before it,
        // and the setOnClickListener calls would then throw.
        setContentView(R.layout.activity_mainscreen);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        adShowFlag = prefs.getString("AdShow", "unknown");
        bannerAdId = prefs.getString("BannerAd", "unknown");
        nativeAdId = prefs.getString("NativeAdvanceAd", "unknown");

        // The application object must be a DataHolder; any other application class makes this cast
        // throw ClassCastException.
        dataHolder = (DataHolder) this.getApplication();

        remoteMusicCard = findViewById(R.id.remotemusicar);
        magicLightingCard = findViewById(R.id.magic_lighting);
        typeACard = findViewById(R.id.type_a);
        brilonerCard = findViewById(R.id.briloner);
        w28Card = findViewById(R.id.w28);
        artStyleCard = findViewById(R.id.artstyle);
        isunroadCard = findViewById(R.id.isunroad);
        lRemoteCard = findViewById(R.id.l_remote);
        sylvaniaCard = findViewById(R.id.sylvania);
        ledCard = findViewById(R.id.led);
        i06Card = findViewById(R.id.i06);
        ircCard = findViewById(R.id.irc);
        colorCubeCard = findViewById(R.id.colorcube);
        osramCard = findViewById(R.id.osram);
        typeBCard = findViewById(R.id.typeb);
        secondCard = findViewById(R.id.second1);

        LinearLayout bannerContainer = findViewById(R.id.adViewMainBannerContainer);

        // The same flag test gates both this banner and the native ad loaded at the end of
        // onCreate.
        if (adShowFlag.contains("yes")) {
            k adView = new i(this);
            adView.setAdUnitId(bannerAdId);
            bannerContainer.addView(adView);
            f.a_2 adRequestBuilder = new f.a_2();
            f adRequest = new f(adRequestBuilder);

            DisplayMetrics metrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
            // The ad width is the screen width in density-independent pixels, truncated: 1080 px
            // at density 2.75 gives 392.7, so 392.
            g adSize =
                    g.a(this, (int) (metrics.widthPixels/metrics.density));
            adView.setAdSize(adSize);

            // The request is sent only after the unit id and size are set and the view is already
            // in its container.
            adView.a(adRequest);

        } else {
            bannerContainer.setVisibility(View.GONE);
        }

        // Every card handler below uses this pattern: build an explicit intent for one remote
        // class, start it, then call showAd; only the target class differs between handlers.
        secondCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), secondr_1.class);

                startActivity(intent);
                showAd(MainActivity.this);

            }

        });
        remoteMusicCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), music_ar.class);
                startActivity(intent);
                showAd(MainActivity.this);

            }

        });
        magicLightingCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), magic_lighting.class);
                startActivity(intent);
                showAd(MainActivity.this);

            }

        });
        typeACard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), type_A.class);
                startActivity(intent);
                showAd(MainActivity.this);

            }

        });
        brilonerCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), briloner.class);
                startActivity(intent);
                showAd(MainActivity.this);

            }

        });
        w28Card.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), w28.class);
                startActivity(intent);
                showAd(MainActivity.this);

            }

        });
        artStyleCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), art_style.class);
                startActivity(intent);
                showAd(MainActivity.this);

            }

        });
        isunroadCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), isunroad.class);
                startActivity(intent);
                showAd(MainActivity.this);

            }

        });

        lRemoteCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), remote_1.class);
                startActivity(intent);
                showAd(MainActivity.this);

            }

        });

        sylvaniaCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), sylvania.class);
                startActivity(intent);
                showAd(MainActivity.this);

            }

        });

        ledCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), led2017.class);
                startActivity(intent);
                showAd(MainActivity.this);

            }

        });

        i06Card.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), io6.class);
                startActivity(intent);
                showAd(MainActivity.this);

            }

        });
        ircCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), irc.class);
                startActivity(intent);
                showAd(MainActivity.this);

            }

        });

        colorCubeCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), colorCube.class);
                startActivity(intent);
                showAd(MainActivity.this);

            }

        });
        osramCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), newosram.class);
                startActivity(intent);
                showAd(MainActivity.this);

            }

        });

        typeBCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent intent = new Intent(getApplicationContext(), typeB.class);
                startActivity(intent);
                showAd(MainActivity.this);

            }

        });

        // Runs after all click handlers are attached, so the cards are wired before any native ad
        // work starts.
        if (adShowFlag.contains("yes")) {
            initAds();
        }


    }

    /**
     * Public method taking a View, the form used for click handlers named in layout XML; it opens
     * MainScreenremote and leaves this activity running beneath it.
     */
    public void back(View view) {


        Intent intent = new Intent(getApplicationContext(), MainScreenremote.class);

        startActivity(intent);
    }

    /**
     * Each registration step below catches RemoteException and only logs it, so a failure in one
     * step still lets the later steps and the load run.
     */
    private void initAds() {
        // Set up the native ad loader for the configured ad unit.
        b.p.a_2.f(this, "context cannot be null");
        on clientApi = qn.a.c;
        x10 adapterCreator = new x10();
        // The loader builder is created for the native unit id read from preferences; if that key
        // was absent, the string "unknown" is passed here.
        ho loaderBuilder = (ho) new ln(clientApi, this, nativeAdId, adapterCreator).d(this, false);

        NativeAdListener nativeAdListener = new NativeAdListener(this);
        try {
            loaderBuilder.a2(new a50(nativeAdListener));
        } catch (RemoteException ex) {
            c.b.b.a.b.l.a_2.z2("Failed to add google native ad listener", ex);
        }

        // Video options are frozen into s first, then placed in the native options builder's e
        // field, so that builder must be built into d only after e is assigned.
        s.a_2 videoOptionsBuilder = new s.a_2();
        videoOptionsBuilder.a = false;
        s videoOptions = new s(videoOptionsBuilder);
        d.a_2 nativeAdOptionsBuilder = new d.a_2();
        nativeAdOptionsBuilder.e = videoOptions;
        d nativeAdOptions = new d(nativeAdOptionsBuilder);
        try {
            loaderBuilder.y2(new wt(nativeAdOptions));
        } catch (RemoteException ex) {
            c.b.b.a.b.l.a_2.z2("Failed to specify native ad options", ex);
        }

        // Load failures are routed to AdErrorListener, which is given this activity.
        AdErrorListener adErrorListener = new AdErrorListener(this);
        try {
            loaderBuilder.f2(new km(adErrorListener));
        } catch (RemoteException ex) {
            c.b.b.a.b.l.a_2.z2("Failed to set AdListener.", ex);
        }

        e adLoader;
        try {
            // If building the loader throws, a fallback loader around an empty oq is used, so
            // adLoader is always assigned and the load call below still has a target.
            adLoader = new e(this, loaderBuilder.b(), rm.a);
        } catch (RemoteException ex) {
            c.b.b.a.b.l.a_2.o2("Failed to build AdLoader.", ex);
            oq emptyLoader = new oq();
            adLoader = new e(this, new nq(emptyLoader), rm.a);
        }

        aq requestBuilder = new aq();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        // The request is frozen from the builder after its d collection receives one fixed string.
        bq adRequest = new bq(requestBuilder);
        try {
            // Sends the request; a RemoteException here is logged and no ad is loaded, with no
            // retry.
            adLoader.c_4.V(adLoader.a.a(adLoader.b_4, adRequest));
        } catch (RemoteException ex) {
            c.b.b.a.b.l.a_2.o2("Failed to load ad.", ex);
        }


    }

    /**
     * The native ad is released after the superclass teardown, and only if one was set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.a();
        }
    }

}
