package unnamed;

import java.util.concurrent.TimeUnit;

/** Measures the time since it was made or last reset, in its unit (milliseconds by default). */
public class Stopwatch {

    private final TimeUnit unit;
    private long start = System.nanoTime();

    public Stopwatch(TimeUnit unit) {
        this.unit = unit == null ? TimeUnit.MILLISECONDS : unit;
    }

    public void reset() {
        start = System.nanoTime();
    }

    public long getElapsed() {
        return unit.convert(System.nanoTime() - start, TimeUnit.NANOSECONDS);
    }
}
