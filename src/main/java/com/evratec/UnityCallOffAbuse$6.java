package com.evratec;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to the Looper passed in, with no overrides, so it only runs the posted work.
 */
final class UnityCallOffAbuse$6 extends Handler {
    UnityCallOffAbuse$6(Looper looper) {
        super(looper);
    }
}
