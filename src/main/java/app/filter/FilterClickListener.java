/*
 * Click handler shared by the filter fragment's close and apply buttons, with its behaviour fixed
 * by the mode given at construction. Both paths read the fragment's listener and spinners at click
 * time, so they see the current selection. When detach has cleared the listener, neither path
 * notifies anyone. Closing sends a fixed command URI and then schedules the fragment's removal,
 * while applying joins the three spinner selections into one URI.
 */
package app.filter;

import android.net.Uri;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements android.view.View.OnClickListener {

    /**
     * FilterFragment passes 0 for the close icon and 1 for the apply button; any non-zero value
     * takes the apply path.
     */
    public final int mode;

    public final FilterFragment fragment;


    public FilterClickListener(FilterFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Mode 0 closes the filter, any other mode applies the current selection.
    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0: {
                FilterFragment fragment = this.fragment;
                // Kotlin runtime check that throws if the fragment is null, which the constructor
                // does not prevent.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FilterFragment.OnFilterListener listener = fragment.listener;
                if (listener != null) {
                    // The listener is told before removal is scheduled, because the detach that
                    // follows removal sets the fragment's listener to null.
                    Uri uri = Uri.parse("set-visible");
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(SET_VISIBLE)");
                    listener.onFilterChanged(uri);
                }

                // getActivity returns null once the fragment is detached, and the transaction is
                // then skipped.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    if (manager != null) {
                        // commit only schedules the transaction, so removal and the later detach
                        // happen after onClick returns.
                        manager.beginTransaction().remove(fragment).commit();
                    }
                }
                return;
            } default: {
                FilterFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FilterFragment.OnFilterListener listener = fragment.listener;
                if (listener != null) {
                    Spinner sortSpinner = fragment.sortSpinner;
                    // A missing spinner appends the text "null"; with selections "A", "B", "C" the
                    // result is "A;B;C", and with no even/odd spinner it is "A;null;C".
                    StringBuilder builder = new StringBuilder().append(sortSpinner == null ? null : sortSpinner.getSelectedItem()).append(';');
                    Spinner evenOddSpinner = fragment.evenOddSpinner;
                    builder.append(evenOddSpinner == null ? null : evenOddSpinner.getSelectedItem()).append(';');
                    Spinner primeSpinner = fragment.primeSpinner;
                    builder.append(primeSpinner != null ? primeSpinner.getSelectedItem() : null);
                    // Uri.parse keeps the joined text, and receivers can split it on ';' to get
                    // the sort, even/odd and prime choices back in that order.
                    Uri uri = Uri.parse(builder.toString());
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(\n                 \u2026dItem}\"\n                )");
                    listener.onFilterChanged(uri);
                }

                return;
            }
        }
    }
}
