package com.evratec;

import android.view.View;
import android.widget.AdapterView;

import com.adsdk.lib.core.ads.ContextHolder;
import com.adsdk.lib.core.ads.widget.ListPopup;

import java.util.ArrayList;

/**
 * Posted task that shows a one-item list popup holding the captured text.
 */
final class UnityCallOffAbuse$5 implements Runnable {
    final String text;

    UnityCallOffAbuse$5(String text) {
        this.text = text;
    }

    public void run() {
        ArrayList list = new ArrayList();
        list.add(this.text);
        final ListPopup picker = new ListPopup();
        picker.show(ContextHolder.get(), list);
        // Tapping the single item only dismisses the popup.
        picker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                picker.dismiss();
            }
        });
    }
}
