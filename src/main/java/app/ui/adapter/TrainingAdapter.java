/*
 * Each plan is bound into a TrainingHolder created from the row_mytraining layout. The title is
 * read through getTitle and the count from the public exerciseCount field. The plans list is held
 * by reference and indexed on every bind and count.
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
import com.workout.app.core.model.TrainingData;
import com.workout.app.core.util.ActivityClickListener;

import java.util.ArrayList;

/**
 * Lists training plans with a title and an exercise count. Taps pass the row's position to the
 * listener.
 */
public class TrainingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public ArrayList<TrainingData> plans;
    public ActivityClickListener listener;

    /**
     * The context argument is accepted but not kept.
     */
    public TrainingAdapter(Context context, ArrayList<TrainingData> plans, ActivityClickListener listener_) {
        this.plans=plans;
        this.listener=listener_;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_, int position) {

        TrainingHolder holder=(TrainingHolder)holder_;
        holder.titleText.setText(plans.get(position).getTitle());
        // The count is joined with a fixed suffix, so an exerciseCount of 8 shows "8 exercises".
        holder.countText.setText(this.plans.get(position).exerciseCount+" exercises");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrainingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mytraining,parent,false));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public class TrainingHolder extends RecyclerView.ViewHolder
    {
        public TextView titleText;

        public TextView countText;
        public TrainingHolder(@NonNull View itemView) {
            super(itemView);
            titleText=itemView.findViewById(R.id.title);
            countText=itemView.findViewById(R.id.countexercise);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when tapped, so it follows later moves. During a
                    // removal it can be RecyclerView.NO_POSITION and is passed on as is.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }

    }
}
