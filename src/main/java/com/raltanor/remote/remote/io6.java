/*
 * Shows a six-button remote screen and sends infrared pulse patterns when the buttons are pressed.
 * onCreate inflates the layout and gets the IR and vibrator services. It reads the "AdShow" and
 * "BannerAd" preferences to either add an i view to the top container or hide it. It then parses
 * the "io6.json" asset into codes and binds ids i1 to i6 to this listener. On each click, onClick
 * fades out the remote image, reads the button's key from codes and passes the value to
 * sendIrCommand for transmission at 38 kHz.
 */
package com.raltanor.remote.remote;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import b.b.c.j;

import c.b.b.a.a.f;
import c.b.b.a.a.g;
import c.b.b.a.a.i;
import c.b.b.a.a.k;

import com.raltanor.remote.R;
import com.raltanor.remote.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity built on j that is also the click listener for all six of its buttons.
 */
public class io6 extends j implements View.OnClickListener
{

    public SharedPreferences preferences;
    public ConsumerIrManager irManager;
    /**
     * Holds the six command strings keyed "onoff", "mode", "bup", "bdown", "slow" and "rapide";
     * read only by onClick.
     */
    public JSONObject codes;
    public Vibrator vibrator;
    /**
     * Hidden by fadeOutImage on the first button press.
     */
    public ImageView remoteImage;
    public ImageView powerButton;
    public ImageView modeButton;
    public ImageView brightnessUpButton;
    public ImageView brightnessDownButton;
    public ImageView slowButton;
    public ImageView fastButton;

    /**
     * Filled from default shared preferences in onCreate, falling back to "unknown"; only the
     * substring "yes" in adShowSetting enables the i view.
     */
    public String adShowSetting, bannerAdUnitId;


    /**
     * The layout must be set before findViewById, and codes is loaded before the listeners are
     * attached, so a click can only arrive after the parse has been attempted.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i06);

        irManager = (ConsumerIrManager) getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        adShowSetting = preferences.getString("AdShow", "unknown");
        bannerAdUnitId = preferences.getString("BannerAd", "unknown");

        LinearLayout bannerContainer = findViewById(R.id.adViewHomeBannerContainer);

        if (adShowSetting.contains("yes")) {

            k adView = new i(this);
            adView.setAdUnitId(bannerAdUnitId);
            bannerContainer.addView(adView);

            f.a_2 builder = new f.a_2();
            f adRequest = new f(builder);

            Display display = getWindowManager().getDefaultDisplay();

            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // banner width in dp
            int adWidth = (int) (widthPixels / density);
            adView.setAdSize(g.a(this, adWidth));

            adView.a(adRequest);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }

        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        try {
            String json = null;
            try {
                // The asset is read in one go into a buffer sized by available() and decoded as
                // UTF-8; an IOException is only printed.
                InputStream is = getApplicationContext().getAssets().open("io6.json");
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");

            } catch (IOException e) {
                e.printStackTrace();

            }
            // A parse failure is printed and leaves codes null.
            this.codes = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.remoteImage = findViewById(R.id.imageView);
        this.powerButton = findViewById(R.id.i1);
        this.powerButton.setOnClickListener(this);
        this.modeButton = findViewById(R.id.i2);
        this.modeButton.setOnClickListener(this);
        this.brightnessUpButton = findViewById(R.id.i3);
        this.brightnessUpButton.setOnClickListener(this);
        this.brightnessDownButton = findViewById(R.id.i4);
        this.brightnessDownButton.setOnClickListener(this);
        this.slowButton = findViewById(R.id.i5);
        this.slowButton.setOnClickListener(this);
        this.fastButton = findViewById(R.id.i6);
        this.fastButton.setOnClickListener(this);

    }


    /**
     * Splits the comma-separated value into ints, for example "100,200" becomes {100, 200}, and
     * sends them at a 38000 Hz carrier. Any exception, including one from a non-numeric part, is
     * swallowed.
     */
    public void sendIrCommand(String sendNum) {

        try {
            // Vibration comes first, so the user gets feedback whether or not the device has an
            // emitter.
            this.vibrator.vibrate(5);
            if (irManager != null && irManager.hasIrEmitter()) {
                String[] pattern = sendNum.split(",");
                int[] num = new int[pattern.length];
                for (int i = 0; i < pattern.length; i++) {
                    num[i] = Integer.parseInt(pattern[i]);
                }
                System.out.println(num);
                irManager.transmit(38000, num);
            } else {
                // Reached when the service is absent or reports no emitter; nothing is
                // transmitted.
                Toast.makeText(io6.this, "This Phone Does't have any IR Hardware Component", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts MainActivity through an explicit intent and leaves this activity unfinished.
     */
    public void back(View view) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        this.startActivity(intent);
    }

    /**
     * Starts the fade animation and sets the image invisible straight away, so it stays hidden
     * after the fade ends.
     */
    public final void fadeOutImage() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade);
        this.remoteImage.startAnimation(animation);
        this.remoteImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Each case fades the image before the lookup, so the image hides even when the key is
     * missing. In that case JSONException ends the case without vibrating or sending.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.i1:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("onoff"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i2:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("mode"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i3:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("bup"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i4:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("bdown"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i5:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("slow"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i6:
                fadeOutImage();
                try {
                    // The i6 button reads the key "rapide", so the asset must use that exact name.
                    sendIrCommand(this.codes.getString("rapide"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            // Any other id does nothing.
            default:
                break;
        }

    }
}
