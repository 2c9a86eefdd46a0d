/*
 * Displays a list of integers as rounded balls, one per item, but picks each ball's background by
 * position so that some balls come out red. The adapter reads numbers directly, so any change to
 * that list needs a notify call.
 */
package app.lottery.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.obmerio.apps.android.commons.applications.GNAApp;
import com.obmerio.apps.rngandroid.R;

import java.util.ArrayList;
import java.util.List;

public final class PowerBallAdapter extends RecyclerView.Adapter<PowerBallAdapter.PowerBallViewHolder> {

    /**
     * Entries must be non-null, because binding unboxes them with intValue.
     */
    public final List<Integer> numbers = new ArrayList<>();

    @Override
    public PowerBallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_view_power_balls, parent, false);

        Intrinsics.checkNotNullExpressionValue(itemView, "textView");
        return new PowerBallViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PowerBallViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView ballText = holder.ballText;
        if (ballText != null) {
            Integer number = this.numbers.get(position);
            ballText.setText(String.valueOf(number.intValue()));
        }

        // Stays null when the app context is missing, and setBackground(null) then clears the
        // background.
        Drawable background = null;
        TextView textView;
        Context appContext;
        // Every sixth ball gets the red background
        if (position > 1 && (position + 1) % 6 == 0) {
            textView = holder.ballText;
            // Without a text view there is nothing to colour, so the bind stops here.
            if (textView == null) {
                return;
            }
            appContext = GNAApp.appContext;
            if (appContext != null) {
                background = appContext.getDrawable(R.drawable.rounded_text_view_red);
            }
        } else {
            textView = holder.ballText;
            if (textView == null) {
                return;
            }
            appContext = GNAApp.appContext;
            if (appContext != null) {
                background = appContext.getDrawable(R.drawable.rounded_text_view);
            }
        }
        // Set on every bind, whether red or plain, so a recycled holder never keeps the previous
        // ball's background.
        textView.setBackground(background);
    }

    @Override
    public int getItemCount() {
        return this.numbers.size();
    }

    public static final class PowerBallViewHolder extends RecyclerView.ViewHolder {
        public TextView ballText;

        public PowerBallViewHolder(View itemView) {
            super(itemView);
            this.ballText = itemView.findViewById(R.id.ball_text_vew);
        }
    }
}
