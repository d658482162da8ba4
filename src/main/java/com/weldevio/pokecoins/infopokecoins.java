package com.weldevio.pokecoins;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class infopokecoins extends AppCompatActivity{

    private AdView smartbanner;
    private Button userpoke;
    private boolean yeah = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infopokecoins);

        userpoke = findViewById(R.id.pokego);
        smartbanner = findViewById(R.id.googlebanner);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        smartbanner.loadAd(adRequest);

        userpoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent userpoke = new Intent(infopokecoins.this, pokefinish.class);
                startActivity(userpoke);
            }
        });


    }
}
