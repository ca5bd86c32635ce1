/*
 * Replacement for the ad SDK's AdDialog: a dialog in the given theme showing the title and the
 * content, the four ints being the content's padding.
 */
package com.adsdk.lib.core.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class AdDialog extends Dialog {
    public AdDialog(Context context, String title, String content, int left, int top, int right, int bottom, int theme) {
        super(context, theme);
        setTitle(title);
        TextView text = new TextView(getContext());
        text.setText(content);
        text.setPadding(left, top, right, bottom);
        setContentView(text);
    }
}
