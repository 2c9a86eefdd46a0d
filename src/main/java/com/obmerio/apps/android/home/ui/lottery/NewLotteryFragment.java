/*
 * Drives a lottery number screen with two result grids, one shown per lottery type chosen in a
 * spinner, and loads two native ads into template views. onCreateView binds the views, sets up the
 * adapters and spinners, restores whichever grid was saved, and attaches the save and share
 * listeners. onViewCreated then wires the generate buttons and starts both ad loads. The spinner
 * selection toggles which layout is visible, and onSaveInstanceState also reads it to decide which
 * grid's numbers go into the bundle. Each click listener is constructed with this fragment and an
 * integer index.
 */
package com.obmerio.apps.android.home.ui.lottery;

import listeners.NativeAdListener;

import app.ads.AdSize;

import app.lottery.ui.BallNumberAdapter;
import app.lottery.ui.PowerBallAdapter;

import ads.AdController;
import controllers.CollectRepository;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obmerio.apps.rngandroid.R;
import com.obmerio.apps.rngandroid.ui.lottery.NewLotteryViewModel;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import lottery.LotteryClickListener;
import lottery.ShareClickListener;

import app.numbers.RandomNumberController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NewLotteryFragment extends Fragment implements
        AdapterView.OnItemSelectedListener, NativeAdListener {

    /**
     * Spinner position compared in onSaveInstanceState: at this position the first grid is saved,
     * and any other position, or a missing spinner, saves the second grid.
     */
    public static final int INITIAL_POSITION = 0;
    public RecyclerView recyclerView;
    public RecyclerView recyclerView2;
    public FloatingActionButton shareButton;
    public FloatingActionButton shareButton2;
    public Spinner lotterySpinner;
    public Spinner megaNumbersSpinner;
    public View megaNumbersContainer;
    public ConstraintLayout megaLayout;
    /**
     * Cleared in onDestroyView so no entries outlive the fragment's view hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Backs the three-column grid; its numbers list is what gets saved and restored under
     * array_parcelable_extra.
     */
    public final BallNumberAdapter numbersAdapter = new BallNumberAdapter();
    /**
     * Backs the six-column grid; its numbers list is saved and restored under
     * array_parcelable_extra_2.
     */
    public final PowerBallAdapter secondNumbersAdapter = new PowerBallAdapter();
    public LottieAnimationView lotteryLottieAnimation;
    public FloatingActionButton saveButton;
    public FloatingActionButton saveButton2;
    public final RandomNumberController numberRepository = new RandomNumberController();
    public TemplateView smallTemplateView;
    public TemplateView largeTemplateView;
    /**
     * The controller is given this fragment, which implements the NativeAdListener callbacks
     * below.
     */
    public final AdController nativeAdLoader = new AdController(this);

    /**
     * Final and set once in the constructor from the shared CollectRepository.instance.
     */
    public final CollectRepository dbController;

    /**
     * Empty until the second grid is restored, when it holds that list's toString form, e.g. a
     * restored [5, 12, 33] gives "[5, 12, 33]".
     */
    public String selectedType = "";

    public ConstraintLayout powerLayout;

    /**
     * Every fragment instance shares one CollectRepository. The first fragment creates it and later ones
     * reuse it.
     */
    public NewLotteryFragment() {
        // Reuse the shared repository, creating it on first use
        CollectRepository instance = CollectRepository.instance;
        if (instance == null) {
            instance = new CollectRepository(null);
            CollectRepository.instance = instance;
        }
        dbController = instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NewLotteryViewModel lotteryViewModel =
                ViewModelProviders.of(this).get(NewLotteryViewModel.class);

        // attachToRoot is false because the Fragment framework adds the returned root to the
        // container itself.
        View root = inflater.inflate(R.layout.new_fragment_lotteries, container, false);
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView2 = root.findViewById(R.id.recycler_view_2);
        saveButton = root.findViewById(R.id.first_fab);
        saveButton2 = root.findViewById(R.id.first_2_fab);
        shareButton = root.findViewById(R.id.second_fab);
        shareButton2 = root.findViewById(R.id.second_2_fab);
        lotterySpinner = root.findViewById(R.id.spinner_lottery_type);
        megaNumbersSpinner = root.findViewById(R.id.spinner_mega_numbers);
        megaNumbersContainer = root.findViewById(R.id.mega_numbers_container);
        megaLayout = root.findViewById(R.id.mega_sena_layout);
        powerLayout = root.findViewById(R.id.power_ball_layout);

        // Each view is null-checked because findViewById returns null when the id is not in the
        // inflated layout.
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(false);
        }
        if (recyclerView2 != null) {
            recyclerView2.setHasFixedSize(false);
        }
        if (recyclerView != null) {
            // Three columns, so six numbers fill two rows; the second grid uses six columns, so
            // six numbers fit in one row.
            recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        }
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new GridLayoutManager(this.getContext(), 6));
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(numbersAdapter);
        }
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(secondNumbersAdapter);
        }

        lotteryLottieAnimation = root.findViewById(R.id.lottery_animation);
        smallTemplateView = root.findViewById(R.id.ad_view);
        largeTemplateView = root.findViewById(R.id.large_ad_view);

        // getContext() is null when the fragment is not attached, and in that case the spinner
        // gets no adapter.
        if (this.getContext() != null) {
            ArrayAdapter<CharSequence> lotteryAdapter = ArrayAdapter.createFromResource(
                    this.getContext(), R.array.lottery, R.layout.text_spinner);
            lotteryAdapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item);
            if (lotterySpinner != null) {
                lotterySpinner.setAdapter(lotteryAdapter);
            }
        }

        if (lotterySpinner != null) {
            // Each selection calls onItemSelected, which swaps the visible layout.
            lotterySpinner.setOnItemSelectedListener(this);
        }

        if (this.getContext() != null) {
            ArrayAdapter<CharSequence> mega = ArrayAdapter.createFromResource(
                    this.getContext(),
                    R.array.number_mega_sena,
                    R.layout.text_spinner
            );
            mega.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item);

            if (megaNumbersSpinner != null) {
                megaNumbersSpinner.setAdapter(mega);
            }
        }

        // onSaveInstanceState writes only one of the two keys, so the first key is checked here
        // and the second is read only as a fallback.
        boolean gridIntExists = (savedInstanceState != null) && savedInstanceState.containsKey(
                "array_parcelable_extra");

        if (gridIntExists) {
            int[] arrayParcelableExtra = savedInstanceState.getIntArray("array_parcelable_extra");
            List<Integer> list =
            (arrayParcelableExtra == null ? null : ArraysKt.toList(arrayParcelableExtra));
            ArrayList<Integer> integerArrayList = null;
            // Only an ArrayList result is copied in. A null array, or any other List type returned
            // by toList, leaves the grid and its buttons untouched.
            if (list instanceof ArrayList) {
                integerArrayList = (ArrayList<Integer>) list;
            }
            if (integerArrayList != null) {
                // Clearing before addAll makes the restored numbers replace the adapter's list
                // instead of being appended to it. notifyDataSetChanged then redraws the grid, and
                // showFirstButtons reveals its save and share buttons.
                numbersAdapter.numbers.clear();
                numbersAdapter.numbers.addAll(integerArrayList);
                numbersAdapter.notifyDataSetChanged();
                showFirstButtons();
            }
        } else {
            gridIntExists = (savedInstanceState != null) && savedInstanceState.containsKey(
                    "array_parcelable_extra_2");

            if (gridIntExists) {
                int[] arrayParcelableExtra2 = savedInstanceState.getIntArray("array_parcelable_extra_2");
                ArrayList<Integer> integerArrayList2 = null;
                List<Integer> list2 =
                (arrayParcelableExtra2 == null ? null : ArraysKt.toList(arrayParcelableExtra2));
                if (list2 instanceof ArrayList) {
                    integerArrayList2 = (ArrayList<Integer>) list2;
                }
                if (integerArrayList2 != null) {
                    secondNumbersAdapter.numbers.clear();
                    secondNumbersAdapter.numbers.addAll(integerArrayList2);
                    secondNumbersAdapter.notifyDataSetChanged();
                    selectedType = integerArrayList2.toString();
                    showSecondButtons();
                }
            }
        }

        // Index 0 is passed for the first pair of save and share buttons and 1 for the second
        // pair; the generate buttons wired in onViewCreated use 2.
        saveButton.setOnClickListener(new LotteryClickListener(this, 0));
        shareButton.setOnClickListener(new ShareClickListener(this, 0));

        saveButton2.setOnClickListener(new LotteryClickListener(this, 1));
        shareButton2.setOnClickListener(new ShareClickListener(this, 1));

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Example: with the spinner at position 0 and the grid holding [4, 17, 23], int[]{4, 17,
        // 23} is written under array_parcelable_extra. Position 1, or a null spinner (the ternary
        // yields false), writes the second adapter under array_parcelable_extra_2 instead. Writing
        // exactly one key matches the restore order in onCreateView.
        if (lotterySpinner != null ? lotterySpinner.getSelectedItemPosition() == INITIAL_POSITION : false) {
            outState.putIntArray("array_parcelable_extra", CollectionsKt.toIntArray(this.numbersAdapter.numbers));
        } else {
            outState.putIntArray("array_parcelable_extra_2", CollectionsKt.toIntArray(this.secondNumbersAdapter.numbers));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getView() returns the root that onCreateView returned, so the button is looked up in the
        // same hierarchy as view.
        View megaView = getView();

        if (megaView != null) {
            Button megaButton = megaView.findViewById(R.id.generate_button);
            if (megaButton != null) {
                megaButton.setOnClickListener(new LotteryClickListener(this, 2));
            }
        }

        View powerView = getView();

        if (powerView != null) {
            Button powerButton = powerView.findViewById(R.id.generate_2_button);
            if (powerButton != null) {
                powerButton.setOnClickListener(new ShareClickListener(this, 2));
            }
        }

        // The two loads are independent; each result arrives with its AdSize so onNativeAdLoaded
        // can pick the matching template.
        nativeAdLoader.loadAd(
                view.getContext(),
                "YOUR_SMALL_NATIVE_AD_UNIT_ID",
                AdSize.SMALL_NATIVE
        );

        nativeAdLoader.loadAd(
                view.getContext(),
                "YOUR_LARGE_NATIVE_AD_UNIT_ID",
                AdSize.LARGE_NATIVE
        );
    }

    @Override
    public void onNativeAdLoaded(nativeads.NativeAd nativeAd, AdSize adSize) {
        TemplateView adView;

        // SMALL_NATIVE goes to the small template and every other size to the large one; the
        // template is made visible before the ad is bound to it.
        adView = adSize == AdSize.SMALL_NATIVE ? smallTemplateView : largeTemplateView;
        adView.setVisibility(View.VISIBLE);
        adView.setNativeAd(nativeAd);

    }

    /**
     * Failures are ignored, so a template keeps whatever visibility the layout gave it.
     */
    @Override
    public void onNativeAdFailed(errors.AdError error) {}

    /**
     * Uses GONE rather than INVISIBLE so the hidden layout takes no space; a null view is skipped,
     * matching the null-checked lookups in onCreateView.
     */
    public final void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public final void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint({"RestrictedApi"})
    public final void showFirstButtons() {
        // The button is made visible first so the fade to alpha 1 can be seen. The duration is the
        // platform's medium animation time, and setListener(null) clears any listener left on the
        // view's reused animator.
        ViewPropertyAnimator animateScaleShareButton = shareButton.animate();
        shareButton.setVisibility(View.VISIBLE);
        animateScaleShareButton.alpha(1f)
                .setDuration(shareButton.getResources().getInteger(android.R.integer.config_mediumAnimTime))
                .setListener(null);

        ViewPropertyAnimator animateScaleSaveButton = saveButton.animate();
        saveButton.setVisibility(View.VISIBLE);
        animateScaleSaveButton.alpha(1f)
                .setDuration(saveButton.getResources().getInteger(android.R.integer.config_mediumAnimTime))
                .setListener(null);
    }

    @SuppressLint({"RestrictedApi"})
    public final void showSecondButtons() {
        ViewPropertyAnimator animateScaleShareButton = shareButton2.animate();
        shareButton2.setVisibility(View.VISIBLE);
        animateScaleShareButton.alpha(1f)
                .setDuration(shareButton2.getResources().getInteger(android.R.integer.config_mediumAnimTime))
                .setListener(null);

        ViewPropertyAnimator animateScaleSaveButton = saveButton2.animate();
        saveButton2.setVisibility(View.VISIBLE);
        animateScaleSaveButton.alpha(1f)
                .setDuration(saveButton2.getResources().getInteger(android.R.integer.config_mediumAnimTime))
                .setListener(null);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 shows the mega layout and its number spinner container and hides the power
        // layout; position 1 does the reverse. Any other position leaves visibility unchanged.
        switch (position) {
            case 0:
                showView(megaLayout);
                showView(megaNumbersContainer);
                hideView(powerLayout);
                break;
            case 1:
                showView(powerLayout);
                hideView(megaLayout);
                hideView(megaNumbersContainer);
                break;
            default:
                break;
        }
    }

    /**
     * No-op, so visibility stays as the last selection left it.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
