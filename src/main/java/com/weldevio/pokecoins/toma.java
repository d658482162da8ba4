package com.weldevio.pokecoins;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class toma {

    // Opens the store app on marketUrl, or webUrl when no app opens market links
    public static void openMarketURL(Context context, String marketUrl, String webUrl) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught. If nothing handles webUrl either, this
            // second start throws to the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
