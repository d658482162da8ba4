package com.weldevio.pokecoins;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends AppCompatActivity {

    private Button btmain;
    AdView adView;

    ConsentForm form;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //ADD TO UI ID
        btmain = findViewById(R.id.pokego);


        btmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(MainActivity.this, menuactivity.class);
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


                ConsentInformation consentInformation= ConsentInformation.getInstance(MainActivity.this);
                String[] pubIDS={"pub-XXXXXXXXXXXXXXXX"};
                consentInformation.requestConsentInfoUpdate(pubIDS, new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        switch (consentStatus){
                            case PERSONALIZED:mostrarPersonalizados();
                                break;
                            case NON_PERSONALIZED:mostrarNoPersonalizados();
                                break;
                            case UNKNOWN:if (ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown()){

                                URL url = null;
                                try {
                                    url = new URL("https://www.your.com/privacyurl");
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                form=new ConsentForm.Builder(MainActivity.this,url)
                                        .withListener(new ConsentFormListener() {
                                            @Override
                                            public void onConsentFormLoaded() {
                                                Log.d("SplashScreen","Consent form Loaded ");
                                                showConsentForm();
                                            }

                                            @Override
                                            public void onConsentFormOpened() {
                                                Log.d("SplashScreen","Consent form opened ");
                                            }

                                            @Override
                                            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                                Log.d("SplashScreen","Consent form Closed ");
                                            }

                                            @Override
                                            public void onConsentFormError(String errorDescription) {
                                                Log.d("ERROR222",errorDescription);
                                                mostrarNoPersonalizados();
                                            }
                                        })
                                        .withPersonalizedAdsOption()
                                        .withNonPersonalizedAdsOption()
                                        .build();
                                form.load();
                            }else{
                                mostrarPersonalizados();
                            }
                                break;
                        }
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String error) {
                        Log.d("ERROR",error);
                    }
                });

            }

            public void mostrarNoPersonalizados(){
                adView=findViewById(R.id.googlebanner);
                AdRequest adRequest=new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class,anunciosNoPersonalizados())
                        .build();
                adView.loadAd(adRequest);
            }
            public void mostrarPersonalizados(){
                adView=findViewById(R.id.googlebanner);
                AdRequest adRequest=new AdRequest.Builder()
                        .build();
                adView.loadAd(adRequest);
            }

            // Extras that request non-personalized ads
            public Bundle anunciosNoPersonalizados(){
                Bundle extras=new Bundle();
                extras.putString("npa","1");
                return extras;
            }
            protected void showConsentForm() {
                form.show();
            }
        });
    }
}
