package com.zenrador.ga.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrador.game.DialogManager;

/** A dialog of the share feature, shown as an activity and counted by the DialogManager while open. */
public abstract class DialogActivity extends Activity {

    /** How long no other dialog opens after one closes. */
    static final long CLOSE_DELAY = 1000;

    protected LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogManager.getInstance().addPage(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 48, 48, 48);
        setContentView(content);
        fill();
    }

    /** Fills the dialog from its intent. */
    protected abstract void fill();

    protected TextView addText(CharSequence text) {
        TextView view = new TextView(this);
        view.setText(text);
        content.addView(view);
        return view;
    }

    protected Button addButton(int label, Runnable action) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(v -> action.run());
        content.addView(button);
        return button;
    }

    @Override
    protected void onDestroy() {
        DialogManager.getInstance().removePage(this);
        DialogManager.getInstance().delayReset(CLOSE_DELAY);
        super.onDestroy();
    }
}
