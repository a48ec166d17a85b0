package unnamed;

public class TaskScheduler {

    /** A task that names the pool thread running it and sets its priority; higher priority runs first. */
    public abstract static class NamedTask implements Runnable, Comparable<NamedTask> {
        public String threadName;
        public int priority = Thread.NORM_PRIORITY;

        @Override
        public int compareTo(NamedTask other) {
            return Integer.compare(other.priority, priority);
        }
    }
}
