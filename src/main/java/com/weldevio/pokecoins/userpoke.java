package com.weldevio.pokecoins;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class userpoke extends AppCompatActivity{
    ImageButton mRotate_button, mFill_button, mHelp_button, mInfo_button;

    private Button userpoke;
    private boolean yeah = true;
    private AdView smartbanner;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userspoke);

        userpoke = findViewById(R.id.pokego);
        smartbanner = findViewById(R.id.googlebanner);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        smartbanner.loadAd(adRequest);

        userpoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent userpoke = new Intent(userpoke.this, infopokecoins.class);
                startActivity(userpoke);
            }
        });


    }



}
