// Stand-in for the rate-us dialog library (obfuscated c.d.a.i): stars, "Never", store link
// for high ratings and a feedback form for low ones. Views are built in code.
package c.d.a;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class i extends Dialog {
    public final a_2 builder;
    public ImageView iconView;
    public TextView titleText;
    public RatingBar ratingBar;
    public Button neverButton;
    public TextView formTitle;
    public EditText feedbackText;
    public Button submitButton;
    public Button cancelButton;

    public static class a_2 {
        public interface a_3 { void a(String feedback); }

        public Context a;
        public String b;        // title / message
        public String d;        // "Never" button text
        public String e;        // store URL
        public String f_2;      // feedback form title
        public String g;        // submit text
        public String h;        // cancel text
        public String i;        // feedback hint
        public int j, k, l, m, o; // colour resource ids
        public a_3 t;           // feedback listener
        public Drawable v;      // icon
        public int w;           // sessions (stored only)
        public float x;         // threshold

        public a_2(Context context) { a = context; }
    }

    public i(Context context, a_2 builder) {
        super(context);
        this.builder = builder;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        // Rating part
        iconView = new ImageView(context);
        iconView.setImageDrawable(builder.v);
        titleText = new TextView(context);
        titleText.setText(builder.b);
        color(titleText, builder.j);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        neverButton = new Button(context);
        neverButton.setText(builder.d);
        color(neverButton, builder.l);

        // Feedback form, hidden until a low rating
        formTitle = new TextView(context);
        formTitle.setText(builder.f_2);
        color(formTitle, builder.k);
        feedbackText = new EditText(context);
        feedbackText.setHint(builder.i);
        color(feedbackText, builder.o);
        submitButton = new Button(context);
        submitButton.setText(builder.g);
        color(submitButton, builder.m);
        cancelButton = new Button(context);
        cancelButton.setText(builder.h);
        color(cancelButton, builder.l);

        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (View v : new View[] {iconView, titleText, ratingBar, neverButton})
            root.addView(v, new LinearLayout.LayoutParams(wrap));
        for (View v : new View[] {formTitle, feedbackText, submitButton, cancelButton}) {
            v.setVisibility(View.GONE);
            root.addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);

        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (rating >= builder.x) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.e)));
                } catch (ActivityNotFoundException e) {
                    // no app to open the store link
                }
                dismiss();
            } else {
                for (View v : new View[] {iconView, titleText, ratingBar, neverButton}) v.setVisibility(View.GONE);
                for (View v : new View[] {formTitle, feedbackText, submitButton, cancelButton}) v.setVisibility(View.VISIBLE);
            }
        });
        neverButton.setOnClickListener(v -> { showNever(context); dismiss(); });
        submitButton.setOnClickListener(v -> {
            String text = feedbackText.getText().toString();
            if (text.trim().isEmpty()) return; // keep the form open
            if (builder.t != null) builder.t.a(text);
            showNever(context);
            dismiss();
        });
        cancelButton.setOnClickListener(v -> dismiss());
    }

    private void color(TextView view, int colorRes) {
        if (colorRes != 0) view.setTextColor(view.getContext().getResources().getColor(colorRes));
    }

    // Stores "shownever" = true in the prefs named after the package
    private static void showNever(Context c) {
        c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("shownever", true).apply();
    }
}
