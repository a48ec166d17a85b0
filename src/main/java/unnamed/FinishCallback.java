package unnamed;

public interface FinishCallback {

    /** The task's load attempt ended, filled or not. */
    void onFinished(AdLoadTask task);
}
