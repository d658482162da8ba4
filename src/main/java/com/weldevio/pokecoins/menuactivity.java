package com.weldevio.pokecoins;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.growthyourapp.sdk.GYASDK;
import com.growthyourapp.sdk.IResponseResult;

public class menuactivity extends AppCompatActivity{

    private Button pokego;
    private Button btips;
    private TextView textView;

    //COINS
    private boolean pokecoinso = false;
    private boolean pokecoins = false;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        btips = findViewById(R.id.poketips);
        pokego = findViewById(R.id.pokego);
        textView = findViewById(R.id.textView);

        GYASDK sdk=new GYASDK();
        sdk.Init(this, new IResponseResult() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {

            }
        });

        pokego.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main;

                // Remote configuration decides which screen follows
                if(sdk.getConfiguration().optBoolean("pokecoins",false)){
                    main = new Intent(menuactivity.this, infotrue.class);
                }else{
                    main = new Intent(menuactivity.this, userpoke.class);
                }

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

        btips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tips = new Intent(menuactivity.this, gotip1.class);
                startActivity(tips);
            }
        });


    }
}
