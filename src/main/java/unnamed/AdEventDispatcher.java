package unnamed;

public final class AdEventDispatcher {

    /** Starts the task's load on the main thread. */
    public static void dispatch(AdLoadTask task) {
        TaskRunner.post(task::load);
    }
}
