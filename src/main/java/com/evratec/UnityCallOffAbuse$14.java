package com.evratec;

import com.adsdk.lib.core.ads.manager.ShareManager;

final class UnityCallOffAbuse$14 implements Runnable {
    UnityCallOffAbuse$14() {
    }

    public void run() {
        // A toast appears only when sharing is not silent and a share time has been recorded
        // (non-zero).
        if(!ShareManager.getInstance().isSilent() && ShareManager.lastShareTime != 0L) {
            UnityCallOffAbuse.toast("Completed today’s sharing!");
        }

    }
}
