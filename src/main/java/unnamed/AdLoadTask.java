/*
 * Drives one ad load through a fixed sequence and turns its outcomes into listener callbacks and
 * reported events. A caller configures the task with the fluent setters, then calls load. load
 * checks canLoad and the placement name, then hands prepareAd and startLoading to TaskRunner.
 * startLoading arms an optional timeout, after which the session is created and the subclass's
 * doLoad runs. The subclass ends the load through loadAd or onError, and later show events arrive
 * through onPlayStarted, onClicked, onRewarded and onClosed. These paths share the session, the
 * timedOut flag and the timeout handler, and several report methods read times from the session,
 * so they rely on initSession having run.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.im.fox.ad.style.Style;
import com.melbelio.im.ad.AdStringDecoder;

public
abstract
class AdLoadTask
        implements AdEventHandler, Runnable
{
                   Style           style;
                   int             priority;
                   AdFillListener  listener;
                   AdTracker       tracker;
                   FinishCallback  finishCallback;
                   AdContext       adContext;
                   String          placementId;
                   AdItem          adSpec;
                   /**
                    * Created in initSession and null until then; the report methods that read its
                    * times need it set.
                    */
                   ChannelMessage  session;
                   long            timeoutMillis;
                   /**
                    * Set only when a positive timeout is armed and stays 0 otherwise, which makes
                    * elapsedTime report 0.
                    */
                   long            startTime;
                   Handler         handler;
                   /**
                    * Set by onTimeout so that a later onError does not send the listener a second
                    * onEnd(null); reset each time a timeout is armed.
                    */
                   boolean         timedOut        = false;

    public AdLoadTask setAdContext(AdContext adContext){
        this.adContext=adContext;
        return this;
    }

    public AdLoadTask setTracker(AdTracker tracker){
        this.tracker=tracker;
        return this;

    }

    public AdLoadTask setFinishCallback(FinishCallback finishCallback){
        this.finishCallback=finishCallback;
        return this;
    }

    /**
     * Copies priority and style out of the item at once, so a null item fails here rather than
     * during load.
     */
    public AdLoadTask setConfig(AdItem adItem){
        this.adSpec=adItem;
            this.priority=adItem.getPriority();
            this.style=adItem.getStyle();
        return this;
    }

    /**
     * Both rejection paths tell the finish callback, end the listener with a null session and
     * return without posting any work.
     */
    public void load(){
        this.placementId=getPlacementName();
        logState(AdStringDecoder.decode(""));

        if(!canLoad()){
            notifyFinished();
            if(listener!=null){
                listener.onEnd(null);
            }
            return;
        }

        if(!validatePlacement()){
            notifyFinished();
            if(listener!=null){
                listener.onEnd(null);
            }
            return;
        }
        // prepareAd runs first and startLoading second, both inside the same block handed to
        // TaskRunner.
        runSafely(this::startLoading);

    }

    public AdLoadTask setListener(AdFillListener listener){
        this.listener=listener;
        return this;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one rejects the load.
     */
    protected  boolean validatePlacement(){
        if(TextUtils.isEmpty(placementId)) {
            logState(AdStringDecoder.decode(""));
            return false;
        }
        return true;
    }

    protected void runSafely(Runnable callback){

        postOnMain(()->{
            runAfterLoad(callback);
        });
    }

    /**
     * prepareAd always runs before the callback; a null callback only skips the second step.
     */
    private void runAfterLoad(Runnable callback){
        prepareAd();

        if(callback!=null)
            callback.run();
    }

    /**
     * Called on rejection, error, timeout and successful load alike, so the callback hears once
     * the load attempt is over.
     */
    private void notifyFinished(){
        if(finishCallback!=null){
            finishCallback.onFinished(this);
        }
    }

    @SuppressLint("DefaultLocale")
    protected  void logState(String message){
        AdLogger.log(String.format(AdStringDecoder.decode(""),adContext
                ==null?0:adContext.getIdentifier(),adContext.getNetwork(),adContext.getVersion(),
                priority,style.getName(),placementId,message));
    }

    public Style getStyle(){
        return style;
    }

    protected abstract void prepareAd();

    private void startLoading(){
        // Example: an override of 8000 gives an 8000 ms timer, while an override of 0 falls
        // through to the per-style setting. A result of 0 or less arms no timer.
        timeoutMillis=computeTimeout();

        if(timeoutMillis>0)
        {
            logState(AdStringDecoder.decode("")+timeoutMillis);
            timedOut = false;
            startTime=System.currentTimeMillis();
            // Bound to the main looper, so run, and through it onTimeout, fires on the main
            // thread; posting this lets removeCallbacks in cancelTimeout target the same runnable.
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this,timeoutMillis);
        }else{
            logState(AdStringDecoder.decode(""));
        }

        // Session creation is posted as a separate step, so it runs after the timer has been
        // armed.
        postOnMain(this::initSession);
    }

    /**
     * Creates the session before reporting and calling doLoad, so subclass code and later event
     * callbacks find it set.
     */
    void initSession(){
        session=new ChannelMessage(this);
        logState(AdStringDecoder.decode(""));
        reportStart();
        doLoad();
    }

    protected abstract void doLoad();

    private void reportStart(){
        EventReporter.start(adContext,getStyle(),placementId).send();
    }

    /**
     * This and the other extra methods are hooks that subclasses override to add strings to
     * reported events; each returns empty by default.
     */
    protected String extraParams(){
        return "";
    }

    /**
     * Returns null when there is no session or no container, so a load-end report can still be
     * built without a loaded object.
     */
    private Object getAdObject(){
        if((session==null)||(session.getContainer()==null)){
            return null;
        }

        return session.getContainer().getObject();
    }

    private long elapsedTime(){
        // Example: startTime 1000 and a current time of 1450 give 450 ms; with no timeout armed,
        // the result is 0.
        if(startTime !=0){
            return System.currentTimeMillis()- startTime;
        }
        return 0;
    }

    private void reportLoadEnd(){
        EventReporter.loadEnd(adContext,style,placementId,getAdObject(),elapsedTime(),extraMeta(),extraSource()).send();
    }

    private void notifyLoaded(){
        if(listener!=null){
            listener.onEnd(session);
        }
    }

    private void notifyClosed(){
        if(listener!=null){
            listener.onClosed(session);
        }
    }

    private void notifyRewarded(MessageContext e){
        if(listener!=null){
            listener.onRewarded(session,e);
        }
    }

    private void notifyClicked(){
        if(listener!=null){
            listener.onClicked(session);
        }
    }

    private void notifyShown(){
        if(listener!=null){
            listener.onShown(session);
        }
    }

    /**
     * A positive override from the context wins; otherwise the settings supply a value for this
     * task's style.
     */
    protected long computeTimeout(){
        long to = adContext.getTimeoutOverride();
        if(to>0) return to;
        return getTimeoutProvider().getTimeout(this.style);
    }

    /**
     * Falls back to a fresh default AdSettings when the context has none, so computeTimeout always
     * gets a provider.
     */
    protected AdSettings getTimeoutProvider(){
        AdSettings provider = adContext.getSettings();
        if(provider!=null){
            return provider;
        }
        return new AdSettings();
    }

    /**
     * Needs a session, since the show time is read from it rather than from the clock.
     */
    private void reportShown(){
        long shownAt = session.getPlayTime();
        EventReporter.shown(adContext,style,placementId,
                getAdObject(),shownAt,extraMeta(),
                extraSource(),extraInfo(),extraData(),
                extraParams()).send();
    }

    private void reportClosed(){
        long closeTime = session.getCloseTime();
        EventReporter.closed(adContext,style,placementId,getAdObject(),closeTime,extraMeta(),
                extraSource(),extraInfo(),extraData()).send();
    }

    private void reportError(String message){
        EventReporter.error(adContext,style,placementId,null,elapsedTime(),message).send();
    }

    private void reportComplete(){
        long completeTime = session.getCompleteTime();
        EventReporter.complete(adContext,style,placementId,getAdObject(),completeTime,
                extraMeta(),extraSource(),extraInfo(),extraData()).send();
    }

    protected String extraData(){
        return "";
    }

    protected String extraInfo(){
        return "";
    }

    protected String extraSource(){
        return "";
    }

    protected abstract boolean canLoad();

    @Override
    public void onAdEvent(){
        AdEventDispatcher.dispatch(this);
    }

    private void reportFailure(){
        long loadTime=session.getDuration();
        EventReporter.failure(adContext,style,placementId,loadTime,
                extraMeta(),extraSource(),extraInfo(),extraData()).send();
    }

    /**
     * Does nothing when no timeout was armed, because the handler is only created in startLoading.
     */
    private void cancelTimeout(){
        if(handler !=null){
            handler.removeCallbacks(this);
        }
    }

    void onRewarded(MessageContext e){
        logState(AdStringDecoder.decode(""));
        reportFailure();
        notifyRewarded(e);
    }

    protected String extraMeta(){
        return "";
    }

    /**
     * Prefers the context's explicit activity, then its plain context when that is an Activity,
     * and otherwise returns null.
     */
    public Activity getActivity(){
        if(adContext.getActivity()!=null){
            return adContext.getActivity();
        }

        if(adContext.getContext()instanceof Activity){
            return (Activity) adContext.getContext();
        }

        return null;
    }

    public AdContext getAdContext(){
        return adContext;
    }

    /**
     * The finish callback, log, report and timer removal always happen; only the listener's
     * onEnd(null) is skipped after a timeout, because onTimeout already sent one.
     */
    void onError(String message){
        TraceLog.print(AdStringDecoder.decode("")+
                getStyle().getName());
        notifyFinished();
        logState(AdStringDecoder.decode("")+message);
        reportError(message);
        cancelTimeout();
        if(timedOut){
            return;
        }
        if(listener!=null){
            listener.onEnd(null);
        }
    }

    /**
     * Marks the task as timed out, so an error that arrives later is not passed on to the listener
     * as a second end.
     */
    void onTimeout(){
        TraceLog.print(AdStringDecoder.decode("") +
                getStyle().getName());
        notifyFinished();

        timedOut = true;
        logState(AdStringDecoder.decode("")+timeoutMillis);

        if(listener!=null){
            listener.onEnd(null);
        }

        EventReporter.timeout(adContext,placementId,style,timeoutMillis).send();
    }

    public void reportImpression(){
        long timestamp = session.getPlayTime();
        EventReporter.impression(adContext,style,placementId,getAdObject(),
                timestamp,extraMeta(),extraSource(),extraInfo(),extraData()).send();
    }

    void onClicked(){
        logState(AdStringDecoder.decode(""));
        reportComplete();
        notifyClicked();
    }

    /**
     * The session is destroyed only after the listener hears of the close; an exception from
     * destroy is printed and dropped so the close still completes.
     */
    void onClosed(){
        logState(AdStringDecoder.decode(""));
        reportClosed();
        notifyClosed();
        try{
            if(session!=null){
                session.destroy();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike onError, this does not end the load: it reports the detail, releases the session and
     * tells the listener the show failed, with an error built from the message.
     */
    protected void handleError(String message){
        DebugLog.log(AdStringDecoder.decode(""),
                AdStringDecoder.decode("")+message);
        EventReporter.errorDetail(adContext,style,placementId,null,elapsedTime(),message,extraMeta(),extraSource()).send();
        if(session!=null){
            session.release();
        }
        if(listener!=null){
            listener.onShowFailed(session,AdErrors.fromMessage(message));
        }
    }

    // Fires when the load timeout elapses.
    @Override
    public void run(){
        onTimeout();
    }

    /**
     * Prefers the plain context and falls back to the activity only when the context is null.
     */
    public Context getContext(){
        Context context= adContext.getContext();
        if(context==null&& adContext.getActivity()!=null){
            context= adContext.getActivity();
        }
        return  context;
    }

    void onPlayStarted(){
        logState(AdStringDecoder.decode(""));
        reportShown();
        notifyShown();
    }

    /**
     * Hands the block to TaskRunner, which decides the thread it runs on.
     */
    static void postOnMain(Runnable block){
        TaskRunner.post(block);
    }

    protected String getPlacementName(){
        return adSpec.getName();
    }

    /**
     * Called once the ad is ready. The session takes the spec, the task and the tracking id, and
     * the timer is removed unless it has already fired. The listener then receives the session. If
     * describe or the listener throws, the task ends through onError instead.
     */
    void loadAd(LoadTask task){
        TraceLog.trace(AdStringDecoder.decode("")+
                getStyle().getName()+AdStringDecoder.decode("")+adSpec.getSourceName());
        notifyFinished();
        reportLoadEnd();
        session.load(adSpec,task,tracker.getTrackingId());
        if(!timedOut) {
            cancelTimeout();
        }else{
            logState(AdStringDecoder.decode(""));
        }
        try{
            String desc =session.describe();
           logState(AdStringDecoder.decode("")+desc);
           notifyLoaded();
        }catch (Exception e){
            e.printStackTrace();
            onError(e.getMessage());
        }
    }
}
