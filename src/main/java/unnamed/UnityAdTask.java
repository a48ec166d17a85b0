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
            public void onUnityAdsAdLoaded(String p){
                DebugLog.log(AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")+p);
                showUnityAd(activity);
            }

            @Override
            public void onUnityAdsFailedToLoad(String s , UnityAds.UnityAdsLoadError unityAdsLoadError , String s2){
                DebugLog.log(AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")+s2);
                onError(s2);
            }
        };
        UnityAds.load(placementId,loadListener);
    }

    void showUnityAd(Activity activity){
        UnityAdRequest adRequest=new UnityAdRequest(this);
        IUnityAdsShowListener showListener=new IUnityAdsShowListener(){

            @Override
            public void onUnityAdsShowClick(String s){
                DebugLog.log(AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")+s);
                onClicked();
            }

            @Override
            public void onUnityAdsShowComplete(
                    String s , UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState){
                DebugLog.log(AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")+s);
                if(unityAdsShowCompletionState==UnityAds.UnityAdsShowCompletionState.COMPLETED){
                    onRewarded(new MessageContext());
                }
                onClosed();
            }

            @Override
            public void onUnityAdsShowFailure(
                    String s , UnityAds.UnityAdsShowError unityAdsShowError , String s1){
                DebugLog.log(AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")+s1);
                onError(s1);
            }

            @Override
            public void onUnityAdsShowStart(String s){
                DebugLog.log(AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")+s);
                onPlayStarted();
            }
        };
        LoadTask<UnityAdRequest> task= new UnityShowTask(
                activity,placementId,adRequest,showListener);
        task.setPlacementId(placementId);
        task.setStyle(style);
        loadAd(task);
    }
}
