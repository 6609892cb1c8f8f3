// Stand-in for the rate-us dialog library: stars, "Never", store link
// for high ratings and a feedback form for low ones. Views are built in code.
package com.codemybrainsout.ratingdialog;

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

/**
 * Builds the rate-us view in code. A rating at or above threshold opens playstoreUrl and
 * dismisses; a missing store app is ignored. A lower rating swaps in the feedback form, whose
 * submit needs non-blank text. Never and a sent form store the shownever flag, but this dialog
 * never reads it or counts sessions, so show() always shows it, unlike the library. ratingBarColor
 * is ignored.
 */
public class RatingDialog extends Dialog {
    public final Builder builder;
    public ImageView iconView;
    public TextView titleText;
    public RatingBar ratingBar;
    public Button neverButton;
    public TextView formTitle;
    public EditText feedbackText;
    public Button submitButton;
    public Button cancelButton;

    public static class Builder {
        public interface RatingDialogFormListener { void onFormSubmitted(String feedback); }

        public Context context;
        public String title;
        public String negativeText;      // the "Never" button
        public String playstoreUrl;
        public String formTitle;
        public String submitText;
        public String cancelText;
        public String feedbackFormHint;
        public int positiveTextColor, negativeTextColor, titleTextColor, ratingBarColor, feedBackTextColor; // colour resource ids
        public RatingDialogFormListener ratingDialogFormListener;
        public Drawable drawable;        // icon
        public int session;              // stored only
        public float threshold;

        public Builder(Context context) { this.context = context; }
    }

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        // Rating part
        iconView = new ImageView(context);
        iconView.setImageDrawable(builder.drawable);
        titleText = new TextView(context);
        titleText.setText(builder.title);
        color(titleText, builder.titleTextColor);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        neverButton = new Button(context);
        neverButton.setText(builder.negativeText);
        color(neverButton, builder.negativeTextColor);

        // Feedback form, hidden until a low rating
        formTitle = new TextView(context);
        formTitle.setText(builder.formTitle);
        color(formTitle, builder.titleTextColor);
        feedbackText = new EditText(context);
        feedbackText.setHint(builder.feedbackFormHint);
        color(feedbackText, builder.feedBackTextColor);
        submitButton = new Button(context);
        submitButton.setText(builder.submitText);
        color(submitButton, builder.positiveTextColor);
        cancelButton = new Button(context);
        cancelButton.setText(builder.cancelText);
        color(cancelButton, builder.negativeTextColor);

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
            if (rating >= builder.threshold) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.playstoreUrl)));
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
            if (builder.ratingDialogFormListener != null) builder.ratingDialogFormListener.onFormSubmitted(text);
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
