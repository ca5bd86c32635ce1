/*
 * Stand-in for the ad SDK's AdCallback: what a shown ad reports back.
 */
package com.adsdk.lib.core.ads.callback;

public interface AdCallback {
    void onSuccess(int code);

    void onFail(int code);

    void onNoData(int code);

    void onPlaying(int code);

    void onLimit(int code);
}
