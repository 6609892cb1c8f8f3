// Stand-in for AppCompat's AlertDialog and its Builder, built on the framework android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) { super(context); }

    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) { P = new AlertController.AlertParams(context); }

        public Builder setView(View view) { P.mView = view; return this; }

        /**
         * Only the message, the two buttons and the view are applied; AppCompat also applies the
         * title, icon, list items and cancelable setting.
         */
        public AlertDialog create() {
            AlertDialog d = new AlertDialog(P.mContext);
            if (P.mMessage != null) d.setMessage(P.mMessage);
            if (P.mPositiveButtonText != null) d.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            if (P.mNegativeButtonText != null) d.setButton(BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
            if (P.mView != null) d.setView(P.mView);
            return d;
        }
    }
}
