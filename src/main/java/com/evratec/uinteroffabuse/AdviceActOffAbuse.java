/*
 * Shows a full-screen activity with a centred white panel that asks for a short text review, then
 * posts that text as JSON to a URL taken from a config singleton. onCreate stores the activity as
 * the context and then calls buildLayout. buildLayout reads the screen size and picks one of two
 * layouts: portrait when width is less than height, landscape otherwise. Each layout builds a
 * title, an EditText, a submit control and a cancel control, all sized as integer fractions of the
 * screen. The shared submitButton field lets the EditText's watcher enable submit only while the
 * trimmed text is non-empty. Submitting starts a background upload thread and closes the activity
 * at once.
 */
package com.evratec.uinteroffabuse;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adsdk.lib.core.LogUtil;
import com.adsdk.lib.core.ads.AdRes;
import com.adsdk.lib.core.ads.ContextHolder;
import com.adsdk.lib.core.ads.data.res.drawable.DrawableFactory;
import com.adsdk.lib.core.ads.net.HttpHelper;
import com.urlabuse.ConfigAbuse;

import org.json.JSONException;
import org.json.JSONObject;

public class AdviceActOffAbuse extends Activity {
    /**
     * Set to this activity in onCreate before buildLayout runs; buildLayout needs it for the
     * window service, the drawable factory and the panel layouts.
     */
    private Context context = null;
    /**
     * Holds the trimmed text last read by a submit thread, so it is written from a background
     * thread, not the UI thread.
     */
    private String adviceText = "";
    /**
     * Assigned in whichever branch buildLayout takes, and read by the text watchers only when they
     * fire; that happens after the view is shown, so by then the field is set.
     */
    private TextView submitButton = null;
    public void buildLayout() {
        // All panel sizes and margins below are integer fractions of the display's pixel width and
        // height read here.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        final int width = dm.widthPixels;
        final int height = dm.heightPixels;
        // The window background comes from the shared drawable factory, so it shows around the
        // white panel.
        getWindow().setBackgroundDrawable(DrawableFactory.getInstance(this.context).getDrawable(AdRes.DrawableId.BACKGROUND));
        RelativeLayout layout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        // Portrait branch, taken only when width is strictly less than height; a square screen
        // goes to the landscape branch.
        if(width<height){
            RelativeLayout mainRoot1 = new RelativeLayout(this.context);
            // On a 1080x1920 screen the panel is 1080*250/300 = 900 px wide and 1920*180/500 = 691
            // px tall; multiplying before dividing keeps integer precision.
            RelativeLayout.LayoutParams mainRootParams1 = new RelativeLayout.LayoutParams(width * 250 / 300, height * 180 / 500);
            mainRootParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            mainRoot1.setBackgroundColor(Color.WHITE);
            mainRoot1.setLayoutParams(mainRootParams1);

            TextView title = new TextView(this);
            title.setText("Please give us a short review.");
            title.setTextColor(Color.BLACK);
            title.setTextSize(20);//sp
            title.getPaint().setFakeBoldText(true);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The top gap scales with width, e.g. 1080/35 = 30 px.
            titleParams.setMargins(0, width / 35, 0, 0);
            titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            title.setLayoutParams(titleParams);
            final EditText et = new EditText(this);
            RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(
                    width*2/3, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The field is two thirds of the screen width (720 px at 1080) and sits width/5 = 216
            // px below the panel top, under the title.
            editParams.setMargins(0,width/5,0,0);
            editParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            et.setLayoutParams(editParams);
            SpannableString ss = new SpannableString("Please tell us your thoughts.");
            // The span sets only the hint to 14 dip; typed text keeps the EditText's own size.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            et.setHint(new SpannedString(ss));
            et.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable editable) {
                    Log.i("Ttttt", "afterTextChanged"+editable);
                    // Whitespace-only input counts as empty, so submit stays disabled and greyed
                    // until real text exists; otherwise it is enabled and given the accent colour.
                    if("".equals(et.getText().toString().trim())){
                        submitButton.setEnabled(false);
                        submitButton.setTextColor(0xffdedede);
                    }else{
                        submitButton.setEnabled(true);
                        submitButton.setTextColor(0xff009688);

                    }
                }

                // The before and during hooks only log; the enabled state is set only after a
                // change.
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                    Log.i("Ttttt", "beforeTextChanged"+count+","+after);
                }

                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    Log.i("Ttttt", "onTextChanged"+before+","+count);
                }});

            submitButton = new TextView(this);
            submitButton.setText("SUBMIT");
            // Starts disabled because the field starts empty; only the watcher enables it.
            submitButton.setEnabled(false);
            submitButton.setTextSize(18);
            RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Pinned bottom-right with right margin width/20 and bottom margin height/30, e.g. 54
            // px and 64 px on 1080x1920.
            submitParams.setMargins(0, 0, width / 20, height / 30);
            submitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            submitParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            submitButton.setLayoutParams(submitParams);
            submitButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The upload runs on a new thread because Android does not allow network calls
                    // on the main thread.
                    new Thread(){
                        public void run(){
                            // Trims again so the check and the posted value match the watcher's
                            // empty-check rule.
                            adviceText = et.getText().toString().trim();
                            if(!"".equals(adviceText)){
                                LogUtil.log("上传建议信息");
                                JSONObject jsonObj = new JSONObject();
                                try {
                                    // The payload is a one-key JSON object; with a fixed key and a
                                    // String value, put is not expected to throw, and the catch
                                    // only prints the trace.
                                    jsonObj.put("msg_advice", adviceText);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Posts the payload to the URL from the config singleton; this
                                // code does not examine the result.
                                HttpHelper.getInstance(ContextHolder.get())
                                        .post(ConfigAbuse.getInstance().getURL_GAME_GRADE(), jsonObj);
                            }else{
                                finish();
                            }
                        }
                    }.start();
                    // Closes the activity right after starting the thread, without waiting for the
                    // upload to finish.
                    finish();
                }
            });
            TextView cancel = new TextView(this);
            cancel.setTextSize(18);
            cancel.setTextColor(0xff009688);
            cancel.setText("LATTER");

            RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            cancelParams.setMargins(width / 20, 0, 0, height/ 30);
            cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            cancelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            cancel.setLayoutParams(cancelParams);
            // Cancel only closes the activity and sends nothing.
            cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finish();
                }
            });

            // Positions come from each child's layout rules, not the add order; the order affects
            // only which view draws on top.
            mainRoot1.addView(cancel);
            mainRoot1.addView(submitButton);

            mainRoot1.addView(et);


            mainRoot1.addView(title);


            layout.addView(mainRoot1);

        }else{
            RelativeLayout mainRoot2 = new RelativeLayout(this.context);
            RelativeLayout.LayoutParams mainRootParams2 = new RelativeLayout.LayoutParams(width * 212 / 300, height * 180 / 300);
            mainRootParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            mainRoot2.setBackgroundColor(Color.WHITE);
            mainRoot2.setLayoutParams(mainRootParams2);

            TextView title2 = new TextView(this);
            title2.setText("Please give us a short review.");
            title2.setTextColor(Color.BLACK);
            title2.setTextSize(20);//sp
            title2.getPaint().setFakeBoldText(true);
            RelativeLayout.LayoutParams titleParams2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Here the title's top gap scales with height: 1080/12 = 90 px.
            titleParams2.setMargins(0, height / 12, 0, 0);
            titleParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            titleParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            title2.setLayoutParams(titleParams2);
            final EditText et2 = new EditText(this);
            RelativeLayout.LayoutParams editParams2 = new RelativeLayout.LayoutParams(
                    width*2/3, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The top margin width/8 is 240 px at a width of 1920, which keeps the field below the
            // title.
            editParams2.setMargins(0,width/8,0,0);
            editParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            et2.setLayoutParams(editParams2);
            SpannableString ss = new SpannableString("Please tell us your thoughts.");
            // The hint is a little larger in landscape, 16 dip instead of 14.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            et2.setHint(new SpannedString(ss));
            et2.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable editable) {
                    Log.i("Ttttt", "afterTextChanged"+editable);
                    // Same empty-check rule as the portrait branch, driving the same shared
                    // submitButton field.
                    if("".equals(et2.getText().toString().trim())){
                        submitButton.setEnabled(false);
                        submitButton.setTextColor(0xffdedede);
                    }else{
                        submitButton.setEnabled(true);
                        submitButton.setTextColor(0xff009688);

                    }
                }

                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                    Log.i("Ttttt", "beforeTextChanged"+count+","+after);
                }

                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    Log.i("Ttttt", "onTextChanged"+before+","+count);
                }});

            // Builds the submit control again with text size 20 instead of 18; only one branch
            // runs, so the field ends up holding one view.
            submitButton = new TextView(this);
            submitButton.setText("SUBMIT");
            submitButton.setEnabled(false);
            submitButton.setTextSize(20);
            RelativeLayout.LayoutParams submitParams2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            submitParams2.setMargins(0, 0, width / 20, height / 30);
            submitParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            submitParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            submitButton.setLayoutParams(submitParams2);
            // Same submit flow as portrait, reading the landscape EditText instead.
            submitButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new Thread(){
                        public void run(){
                            adviceText = et2.getText().toString().trim();
                            if(!"".equals(adviceText)){
                                LogUtil.log("上传建议信息");
                                JSONObject jsonObj = new JSONObject();
                                try {
                                    jsonObj.put("msg_advice", adviceText);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                HttpHelper.getInstance(ContextHolder.get())
                                        .post(ConfigAbuse.getInstance().getURL_GAME_GRADE(), jsonObj);
                            }else{
                                finish();
                            }
                        }
                    }.start();
                    finish();
                }
            });
            TextView cancel2 = new TextView(this);
            cancel2.setTextSize(18);
            cancel2.setTextColor(0xff009688);
            cancel2.setText("LATTER");

            RelativeLayout.LayoutParams cancelParams2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            cancelParams2.setMargins(width / 20, 0, 0, height/ 30);
            cancelParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            cancelParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            cancel2.setLayoutParams(cancelParams2);
            // Cancel closes the activity without sending anything.
            cancel2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finish();
                }
            });
            mainRoot2.addView(cancel2);

            mainRoot2.addView(et2);
            mainRoot2.addView(submitButton);


            mainRoot2.addView(title2);
            layout.addView(mainRoot2);

        }


        // The outer full-screen layout becomes the activity's content; all the code above only
        // builds and wires the views.
        setContentView(layout);
    }

    /**
     * context must be set before buildLayout, which uses it at once to get the window manager.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        buildLayout();
    }

    @Override
    public void onResume() {
        // Nothing extra happens on resume; the layout is built once, in onCreate.
        super.onResume();

    }

}
