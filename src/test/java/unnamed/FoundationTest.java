/*
 * Tests for small shared helpers, each checked on its own through public entry points: a named
 * thread pool, an HTTP poster, a JSON property writer, a preferences proxy, a version-info
 * component, a typeface span, and null-safe comparison and sleeping. The tests share no state
 * except two process-wide objects, NamedThreadPool.pools and the ExtraInfoProvider singleton. The
 * version test restores the singleton in a finally block so later tests see it unchanged.
 * Robolectric supplies the Android classes (Application, SharedPreferences, TextPaint, Typeface)
 * that several tests build.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.text.TextPaint;

import org.robolectric.RuntimeEnvironment;

import com.android.tools.utils.SpanUtils;
import com.google.firebase.components.ComponentContainer;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    @Test
    public void namedPoolRunsTasksOnNamedThreadsAndParksRejected() throws Exception {
        // A blank name and a core size (2) above the maximum (1) are both expected to yield null
        // rather than a pool.
        assertNull(NamedThreadPool.create(" ", 1, 1, 0, TimeUnit.SECONDS, false, null));
        assertNull(NamedThreadPool.create("p", 2, 1, 0, TimeUnit.SECONDS, false, null));
        NamedThreadPool pool = NamedThreadPool.create("p", 1, 1, 0, TimeUnit.SECONDS, false,
                new NamedThreadPool.ThreadConfig() { });
        // A pool that was created is expected to register itself in the static map under its name.
        assertSame(pool, NamedThreadPool.pools.get("p"));
        String[] seen = new String[2];
        CountDownLatch gate = new CountDownLatch(1);
        CountDownLatch ran = new CountDownLatch(1);
        TaskScheduler.NamedTask task = new TaskScheduler.NamedTask() {
            @Override
            public void run() {
                seen[0] = Thread.currentThread().getName();
                seen[1] = String.valueOf(Thread.currentThread().getPriority());
                ran.countDown();
                // The worker blocks here so the pool's only thread stays busy while the next tasks
                // are submitted.
                try { gate.await(); } catch (InterruptedException ignored) { }
            }
        };
        task.threadName = "worker-x";
        task.priority = 7;
        pool.executor.execute(task);
        // The latch counts down only after seen[] is written, so waiting on it makes those writes
        // visible to the test thread.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // With the one worker held at the gate, eighteen more tasks arrive; the test expects
        // exactly two of them to be left in pool.queue afterwards.
        for (int i = 0; i < 18; i++) pool.executor.execute(() -> { });
        assertEquals(2, pool.queue.size());
        // Releasing the gate lets the worker finish, so the pool thread does not stay parked after
        // the test.
        gate.countDown();
        assertEquals("worker-x", seen[0]);
        assertEquals("7", seen[1]);
    }

    @Test
    public void httpPosterPostsBytesAndReportsStatus() throws Exception {
        // Port 0 lets the OS pick a free port, and the real port is read back from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            // The reply echoes the request's Content-Type and body, then a second line "end", so
            // the test can see both what was sent and how lines are joined.
            byte[] out = (type + ":" + new String(body, StandardCharsets.UTF_8) + "\nend").getBytes(StandardCharsets.UTF_8);
            // Only the path /ok answers 200; any other path answers 503.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/ok") ? 200 : 503, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // The server sends "application/octet-stream:hi\nend", and the expected value is
            // "application/octet-stream:hiend", so the poster must drop the newline between
            // response lines.
            assertEquals("application/octet-stream:hi end".replace(" ", ""),
                    HttpPoster.post(base + "/ok", "hi".getBytes()));
            // A non-200 status is expected to come back as a JSON object holding only the code.
            assertEquals("{\"code\":503}", HttpPoster.post(base + "/down", "hi".getBytes()));
            // A malformed URL is expected to give an empty string rather than throw.
            assertEquals("", HttpPoster.post("not a url", "hi".getBytes()));
        } finally {
            // stop(0) shuts down at once, and because it sits in finally the port is freed even
            // when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void jsonPropertyWriterSkipsNulls() throws Exception {
        JSONObject json = new JSONObject();
        JsonPropertyWriter writer = new JsonPropertyWriter(new PropertySink(), json);
        writer.putString("s", "v");
        writer.putBoolean("b", true);
        writer.putDate("d", new Date(1234L));
        writer.putNumber("n", 2.5);
        writer.putString("none", null);
        writer.putDate("nodate", null);
        // Keys appear in call order, the Date is written as epoch milliseconds (1234), and both
        // null values add no key.
        assertEquals("{\"s\":\"v\",\"b\":true,\"d\":1234,\"n\":2.5}", json.toString());
    }

    @Test
    public void settingsProxyReadsThroughOneHelper() {
        Platform platform = new Platform(RuntimeEnvironment.getApplication());
        // commit() writes synchronously, so the proxy below reads these values rather than an
        // empty store.
        platform.getPreferences().edit().putInt("count", 4).putString("name", "n").putString("bad", "x").commit();
        SettingsProxy proxy = new SettingsProxy(platform);
        // The helper is built once and then reused.
        assertSame(proxy.getHelper(), proxy.getHelper());
        assertEquals(4, proxy.getInt("count", 1));
        assertEquals(9, proxy.getInt("missing", 9));
        // "bad" holds the string "x", so reading it as an int falls back to the default 9.
        assertEquals(9, proxy.getInt("bad", 9));
        assertEquals("n", proxy.getString("name", "d"));
        // "count" holds an int, so reading it as a string falls back to "d".
        assertEquals("d", proxy.getString("count", "d"));
        assertTrue(proxy.isEnabled());
        // Two proxies over the same platform must report the same id.
        assertEquals(proxy.getId(), new SettingsProxy(platform).getId());
    }

    @Test
    public void versionInfoJoinsRegisteredAndExtraVersions() {
        Set<LibraryVersion> registered = new LinkedHashSet<>();
        registered.add(new LibraryVersion("fire-core", "20.0.0"));
        registered.add(new LibraryVersion("kotlin", "1.9"));
        ComponentContainer container = new ComponentContainer() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Set<T> setOf(Class<T> type) {
                // Only the LibraryVersion set is populated; a request for any other type gets an
                // empty set.
                return type == LibraryVersion.class ? (Set<T>) registered : new LinkedHashSet<>();
            }
        };
        VersionInfoProvider provider = VersionInfoComponent.component().getFactory().create(container);
        // Each entry renders as name/version, and entries are joined with single spaces in set
        // order.
        assertEquals("fire-core/20.0.0 kotlin/1.9", provider.getVersionInfo());
        LibraryVersion extra = new LibraryVersion("extra", "1");
        // The extra entry is added after the provider was built, so the provider must read the
        // shared singleton on each call.
        ExtraInfoProvider.getInstance().getVersions().add(extra);
        try {
            assertEquals("fire-core/20.0.0 kotlin/1.9 extra/1", provider.getVersionInfo());
        } finally {
            // The singleton is global, so the entry is removed in finally to keep it from leaking
            // into other tests.
            ExtraInfoProvider.getInstance().getVersions().remove(extra);
        }
    }

    @Test
    public void customTypefaceSpanFakesLostItalic() {
        SpanUtils.CustomTypefaceSpan span = new SpanUtils.CustomTypefaceSpan() { };
        span.newType = Typeface.DEFAULT;
        TextPaint paint = new TextPaint();
        // The paint asks for bold italic, but the span's typeface (DEFAULT) has no italic style.
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));
        span.updateMeasureState(paint);
        assertSame(Typeface.DEFAULT, paint.getTypeface());
        // The span swaps in its typeface and adds a -0.25 skew to fake the italic the new face
        // lacks.
        assertEquals(-0.25f, paint.getTextSkewX(), 0f);
        TextPaint plain = new TextPaint();
        span.updateDrawState(plain);
        // A paint that never asked for italic gets no skew.
        assertEquals(0f, plain.getTextSkewX(), 0f);
    }

    @Test
    public void comparableUtilsPutsNullFirstAndSleepQuietlySleeps() {
        // null sorts before any non-null value, and two nulls compare equal.
        assertTrue(ComparableUtils.compare(null, "a") < 0);
        assertTrue(ComparableUtils.compare("b", "a") > 0);
        assertEquals(0, ComparableUtils.compare(null, null));
        long start = System.nanoTime();
        ThreadUtil.sleepQuietly(30);
        // A negative duration is expected to return without throwing; the total elapsed time must
        // still cover the 30 ms sleep (30,000,000 ns).
        ThreadUtil.sleepQuietly(-1);
        assertTrue(System.nanoTime() - start >= 30_000_000L);
    }
}
