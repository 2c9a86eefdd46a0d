/*
 * A click listener for the filter screen's reset control that writes to the fragment's public
 * spinner fields directly.
 */
package app.filter;

import android.view.View;
import android.widget.Spinner;

/**
 * Sets the three spinners back to their first entries, which filter nothing. The choice takes
 * effect only once it is applied.
 */
public final class FilterResetListener implements View.OnClickListener {

    public final FilterFragment fragment;

    public FilterResetListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each spinner is checked on its own, so one that is null does not stop the others from
        // being reset.
        Spinner sortSpinner = this.fragment.sortSpinner;
        if (sortSpinner != null) {
            sortSpinner.setSelection(0);
        }
        Spinner evenOddSpinner = this.fragment.evenOddSpinner;
        if (evenOddSpinner != null) {
            evenOddSpinner.setSelection(0);
        }
        Spinner primeSpinner = this.fragment.primeSpinner;
        if (primeSpinner != null) {
            primeSpinner.setSelection(0);
        }
    }
}
