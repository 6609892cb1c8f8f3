// Stand-in for AppCompat's AlertController: only the dialog parameters its Builder fills in.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    /**
     * Unlike AppCompat's, it holds no title, icon, items or neutral button.
     */
    public static class AlertParams {
        public final Context mContext;
        public View mView;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;

        public AlertParams(Context context) { mContext = context; }
    }
}
