package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.k;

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
        RecyclerView tipsView = new RecyclerView(activity);
        tipsView.setLayoutManager(new LinearLayoutManager(activity));
        tipsView.setAdapter(new TipsAdapter(activity, new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.tips)))));
        k.a_2 builder = new k.a_2(activity);
        builder.a(tipsView);
        builder.a.i = "OK";
        builder.a().show();
    }
}
