package com.weldevio.pokecoins;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.Arrays;
import java.util.Random;

public class pokefinish extends AppCompatActivity implements RatingDialogListener {
    ImageButton mRotate_button, mFill_button, mHelp_button, mInfo_button;

    private Button userpoke;
    private AlertDialog dialog;
    private boolean yeah = true;

    private InterstitialAd interstitialAd;
    private Thread worker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pokefinish);

        userpoke = findViewById(R.id.pokego);
        userpoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(pokefinish.this);
                builder.setTitle("Poke Coins");
                builder.setMessage(getString(R.string.start));
                builder.setCancelable(false);

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        flujoDeMonetizacion();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

    }
        // Runs a simulated progress dialog, then offers the interstitial ad
        private void flujoDeMonetizacion() {
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(pokefinish.this);
                    builder.setTitle(getString(R.string.done));
                    builder.setMessage(getString(R.string.wese));
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //appRating
                            new AppRatingDialog.Builder()
                                    .setPositiveButtonText("Ok")
                                    .setNegativeButtonText("Cancel")
                                    .setNoteDescriptions(Arrays.asList("Uff", "Bad", "Good", "Very Good", "Pika Pika!!"))
                                    .setDefaultRating(5)
                                    .setTitle("Pika Rate Us!")
                                    .setDescription("Let´s Go")
                                    .setHint("Ok")
                                    .create(pokefinish.this)
                                    .show();
                        }
                    });
                    builder.show();
                }
            });

            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("Poke Coins Free");
            progressDialog.setMax(110);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.starttt));
            progressDialog.show();

            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < 100; i++) {
                        try {
                            Thread.sleep(getRandomMillis(301, 2025));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.incrementProgressBy(1);
                                    if (progressDialog.getProgress() > 12 && progressDialog.getProgress() < 24) {
                                        progressDialog.setMessage(getString(R.string.inpr));
                                    } else if (progressDialog.getProgress() > 22 && progressDialog.getProgress() < 36) {
                                        progressDialog.setMessage("Connecting...");
                                    } else if (progressDialog.getProgress() > 36 && progressDialog.getProgress() < 51) {
                                        progressDialog.setMessage("Finding User...");
                                    } else if (progressDialog.getProgress() > 51 && progressDialog.getProgress() < 63) {
                                        progressDialog.setMessage("Working...");
                                    } else if (progressDialog.getProgress() > 63 && progressDialog.getProgress() < 72) {
                                        progressDialog.setMessage("Generating pokemon Coins...");
                                    } else if (progressDialog.getProgress() > 72 && progressDialog.getProgress() < 77) {
                                        progressDialog.setMessage("Wait...");
                                    } else if (progressDialog.getProgress() > 77 && progressDialog.getProgress() < 84) {
                                        progressDialog.setMessage("Sending Coins to User...");
                                    } else if (progressDialog.getProgress() > 84 && progressDialog.getProgress() < 93) {
                                        progressDialog.setMessage("Completing...");
                                    } else if (progressDialog.getProgress() > 93 && progressDialog.getProgress() < 95) {
                                        progressDialog.setMessage("One More thing...");
                                    } else if (progressDialog.getProgress() > 95 && progressDialog.getProgress() < 100) {
                                        progressDialog.setMessage("Process Check...");
                                    }
                                }
                            });

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    // The screen is gone: nothing is left to show
                    if (isDestroyed()) {
                        return;
                    }
                    progressDialog.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AlertDialog.Builder builder = new AlertDialog.Builder(pokefinish.this);
                            builder.setTitle(getString(R.string.last));
                            builder.setMessage(getString(R.string.lasttt));
                            builder.setCancelable(false);

                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (interstitialAd.isLoaded()) {
                                        interstitialAd.show();
                                    }
                                }
                            });

                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            dialog = builder.create();
                            // The cancel button stays disabled for the first seconds
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(true);
                                }
                            }, 7000);
                            dialog.show();
                            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(false);
                        }
                    });
                }
            });
            worker.start();
        }
        private int getRandomMillis(int min, int max){
            Random random = new Random();
            return random.nextInt((max - min) + 1) + min;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (worker != null) {
            worker.interrupt();
        }
    }

    // Captures the rating value from the user.
    @Override
    public void onPositiveButtonClicked(int rating, String comment) {
        if(rating <= 3){
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setTitle("Go Pokemon Master");
            builder.setMessage(R.string.pikarating);
            builder.setCancelable(false);

            Log.d("Rating", "Rate our app; "+rating+"Valoration "+comment);

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        }else{
            String link = "https://play.google.com/store/apps/details?id="+getPackageName();
            toma.openMarketURL(this,"market://details?id=" + getPackageName(), link);
        }


    }


    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onNeutralButtonClicked() {

    }
}
