/*
 * Shows a random number, two passwords and a coin result, all in views taken from one inflated
 * layout, and fills a small and a large native ad slot. onCreateView inflates the layout, stores
 * each view in a field, attaches click and touch listeners, and picks up the shared
 * CollectRepository. onViewCreated then launches an initialization coroutine, wires the refresh
 * and coin buttons, and asks the presenter to load ads. The presenter calls back through the
 * HomeContract.View methods below. Each value shown by showPasswords, showRandomNumber, showHeads
 * or showTails is also passed to recordHistory, which launches a SaveDataCoroutine. Every view
 * field is set only in onCreateView, so any method that reads one before then throws
 * UninitializedPropertyAccessException.
 */
package com.obmerio.apps.android.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ads.AdListener;

import com.airbnb.lottie.LottieAnimationView;
import com.obmerio.apps.rngandroid.R;
import com.google.android.ads.nativetemplates.TemplateView;

import app.home.presenters.HomePresenter;
import app.home.contracts.HomeContract;

import kotlin.Unit;

import app.ui.CoroutineLauncher;
import app.ui.TouchHandler;
import app.ui.ViewVisibility;

import kotlin.jvm.functions.Function0;

import app.home.coroutines.ClickListener;
import app.home.coroutines.InitializeHomeFragmentCoroutine;
import app.home.coroutines.SaveDataCoroutine;
import homeactions.SecondaryClickListener;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.models.CategoryType;

import controllers.CollectRepository;

import nativeads.NativeAd;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * The presenter is built with this instance as its view, so calls from the presenter come back
 * into the show and navigation methods here.
 */
