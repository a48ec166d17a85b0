/* Stand-in for Unity Ads SCAR's dispatch group: runs a task once every entered job has left. */
package com.unity3d.scar.adapter.common;

public class DispatchGroup {

    private int count;
    private Runnable task;

    public synchronized void enter() {
        count++;
    }

    public void leave() {
        Runnable run = null;
        synchronized (this) {
            if (--count <= 0 && task != null) {
                run = task;
                task = null;
            }
        }
        if (run != null) run.run();
    }

    /** Runs the task when the group is empty: at once if it already is. */
    public void notify(Runnable task) {
        synchronized (this) {
            if (count > 0) {
                this.task = task;
                return;
            }
        }
        task.run();
    }
}
