package com.weldevio.pokecoins;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class gotip3 extends AppCompatActivity {

    private Button btmain;

    private InterstitialAd interstitialAd;
    private AdView smartbanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gotip3);

        //ADD TO UI ID
        btmain = findViewById(R.id.pokego);
        smartbanner = findViewById(R.id.googlebanner);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        smartbanner.loadAd(adRequest);

        btmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(gotip3.this, gotip4.class);
                startActivity(main);
                interstitialAd = new InterstitialAd(getApplicationContext());
                interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                interstitialAd.loadAd(adRequest);
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                });
            }
        });
    }
}
