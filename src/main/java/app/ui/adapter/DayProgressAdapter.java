/*
 * Shows days as cards whose colours follow each DayItem's status. Taps go either straight to the
 * ActivityClickListener or first through the app-wide interstitial ad held in BaseApp. A static
 * click counter, shared by every instance, decides which taps take the ad path. On that path the
 * ad's dismissal callback delivers the click.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.lannera.workout.weightlose.R;
import com.lannera.workout.weightlose.utils.BaseApp;
import com.workout.app.core.model.DayItem;
import com.workout.app.core.util.ActivityClickListener;

import java.util.ArrayList;

public class DayProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The field is static, so the count runs across all DayProgressAdapter instances for the life
     * of the process. Starting at 1 means the 3rd, 6th, 9th and later multiples of three hit the
     * ad branch.
     */
    public static int clickCount = 1;

    public ArrayList<DayItem> days;
    public ActivityClickListener listener;

    public DayProgressAdapter(Context context_, ArrayList<DayItem> days_, ActivityClickListener listener_) {
        this.context = context_;
        this.days = days_;
        this.listener = listener_;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_, int position) {

        DayProgressHolder holder = (DayProgressHolder) holder_;
        // The newline splits the label over two lines, with "Day" above the day number.
        holder.nameText.setText("Day\n" + this.days.get(position).getDay());

        // Status 2 gets the toolbar colour with white text and status 3 gets the rest colour with
        // white text. Every other status, including unknown values, falls to the white card with
        // black text.
        if (this.days.get(position).status == 2) {
            holder.dayCard.setCardBackgroundColor(context.getResources().getColor(R.color.toolbarcolor));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
        } else if (this.days.get(position).status != 3) {
            holder.dayCard.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.dayCard.setCardBackgroundColor(context.getResources().getColor(R.color.restcolor));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_daywise_progress, parent, false));
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public class DayProgressHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CardView dayCard;

        public DayProgressHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.dayname);
            dayCard = itemView.findViewById(R.id.dayview);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Every third click goes through the interstitial ad first
                    if (clickCount % 3 == 0) {
                        // When an ad is ready it is shown, and the click waits for
                        // onInterstitialDismissed. When no ad is ready, a load is started for
                        // later and the click goes through at once, so the tap is not held up by
                        // loading.
                        if (BaseApp.interstitialAd.isAdLoaded())
                            BaseApp.interstitialAd.show();
                        else {
                            BaseApp.interstitialAd.loadAd();
                            listener.onItemClick(getAdapterPosition());
                        }

                        // A new ad listener is set on each ad-branch tap and replaces the previous
                        // one, so the dismissal reports this holder's position as read at
                        // dismissal time.
                        BaseApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // After dismissal a new ad is requested for a later ad-branch tap,
                                // and then the held tap is delivered.
                                BaseApp.interstitialAd.loadAd();
                                listener.onItemClick(getAdapterPosition());
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                            }
                        });
                    } else {
                        listener.onItemClick(getAdapterPosition());
                    }

                    // The counter goes up after either branch. For example, the third tap reads 3,
                    // takes the ad path and leaves the counter at 4.
                    clickCount++;
                }
            });
        }
    }
}
