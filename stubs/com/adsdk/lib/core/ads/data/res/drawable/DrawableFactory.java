/*
 * Replacement for the ad SDK's DrawableFactory: a plain solid placeholder colour for each drawable
 * id, dark enough that a white card on it stays readable.
 */
package com.adsdk.lib.core.ads.data.res.drawable;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.adsdk.lib.core.ads.AdRes;

public class DrawableFactory {
    private static final DrawableFactory INSTANCE = new DrawableFactory();

    public static DrawableFactory getInstance(Context context) {
        return INSTANCE;
    }

    public Drawable getDrawable(int id) {
        return id == AdRes.DrawableId.BACKGROUND ? new ColorDrawable(0xff455a64) : null;
    }
}
