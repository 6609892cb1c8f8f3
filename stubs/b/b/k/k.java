// Stand-in for AppCompat's AlertDialog (obfuscated b.b.k.k) and its Builder (a_2),
// built on the framework android.app.AlertDialog.
package b.b.k;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class k extends android.app.AlertDialog {
    public k(Context context) { super(context); }

    // Dialog parameters (AlertController.AlertParams)
    public static class b {
        public final Context context;
        public View view;
        public CharSequence h;                   // message
        public CharSequence i;                   // positive button text
        public DialogInterface.OnClickListener k; // positive listener
        public CharSequence l;                   // negative button text
        public DialogInterface.OnClickListener n; // negative listener

        public b(Context context) { this.context = context; }
    }

    public static class a_2 {
        public final b a;

        public a_2(Context context) { a = new b(context); }

        // setView
        public a_2 a(View view) { a.view = view; return this; }

        // create
        public k a() {
            k d = new k(a.context);
            if (a.h != null) d.setMessage(a.h);
            if (a.i != null) d.setButton(BUTTON_POSITIVE, a.i, a.k);
            if (a.l != null) d.setButton(BUTTON_NEGATIVE, a.l, a.n);
            if (a.view != null) d.setView(a.view);
            return d;
        }
    }
}
