/*
 * Builds a remote-control screen that sends infrared patterns for its buttons. onCreate shows or
 * hides a banner slot depending on stored preferences, then loads the asset "w28.json" into
 * irCodes and registers this object as the click listener for 24 button images. onClick maps the
 * clicked view id to a key, fades out animatedImage, and reads that key's pattern string from
 * irCodes. sendIrCodes then vibrates briefly and transmits the parsed pattern through irManager.
 * onCreate must finish before any click, because it sets irCodes, irManager and vibrator.
 */
package com.raltanor.remote.remote;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import b.b.c.j;

import c.b.b.a.a.f;
import c.b.b.a.a.g;
import c.b.b.a.a.i;
import c.b.b.a.a.k;

import com.raltanor.remote.DisplayUtils;
import com.raltanor.remote.R;
import com.raltanor.remote.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class w28 extends j implements OnClickListener {
    public ImageView animatedImage;
    public ImageView downButton;
    public ImageView keyA1;
    public ImageView keyA2;
    public ImageView keyA3;
    public ImageView keyA4;
    public ImageView keyB;
    public ImageView keyB1;
    public ImageView keyB2;
    public ImageView keyB3;
    public ImageView keyB4;
    public ImageView keyC1;
    public ImageView keyC2;
    public ImageView keyC3;
    public ImageView keyC4;
    public ImageView keyF1;
    public ImageView keyF2;
    public ImageView keyG;
    public ImageView keyR;
    public ImageView keyS1;
    public ImageView keyS2;
    public ImageView keyW;
    public ImageView offButton;
    public ImageView onButton;
    /**
     * Parsed from the asset once in onCreate; maps key names such as "bup", "on", "a1" or "s2" to
     * comma-separated pattern strings read by onClick.
     */
    public JSONObject irCodes;
    /**
     * May be null, so sendIrCodes checks it before using it.
     */
    public ConsumerIrManager irManager;
    public SharedPreferences preferences;
    public String AdNetSettings;
    public String BannerId;
    public Vibrator vibrator;
    public ImageView upButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_w28);
        this.irManager = (ConsumerIrManager) getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both preferences fall back to "unknown", which does not contain "yes", so the banner
        // slot stays hidden until "AdShow" is stored with a value containing "yes".
        AdNetSettings = preferences.getString("AdShow", "unknown");
        BannerId = preferences.getString("BannerAd", "unknown");

        // Banner ad is shown only when enabled in the preferences
        final LinearLayout homebannerAdsLayout = findViewById(R.id.adViewHomeBannerContainer);
        if (AdNetSettings.contains("yes")) {
            k mAdView = new i(this);
            mAdView.setAdUnitId(BannerId);
            homebannerAdsLayout.addView(mAdView);
            f.a_2 adRequestBuilder = new f.a_2();
            f adRequest = new f(adRequestBuilder);
            // The size is given in density-independent units: for example, a width of 1080 px at
            // density 2.75 gives 392.7, and the int cast truncates it to 392.
            DisplayMetrics displayMetrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
            float density = displayMetrics.density;
            float adWidthPixels = displayMetrics.widthPixels;
            mAdView.setAdSize(g.a(this, (int) (adWidthPixels / density)));
            mAdView.a(adRequest);
        } else {
            // GONE removes the empty container from the layout, so it takes no space.
            homebannerAdsLayout.setVisibility(View.GONE);
        }
        this.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        AssetManager assetManager;
        InputStream inputStream;
        String jSONString;
        try {
            assetManager = getApplicationContext().getAssets();
            try {
                inputStream = assetManager.open("w28.json");
                // The buffer is sized from available() and filled with a single read, so the whole
                // asset is expected to arrive in one call.
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                jSONString = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
                // A read failure leaves the string null rather than ending onCreate, so the button
                // wiring below still runs.
                jSONString = null;
            }
            // Only a JSONException is caught here; when it is, irCodes keeps its previous value.
            this.irCodes = new JSONObject(jSONString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each recognised button press fades this image out through hideWithFade.
        this.animatedImage = findViewById(R.id.imageView);
        this.upButton = findViewById(R.id.image);
        // All 24 buttons share this object as their listener, so every press goes through onClick,
        // which tells them apart by view id.
        this.upButton.setOnClickListener(this);
        this.downButton = findViewById(R.id.i2);
        this.downButton.setOnClickListener(this);
        this.offButton = findViewById(R.id.i3);
        this.offButton.setOnClickListener(this);
        this.onButton = findViewById(R.id.i4);
        this.onButton.setOnClickListener(this);
        this.keyR = findViewById(R.id.i5);
        this.keyR.setOnClickListener(this);
        this.keyG = findViewById(R.id.i6);
        this.keyG.setOnClickListener(this);
        this.keyB = findViewById(R.id.i7);
        this.keyB.setOnClickListener(this);
        this.keyA1 = findViewById(R.id.i8);
        this.keyA1.setOnClickListener(this);
        this.keyB1 = findViewById(R.id.i9);
        this.keyB1.setOnClickListener(this);
        this.keyC1 = findViewById(R.id.i10);
        this.keyC1.setOnClickListener(this);
        this.keyA2 = findViewById(R.id.i11);
        this.keyA2.setOnClickListener(this);
        this.keyB2 = findViewById(R.id.i12);
        this.keyB2.setOnClickListener(this);
        this.keyC2 = findViewById(R.id.i13);
        this.keyC2.setOnClickListener(this);
        this.keyA3 = findViewById(R.id.i14);
        this.keyA3.setOnClickListener(this);
        this.keyB3 = findViewById(R.id.i15);
        this.keyB3.setOnClickListener(this);
        this.keyC3 = findViewById(R.id.i16);
        this.keyC3.setOnClickListener(this);
        this.keyA4 = findViewById(R.id.i17);
        this.keyA4.setOnClickListener(this);
        this.keyB4 = findViewById(R.id.i18);
        this.keyB4.setOnClickListener(this);
        this.keyC4 = findViewById(R.id.i19);
        this.keyC4.setOnClickListener(this);
        this.keyW = findViewById(R.id.i20);
        this.keyW.setOnClickListener(this);
        this.keyF1 = findViewById(R.id.i21);
        this.keyF1.setOnClickListener(this);
        this.keyS1 = findViewById(R.id.i22);
        this.keyS1.setOnClickListener(this);
        this.keyF2 = findViewById(R.id.i23);
        this.keyF2.setOnClickListener(this);
        this.keyS2 = findViewById(R.id.i24);
        this.keyS2.setOnClickListener(this);
    }

    /**
     * Starts the fade animation and then sets INVISIBLE straight away, so the image stays hidden
     * once the animation ends. Later presses replay the fade on the image, which is already
     * invisible.
     */
    public final void hideWithFade() {
        this.animatedImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade));
        this.animatedImage.setVisibility(View.INVISIBLE);
    }

    // Sends a comma-separated IR pattern at 38 kHz
    public void sendIrCodes(String signal) {
        try {
            // The 5 ms vibration happens before the hardware check, so the user feels it even on
            // phones with no emitter.
            this.vibrator.vibrate(5);
            if (this.irManager != null && this.irManager.hasIrEmitter()) {
                // For example, "9000,4500,560" becomes {9000, 4500, 560}. ConsumerIrManager reads
                // these as alternating on and off durations in microseconds.
                String[] values = signal.split(",");
                int[] pattern = new int[values.length];
                for (int i = 0; i < values.length; i++) {
                    // A blank or non-numeric entry throws NumberFormatException here. The catch
                    // below swallows it, so nothing is sent and no message is shown.
                    pattern[i] = Integer.parseInt(values[i]);
                }
                System.out.println(pattern);
                // Returning here skips the toast, which is shown only when there is no manager or
                // no emitter.
                this.irManager.transmit(38000, pattern);
                return;
            }
            Toast.makeText(this, "This Phone Does't have any IR Hardware Component", Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        }
    }

    public void back(View view) {
        // Opens MainActivity as a new screen and leaves this one on the back stack, since finish
        // is never called.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    @Override
    public void onClick(View view) {
        String code;
        try {
            switch (view.getId()) {
                // The view id does not follow the field names: R.id.image is upButton and sends
                // "bup", while R.id.i2 is downButton and sends "bdown".
                case R.id.image:
                    hideWithFade();
                    code = this.irCodes.getString("bup");
                    break;
                // Ids i8 to i19 map in column order (a1, b1, c1, a2, … c4), while the switch lists
                // them in id-name order, so i10 comes before i8.
                case R.id.i10:
                    hideWithFade();
                    code = this.irCodes.getString("c1");
                    break;
                case R.id.i11:
                    hideWithFade();
                    code = this.irCodes.getString("a2");
                    break;
                case R.id.i12:
                    hideWithFade();
                    code = this.irCodes.getString("b2");
                    break;
                case R.id.i13:
                    hideWithFade();
                    code = this.irCodes.getString("c2");
                    break;
                case R.id.i14:
                    hideWithFade();
                    code = this.irCodes.getString("a3");
                    break;
                case R.id.i15:
                    hideWithFade();
                    code = this.irCodes.getString("b3");
                    break;
                case R.id.i16:
                    hideWithFade();
                    code = this.irCodes.getString("c3");
                    break;
                case R.id.i17:
                    hideWithFade();
                    code = this.irCodes.getString("a4");
                    break;
                case R.id.i18:
                    hideWithFade();
                    code = this.irCodes.getString("b4");
                    break;
                case R.id.i19:
                    hideWithFade();
                    code = this.irCodes.getString("c4");
                    break;
                case R.id.i2:
                    hideWithFade();
                    code = this.irCodes.getString("bdown");
                    break;
                case R.id.i20:
                    hideWithFade();
                    code = this.irCodes.getString("w");
                    break;
                case R.id.i21:
                    hideWithFade();
                    code = this.irCodes.getString("f1");
                    break;
                case R.id.i22:
                    hideWithFade();
                    code = this.irCodes.getString("s1");
                    break;
                case R.id.i23:
                    hideWithFade();
                    code = this.irCodes.getString("f2");
                    break;
                case R.id.i24:
                    hideWithFade();
                    code = this.irCodes.getString("s2");
                    break;
                case R.id.i3:
                    hideWithFade();
                    code = this.irCodes.getString("off");
                    break;
                case R.id.i4:
                    hideWithFade();
                    code = this.irCodes.getString("on");
                    break;
                case R.id.i5:
                    hideWithFade();
                    code = this.irCodes.getString("r");
                    break;
                case R.id.i6:
                    hideWithFade();
                    code = this.irCodes.getString("g");
                    break;
                case R.id.i7:
                    hideWithFade();
                    code = this.irCodes.getString("b");
                    break;
                case R.id.i8:
                    hideWithFade();
                    code = this.irCodes.getString("a1");
                    break;
                case R.id.i9:
                    hideWithFade();
                    code = this.irCodes.getString("b1");
                    break;
                default:
                    return;
            }
            // Reached only after a case has set code, so every recognised button sends exactly one
            // pattern per press.
            sendIrCodes(code);
        } catch (JSONException ignored) {
        }
    }
}
