/*
 * Fills a RecyclerView with ExerciseItem rows to pick from. Each row is inflated into a
 * SelectHolder and bound with the item's name and an icon looked up from its exerciseId. A tap
 * forwards the current adapter position to the ActivityClickListener. The list is read by index on
 * every bind and count, so the caller's list and this adapter must change together.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannera.workout.weightlose.R;
import com.workout.app.core.model.ExerciseItem;
import com.workout.app.core.util.ActivityClickListener;
import com.workout.app.core.util.ExerciseUtils;

import java.util.ArrayList;

/**
 * Uses the same row layout as ActivityAdapter but is backed by ExerciseItem. Shows the name and a
 * key-derived icon, and taps pass the row's position to the listener.
 */
public class ActivityPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<ExerciseItem> activities;
    public Context context;
    public ActivityClickListener listener;

    public ActivityPickerAdapter(Context context_, ArrayList<ExerciseItem> activities_, ActivityClickListener listener_) {
        context = context_;
        activities = activities_;
        listener = listener_;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_, int position) {
        // onCreateViewHolder only creates SelectHolder instances, so this cast matches every
        // holder the RecyclerView passes back.
        SelectHolder holder = (SelectHolder) holder_;
        holder.nameText.setText(activities.get(position).name);
        // The name is read from a public field. The icon comes from ExerciseUtils.getImageResource
        // keyed by exerciseId and is loaded through Glide with the adapter's stored context.
        Glide.with(context).load(ExerciseUtils.getImageResource(this.activities.get(position).exerciseId)).into(holder.iconView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_allactivity_training, parent, false));
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    public class SelectHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView iconView;

        public SelectHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.activityName);
            iconView = itemView.findViewById(R.id.exersiceImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is fetched when the tap happens, so it reflects moves or
                    // inserts made since binding.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
