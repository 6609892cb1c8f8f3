/*
 * Binds each DayExerciseItem to a row_daywise_activity view. The item's key picks both the day
 * image, through ExerciseUtils.getDayImageResource, and whether the count is a duration. A tap
 * reports the row's current position to the ActivityClickListener. onCreateViewHolder builds only
 * DayExerciseHolder, which the cast in onBindViewHolder relies on.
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
import com.workout.app.core.model.DayExerciseItem;
import com.workout.app.core.util.ActivityClickListener;
import com.workout.app.core.util.ExerciseUtils;

import java.util.ArrayList;

/**
 * Shows one day's exercises with icon, name and amount. Taps pass the row's position to the
 * listener. The list is held by reference, so edits to it need a notify call.
 */
public class DayExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<DayExerciseItem> exercises;
    public ActivityClickListener listener;

    public DayExerciseAdapter(Context context_, ArrayList<DayExerciseItem> exercises_, ActivityClickListener listener_) {
        this.context = context_;
        exercises = exercises_;
        listener = listener_;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_, int position) {

        DayExerciseHolder holder = (DayExerciseHolder) holder_;
        // This list uses the day-specific image lookup rather than getImageResource, so its icons
        // come from the day set keyed by the same key.
        Glide.with(context).load(ExerciseUtils.getDayImageResource(exercises.get(position).key)).into(holder.iconView);
        holder.nameText.setText(exercises.get(position).name);

        // Time-based keys get an "s" suffix and all others show the bare count. For example, a
        // count of 30 shows "30s" for a timed exercise and "30" for a repetition one.
        if (ExerciseUtils.isTimeBased(exercises.get(position).key)) {
            holder.totalSetText.setText(String.valueOf(exercises.get(position).count) + "s");
        } else {
            holder.totalSetText.setText(String.valueOf(exercises.get(position).count));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayExerciseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_daywise_activity, parent, false));
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    public class DayExerciseHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public TextView totalSetText;
        public ImageView iconView;

        public DayExerciseHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.exerciseName);
            totalSetText = itemView.findViewById(R.id.totalSet);
            iconView = itemView.findViewById(R.id.exersiceImage);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the position on click keeps it correct after rows move. While a row
                    // is being removed it can be RecyclerView.NO_POSITION, which is passed on
                    // unchanged.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
