/*
 * Filter panel with three spinners (sort, even/odd, prime) whose choices come from array resources
 * and whose starting positions come from the "param1" to "param3" arguments. onCreate reads those
 * strings, and onCreateView inflates the layout, fills the spinners, restores the positions and
 * wires the buttons. The close and apply buttons use FilterClickListener, which reads the spinners
 * directly on click, and reset uses FilterResetListener. The host activity must implement
 * OnFilterListener: onAttach captures it as the listener and onDetach clears it.
 */
package app.filter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.obmerio.apps.rngandroid.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FilterFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    public static Fragment companionFragment;

    /**
     * Sort position as a decimal string from argument "param1"; it stays null when there are no
     * arguments or no such key, and restoring is then skipped.
     */
    public String sortSelection;

    public String evenOddSelection;

    public String primeSelection;

    /**
     * Set only in onAttach and cleared in onDetach; FilterClickListener checks it for null before
     * each call.
     */
    public OnFilterListener listener;

    /**
     * findViewById returns null when the layout lacks the id, so every use of the three spinners
     * is null-checked.
     */
    public Spinner sortSpinner;

    public Spinner evenOddSpinner;

    public Spinner primeSpinner;

    public ImageView closeButton;

    public Button applyButton;

    public Button resetButton;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments returns null when the fragment was created without a bundle, leaving all
        // three selections null.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.sortSelection = arguments.getString("param1");
            this.evenOddSelection = arguments.getString("param2");
            this.primeSelection = arguments.getString("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false so the container supplies only layout parameters; the fragment
        // manager adds the returned view itself.
        View view = inflater.inflate(R.layout.new_fragment_filter, container, false);
        this.sortSpinner = view.findViewById(R.id.sort_spinner);
        this.evenOddSpinner = view.findViewById(R.id.even_or_odd_spinner);
        this.primeSpinner = view.findViewById(R.id.prime_number_spinner);
        this.closeButton = view.findViewById(R.id.ic_close_button);
        this.applyButton = view.findViewById(R.id.apply);
        this.resetButton = view.findViewById(R.id.reset);
        // getContext is null when the fragment is not attached, and the adapter is then skipped;
        // each spinner gets its own context check and array resource.
        Context sortContext = this.getContext();
        if(sortContext != null) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(sortContext, R.array.sort, R.layout.text_spinner_two);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Spinner spinner = this.sortSpinner;
            if(spinner != null) {
                spinner.setAdapter(adapter);
            }
        }
        Context evenOddContext = this.getContext();
        if(evenOddContext != null) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(evenOddContext, R.array.even_or_odd,  R.layout.text_spinner_two);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Spinner spinner = this.evenOddSpinner;
            if(spinner != null) {
                spinner.setAdapter(adapter);
            }
        }
        Context primeContext = this.getContext();
        if(primeContext != null) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(primeContext, R.array.prime_number,  R.layout.text_spinner_two);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Spinner spinner = this.primeSpinner;
            if(spinner != null) {
                spinner.setAdapter(adapter);
            }
        }
        // The selection callbacks below are empty, so these registrations have no effect; apply
        // reads the spinners' current items instead.
        Spinner sortSpinner = this.sortSpinner;
        if(sortSpinner != null) {
            sortSpinner.setOnItemSelectedListener(this);
        }
        Spinner evenOddSpinner = this.evenOddSpinner;
        if(evenOddSpinner != null) {
            evenOddSpinner.setOnItemSelectedListener(this);
        }
        Spinner primeSpinner = this.primeSpinner;
        if(primeSpinner != null) {
            primeSpinner.setOnItemSelectedListener(this);
        }
        // Restore the positions passed in the arguments.
        String sortSelection = this.sortSelection;
        if(sortSelection != null) {
            // Integer.parseInt throws NumberFormatException on non-numeric text; for example "2"
            // selects the third entry.
            int position = Integer.parseInt(sortSelection);
            Spinner spinner = this.sortSpinner;
            if(spinner != null) {
                spinner.setSelection(position);
            }
        }
        String evenOddSelection = this.evenOddSelection;
        if(evenOddSelection != null) {
            // Same conversion for "param2", restoring the even/odd position.
            int position = Integer.parseInt(evenOddSelection);
            Spinner spinner = this.evenOddSpinner;
            if(spinner != null) {
                spinner.setSelection(position);
            }
        }
        String primeSelection = this.primeSelection;
        if(primeSelection != null) {
            // Same conversion for "param3", restoring the prime position.
            int position = Integer.parseInt(primeSelection);
            Spinner spinner = this.primeSpinner;
            if(spinner != null) {
                spinner.setSelection(position);
            }
        }
        ImageView closeButton = this.closeButton;
        if(closeButton != null) {
            // Mode 0 closes the panel and mode 1 applies the selection.
            closeButton.setOnClickListener(new FilterClickListener(this, 0));
        }
        Button applyButton = this.applyButton;
        if(applyButton != null) {
            applyButton.setOnClickListener(new FilterClickListener(this, 1));
        }
        Button resetButton = this.resetButton;
        if(resetButton != null) {
            resetButton.setOnClickListener(new FilterResetListener(this));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached View references once the fragment's view is destroyed.
        this.viewCache.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, clicks still pending find a null listener and send nothing to the old
        // host.
        this.listener = null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Attaching to a host that does not implement OnFilterListener fails with a
        // RuntimeException whose message includes the context.
        if(context instanceof OnFilterListener) {
            this.listener = (OnFilterListener) context;
        } else {
            throw new RuntimeException(String.valueOf(context) + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * No-op: selections are not tracked as they change, because the apply path reads the spinners
     * directly.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * The host receives "set-visible" on close, or the three selections joined by ';' on apply.
     */
    public interface OnFilterListener {

        void onFilterChanged(Uri uri);

    }
}
