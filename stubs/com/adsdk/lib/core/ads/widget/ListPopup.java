/*
 * Replacement for the ad SDK's ListPopup: shows the items in a list inside a dialog.
 */
package com.adsdk.lib.core.ads.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

public class ListPopup {
    private Dialog dialog;
    private ListView listView;

    public void show(Context context, List<String> items) {
        listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        dialog = new Dialog(context);
        dialog.setContentView(listView);
        dialog.show();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
