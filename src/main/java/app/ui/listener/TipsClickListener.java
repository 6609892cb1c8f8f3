/*
 * Shows the tips from a string array resource in a dialog that is built anew on each tap.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.TipsAdapter;

import com.lannera.workout.weightlose.R;
import com.lannera.workout.weightlose.activities.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the tips, one row each, in a dialog.
 */
public class TipsClickListener implements View.OnClickListener {
    public MainActivity activity;

    public TipsClickListener(MainActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        // The list is built in code, so it needs its own layout manager; without one a
        // RecyclerView shows no rows.
        RecyclerView tipsView = new RecyclerView(activity);
        tipsView.setLayoutManager(new LinearLayoutManager(activity));
        // Arrays.asList gives a fixed-size list; copying it into an ArrayList gives the adapter
        // the list type it takes.
        tipsView.setAdapter(new TipsAdapter(activity, new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.tips)))));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(tipsView);
        builder.P.mPositiveButtonText = "OK";
        builder.create().show();
    }
}
