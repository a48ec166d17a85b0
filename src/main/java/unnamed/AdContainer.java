package unnamed;

import android.view.ViewGroup;

/** An ad view and the wrapper that holds it in the ad frame. */
public interface AdContainer {

    ViewGroup getWapView();

    ViewGroup getAdView();
}
