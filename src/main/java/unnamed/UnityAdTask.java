/*
 * Loads an ad for the task's placement through the Unity Ads SDK and, once it has loaded, shows
 * it. Each SDK load and show callback is turned into one of the task's own lifecycle methods. A
 * load failure and a show failure both end the task through onError.
 */
package unnamed;

import android.app.Activity;

import com.melbelio.im.ad.AdStringDecoder;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public
class UnityAdTask
        extends BaseAdTask
{

    @Override
    protected void loadUnityAd(Activity activity){
        IUnityAdsLoadListener loadListener= new IUnityAdsLoadListener(){

            @Override
            public void onUnityAdsAdLoaded(String placementId){
                DebugLog.log(AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")+placementId);
                // Showing starts straight from the load callback, using the same activity the load
                // was given.
                showUnityAd(activity);
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId , UnityAds.UnityAdsLoadError unityAdsLoadError , String message){
                DebugLog.log(AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")+message);
                onError(message);
            }
        };
        // The SDK reports the outcome through the listener rather than through a return value.
        UnityAds.load(placementId,loadListener);
    }

    void showUnityAd(Activity activity){
        UnityAdRequest adRequest=new UnityAdRequest(this);
        IUnityAdsShowListener showListener=new IUnityAdsShowListener(){

            @Override
            public void onUnityAdsShowClick(String placementId){
                DebugLog.log(AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")+placementId);
                onClicked();
            }

            @Override
            public void onUnityAdsShowComplete(
                    String placementId , UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState){
                DebugLog.log(AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")+placementId);
                // Only a fully completed show raises a reward; skipped or other end states go
                // straight to the close. The reward comes first, so it is handled before onClosed
                // runs.
                if(unityAdsShowCompletionState==UnityAds.UnityAdsShowCompletionState.COMPLETED){
                    onRewarded(new MessageContext());
                }
                onClosed();
            }

            @Override
            public void onUnityAdsShowFailure(
                    String placementId , UnityAds.UnityAdsShowError unityAdsShowError , String message){
                DebugLog.log(AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")+message);
                onError(message);
            }

            @Override
            public void onUnityAdsShowStart(String placementId){
                DebugLog.log(AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")+placementId);
                onPlayStarted();
            }
        };
        // The show task bundles the activity, placement, request and show listener, and it gets
        // this task's placement id and style before loadAd hands it on.
        LoadTask<UnityAdRequest> task= new UnityShowTask(
                activity,placementId,adRequest,showListener);
        task.setPlacementId(placementId);
        task.setStyle(style);
        loadAd(task);
    }
}
