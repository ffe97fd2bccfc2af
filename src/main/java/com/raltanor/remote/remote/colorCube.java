/*
 * Shows a 22-button remote screen and sends infrared pulse patterns when the buttons are pressed.
 * onCreate inflates the layout and gets the IR and vibrator services. It reads two preference
 * strings that decide whether an i view is added to the top container or the container is hidden.
 * It then parses the "colorcube.json" asset into codes and binds each button id to this listener.
 * On a click, onClick fades out the cube image, looks up the button's key in codes and hands the
 * comma-separated value to sendIrCommand, which vibrates, converts the value to ints and transmits
 * it.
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
 * Activity built on j that also acts as the single click listener for every button it binds.
 */
public class colorCube extends j implements View.OnClickListener {

    public SharedPreferences preferences;
    public ConsumerIrManager irManager;
    /**
     * Maps command keys such as "red" or "bup" to comma-separated pulse strings; filled once in
     * onCreate and only read afterwards by onClick.
     */
    public JSONObject codes;
    public Vibrator vibrator;
    /**
     * Picture covering the layout that fadeOutImage hides on the first button press.
     */
    public ImageView cubeImage;

    /**
     * Each ImageView field from here down is bound in onCreate, in declaration order, to ids i1
     * through i22, and onClick maps each of those ids to exactly one key of codes.
     */
    public ImageView brightnessUpButton;
    public ImageView brightnessDownButton;
    public ImageView lampButton;
    public ImageView bluetoothButton;
    public ImageView redButton;
    public ImageView greenButton;
    public ImageView blueButton;
    public ImageView rgbButton;
    public ImageView yellowButton;
    public ImageView lightBlueButton;
    public ImageView pinkButton;
    public ImageView whiteButton;
    public ImageView whitePlusButton;
    public ImageView previousButton;
    public ImageView whiteMinusButton;
    public ImageView flashButton;
    public ImageView minusButton;
    public ImageView playPauseButton;
    public ImageView plusButton;
    public ImageView timeButton;
    public ImageView nextButton;
    public ImageView smoothButton;

    /**
     * Both are read from default shared preferences in onCreate, with "unknown" as the value when
     * a key is absent.
     */
    public String adShowSetting, bannerAdUnitId;


