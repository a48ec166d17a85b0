package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.im.fox.ad.style.Style;

import java.util.Collections;
import java.util.Map;

/** A network's loaded ad, ready to be shown. */
public abstract class LoadTask<T> {

    private final T object;
    protected String placementId;
    protected Style style;
    protected AdItem item;
    protected Map<String, Object> extras = Collections.emptyMap();

    LoadTask(T object) {
        this.object = object;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void bind(AdItem item) {
        this.item = item;
    }

    public T getObject() {
        return object;
    }

    /** What the show was asked with. */
    public void setExtras(Map<String, Object> extras) {
        this.extras = extras == null ? Collections.emptyMap() : extras;
    }

    /** Shows the ad; a layout given with the container is put in it first, as the ad's frame. */
    public boolean show(Activity activity, ViewGroup container, int layout) {
        if (container != null && layout != 0) {
            container.removeAllViews();
            LayoutInflater.from(container.getContext()).inflate(layout, container, true);
        }
        return showAd(activity);
    }

    protected abstract boolean showAd(Activity activity);

    public void destroy() {
    }
}
