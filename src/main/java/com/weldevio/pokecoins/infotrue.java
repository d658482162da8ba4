package com.weldevio.pokecoins;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class infotrue extends AppCompatActivity{

    private Button btmain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infotrue);

        btmain = findViewById(R.id.pokego);


        btmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(infotrue.this, MainActivity.class);
                startActivity(main);
            }
        });
    }
}
