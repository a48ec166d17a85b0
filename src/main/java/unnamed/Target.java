package unnamed;

import android.view.View;

/** A view that shows a loaded resource. */
public interface Target<T extends View, Z> {

    T getView();

    void onResourceReady(Z resource);
}
