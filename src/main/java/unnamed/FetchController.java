/*
 * Drives a TimerHelper for an AdLoader host. start resets the timer and arms it with the host's
 * configured timeout, restartWith rearms it with a new message, and pause and stop pass straight
 * through. The host is displayed either at once or one second later, each path gated by a flag in
 * the ad params read at construction.
 */
package unnamed;

public class FetchController {

    private AdLoader host;
    private TimerHelper timer;
    private AdParams config;

    FetchController(AdLoader host) {
        this.host = host;
        this.config = host.getConfig().params;
        this.timer = new TimerHelper(host.getCurrentIndex());
    }

    private void finishHost() {
        host.display();
    }

    void pause() {
        this.timer.pause();
    }

    boolean isRunning() {
        return this.timer.isRunning();
    }

    void stop() {
        this.timer.stop();
    }

    void start() {
        this.timer.reset();
        this.timer.setDuration(this.host.getConfig().state.timeoutMillis);
        this.timer.start();
    }

    void restartWith(ChannelMessage newMessage) {
        this.timer.setDuration(this.host.getConfig().state.timeoutMillis);
        this.timer.startWith(newMessage);
    }

    void scheduleFinish(final ChannelMessage message) {
        if (!this.config.shouldFinishDelayed()) return;
        TaskRunner.postDelayed(() -> finishHost(), 1000L);
    }

    void showIfEnabled(final ChannelMessage aggregated) {
        if (!this.config.shouldShowDirectly()) return;
        host.display();
    }

    void onMessageDropped(final ChannelMessage message) { }

}
