// Stand-in for GrowthYourApp's remote configuration: no server is asked; the configuration is the JSON
// object that the app keeps in its SharedPreferences (file GYASDK, key configuration).
package com.growthyourapp.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class GYASDK {
    private JSONObject configuration = new JSONObject();

    public void Init(Context context, IResponseResult result) {
        String kept = context.getSharedPreferences("GYASDK", Context.MODE_PRIVATE).getString("configuration", "{}");
        try {
            configuration = new JSONObject(kept);
        } catch (JSONException e) {
            configuration = new JSONObject();
            result.onFailure();
            return;
        }
        result.onSuccess();
    }

    public JSONObject getConfiguration() {
        return configuration;
    }
}
