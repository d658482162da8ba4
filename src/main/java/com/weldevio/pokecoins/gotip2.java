package com.weldevio.pokecoins;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class gotip2 extends AppCompatActivity {

    private Button btmain;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gotip2);

        //ADD TO UI ID
        btmain = findViewById(R.id.pokego);

        btmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(gotip2.this, gotip3.class);
                startActivity(main);
            }
        });
    }
}
