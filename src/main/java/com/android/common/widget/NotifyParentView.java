/*
 * Overlay that dims the screen and offers three buttons. Invite and share report mode 1 or 2
 * through onModeSelected, and close reports the stored state through onClose; each button first
 * detaches the view. The listener is also told the stored state whenever the view is attached to a
 * window, so setState and setListener have to be called before attaching for onShow to see them.
 */
package com.android.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenrador.game.R;

/** A full-screen prompt of the share service: invite (mode 1), share (mode 2) or close. */
public class NotifyParentView extends FrameLayout {

    public interface Listener {
        void onClose(int state);

        void onModeSelected(int state);

        void onShow(int state);
    }

    private int state;
    private Listener listener;

    public NotifyParentView(Context context) {
        super(context);
        // Semi-transparent black backdrop. Making the overlay clickable lets it consume touches,
        // so the views beneath it get none.
        setBackgroundColor(0x99000000);
        setClickable(true);
        LinearLayout choices = new LinearLayout(context);
        choices.setOrientation(LinearLayout.VERTICAL);
        choices.setBackgroundColor(Color.WHITE);
        choices.addView(button(R.string.fis_invite, () -> select(1)));
        choices.addView(button(R.string.fis_share, () -> select(2)));
        choices.addView(button(R.string.fis_close, this::close));
        addView(choices, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private Button button(int label, Runnable action) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(v -> action.run());
        return button;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Removes itself before notifying, so a listener that re-adds or replaces the view deals with
     * a detached one. onModeSelected receives the mode, not the stored state.
     */
    private void select(int mode) {
        removeSelf();
        if (listener != null) listener.onModeSelected(mode);
    }

    private void close() {
        removeSelf();
        if (listener != null) listener.onClose(state);
    }

    /**
     * Only a ViewGroup parent can remove a child, so a view that was never attached is left as it
     * is.
     */
    private void removeSelf() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) listener.onShow(state);
    }
}
