// Stand-in for the PleaseWaitDialog library (not served here): a plain Dialog with a title and a message.
package com.tashila.pleasewait;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class PleaseWaitDialog extends Dialog {
    private final TextView message;

    public PleaseWaitDialog(Context context) {
        super(context);
        message = new TextView(context);
        setContentView(message);
    }

    public void setMessage(String text) {
        message.setText(text);
    }
}
