package com.evratec;

import android.app.AlertDialog;

/**
 * Posted task that shows the captured dialog builder, so the show happens on the thread this task
 * runs on.
 */
final class UnityCallOffAbuse$4 implements Runnable {
    final AlertDialog.Builder builder;

    UnityCallOffAbuse$4(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    public void run() {
        this.builder.show();
    }
}
