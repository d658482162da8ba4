// Stand-in for GrowthYourApp's IResponseResult.
package com.growthyourapp.sdk;

public interface IResponseResult {
    void onSuccess();

    void onFailure();
}
