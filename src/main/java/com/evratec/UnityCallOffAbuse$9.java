package com.evratec;

final class UnityCallOffAbuse$9 implements Runnable {
    UnityCallOffAbuse$9() {
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    public void run() {
        if(UnityCallOffAbuse.dialog != null) {
            UnityCallOffAbuse.dialog.dismiss();
        }

    }
}
