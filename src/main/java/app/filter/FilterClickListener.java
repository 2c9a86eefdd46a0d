package app.filter;

import android.net.Uri;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.fragment.app.p_2;

import app.collections.i_2;

/**
 * FilterFragment builds this with mode 0 for the close icon and mode 1 for the apply button.
 */
public final class FilterClickListener implements android.view.View.OnClickListener {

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
                i_2.d(fragment, "this$0");
                FilterFragment.OnFilterListener listener = fragment.listener;
                if (listener != null) {
                    // Without a listener the notification is skipped, but the fragment transaction
                    // below still runs.
                    Uri uri = Uri.parse("set-visible");
                    i_2.c(uri, "parse(SET_VISIBLE)");
                    listener.onFilterChanged(uri);
                }

                // Nothing more happens if the fragment has no activity or no manager.
                p_2 activity = fragment.z();
                if (activity != null) {
                    FragmentManager manager = activity.q();
                    if (manager != null) {
                        a_2 transaction = new a_2(manager);
                        transaction.m(fragment);
                        transaction.e();
                    }
                }
                return;
            } default: {
                FilterFragment fragment = this.fragment;
                i_2.d(fragment, "this$0");
                FilterFragment.OnFilterListener listener = fragment.listener;
                if (listener != null) {
                    Spinner sortSpinner = fragment.sortSpinner;
                    // Joins the three selections as sort;evenOdd;prime, e.g. "A;B;C". A missing
                    // spinner or missing selection adds the text "null", so the string always has
                    // three fields.
                    StringBuilder builder = new StringBuilder().append(sortSpinner == null ? null : sortSpinner.getSelectedItem()).append(';');
                    Spinner evenOddSpinner = fragment.evenOddSpinner;
                    builder.append(evenOddSpinner == null ? null : evenOddSpinner.getSelectedItem()).append(';');
                    Spinner primeSpinner = fragment.primeSpinner;
                    builder.append(primeSpinner != null ? primeSpinner.getSelectedItem() : null);
                    Uri uri = Uri.parse(builder.toString());
                    i_2.c(uri, "parse(\n                 \u2026dItem}\"\n                )");
                    listener.onFilterChanged(uri);
                }

                return;
            }
        }
    }
}
