/*
 * Tests for the image-loading pieces and the ad layout views, run under Robolectric with a fresh
 * Activity for each test instance. Image tests write a small PNG into the cache directory and
 * drive loaders, fetchers, targets, encoders and resources through the Glide callback interfaces,
 * recording results in Result. Ad tests build SizeChangeWapView wrappers around a FrameLayout and
 * add, move and remove them in an ADFrameParentView keyed by tag. Posted work only runs when the
 * main Looper is idled, so each check comes after an idle.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tools.views.ADFrameParentView;
import com.android.tools.views.SizeChangeWapView;
import com.android.tools.views.ViewBounds;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.zenrador.game.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagesAndAdViewsTest {

    /**
     * JUnit builds a new test instance for each method, so every test gets its own set-up
     * Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Writes an 8×8 solid red PNG to the cache directory, replacing any earlier copy, and returns
     * the file.
     */
    private File writePng() throws Exception {
        File png = new File(activity.getCacheDir(), "red.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Records what a fetcher hands back. */
    static class Result<T> implements DataFetcher.DataCallback<T> {
        T data;
        Exception error;

        @Override
        public void onDataReady(T data) { this.data = data; }

        @Override
        public void onLoadFailed(Exception e) { this.error = e; }
    }

    @Test
    public void imageLoaderShowsTheImage() throws Exception {
        ImageView view = new ImageView(activity);
        view.setLayoutParams(new FrameLayout.LayoutParams(64, 64));
        activity.setContentView(view);
        // An empty URL and a null view must both be ignored without throwing, leaving the view
        // with no drawable.
        ImageLoader.loadImage(activity, view, "");
        ImageLoader.loadImage(activity, null, "x");
        assertNull(view.getDrawable());
        ImageLoader.loadImage(activity, view, Uri.fromFile(writePng()).toString());
        // Loading happens off the test thread, so the loop idles the main Looper and sleeps 10 ms
        // each round, up to 1000 rounds (about 10 seconds), until a drawable appears.
        for (int i = 0; i < 1000 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(view.getDrawable());
    }

    @Test
    public void assetFetchersHandBackAndCloseAssets() throws Exception {
        Result<InputStream> stream = new Result<>();
        AssetStreamFetcher fetcher = new AssetStreamFetcher(activity.getAssets(), "images/android-logo-mask.png");
        fetcher.loadData(Priority.NORMAL, stream);
        assertTrue(stream.data.read() >= 0);
        // cleanup() after reading releases the asset stream.
        fetcher.cleanup();
        Result<ParcelFileDescriptor> fd = new Result<>();
        AssetFileDescriptorLoader loader = new AssetFileDescriptorLoader(activity.getAssets(), "images/android-logo-mask.png");
        loader.loadData(Priority.NORMAL, fd);
        assertTrue(fd.data.getFileDescriptor().valid());
        loader.cleanup();
        // cleanup() closes the descriptor, so it stops being valid.
        assertFalse(fd.data.getFileDescriptor().valid());
        Result<InputStream> missing = new Result<>();
        new AssetStreamFetcher(activity.getAssets(), "none.png").loadData(Priority.NORMAL, missing);
        // A missing asset is reported through onLoadFailed rather than by throwing.
        assertNotNull(missing.error);
    }

    @Test
    public void uriModelLoaderHandlesLocalUris() throws Exception {
        ModelLoader<Uri, InputStream> loader = new UriModelLoader.UriModelLoaderFactory(activity).build(new MultiModelFactory());
        Uri file = Uri.fromFile(writePng());
        assertTrue(loader.handles(file));
        // file, content and android.resource URIs are handled; an http URI is not.
        assertTrue(loader.handles(Uri.parse("content://media/1")));
        assertTrue(loader.handles(Uri.parse("android.resource://com.zenrador.game/1")));
        assertFalse(loader.handles(Uri.parse("http://example.invalid/a.png")));
        // A 0×0 request is expected to produce no load data.
        assertNull(loader.buildLoadData(file, 0, 0, new Options()));
        LoadData<InputStream> data = loader.buildLoadData(file, 64, 64, new Options());
        // The source key must compare equal to a new ModelKey built from the same Uri.
        assertEquals(new ModelKey(file), data.sourceKey);
        Result<InputStream> result = new Result<>();
        data.fetcher.loadData(Priority.HIGH, result);
        // 0x89 is the first byte of the PNG signature, so the fetcher returns the raw file bytes
        // without decoding them.
        assertEquals(0x89, result.data.read());
        data.fetcher.cleanup();
    }

    @Test
    public void targetFactoryShowsBitmapsAndDrawables() {
        ImageView view = new ImageView(activity);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        new TargetFactory().createTarget(view, Bitmap.class).onResourceReady(bitmap);
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
        ColorDrawable drawable = new ColorDrawable(Color.BLUE);
        new TargetFactory().createTarget(view, ColorDrawable.class).onResourceReady(drawable);
        assertSame(drawable, view.getDrawable());
        // A resource class the factory does not support must be rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new TargetFactory().createTarget(view, String.class));
    }

    @Test
    public void encodersDecodersAndResources() throws Exception {
        EncoderRegistry registry = new EncoderRegistry();
        com.bumptech.glide.load.Encoder<InputStream> encoder = (data, file, options) -> true;
        registry.register(InputStream.class, encoder);
        // An encoder registered for InputStream is found when the lookup asks for the subclass
        // ByteArrayInputStream.
        assertSame(encoder, registry.getEncoder(ByteArrayInputStream.class));
        assertNull(registry.getEncoder(String.class));
        Drawable drawable = new ColorDrawable(Color.GREEN);
        // The drawable decoder passes the same Drawable instance through.
        assertSame(drawable, new DrawableDecoder().decode(drawable, 1, 1, new Options()).get());
        byte[] bytes = {1, 2, 3};
        ByteArrayResource resource = new ByteArrayResource(bytes);
        assertSame(bytes, resource.get());
        assertEquals(3, resource.getSize());
        assertThrows(NullPointerException.class, () -> new ByteArrayResource(null));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        EmptySignature.getInstance().updateDiskCacheKey(digest);
        // Matching the digest of no input shows that the empty signature adds no bytes to the
        // cache key.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest.digest());
    }

    /**
     * Builds a wrapper whose adView field is also its child, the shape the ad frame works with.
     */
    private SizeChangeWapView wrapper() {
        SizeChangeWapView wap = new SizeChangeWapView(activity);
        wap.adView = new FrameLayout(activity);
        wap.addView(wap.adView);
        return wap;
    }

    @Test
    public void adFrameShowsMovesAndRemovesAds() {
        ADFrameParentView frame = new ADFrameParentView(activity);
        activity.setContentView(frame);
        shadowOf(Looper.getMainLooper()).idle();
        List<Object> results = new ArrayList<>();
        // Each callback appends its flag and container, so results reads as pairs.
        AdResultCallback<AdContainer> cb = (ok, c) -> results.addAll(Arrays.asList(ok, c));
        SizeChangeWapView first = wrapper();
        SizeChangeWapView second = wrapper();
        frame.addAdView("t", null, cb);
        frame.addAdView("t", first, cb);
        frame.addAdView("t", second, cb);
        shadowOf(Looper.getMainLooper()).idle();
        // A null wrapper fails with no container; a second add under the same tag replaces the
        // first, leaving one child in the frame.
        assertEquals(Arrays.asList(false, null, true, first, true, second), results);
        assertEquals(1, frame.adFrame.getChildCount());
        assertSame(second, frame.adFrame.getChildAt(0));

        int[] at = new int[2];
        frame.getLocationOnScreen(at);
        // The point's y is the frame's top plus a quarter of its height, so the guideline bias
        // becomes about 0.25; the unknown tag is ignored.
        frame.onLayoutAd("t", new Point(0, at[1] + frame.getHeight() / 4));
        frame.onLayoutAd("unknown", new Point(0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.25f, ((ConstraintLayout.LayoutParams) frame.guideLine.getLayoutParams()).verticalBias, 0.01f);

        results.clear();
        frame.removeAdView("t", cb);
        frame.removeAdView("t", cb);
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the tag again still reports true, but with a null container.
        assertEquals(Arrays.asList(true, second, true, null), results);
        assertEquals(0, frame.adFrame.getChildCount());
    }

    @Test
    public void sizeChangesWithinTheDelayGiveOneNotice() {
        SizeChangeWapView wap = wrapper();
        // The first layout sets the starting size before a listener is attached.
        wap.layout(0, 0, 10, 10);
        List<String> notices = new ArrayList<>();
        wap.adTag = "banner";
        wap.delayMillis = 200;
        wap.listener = new AdLayoutListener() {
            @Override
            public void onAdSizeChanged(String tag, AdContainer container) {
                notices.add(tag);
            }
        };
        wap.layout(0, 0, 20, 20);
        wap.layout(0, 0, 30, 30);
        // Two size changes inside the 200 ms delay, then 250 ms of idling, must produce one
        // notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(Arrays.asList("banner"), notices);
    }

    @Test
    public void viewBoundsDescribesSizeAndBox() {
        View view = new View(activity);
        view.layout(0, 0, 200, 80);
        // The expected text runs 200, 80, 0, 0, 200, 80 together with no separator, then appends
        // the Rect's own text.
        assertEquals("200800020080Rect(0, 0 - 200, 80)", ViewBounds.describe(view));
        // A null view describes as an empty string.
        assertEquals("", ViewBounds.describe(null));
    }
}
