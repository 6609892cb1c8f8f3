/*
 * Shows each string of the tips list as one row of text. The list is read by position on every
 * bind, so any change to it needs a notify call before the rows match.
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

import java.util.ArrayList;

public class TipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public ArrayList<String> tips;
    public TipsAdapter(Context context_, ArrayList<String> tips_) {
        this.tips=tips_;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_, int position) {

        TipsHolder holder=(TipsHolder)holder_;
        // The position stays within 0 to tips.size() - 1 as long as the list and the adapter's
        // last-notified count agree.
        holder.tipText.setText(tips.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TipsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tipslayout,parent,false));
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    public class TipsHolder extends RecyclerView.ViewHolder
    {
        public TextView tipText;
        /**
         * Rows have no click handler. The holder only caches the text view so each bind skips the
         * view lookup.
         */
        public TipsHolder(@NonNull View itemView) {
            super(itemView);
            tipText=itemView.findViewById(R.id.tipsText);
        }
    }
}
