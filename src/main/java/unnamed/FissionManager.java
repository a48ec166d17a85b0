/*
 * Process-wide singleton behind the share and red packet feature, and init must run first. init
 * sets the context, handler and helper objects, asks AbManager for the reward config and registers
 * for remote config changes. When the config arrives, the reward data goes into the session,
 * missing entry and exit files are downloaded into the external cache and readiness is reported.
 * Service calls go through call on one worker thread. Results reach listeners only through
 * handler.post, so listener methods run on the handler's looper.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.im.fission.StringDecoder;
import com.im.pro.ab.AbManager;
import com.im.pro.ab.JsonHelper;
import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.FissionLocalData;
import com.im.pro.share.data.FissionReward;
import com.im.pro.share.data.RewardData;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * 封装红包数据的获取和下载
 * <p>
 * The share feature: the red packet config and files, the presenter's listeners and callbacks, and
 * the calls to the share service.
 */
public class FissionManager implements RemoteConfig.OnUpdateListener {
    /**
     * Worked out once when the class loads and shared by the log calls below.
     */
    public static final String TAG = StringDecoder.decode("");
    private static final FissionManager INSTANCE = new FissionManager();

    protected FissionSession session;

    /**
     * Set by init; while it is null, call returns without posting anything.
     */
    protected Context context;

    protected RewardFileStore fileStore;
    protected RewardDownloader downloader;

    /**
     * 处理状态、状态相关数据
     */
    protected RewardState rewardState;

    protected RewardCache cache;

    // 是否准备好红包展示
    protected boolean ready = false;

    // 是否初始化
    protected boolean initialized = false;

    // 监听事件通知
    protected List<FissionListener> listeners;

    /**
     * Made in init with new Handler(), which binds to the looper of the thread that calls init;
     * every dispatch below runs there.
     */
    protected Handler handler;

    /**
     * Copy-on-write, so startLevel can go through the callbacks while one of them unregisters
     * itself.
     */
    private final List<FissionCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * One thread, so service calls run one at a time, in the order they were made.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static FissionManager getInstance() {
        return INSTANCE;
    }

    private void dispatchRewardData() {
        for (FissionListener listener : listeners) {
            listener.onRewards(rewardState.getRewards());
        }
    }

    private void dispatchData(CrossData data) {
        for (FissionListener listener : listeners) {
            listener.onCrossInfo(data);
        }
    }

    private void dispatchStatus(boolean ready) {
        for (FissionListener listener : listeners) {
            listener.onRefresh(ready);
        }
    }

    private void dispatchResult(boolean success, int preAmt, String finalAmt) {
        for (FissionListener listener : listeners) {
            listener.onResult(success, preAmt, finalAmt);
        }
    }

