/*
 * Fills a RecyclerView with ActivityItem rows. onCreateViewHolder inflates each row into an
 * ActivityHolder, onBindViewHolder writes the item's name and loads its icon, and the holder's
 * click handler reports the tapped position to the shared listener. The caller, the adapter and
 * every holder use the same list and listener objects through public fields.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannera.workout.weightlose.R;
import com.workout.app.core.model.ActivityItem;
import com.workout.app.core.util.ActivityClickListener;
import com.workout.app.core.util.ExerciseUtils;

import java.util.ArrayList;

/**
 * Lists ActivityItem rows with a name and an icon. Taps pass the row's position to the listener. The
 * list is kept by reference, so later changes to it need a notify call before the rows show them.
 */
public class ActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<ActivityItem> activities;
    public Context context;
    public ActivityClickListener listener;

    public ActivityAdapter(Context context, ArrayList<ActivityItem> activities, ActivityClickListener listener) {
        this.context = context;
        this.activities = activities;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.activities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        // The cast holds because onCreateViewHolder only ever builds ActivityHolder, whatever the
        // view type.
        ActivityHolder activityHolder = (ActivityHolder) holder_;
        activityHolder.nameText.setText(this.activities.get(position).getName());
        // ExerciseUtils turns the item's key into an image resource, and Glide loads it into the
        // recycled ImageView. Starting a Glide load into a view replaces any earlier load still
        // pending for that view.
        Glide.with(this.context).load(ExerciseUtils.getImageResource(this.activities.get(position).getKey())).into(activityHolder.iconView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_allactivity_training, parent, false));
    }

    public class ActivityHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameText;

        public ActivityHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.activityName);
            this.iconView = view.findViewById(R.id.exersiceImage);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, not at bind time, so the listener
                    // gets the row's current place. It can be RecyclerView.NO_POSITION while the
                    // row is being removed.
                    ActivityAdapter.this.listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
