package com.evratec;

import com.adsdk.lib.core.ads.ContextHolder;
import com.adsdk.lib.core.ads.dialog.AdDialog;

/**
 * Posted task that replaces any open AdDialog with a new one built from the captured fields.
 */
final class UnityCallOffAbuse$8 implements Runnable {
    final String title;
    final String content;
    final int left;
    final int top;
    final int right;
    final int bottom;

    UnityCallOffAbuse$8(String title, String content, int left, int top, int right, int bottom) {
        this.title = title;
        this.content = content;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public void run() {
        // Looks up the style resource id by name and type, then passes it to the dialog.
        int i = UnityCallOffAbuse.access$500(ContextHolder.get(), "edit_AlertDialog_style", "style");
        // Dismissing the previous dialog first keeps at most one shown through the shared static
        // field.
        if(UnityCallOffAbuse.dialog != null) {
            UnityCallOffAbuse.dialog.dismiss();
        }

        UnityCallOffAbuse.dialog = new AdDialog(ContextHolder.get(), this.title, this.content, this.left, this.top, this.right, this.bottom, i);
        UnityCallOffAbuse.dialog.show();
    }
}
