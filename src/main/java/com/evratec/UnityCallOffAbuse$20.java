package com.evratec;

import com.adsdk.lib.core.LogUtil;
import com.adsdk.lib.core.ads.callback.AdCallback;
import com.adsdk.lib.core.ads.manager.EvaluateManager;
import com.adsdk.lib.core.ads.manager.RewardManager;
import com.adsdk.lib.core.ads.manager.ShareManager;
import com.unity3d.player.UnityPlayer;

/**
 * Ad callback that turns a result into a completion, either to the Java listener or to Unity.
 */
final class UnityCallOffAbuse$20 implements AdCallback {
    UnityCallOffAbuse$20() {
    }

    public void onSuccess(int code) {
        LogUtil.debug("success ---> " + code);
        // With alwaysReward set, every success counts as complete, whatever the code; otherwise
        // only code 1 does.
        if(RewardManager.getInstance().alwaysReward) {
                // A registered listener takes priority; Unity gets the "handleResult" message with
                // "1" only when none is set.
                if(UnityCallOffAbuse.access$300() != null){
                    UnityCallOffAbuse.access$300().onComplete();
                }else{
                    UnityPlayer.UnitySendMessage(UnityCallOffAbuse.handleName,"handleResult","1");
                }
                    
        } else if (code == 1) {
                if(UnityCallOffAbuse.access$300() != null){
                    UnityCallOffAbuse.access$300().onComplete();
                }else{
                    UnityPlayer.UnitySendMessage(UnityCallOffAbuse.handleName,"handleResult","1");
                }
        }

    }

    /**
     * Fail, no-data and playing results are only logged and never signal completion.
     */
    public void onFail(int code) {
        LogUtil.debug("fail ---> " + code);
    }

    public void onNoData(int code) {
        LogUtil.debug("nodata ---> " + code);
    }

    public void onPlaying(int code) {
        LogUtil.debug("playing ---> " + code);
    }

    public void onLimit(int code) {
        LogUtil.debug("OnLimit ---> " + code);
        // Code 1 shows a retry toast unless sharing is silent.
        if (code == 1) {
            if(!ShareManager.getInstance().isSilent()) {
                UnityCallOffAbuse.toast("please try later!");
            }
        } else if(UnityCallOffAbuse.evaluate_Delays == 0L && code == 0 && !EvaluateManager.getInstance().isEvaluated()) {
        }
    }
}