public final class HomeFragment extends Fragment implements HomeContract.View, AdListener {
   public TemplateView largeAdView;
   public LottieAnimationView coinAnimation;
   public TextView passwordAlphanumeric;
   public TextView passwordNumeric;
   public TextView randomNumber;
   public ImageButton coin;
   public TemplateView adView;
   /**
    * Created when the fragment object is constructed, before any view exists. A presenter call
    * that reaches a view method before onCreateView has run hits the uninitialized-field checks
    * and throws.
    */
   public HomeContract.Presenter presenter = new HomePresenter(this);
   public View coinButtons;
   public View coinShareButton;
   public View coinCopyButton;
   public View passwordNumericShare;
   public View passwordAlphanumericShare;
   public View numberShareButton;
   public View numberMoreOptions;
   public ImageButton refreshButton;
   public TextView refreshPassButton;
   public TextView coinTitle;
   /**
    * Assigned near the end of onCreateView to whatever CollectRepository.instance holds at that
    * moment, creating that instance first if it is still null.
    */
   public CollectRepository dbController;
   /**
    * The inflated layout returned from onCreateView. Most lookups and getViewContext go through
    * it, and its guards report the missing property as "mView".
    */
   public View rootView;
   /**
    * Insertion-ordered view cache. It is emptied in onDestroyView.
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();
   public static final int ZERO_VALUE = 0;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Throws at once if the framework passes a null inflater, before anything is inflated.
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // With attachToRoot false, the container only supplies layout parameters. The fragment
      // framework attaches the returned view itself.
      View parent = inflater.inflate(R.layout.fragment_new_home, container, false);
      Intrinsics.checkNotNullExpressionValue(parent, "inflater.inflate(R.layou…w_home, container, false)");
      View found = parent;
      this.rootView = found;
      // This first lookup reads the local that was just assigned from the inflate result, so it
      // needs no guard.
      found = found.findViewById(R.id.coin_animation);
      Intrinsics.checkNotNullExpressionValue(found, "mView.findViewById(R.id.coin_animation)");
      this.coinAnimation = (LottieAnimationView)found;
      parent = this.rootView;
      // rootView was set a few lines above, so this branch is not taken during this method. The
      // same guard comes before each later lookup through rootView.
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      }

      found = parent.findViewById(R.id.coin);
      Intrinsics.checkNotNullExpressionValue(found, "mView.findViewById(R.id.coin)");
      this.coin = (ImageButton)found;
      parent = this.rootView;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      }

      found = parent.findViewById(R.id.coin_title);
      Intrinsics.checkNotNullExpressionValue(found, "mView.findViewById(R.id.coin_title)");
      this.coinTitle = (TextView)found;
      parent = this.rootView;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      }

      found = parent.findViewById(R.id.ad_small_native);
      Intrinsics.checkNotNullExpressionValue(found, "mView.findViewById(R.id.ad_small_native)");
      this.adView = (TemplateView)found;
      parent = this.rootView;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      }

      found = parent.findViewById(R.id.ad_large_native);
      Intrinsics.checkNotNullExpressionValue(found, "mView.findViewById(R.id.ad_large_native)");
      this.largeAdView = (TemplateView)found;
      parent = this.rootView;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      }

      found = parent.findViewById(R.id.random_number);
      Intrinsics.checkNotNullExpressionValue(found, "mView.findViewById(R.id.random_number)");
      this.randomNumber = (TextView)found;
      parent = this.rootView;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      }

      found = parent.findViewById(R.id.password_alphanumeric);
      Intrinsics.checkNotNullExpressionValue(found, "mView.findViewById(R.id.password_alphanumeric)");
      this.passwordAlphanumeric = (TextView)found;
      parent = this.rootView;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      }

      found = parent.findViewById(R.id.password_numeric);
      Intrinsics.checkNotNullExpressionValue(found, "mView.findViewById(R.id.password_numeric)");
      this.passwordNumeric = (TextView)found;
      parent = this.rootView;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      }

      found = parent.findViewById(R.id.refresh_button);
      Intrinsics.checkNotNullExpressionValue(found, "mView.findViewById(R.id.refresh_button)");
      this.refreshButton = (ImageButton)found;
      parent = this.rootView;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      }

      found = parent.findViewById(R.id.refresh_pass_button);
      Intrinsics.checkNotNullExpressionValue(found, "mView.findViewById(R.id.refresh_pass_button)");
      this.refreshPassButton = (TextView)found;
      parent = this.rootView;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      }

      // copy_title and share_title also exist inside the coin buttons container. Searching from
      // rootView returns the first match the traversal reaches, and that match becomes the
      // number's pair.
      found = parent.findViewById(R.id.copy_title);
      Intrinsics.checkNotNullExpressionValue(found, "mView.findViewById(R.id.copy_title)");
      this.numberMoreOptions = found;
      parent = this.rootView;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      }

      found = parent.findViewById(R.id.share_title);
      Intrinsics.checkNotNullExpressionValue(found, "mView.findViewById(R.id.share_title)");
      this.numberShareButton = found;
      parent = this.rootView;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      }

      // The coin's copy and share views are looked up inside the buttons container, not from
      // rootView. This keeps them separate from the same-id views bound above; searching from
      // rootView again would return the number's views instead.
      found = parent.findViewById(R.id.buttons);
      Intrinsics.checkNotNullExpressionValue(found, "mView.findViewById(R.id.buttons)");
      this.coinButtons = found;
      found = found.findViewById(R.id.copy_title);
      Intrinsics.checkNotNullExpressionValue(found, "coinButtons.findViewById(R.id.copy_title)");
      this.coinCopyButton = found;
      parent = this.coinButtons;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("coinButtons");
         throw null;
      }

      found = parent.findViewById(R.id.share_title);
      Intrinsics.checkNotNullExpressionValue(found, "coinButtons.findViewById(R.id.share_title)");
      this.coinShareButton = found;
      parent = this.rootView;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      }

      found = parent.findViewById(R.id.password_share_alpha);
      Intrinsics.checkNotNullExpressionValue(found, "mView.findViewById(R.id.password_share_alpha)");
      this.passwordAlphanumericShare = found;
      parent = this.rootView;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      }

      found = parent.findViewById(R.id.password_share_numeric);
      Intrinsics.checkNotNullExpressionValue(found, "mView.findViewById(R.id.password_share_numeric)");
      this.passwordNumericShare = found;
      parent = this.rootView;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      }

      // The touch handler is built with the same view it is attached to.
      found = parent.findViewById(R.id.copy_container);
      Intrinsics.checkNotNullExpressionValue(found, "mView.findViewById<View>(R.id.copy_container)");
      View copyContainer = found;
      Intrinsics.checkNotNullParameter(copyContainer, "<this>");
      copyContainer.setOnTouchListener(new TouchHandler(copyContainer));
      parent = this.numberMoreOptions;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberMoreOptions");
         throw null;
      }

      ((TextView)parent).setText(getString(R.string.more_options));
      parent = this.numberMoreOptions;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberMoreOptions");
         throw null;
      }

      ((TextView)parent).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_page_next_outline, 0, 0, 0);
      parent = this.numberMoreOptions;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberMoreOptions");
         throw null;
      }

      // Each listener takes this fragment and an integer. Across this method and onViewCreated,
      // ClickListener gets each of 0 to 5 once, and so does SecondaryClickListener. For example,
      // (SecondaryClickListener, 1) goes on numberMoreOptions and (ClickListener, 2) goes on
      // numberShareButton, so each view has its own class and number pair.
      parent.setOnClickListener(new SecondaryClickListener(this, 1));
      parent = this.numberShareButton;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberShareButton");
         throw null;
      }

      parent.setOnClickListener(new ClickListener(this, 2));
      parent = this.coinCopyButton;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("coinCopyButton");
         throw null;
      }

      parent.setOnClickListener(new SecondaryClickListener(this, 2));
      parent = this.coinShareButton;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("coinShareButton");
         throw null;
      }

      parent.setOnClickListener(new ClickListener(this, 3));
      TextView textView = this.randomNumber;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("randomNumber");
         throw null;
      }

      textView.setOnClickListener(new SecondaryClickListener(this, 3));
      parent = this.passwordAlphanumericShare;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("passwordAlphanumericShare");
         throw null;
      }

      parent.setOnClickListener(new ClickListener(this, 4));
      parent = this.passwordNumericShare;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("passwordNumericShare");
         throw null;
      }

      parent.setOnClickListener(new SecondaryClickListener(this, 4));
      textView = this.passwordAlphanumeric;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("passwordAlphanumeric");
         throw null;
      }

      textView.setOnClickListener(new ClickListener(this, 5));
      textView = this.passwordNumeric;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("passwordNumeric");
         throw null;
      }

      textView.setOnClickListener(new SecondaryClickListener(this, 5));
      // One CollectRepository is shared through its static instance field. It is created with a null
      // argument the first time no instance exists, and reused after that.
      CollectRepository repository = CollectRepository.instance;
      if (repository == null) {
         repository = new CollectRepository(null);
         CollectRepository.instance = repository;
      }

      // After the branch above, the local is either the existing instance or the one just created.
      // This check throws NullPointerException only if both were null.
      Intrinsics.checkNotNull(repository);
      this.dbController = repository;
      parent = this.rootView;
      if (parent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      }

      // This is the same view stored in rootView, so later lookups and getViewContext work on the
      // hierarchy the framework displays.
      return parent;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Only the cache is emptied. The view fields keep their references until the next
      // onCreateView assigns them again.
      this.viewCache.clear();
   }

   @Override
   public void showSmallAd(NativeAd nativeAd) {
      TemplateView templateView = this.adView;
      if (templateView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adView");
         throw null;
      }

      // The slot is made visible before the ad is bound, so the template is already shown when its
      // content arrives.
      templateView.setVisibility(View.VISIBLE);
      templateView = this.adView;
      if (templateView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adView");
         throw null;
      }

      templateView.setNativeAd(nativeAd);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Launched before any listener below is attached. Fragment calls this method after
      // onCreateView, so every field the coroutine might read is already set.
      CoroutineLauncher.launchCoroutine(this, new InitializeHomeFragmentCoroutine(this, null));
      ImageButton imageButton = this.refreshButton;
      if (imageButton == null) {
         Intrinsics.throwUninitializedPropertyAccessException("refreshButton");
         throw null;
      }

      // Completes the listener numbering begun in onCreateView: index 0 on the refresh buttons
      // here, and ClickListener 1 on the coin.
      imageButton.setOnClickListener(new ClickListener(this, 0));
      TextView textView = this.refreshPassButton;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("refreshPassButton");
         throw null;
      }

      textView.setOnClickListener(new SecondaryClickListener(this, 0));
      imageButton = this.coin;
      if (imageButton == null) {
         Intrinsics.throwUninitializedPropertyAccessException("coin");
         throw null;
      }

      imageButton.setOnClickListener(new ClickListener(this, 1));
      // Called last, once all views and listeners are in place. Any showSmallAd or showLargeAd
      // call that follows finds adView and largeAdView assigned.
      this.presenter.loadAds();
   }

   @Override
   public void showLargeAd(NativeAd nativeAd) {
      TemplateView templateView = this.largeAdView;
      if (templateView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("largeAdView");
         throw null;
      }

      templateView.setVisibility(View.VISIBLE);
      templateView = this.largeAdView;
      if (templateView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("largeAdView");
         throw null;
      }

      templateView.setNativeAd(nativeAd);
   }

   @Override
   public void showPasswords(String alphanumeric, String numeric) {
      // Wraps the update in a function with no arguments (arity 0 passed to Lambda). The display
      // and history work then runs when CoroutineLauncher invokes it, not inline in showPasswords.
      final class PasswordsAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            TextView textView = HomeFragment.this.passwordAlphanumeric;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("passwordAlphanumeric");
               throw null;
            }

            textView.setText(alphanumeric);
            textView = HomeFragment.this.passwordNumeric;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("passwordNumeric");
               throw null;
            }

            textView.setText(numeric);
            // Both passwords are saved under the same STRONG_PASSWORD category as two separate
            // records. For example, showPasswords("a1B2", "0427") sets both texts and then
            // launches two SaveDataCoroutines, one per string.
            HomeFragment.recordHistory(HomeFragment.this, CategoryType.STRONG_PASSWORD, alphanumeric);
            HomeFragment.recordHistory(HomeFragment.this, CategoryType.STRONG_PASSWORD, numeric);
            return Unit.INSTANCE;
         }

         PasswordsAction() {
            super(0);
         }
      }
      // launchAction receives the fragment and the action. The text updates and saves happen only
      // when it invokes invoke().
      CoroutineLauncher.launchAction(this, new PasswordsAction());
   }

   @Override
   public void showRandomNumber(int number) {
      final class RandomNumberAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            TextView textView = HomeFragment.this.randomNumber;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("randomNumber");
               throw null;
            }

            // The same String.valueOf result is displayed and stored. For example, 42 becomes "42"
            // and -17 becomes "-17" under RANDOM_NUMBERS.
            textView.setText(String.valueOf(number));
            HomeFragment.recordHistory(HomeFragment.this, CategoryType.RANDOM_NUMBERS, String.valueOf(number));
            return Unit.INSTANCE;
         }

         RandomNumberAction() {
            super(0);
         }
      }
      CoroutineLauncher.launchAction(this, new RandomNumberAction());
   }

   @Override
   public void showTails() {
      // Reverses startCoinAnimation: it hides the animation, shows the coin again, sets the tails
      // image and title, and records the result.
      final class TailsAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            LottieAnimationView animationView = HomeFragment.this.coinAnimation;
            if (animationView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("coinAnimation");
               throw null;
            }

            ViewVisibility.hide(animationView);
            ImageButton coinButton = HomeFragment.this.coin;
            if (coinButton == null) {
               Intrinsics.throwUninitializedPropertyAccessException("coin");
               throw null;
            }

            ViewVisibility.show(coinButton);
            coinButton = HomeFragment.this.coin;
            if (coinButton == null) {
               Intrinsics.throwUninitializedPropertyAccessException("coin");
               throw null;
            }

            coinButton.setImageResource(R.drawable.ic_tails_coin);
            TextView titleView = HomeFragment.this.coinTitle;
            if (titleView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("coinTitle");
               throw null;
            }

            titleView.setText(HomeFragment.this.getText(R.string.tails));
            // The stored text is the string resource as resolved by getText at this moment, not a
            // fixed key, so the history holds the text in the current configuration's language.
            HomeFragment.recordHistory(HomeFragment.this, CategoryType.COINS, HomeFragment.this.getText(R.string.tails).toString());
            return Unit.INSTANCE;
         }

         TailsAction() {
            super(0);
         }
      }
      // Coin results go through launchCoinAction, while the password and number updates use
      // launchAction.
      CoroutineLauncher.launchCoinAction(this, new TailsAction());
   }

   @Override
   public void startCoinAnimation() {
      LottieAnimationView animationView = this.coinAnimation;
      if (animationView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("coinAnimation");
         throw null;
      }

      // Runs directly rather than through CoroutineLauncher. It swaps the coin for the animation
      // and starts it; showHeads or showTails later swaps them back.
      ViewVisibility.show(animationView);
      ImageButton coinButton = this.coin;
      if (coinButton == null) {
         Intrinsics.throwUninitializedPropertyAccessException("coin");
         throw null;
      }

      ViewVisibility.hide(coinButton);
      animationView = this.coinAnimation;
      if (animationView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("coinAnimation");
         throw null;
      }

      animationView.playAnimation();
   }

   @Override
   public void showHeads() {
      final class HeadsAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            LottieAnimationView animationView = HomeFragment.this.coinAnimation;
            if (animationView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("coinAnimation");
               throw null;
            }

            // Mirrors TailsAction step for step, differing only in the heads drawable and the
            // heads string, which are both displayed and recorded.
            ViewVisibility.hide(animationView);
            ImageButton coinButton = HomeFragment.this.coin;
            if (coinButton == null) {
               Intrinsics.throwUninitializedPropertyAccessException("coin");
               throw null;
            }

            ViewVisibility.show(coinButton);
            coinButton = HomeFragment.this.coin;
            if (coinButton == null) {
               Intrinsics.throwUninitializedPropertyAccessException("coin");
               throw null;
            }

            coinButton.setImageResource(R.drawable.ic_heads_coin);
            TextView titleView = HomeFragment.this.coinTitle;
            if (titleView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("coinTitle");
               throw null;
            }

            titleView.setText(HomeFragment.this.getText(R.string.heads));
            HomeFragment.recordHistory(HomeFragment.this, CategoryType.COINS, HomeFragment.this.getText(R.string.heads).toString());
            return Unit.INSTANCE;
         }

         HeadsAction() {
            super(0);
         }
      }
      CoroutineLauncher.launchCoinAction(this, new HeadsAction());
   }

   @Override
   public Context getViewContext() {
      View view = this.rootView;
      if (view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      }

      // The context comes from the inflated root view, so this works only after onCreateView.
      // Before that it throws, naming mView.
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "mView.context");
      return context;
   }

   @Override
   public void navigateTo(Intent intent) {
      // Delegates to Fragment.startActivity, which throws IllegalStateException if the fragment is
      // not attached to a host.
      startActivity(intent);
   }

   public static final void recordHistory(HomeFragment fragment, CategoryType categoryType, String content) {
      Objects.requireNonNull(fragment);
      // Requires a non-null fragment, since requireNonNull throws NullPointerException first. Each
      // call launches its own SaveDataCoroutine with the category, content and fragment, so
      // showPasswords starts two of them.
      CoroutineLauncher.launchCoroutine(fragment, new SaveDataCoroutine(categoryType, content, fragment, null));
   }
}
