package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The load cycle of a step: its ad entries are tried in priority order, each by its network's task,
 * until one fills; none filling, or the cycle's time running out, is the step's error.
 */
public class TimerHelper implements FinishCallback {

    private final int slotId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable budget = this::onTimeUp;
    private long duration;
    private boolean running;
    private List<AdItem> items = new ArrayList<>();
    private int index;
    private AdLoadTask current;
    private AdTracker cycle;

    TimerHelper(int slotId) {
        this.slotId = slotId;
    }

    void setDuration(long duration) {
        this.duration = duration;
    }

    boolean isRunning() {
        return running;
    }

    void reset() {
        items = new ArrayList<>();
        index = 0;
        current = null;
    }

    void start() {
        AdPresenter presenter = loader().getConfig();
        if (presenter.response != null) {
            items = presenter.response.getAllAds();
            Collections.sort(items, Comparator.comparingInt(AdItem::getPriority));
        }
        presenter.timer.setCount(presenter.timer.getCount() + 1);
        running = true;
        cycle = new AdTracker();
        if (duration > 0) {
            handler.postDelayed(budget, duration);
        }
        next();
    }

    /** After a show, the step that refreshes itself ends this cycle and fetches its next ad. */
    void startWith(ChannelMessage shown) {
        if (loader().getConfig().params.autoRefresh) {
            stop();
            reset();
            start();
        }
    }

    /** The cycle's time stops running; a load under way may still fill. */
    void pause() {
        handler.removeCallbacks(budget);
    }

    void stop() {
        running = false;
        current = null;
        handler.removeCallbacks(budget);
    }

    private void next() {
        if (!running) {
            return;
        }
        if (index >= items.size()) {
            stop();
            loader().onAdFailed(LoadError.create("no fill"));
            return;
        }
        AdLoader loader = loader();
        AdItem item = items.get(index++);
        current = item.newTask();
        current.setConfig(item).setAdContext(new AdContext(loader.getConfig(), item)).setTracker(cycle)
                .setFinishCallback(this).setListener(loader.transport);
        current.onAdEvent();
    }

    @Override
    public void onFinished(AdLoadTask task) {
        TaskRunner.post(() -> {
            if (task != current || !running) {
                return;
            }
            if (task.session != null && task.session.getContainer() != null) {
                stop();
            } else {
                next();
            }
        });
    }

    private void onTimeUp() {
        if (running) {
            stop();
            loader().onAdFailed(LoadError.create("timeout"));
        }
    }

    private AdLoader loader() {
        return (AdLoader) ListenerRegistry.getInstance().get(slotId);
    }
}
