/*
 * Shows a read-only summary of DayExerciseItem rows, each with a name and an amount. Rows have no
 * click handling and no image, and the context argument is not stored.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workout.weightlose.R;
import com.workout.app.core.model.DayExerciseItem;
import com.workout.app.core.util.ExerciseUtils;

import java.util.ArrayList;

public class FinishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public ArrayList<DayExerciseItem> exercises;
    public FinishAdapter(Context context_, ArrayList<DayExerciseItem> exercises_) {

        exercises = exercises_;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_, int position) {

        // The cast matches because onCreateViewHolder only creates FinishHolder.
        FinishHolder holder = (FinishHolder)holder_;
        holder.nameText.setText(exercises.get(position).name);

        // The key decides the unit. A time-based exercise with count 20 shows "20s", and a
        // repetition one shows "20" with no prefix.
        if (ExerciseUtils.isTimeBased(exercises.get(position).key))
        {
            holder.totalSetText.setText(String.valueOf(exercises.get(position).count)+"s");
        }
        else
        {
            holder.totalSetText.setText(String.valueOf(exercises.get(position).count));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FinishHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_finishlayout, parent, false));
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    public class FinishHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public TextView totalSetText;

        public FinishHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.exerciseName);
            // The amount view id in this layout is lower-case totalset, unlike the totalSet id
            // used by the day-wise row.
            totalSetText = itemView.findViewById(R.id.totalset);
        }
    }
}
