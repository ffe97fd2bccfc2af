package com.raltanor.remote.activity;

import android.os.Bundle;

import b.b.c.j;

import com.raltanor.remote.R;

/**
 * Shown after the exit dialog's OK. Back closes the whole app.
 */
public class thankyou extends j {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thankyou);
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
