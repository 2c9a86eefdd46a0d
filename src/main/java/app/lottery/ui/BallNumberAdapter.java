/*
 * Displays a list of integers as balls, one per RecyclerView item. Each item inflates the ball
 * layout, the holder keeps its text view, and each bind writes the number stored at that position.
 * The adapter reads numbers directly, so whoever changes that list must also notify the adapter.
 */
package app.lottery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.obmerio.apps.rngandroid.R;

import java.util.ArrayList;
import java.util.List;

public final class BallNumberAdapter extends RecyclerView.Adapter<BallNumberAdapter.BallNumberViewHolder> {

    /**
     * Public and mutable; entries must be non-null, because binding unboxes them with intValue.
     */
    public final List<Integer> numbers = new ArrayList<>();

    @Override
    public BallNumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_view_balls, parent, false);

        Intrinsics.checkNotNullExpressionValue(itemView, "textView");
        return new BallNumberViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BallNumberViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView ballText = holder.ballText;
        // The text view is looked up without a check, so a layout lacking the id simply shows no
        // number.
        if (ballText != null) {
            Integer number = this.numbers.get(position);
            ballText.setText(String.valueOf(number.intValue()));
        }
    }

    @Override
    public int getItemCount() {
        return this.numbers.size();
    }

    public static final class BallNumberViewHolder extends RecyclerView.ViewHolder {
        public TextView ballText;

        public BallNumberViewHolder(View itemView) {
            super(itemView);
            this.ballText = itemView.findViewById(R.id.ball_text_vew);
        }
    }
}
