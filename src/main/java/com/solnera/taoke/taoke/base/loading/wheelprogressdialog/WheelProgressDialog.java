/*
 * Non-cancelable alert dialog that shows a progress wheel with a percent label and a message line.
 * The setters store values and update the views only after onCreate has inflated them, and show()
 * copies the stored values onto the views each time it is called.
 */
package com.solnera.taoke.taoke.base.loading.wheelprogressdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H5CEA9A4A.R;

public class WheelProgressDialog extends AlertDialog {
    private ProgressWheel progressWheel;
    private TextView messageView;

    public WheelProgressDialog(Context context) {
        super(context);
    }

    private String message;
    private int progress;

    public WheelProgressDialog setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        // The clamped percent is stored as wheel degrees: 50 becomes 50*360/100 = 180, and -5
        // becomes 0. The label still shows the percent.
        this.progress = progress * 360 / 100;
        if (progressWheel != null) {
            progressWheel.setProgress(this.progress);
            progressWheel.setText(progress + "%");
        }
        return this;
    }

    public WheelProgressDialog setMessageText(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
        return this;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The dialog is not cancelable, so the back key hides it instead, which keeps its views
        // and values for a later show().
        hide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.common_wheel_progress_dialog, null);
        progressWheel = dialogView.findViewById(R.id.progress);
        messageView = dialogView.findViewById(R.id.message);
        // The view is set before super.onCreate so that the alert builds its content with it.
        setView(dialogView);
        progressWheel.setText("0%");
        setCancelable(false);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
        // super.show() runs onCreate on first use, so both views exist here and receive the values
        // stored earlier.
        progressWheel.setProgress(this.progress);
        messageView.setText(message);
    }
}
