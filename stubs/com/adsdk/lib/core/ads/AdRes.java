/*
 * Replacement for the ad SDK's AdRes: ids of the drawables that DrawableFactory makes.
 */
package com.adsdk.lib.core.ads;

public class AdRes {
    public static class DrawableId {
        public static final int BACKGROUND = 1;
    }
}
