/*
 * Builds a remote-control screen that sends infrared codes for a set of named light commands.
 * onCreate loads a JSON object from a bundled asset, mapping command keys to comma-separated
 * integer patterns. It also fetches the IR and vibrator services and registers this class as the
 * click listener for 24 image buttons. onClick maps the pressed view's id to a JSON key, fades out
 * the overlay image, and passes the pattern string to transmitCodes. transmitCodes parses the
 * string and sends it through ConsumerIrManager. The fields filled in onCreate are shared state
 * that every click relies on, so onCreate must run first.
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

public class newosram extends j implements View.OnClickListener {
    /**
     * Each button is looked up by its layout id in onCreate, and onClick switches on that same id,
     * so the field names only label the views. The JSON key is chosen by id alone.
     */
    public ImageView onButton,offButton,greenButton,redButton,blueButton,whiteButton,flashButton,strobeButton,modeButton,
            presetA1Button,presetA2Button,presetA3Button,presetA4Button,presetB1Button,presetB2Button,presetB3Button,
            presetB4Button, presetC1Button, presetC2Button, presetC3Button,presetC4Button, smoothButton,upButton,downButton;
    public ImageView fadingImage;
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    /**
     * Maps command keys such as "off" or "a1" to pattern strings; it stays null if the asset
     * cannot be parsed.
     */
    public JSONObject commandsJson;
    public SharedPreferences prefs;
    public String adShowSetting;
    public String bannerAdUnitId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_osram_new);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Both lookups fall back to "unknown" when the preference is absent, and that value makes
        // the check below go to the else branch.
        adShowSetting = prefs.getString("AdShow","unknown");
        bannerAdUnitId=prefs.getString("BannerAd","unknown");

        LinearLayout bannerLayout=findViewById(R.id.adViewHomeBannerContainer);
        // The check uses contains rather than equals, so any stored value that includes "yes"
        // enables this branch.
        if(adShowSetting.contains("yes")){
            k mAdView =new  i(this);
            mAdView.setAdUnitId(bannerAdUnitId);

            bannerLayout.addView(mAdView);
            f.a_2 builder= new f.a_2();
            f adRequest=new f(builder);

            // The adaptive banner is sized to the screen width in dp
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Example: a screen 1080 pixels wide at density 2.75 gives 1080 / 2.75 = 392.7, which
            // the cast below truncates to 392.
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int widthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            float adWidth = widthPixels / density;

            g adSize = g.a(this, (int)adWidth);
            mAdView.setAdSize(adSize);

            // The request is only passed on after the view has been added to the layout and given
            // its unit id and size.
            mAdView.a(adRequest);

        }else{

            // When the branch is skipped, the container is collapsed with GONE, so it takes no
            // space in the layout.
            bannerLayout.setVisibility(View.GONE);

        }
        // getSystemService can return null on devices without this service, which is why
        // transmitCodes checks irManager for null before using it.
        irManager = (ConsumerIrManager) getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator =(Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        try {
            String json;
            try {
                InputStream inputStream = getApplicationContext().getAssets().open("osram.json");
                // The buffer is sized from available() and filled by a single read, then decoded
                // as UTF-8 text.
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
                // With the asset unreadable, json is null when it is passed to the JSONObject
                // constructor.
                json=null;
            }
            // A JSONException from the constructor is caught below, which leaves commandsJson
            // unassigned.
            commandsJson = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This image stays visible until the first button press calls hideImageWithFade.
        fadingImage = this.findViewById(R.id.imageView);


        // These ids do not follow the field order. For example, the up button is R.id.image and on
        // is i4, so any change here must match the cases in onClick.
        upButton =findViewById(R.id.image);
        upButton.setOnClickListener(this);
        downButton =findViewById(R.id.i2);
        downButton.setOnClickListener(this);
        offButton =findViewById(R.id.i3);
        offButton.setOnClickListener(this);

        onButton =findViewById(R.id.i4);
        onButton.setOnClickListener(this);
        redButton =findViewById(R.id.i5);
        redButton.setOnClickListener(this);
        greenButton =findViewById(R.id.i6);
        greenButton.setOnClickListener(this);
        blueButton =findViewById(R.id.i7);
        blueButton.setOnClickListener(this);
        presetA1Button =findViewById(R.id.i8);
        presetA1Button.setOnClickListener(this);
        presetB1Button =findViewById(R.id.i9);
        presetB1Button.setOnClickListener(this);
        presetC1Button =findViewById(R.id.i10);
        presetC1Button.setOnClickListener(this);
        presetA2Button =findViewById(R.id.i11);
        presetA2Button.setOnClickListener(this);
        presetB2Button =findViewById(R.id.i12);
        presetB2Button.setOnClickListener(this);
        presetC2Button =findViewById(R.id.i13);
        presetC2Button.setOnClickListener(this);
        presetA3Button =findViewById(R.id.i14);
        presetA3Button.setOnClickListener(this);
        presetB3Button =findViewById(R.id.i15);
        presetB3Button.setOnClickListener(this);
        presetC3Button =findViewById(R.id.i16);
        presetC3Button.setOnClickListener(this);
        presetA4Button =findViewById(R.id.i17);
        presetA4Button.setOnClickListener(this);
        presetB4Button =findViewById(R.id.i18);
        presetB4Button.setOnClickListener(this);
        presetC4Button =findViewById(R.id.i19);
        presetC4Button.setOnClickListener(this);
        whiteButton =findViewById(R.id.i20);
        whiteButton.setOnClickListener(this);
        flashButton =findViewById(R.id.i21);
        flashButton.setOnClickListener(this);
        strobeButton =findViewById(R.id.i22);
        strobeButton.setOnClickListener(this);
        smoothButton =findViewById(R.id.i23);
        smoothButton.setOnClickListener(this);
        modeButton =findViewById(R.id.i24);
        modeButton.setOnClickListener(this);


    }
    /**
     * Starts the fade animation and then immediately sets the view to INVISIBLE, so it stays
     * hidden once the fade ends. Every button press calls this, even when the image is already
     * hidden.
     */
    public final void hideImageWithFade() {
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade);

        fadingImage.startAnimation(fadeOut);

        fadingImage.setVisibility(View.INVISIBLE);
    }


    /**
     * The key argument is a pattern string, not a JSON key. For example, "9000,4500,560" becomes
     * {9000, 4500, 560} and is sent on a 38000 Hz carrier. ConsumerIrManager reads these values as
     * alternating on and off durations in microseconds.
     */
    public void transmitCodes(final String key){
        try{
            // The 5 ms vibration happens before the emitter check, so the user feels a tap even
            // when nothing is transmitted.
            vibrator.vibrate(5);
            if (irManager != null && irManager.hasIrEmitter()) {
                String[] stringArr = key.split(",");
                int[] seq = new int[stringArr.length];
                for (int i = 0; i < stringArr.length; i++) {
                    // Integer.parseInt rejects spaces, so "1, 2" throws NumberFormatException. The
                    // catch block below absorbs it and no transmission happens.
                    seq[i] = Integer.parseInt(stringArr[i]);
                }
                System.out.println(seq);
                irManager.transmit(38000, seq);
            }else{
                // This branch covers both a null manager and a device that reports no emitter.
                Toast.makeText(this, "This Phone Does't have any IR Hardware Component", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception ignored){
        }

    }


    /**
     * Opens MainActivity in a new Intent built from the application context and leaves this screen
     * on the back stack.
     */
    public void back(View v){
        Intent i=new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
    }

    @Override
    public void onClick(View v) {

        // This local variable shadows the field, and each case copies the field into it before
        // reading a key.
        JSONObject commandsJson;
        try
        {
            // An id with no matching case falls through the switch and does nothing: no fade and
            // no vibration.
            switch (v.getId())
            {
                case R.id.i3:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    // getString throws JSONException when the key is missing from the asset, which
                    // jumps to the empty catch at the end. The image has already been faded by
                    // that point.
                    transmitCodes(commandsJson.getString("off"));
                    break;
                case R.id.i4:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    // The key "onn" is read exactly as spelled, so it must match the asset's key.
                    transmitCodes(commandsJson.getString("onn"));
                    break;
                case R.id.image:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    // The view with id R.id.image is the up button, mapped to the "bup" key.
                    transmitCodes(commandsJson.getString("bup"));
                    break;
                case R.id.i2:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    // The down button's id is i2, mapped to "bdown".
                    transmitCodes(commandsJson.getString("bdown"));
                    break;

                case R.id.i5:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    // Ids i5 to i7 carry the one-letter colour keys "r", "g" and "b".
                    transmitCodes(commandsJson.getString("r"));
                    break;
                case R.id.i6:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    transmitCodes(commandsJson.getString("g"));
                    break;
                case R.id.i7:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    transmitCodes(commandsJson.getString("b"));
                    break;
                case R.id.i8:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    // Ids i8 to i19 cycle through the preset keys row by row: a1, b1, c1, then a2,
                    // b2, c2, and so on up to c4.
                    transmitCodes(commandsJson.getString("a1"));
                    break;

                case R.id.i9:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    transmitCodes(commandsJson.getString("b1"));
                    break;

                case R.id.i10:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    transmitCodes(commandsJson.getString("c1"));
                    break;

                case R.id.i11:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    transmitCodes(commandsJson.getString("a2"));
                    break;


                case R.id.i12:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    transmitCodes(commandsJson.getString("b2"));
                    break;


                case R.id.i13:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    transmitCodes(commandsJson.getString("c2"));
                    break;


                case R.id.i14:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    transmitCodes(commandsJson.getString("a3"));
                    break;


                case R.id.i15:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    transmitCodes(commandsJson.getString("b3"));
                    break;


                case R.id.i16:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    transmitCodes(commandsJson.getString("c3"));
                    break;


                case R.id.i17:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    transmitCodes(commandsJson.getString("a4"));
                    break;


                case R.id.i18:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    transmitCodes(commandsJson.getString("b4"));
                    break;



                case R.id.i19:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    transmitCodes(commandsJson.getString("c4"));
                    break;


                case R.id.i20:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    // The white button uses the one-letter key "w".
                    transmitCodes(commandsJson.getString("w"));
                    break;


                case R.id.i21:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    // Ids i21 to i24 use the full-word keys "flash", "strobe", "smooth" and
                    // "mode".
                    transmitCodes(commandsJson.getString("flash"));
                    break;

                case R.id.i22:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    transmitCodes(commandsJson.getString("strobe"));
                    break;

                case R.id.i23:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    transmitCodes(commandsJson.getString("smooth"));
                    break;

                case R.id.i24:
                    hideImageWithFade();
                    commandsJson = this.commandsJson;
                    transmitCodes(commandsJson.getString("mode"));
                    break;


            }
        }
        catch (final JSONException ex) {
        }
    }
}
