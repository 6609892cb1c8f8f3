/*
 * Lists ExerciseItem rows for editing. Each row shows a name and an amount, a tap on the row
 * reports its position to the ExerciseClickListener, and touching the swap handle starts a drag
 * through DragStartListener. During a drag, moveItem reorders the shared exercises list and
 * notifies the RecyclerView, keeping the list in step with the screen. touchHelper must be
 * assigned before any handle is touched.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workout.weightlose.R;
import com.workout.app.core.model.ExerciseItem;
import com.workout.app.core.util.ExerciseClickListener;
import com.workout.app.core.util.ExerciseUtils;
import com.workout.app.core.util.ItemTouchCallback;

import java.util.ArrayList;

public class ExerciseEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchCallback.ItemMoveListener {

    /**
     * DragStartListener reads this on each ACTION_DOWN. It must control the RecyclerView showing
     * this adapter, or drags are refused and logged.
     */
    public ItemTouchHelper touchHelper;
    public ArrayList<ExerciseItem> exercises;
    public ExerciseClickListener listener;

    public ExerciseEditAdapter(Context context, ArrayList<ExerciseItem> exercises, ExerciseClickListener listener) {
        this.exercises = exercises;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_, int position) {
        ExerciseHolder holder = (ExerciseHolder) holder_;
        holder.nameText.setText(exercises.get(position).name);

        // Timed exercises show seconds, such as "45s". Others show a repeat count, such as "x12".
        // Both values come from totalSets.
        if (ExerciseUtils.isTimeBased(exercises.get(position).exerciseId)) {
            holder.totalTimeText.setText(String.valueOf(exercises.get(position).totalSets) + "s");
        } else {
            holder.totalTimeText.setText("x" + String.valueOf(exercises.get(position).totalSets));
        }
        // A new DragStartListener is attached on each bind, so a recycled holder's handle always
        // refers to the holder now being bound.
        holder.swapImage.setOnTouchListener(new DragStartListener(this, holder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExerciseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_addexerciselayout, parent, false));
    }

    @Override
    public void moveItem(int from, int to) {
        // Example: moving from 0 to 2 in [A, B, C]. Removing index 0 gives [B, C], and adding the
        // copy of A at 2 gives [B, C, A], matching what notifyItemMoved(0, 2) tells the
        // RecyclerView.
        ExerciseItem item = new ExerciseItem(exercises.get(from));
        exercises.remove(from);
        exercises.add(to, item);

        notifyItemMoved(from, to);
    }

    public class ExerciseHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public TextView totalTimeText;
        public ImageView swapImage;

        public ExerciseHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.activityName);
            totalTimeText = itemView.findViewById(R.id.totalTime);
            swapImage = itemView.findViewById(R.id.swapImage);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