    /**
     * setContentView must run before any findViewById call, otherwise every lookup below returns
     * null and the setOnClickListener calls would fail.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colorcube);

        // The service can be null on devices without the feature; sendIrCommand checks for that
        // instead of this method.
        irManager = (ConsumerIrManager) getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        adShowSetting = preferences.getString("AdShow", "unknown");
        bannerAdUnitId = preferences.getString("BannerAd", "unknown");

        LinearLayout bannerContainer = findViewById(R.id.adViewHomeBannerContainer);

        // contains matches "yes" anywhere in the string, so "yes" or "yes-all" both enable this
        // branch, while the default "unknown" always falls through to hiding the container.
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
            // GONE also drops the container's layout space, so the buttons move up rather than
            // leaving an empty gap.
            bannerContainer.setVisibility(View.GONE);
        }

        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        try {
            String json = null;
            try {
                // The whole asset is read into a buffer sized by available() and decoded as UTF-8
                // to form the JSON text.
                InputStream is = getApplicationContext().getAssets().open("colorcube.json");
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");

            } catch (IOException e) {
                e.printStackTrace();

            }
            // If parsing throws, the exception is only printed and codes stays null.
            this.codes = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.cubeImage = findViewById(R.id.imageView);
        this.brightnessUpButton = findViewById(R.id.i1);
        this.brightnessUpButton.setOnClickListener(this);
        this.brightnessDownButton = findViewById(R.id.i2);
        this.brightnessDownButton.setOnClickListener(this);
        this.lampButton = findViewById(R.id.i3);
        this.lampButton.setOnClickListener(this);
        this.bluetoothButton = findViewById(R.id.i4);
        this.bluetoothButton.setOnClickListener(this);
        this.redButton = findViewById(R.id.i5);
        this.redButton.setOnClickListener(this);
        this.greenButton = findViewById(R.id.i6);
        this.greenButton.setOnClickListener(this);
        this.blueButton = findViewById(R.id.i7);
        this.blueButton.setOnClickListener(this);
        this.rgbButton = findViewById(R.id.i8);
        this.rgbButton.setOnClickListener(this);
        this.yellowButton = findViewById(R.id.i9);
        this.yellowButton.setOnClickListener(this);
        this.lightBlueButton = findViewById(R.id.i10);
        this.lightBlueButton.setOnClickListener(this);
        this.pinkButton = findViewById(R.id.i11);
        this.pinkButton.setOnClickListener(this);
        this.whiteButton = findViewById(R.id.i12);
        this.whiteButton.setOnClickListener(this);
        this.whitePlusButton = findViewById(R.id.i13);
        this.whitePlusButton.setOnClickListener(this);
        this.previousButton = findViewById(R.id.i14);
        this.previousButton.setOnClickListener(this);
        this.whiteMinusButton = findViewById(R.id.i15);
        this.whiteMinusButton.setOnClickListener(this);
        this.flashButton = findViewById(R.id.i16);
        this.flashButton.setOnClickListener(this);
        this.minusButton = findViewById(R.id.i17);
        this.minusButton.setOnClickListener(this);
        this.playPauseButton = findViewById(R.id.i18);
        this.playPauseButton.setOnClickListener(this);
        this.plusButton = findViewById(R.id.i19);
        this.plusButton.setOnClickListener(this);
        this.timeButton = findViewById(R.id.i20);
        this.timeButton.setOnClickListener(this);
        this.nextButton = findViewById(R.id.i21);
        this.nextButton.setOnClickListener(this);
        this.smoothButton = findViewById(R.id.i22);
        this.smoothButton.setOnClickListener(this);
    }

    /**
     * Turns a pulse string into an int array and sends it; for example "9000,4500,560" splits into
     * three parts and becomes {9000, 4500, 560}.
     */
    public void sendIrCommand(String sendNum) {

        // Any exception in this block, such as NumberFormatException from a non-numeric or
        // space-padded entry, is caught and ignored, so the press ends after the vibration with
        // nothing sent.
        try {
            // The 5 ms vibration runs before the hardware check, so phones without an emitter
            // still get feedback along with the toast.
            this.vibrator.vibrate(5);
            if (irManager != null && irManager.hasIrEmitter()) {
                String[] pattern = sendNum.split(",");
                int[] num = new int[pattern.length];
                for (int i = 0; i < pattern.length; i++) {
                    num[i] = Integer.parseInt(pattern[i]);
                }

                System.out.println(num);
                // ConsumerIrManager.transmit takes the carrier frequency in hertz, here 38 kHz,
                // and a pattern of alternating on and off durations in microseconds.
                irManager.transmit(38000, num);
            } else {
                Toast.makeText(colorCube.this, "This Phone Does't have any IR Hardware Component", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens MainActivity with an explicit intent; this method does not finish the current
     * activity.
     */
    public void back(View view) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        this.startActivity(intent);
    }

    /**
     * Shared by every button case in onClick, so the image is hidden on the first press and stays
     * hidden for later ones.
     */
    public final void fadeOutImage() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade);
        this.cubeImage.startAnimation(animation);
        // Visibility is set right after the animation starts, so the view remains invisible once
        // the fade ends instead of reappearing.
        this.cubeImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Every case follows the same order: fade the image, read the key from codes, send it. The
     * fade therefore happens even when the key is missing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.i1:
                fadeOutImage();
                try {
                    // A missing key makes getString throw JSONException, and the case returns
                    // without vibrating or transmitting.
                    sendIrCommand(this.codes.getString("bup"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i2:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("bdown"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i3:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("lamp"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i4:
                fadeOutImage();
                try {
                    // The key is spelled "bluethooth" here, so the asset must use that same
                    // spelling for this button to send anything.
                    sendIrCommand(this.codes.getString("bluethooth"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i5:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("red"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i6:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("green"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i7:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("blue"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i8:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("rgb"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i9:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("yellow"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i10:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("lightblue"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i11:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("pink"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i12:
                fadeOutImage();
                try {
                    // The white button reads the short key "w", unlike the longer names used by
                    // the other colour buttons.
                    sendIrCommand(this.codes.getString("w"));
                    return;
                } catch (JSONException e) {
                    return;
                }

            case R.id.i13:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("wplus"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i14:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("previous"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i15:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("wminus"));
                    return;
                } catch (JSONException e) {
                    return;
                }

            case R.id.i16:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("flash"));
                    return;
                } catch (JSONException e) {
                    return;
                }

            case R.id.i17:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("minus"));
                    return;
                } catch (JSONException e) {
                    return;
                }

            case R.id.i18:
                fadeOutImage();
                try {
                    // The play/pause button reads the key "playpush", so the asset entry must use
                    // that spelling.
                    sendIrCommand(this.codes.getString("playpush"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i19:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("plus"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i20:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("time"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i21:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("next"));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case R.id.i22:
                fadeOutImage();
                try {
                    sendIrCommand(this.codes.getString("smooth"));
                    return;
                } catch (JSONException e) {
                    return;
                }

            // Ids not listed above fall through here and do nothing.
            default:
                break;
        }

    }
}
