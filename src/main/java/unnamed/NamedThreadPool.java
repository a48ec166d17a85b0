/*
 * Builds ThreadPoolExecutors over a queue created with capacity 16, and create records each pool
 * under a name in a shared static map. Tasks the executor rejects go into this pool's own
 * ConcurrentLinkedQueue under its lock instead of throwing. When a ThreadConfig is given, the
 * worker thread is renamed and reprioritised before each TaskScheduler.NamedTask runs.
 */
package unnamed;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NamedThreadPool {
    public static HashMap<String, NamedThreadPool> pools = new HashMap();
    public ThreadPoolExecutor executor = null;
    public Queue<Runnable> queue = null;
    public RejectedExecutionHandler rejectHandler = null;
    public Object lock;

    public NamedThreadPool(int corePoolSize, int maxPoolSize, long timeOut, TimeUnit unit, boolean priority, final ThreadConfig threadConfig) {
        this.lock = new Object();
        this.queue = new ConcurrentLinkedQueue();
        // Must come before the executor is built, because the handler is passed to the
        // ThreadPoolExecutor constructor, which throws on a null handler.
        this.initRejectHandler();
        BlockingQueue blockingQueue;
        if(priority) {
            // For a PriorityBlockingQueue, 16 is only the initial capacity and the queue grows, so
            // the pool stays at corePoolSize threads; queued tasks must be Comparable to be
            // ordered.
            blockingQueue = new PriorityBlockingQueue(16);
        } else {
            blockingQueue = new LinkedBlockingQueue(16);
        }

        if(threadConfig == null) {
            this.executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, timeOut, unit, blockingQueue, this.rejectHandler);
        } else {
            this.executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, timeOut, unit, blockingQueue, this.rejectHandler) {
                @Override
                public void afterExecute(Runnable runnable, Throwable throwable) {
                }

                @Override
                public void beforeExecute(Thread thread, Runnable runnable) {
                    if(runnable instanceof TaskScheduler.NamedTask) {
                        TaskScheduler.NamedTask realRunnable = (TaskScheduler.NamedTask)runnable;
                        // A null threadName keeps the current name, but the task's priority is
                        // always applied, and both persist on the thread after the task ends.
                        if(realRunnable.threadName != null) {
                            thread.setName(realRunnable.threadName);
                        }

                        thread.setPriority(realRunnable.priority);
                    }

                }
            };
        }

    }

    public static NamedThreadPool create(String name, int corePoolSize, int maxPoolSize, long timeOut, TimeUnit unit, boolean priority, ThreadConfig threadConfig) {
        // Returns null without building a pool for a blank name, a negative core size, a zero max,
        // a max below core or a negative timeout, e.g. create("io", 2, 1, ...) returns null. An
        // existing entry under the same name is replaced.
        if(!"".equals(name.trim()) && corePoolSize >= 0 && maxPoolSize > 0 && maxPoolSize >= corePoolSize && timeOut >= 0L) {
            NamedThreadPool pool = new NamedThreadPool(corePoolSize, maxPoolSize, timeOut, unit, priority, threadConfig);
            synchronized(pools) {
                pools.put(name, pool);
            }

            return pool;
        } else {
            return null;
        }
    }

    public final void initRejectHandler() {
        this.rejectHandler = new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                synchronized(NamedThreadPool.this.lock) {
                    NamedThreadPool.this.queue.offer(r);
                }
            }
        };
    }

    public interface ThreadConfig {
    }
}