    /**
     * Called from the config listener. For an available config it checks the entry file and then
     * the exit file, and starts a download for each one the external cache lacks. A null config,
     * or one that isn't available, is only logged.
     */
    private void prefetchRewardFiles(RewardData data) {
        if (data == null) {
            DebugLog.warn(TAG, StringDecoder.decode(""));
            return;
        }

        if (data.isAvailable()) {
            final String entryUrl = data.getEntryUrl();
            final int entryPreAmt = data.getEntryPreAmount();
            // The cache name is the url's last path segment: a url ending in /packs/entry.png is
            // kept as entry.png. An empty name never matches a cached file.
            final String entryFileName = CacheFiles.getFileName(entryUrl);
            File entryFile = CacheFiles.getCachedFile(context, entryFileName);
            DebugLog.info(TAG, StringDecoder.decode("") + entryPreAmt + StringDecoder.decode("") + (entryFile != null));
            // A missing file is downloaded with the current time in milliseconds, as text, as the
            // second argument. onComplete then renames the result to the url's name, so the next
            // check finds it.
            if (entryFile == null) {
                DebugLog.debug(TAG, StringDecoder.decode("") + entryPreAmt
                        + StringDecoder.decode("") + entryUrl);
                // 去下载
                downloader.download(entryUrl, String.valueOf(System.currentTimeMillis()), new DownloadCallback() {

                    @Override
                    public void onProgress(int progress) {
                        // nothing
                    }

                    @Override
                    public void onComplete(File file) {
                        // The target is the same external cache directory that getCachedFile looks
                        // in, so after a successful rename the next check skips the download.
                        File newFile = new File(context.getExternalCacheDir().getPath(), entryFileName);
                        file.renameTo(newFile);
                        if (DebugLog.isEnabled()) {
                            DebugLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + newFile.getAbsoluteFile());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        DebugLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + entryFileName
                                + StringDecoder.decode("") + message);
                    }
                });
            }

            final String exitUrl = data.getExitUrl();
            final int exitPreAmt = data.getExitPreAmount();
            final String exitFileName = CacheFiles.getFileName(exitUrl);
            File exitFile = CacheFiles.getCachedFile(context, exitFileName);
            DebugLog.info(TAG, StringDecoder.decode("") + exitPreAmt + StringDecoder.decode("") + (exitFile != null));
            // The exit file takes the same steps as the entry file, using the exit url.
            if (exitFile == null) {
                DebugLog.debug(TAG, StringDecoder.decode("") + exitPreAmt
                        + StringDecoder.decode("") + exitUrl);
                // 去下载
                downloader.download(exitUrl, String.valueOf(System.currentTimeMillis()), new DownloadCallback() {

                    @Override
                    public void onProgress(int progress) {
                        // nothing
                    }

                    @Override
                    public void onComplete(File file) {
                        File newFile = new File(context.getExternalCacheDir().getPath(), exitFileName);
                        file.renameTo(newFile);
                        if (DebugLog.isEnabled()) {
                            DebugLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + newFile.getAbsoluteFile());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        DebugLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + exitFileName
                                + StringDecoder.decode("") + message);
                    }
                });
            }
        } else {
            DebugLog.warn(TAG, StringDecoder.decode(""));
        }
    }

    /**
     * 派发 余额变更 通知
     */
    private void dispatchBalanceChange() {
        for (FissionListener listener : listeners) {
            listener.onFissionRewardBalanceChange();
        }
    }

    // ***** 供其它模块操作的方法 *****

    /**
     * 是否有可用红包
     */
    public boolean isRewardAvailable() {
        // Reads the config again through AbManager on each call, so the answer follows the latest
        // loaded config.
        return getRewardData() != null && getRewardData().isAvailable();
    }

    /**
     * 可外部调用的恢复状态的方法
     */
    public void reset() {
        // Needs init first, since rewardState is made there.
        rewardState.reset();
    }

    public boolean isReady() {
        return ready;
    }

    // 尝试获取数据,并显示
    protected void checkAndShow() {
        DebugLog.debug(TAG, StringDecoder.decode(""));

        // Three gates, in order: a matching config version, a started session, and no reward data
        // yet. The downloader fetches again only when all three pass.
        if (!hasValidConfig()) {
            DebugLog.warn(TAG, StringDecoder.decode(""));
            return;
        }
        DebugLog.warn(TAG, StringDecoder.decode(""));

        if (!checkSessionValid()) {
            DebugLog.warn(TAG, StringDecoder.decode(""));
            return;
        }

        // 如果已经有红包数据, 不会重复下载
        if (rewardState.hasRewardData()) {
            DebugLog.warn(TAG, StringDecoder.decode(""));
            return;
        }
        downloader.fetch(context);
    }

    // 注册配置更新监听
    protected void registerSelf() {
        // The true flag is handed to RemoteConfig along with this listener; onConfigChanged then
        // runs checkAndShow.
        RemoteConfig.getInstance(context).addListener(this, true);
    }


    public RewardData getRewardData() {
        // AbManager parses the config into RewardData, or gives null when it isn't there; every
        // caller here checks for null.
        return AbManager.getInstance().getConfig(StringDecoder.decode(""), RewardData.class);
    }

    // 从配置获取情况
    protected void loadReward() {
        // The id links the request to the listener: the listener ignores loads of other ids, and
        // sendRequest with this id starts the load.
        final int configId = AbManager.getInstance().getConfigId(StringDecoder.decode(""));
        AbManager.getInstance().addConfigListener(configId, new ConfigLoadListener() {

            @Override
            public void onConfigLoaded(int id, boolean force) {
                if (id == configId) {
                    // 先加载到本地
                    RewardData d = getRewardData();
                    if (d == null) {
                        DebugLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
                        return;
                    }

                    DebugLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + d.toString());
                    // Stored in the session before prefetching starts, so the session has the data
                    // even if the file downloads fail.
                    SessionManager.getInstance().setRewardData(d);

                    prefetchRewardFiles(d);

                    cache.refresh();
                    // ready comes from the config, not from whether the files are present.
                    ready = d.isReady();
                    DebugLog.debug(StringDecoder.decode(""), "\n\n");
                    DebugLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    DebugLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + ready);
                    DebugLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    // 通知监听者, 更新红包状态
                    onStatusChanged(ready);
                    if (ready) {
                        DebugLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                        // When ready, the downloader prepares at once. A refresh follows two
                        // seconds later, but only if the session has started by then.
                        downloader.prepare(context);
                        // 延时重试
                        handler.postDelayed(() -> {
                            retryCheck();
                        }, 2000);
                    }
                }
            }

            private void retryCheck() {
                if (checkSessionValid()) {
                    downloader.refresh(context);
                }
            }

        }, false);
        AbManager.getInstance().sendRequest(configId);
    }

    /**
     * 派发所有的 红包数据, 用于钱袋的金额更新
     */
    public boolean notifyRewardsLoaded() {
        // Returns false before init or when there are no rewards. True means rewards exist; the
        // dispatch is posted only when the listener list exists.
        if (rewardState == null || rewardState.getRewards().size() <= 0) {
            return false;
        }
        DebugLog.debug(TAG, StringDecoder.decode(""));
        DebugLog.debug(TAG, StringDecoder.decode("") + rewardState.getRewards());
        DebugLog.debug(TAG, StringDecoder.decode(""));
        if (listeners != null) {
            handler.post(() -> {
                dispatchRewardData();
            });
        }
        return true;
    }

    public void updateRewardInfo(int amt, String imgPath) {
        rewardState.update(amt, imgPath);
    }

    // 配置更新回调
    @Override
    public void onConfigChanged(RemoteConfig config) {
        DebugLog.debug(TAG, StringDecoder.decode(""));
        DebugLog.debug(TAG, StringDecoder.decode("") + config.getConfigData());
        DebugLog.debug(TAG, StringDecoder.decode(""));

        checkAndShow();
    }

    /** Starts once per application context, and fetches the user's share state. */
    public void init(Context context) {
        // A second init with the same context returns early, comparing the context as passed, not
        // its application context. A different context rebuilds every helper and replaces
        // listeners with a new list, which drops every listener registered earlier.
        if (initialized && this.context == context) {
            return;
        }

        // ContextHolder and the session are set before loadReward, because its config callback
        // stores data in the session.
        ContextHolder.init(context);
        SessionManager.getInstance().init(context);

        this.context = context;
        this.listeners = new ArrayList<>();
        // Must come before loadReward and registerSelf, whose callbacks post to it.
        this.handler = new Handler();

        this.downloader = new RewardDownloader();
        this.rewardState = new RewardState(this.context);
        this.cache = new RewardCache(this.context);
        this.fileStore = new RewardFileStore(this.context);

        loadReward();
        registerSelf();

        initialized = true;
        downloader.fetch(context);
    }

    public void onDataReceived(CrossData data) {
        // Skipped while no listener list exists; otherwise it is posted, so the data reaches
        // listeners later, on the handler thread.
        if (listeners != null) {
            handler.post(() -> {
                dispatchData(data);
            });
        }
    }

    public void onStatusChanged(boolean ready) {
        if (listeners != null) {
            handler.post(() -> {
                dispatchStatus(ready);
            });
        }
    }

    public void onResultReceived(boolean success, int preAmt, String finalAmt) {
        if (listeners != null) {
            handler.post(() -> {
                dispatchResult(success, preAmt, finalAmt);
            });
        }
    }

    protected boolean checkSessionValid() {
        // 会话是否未启动
        if (!SessionManager.getInstance().isSessionStarted()) {
            DebugLog.warn(TAG, StringDecoder.decode(""));
            return false;
        }
        return true;
    }

    public boolean hasValidConfig() {
        // 1、判断配置数据是否匹配
        String versionStr = RemoteConfig.getInstance(context).getConfigData();
        // Each check fails fast: config text that is empty or lacks a fixed substring, an empty
        // loaded version, or a loaded version equal to the last version all return false.
        if (TextUtils.isEmpty(versionStr)) {
            DebugLog.warn(TAG, StringDecoder.decode(""));
            return false;
        }

        if (!versionStr.contains(StringDecoder.decode(""))) {
            DebugLog.warn(TAG, StringDecoder.decode(""));
            return false;
        }

        // 2、load的版本号是否为空
        String loadVersion = rewardState.getLoadVersion();
        if (TextUtils.isEmpty(loadVersion)) {
            DebugLog.warn(TAG, StringDecoder.decode(""));
            return false;
        }

        // 3、判断新旧版本号
        if (loadVersion.equals(rewardState.getLastVersion())) {
            DebugLog.warn(TAG, StringDecoder.decode(""));
            return false;
        }
        return true;
    }

    public void onRewardsChanged() {
        if (listeners != null) {
            handler.post(() -> {
                dispatchBalanceChange();
            });
        }
    }

    public void registerListener(FissionListener listener) {
        // Adding the same listener twice keeps only one entry.
        if (listeners == null) listeners = new ArrayList<>();
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unregister(FissionListener listener) {
        if (listeners != null) listeners.remove(listener);
    }

    public void registerCallback(FissionCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregister(FissionCallback callback) {
        callbacks.remove(callback);
    }

    /** The balance data, null before the service sent it. */
    public FissionLocalData getCurrentData() {
        // Null before init, and also before the service has sent data.
        return rewardState == null ? null : rewardState.getData();
    }

    public List<CrossData> getCrossDataList() {
        // Gives a new empty list before init, so callers can iterate without a null check.
        return rewardState == null ? new ArrayList<>() : rewardState.getCrossData();
    }

    Map<Integer, FissionReward> getRewards() {
        return rewardState == null ? new HashMap<>() : rewardState.getRewards();
    }

    /** The prompt the service asks to show, 0 for none. */
    public int getNotifyState() {
        return rewardState == null ? 0 : rewardState.getNotifyState();
    }

    public boolean isRewardReady() {
        return rewardState != null && rewardState.hasRewardData();
    }

    /** The red packet file of the type at hand, or null. */
    public Object getCachedAd(int type) {
        return cache == null ? null : cache.get(type);
    }

    /** Claims the reward; the result comes to the listeners, and the state is fetched again. */
    public void claimReward(FissionReward reward) {
        // Sends reward.getType as the type field. A success answer starts a new fetch of the share
        // state; a failed or unreadable answer only reaches listeners, with success false.
        call("fission/claim", json("type", reward.getType()), answer -> {
            boolean success = answer.optBoolean("success");
            onResultReceived(success, answer.optInt("state"), answer.optString("message"));
            if (success) downloader.refresh(context);
        });
    }

    public void setProgress(int progress) {
        // Each report sends a one-field body, for example {"progress":40}, and passes the answer
        // to listeners the way a claim does, but without fetching again.
        report(json("progress", progress));
    }

    public void updateFissionState(int state) {
        report(json("state", state));
    }

    private void report(JSONObject body) {
        call("fission/report", body, answer ->
                onResultReceived(answer.optBoolean("success"), answer.optInt("state"), answer.optString("message")));
    }

    /** Starts a share round; the service answers with a game to promote. */
    public void startFission() {
        call("fission/start", new JSONObject(), answer -> {
            JSONObject cross = answer.optJSONObject("cross");
            // Without a cross object the answer is dropped, and no listener hears of it.
            if (cross != null) onDataReceived(JsonHelper.getInstance().fromJson(cross.toString(), CrossData.class));
        });
    }

    /** Shares the text with the user's invite link for the level, from the activity. */
    public void startLevel(int level, Activity activity, String text) {
        // The share intent is started on the handler's thread, not on the worker.
        call("fission/invite", json("level", level), answer -> handler.post(() -> {
            String link = answer.optString("link");
            try {
                // An empty link takes the same path as a missing share target: each callback gets
                // onError, with the level as the error code, and the message.
                if (link.isEmpty()) throw new ActivityNotFoundException("no invite link");
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, text + " " + link);
                activity.startActivity(Intent.createChooser(send, null));
                // onDismiss is sent once the chooser has started, not when the user finishes
                // sharing.
                for (FissionCallback callback : callbacks) callback.onDismiss();
            } catch (ActivityNotFoundException e) {
                for (FissionCallback callback : callbacks) callback.onError(level, e.getMessage());
            }
        }));
    }

    private static JSONObject json(String key, int value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            // put throws only for a null key, and the literal keys used here rule that out; the
            // empty object is a fallback.
            return new JSONObject();
        }
    }

    /** Posts to the share service; an unreadable answer is taken as an empty one. */
    private void call(String path, JSONObject body, Consumer<JSONObject> onAnswer) {
        // Before init, or when ServiceAddress has no address for the path, nothing is posted and
        // onAnswer never runs, so no listener hears back.
        String url = context == null ? null : ServiceAddress.of(context, path);
        if (url == null) {
            return;
        }
        worker.execute(() -> {
            // Runs on the single worker thread, and so does onAnswer. The answer handlers here
            // post to the handler before they reach listeners or start activities.
            String response = HttpPoster.post(url, body.toString().getBytes(StandardCharsets.UTF_8));
            JSONObject answer;
            try {
                // An empty or non-JSON response becomes {}, so the opt calls give false, 0 and
                // empty text.
                answer = new JSONObject(response);
            } catch (JSONException e) {
                answer = new JSONObject();
            }
            onAnswer.accept(answer);
        });
    }
}
