package com.evratec;

import android.content.DialogInterface;

/**
 * Click handler with an empty body; the dialog is closed and nothing else happens.
 */
final class UnityCallOffAbuse$3 implements DialogInterface.OnClickListener {
    UnityCallOffAbuse$3() {
    }

    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
