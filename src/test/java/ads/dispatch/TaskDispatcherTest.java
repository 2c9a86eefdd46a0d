/*
 * Drives TaskDispatcher.run with two kinds of argument pair. An AdController plus a Message
 * supplying the ad's views attaches the AdChoices view and fills the media view. An AdPlayer plus
 * a PlaybackStateUpdate counts acknowledgements and applies the state once the last one arrives.
 * Views is an in-memory Message whose registerView calls are recorded, and the controller's
 * executor only queues runnables, so no background work runs. t2_2.x is a static IndexedList that
 * tests replace and that @After restores with a fresh one.
 */
package ads.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import adkit.AdController;
import adkit.AdPlayer;
import adkit.AttributionInfo;
import adkit.ConcatTimeline;
import adkit.IndexedList;
import adkit.MediaPeriodKey;
import adkit.NativeAdAssets;
import adkit.PlaybackState;
import adkit.PlaybackStateUpdate;
import adkit.PlaybackTimeline;
import app.ads.Message;
import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.t2_2;
import tasks.TaskRunner;
import widgets.AdChoicesLayout;
import wrappers.WrappedValue;
import wrappers.Wrapper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Runnables handed to the controller's executor are kept here instead of being run, so tests can
   * inspect what was scheduled.
   */
  private final List<Runnable> queued = new ArrayList<>();
  private final List<String> registered = new ArrayList<>();

  @After
  public void resetMediaIds() {
    t2_2.x = new IndexedList();
  }

  /**
   * A Message backed by a map of asset views. The overlay field is not final, so a test can set it
   * to null.
   */
  private class Views implements Message {
    final Map<String, View> assets = new HashMap<>();
    final FrameLayout container = new FrameLayout(context);
    FrameLayout overlay = new FrameLayout(context);

    @Override
    public View findAssetView(String assetId) {
      return assets.get(assetId);
    }

    @Override
    public View getContainerView() {
      return container;
    }

    @Override
    public FrameLayout getOverlayFrame() {
      return overlay;
    }

    @Override
    public String getAdChoicesKey() {
      // The AdChoices container is looked up under this key, and the tests' asset maps use the
      // same key.
      return "3011";
    }

    @Override
    public void registerView(String key, View view, boolean clickable) {
      registered.add(key + " " + view.getClass().getSimpleName() + " " + clickable);
    }

    @Override
    public Wrapper getScaleType() {
      return null;
    }
  }

  /**
   * Builds a controller in which only the custom-media switch varies. Custom video is always off,
   * and the image provider always yields a ColorDrawable wrapped in WrappedValue.
   */
  private AdController controller(boolean customMedia) {
    AdController controller = new AdController();
    controller.mediaSettings = new AdController.MediaSettings() {
      @Override
      public boolean allowsCustomMedia() {
        return customMedia;
      }

      @Override
      public boolean allowsCustomVideo() {
        return false;
      }
    };
    AttributionInfo attribution = new AttributionInfo();
    attribution.position = 1;
    controller.assets = new NativeAdAssets();
    controller.assets.attributionInfo = attribution;
    // A method reference to List.add, so scheduled work is queued and never run.
    controller.executor = queued::add;
    controller.imageProvider = () -> () -> new WrappedValue<>(new ColorDrawable(0xff00ff00));
    return controller;
  }

  @Test
  public void kind18AttachesAdChoicesAndFallsBackToTheMainImage() {
    Views views = new Views();
    FrameLayout adChoices = new FrameLayout(context);
    FrameLayout media = new FrameLayout(context);
    media.addView(new View(context));
    views.assets.put("3011", adChoices);
    views.assets.put("media", media);
    // Only "media" has a view in the asset map; the "nothing" entry finds no view.
    t2_2.x = new IndexedList("nothing", "media");

    // With custom media allowed, the AdChoices view (an o0_2) goes into the asset container and is
    // registered as clickable, and exactly one TaskRunner is scheduled.
    new TaskDispatcher(controller(true), views).run();
    assertEquals(1, adChoices.getChildCount());
    assertTrue(adChoices.getChildAt(0) instanceof o0_2);
    assertEquals(List.of("3011 o0_2 true"), registered);
    assertEquals(1, queued.size());
    assertTrue(queued.get(0) instanceof TaskRunner);
    // The media view's existing child is replaced by an ImageView showing the image, scaled
    // CENTER_INSIDE and matching its parent, while the overlay stays empty.
    assertEquals(1, media.getChildCount());
    ImageView image = (ImageView) media.getChildAt(0);
    assertEquals(ImageView.ScaleType.CENTER_INSIDE, image.getScaleType());
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, image.getLayoutParams().width);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, image.getLayoutParams().height);
    assertEquals(0, views.overlay.getChildCount());
  }

  @Test
  public void kind18PutsAdChoicesInTheOverlayWithoutCustomMedia() {
    Views views = new Views();
    views.assets.put("3011", new FrameLayout(context));
    // Without custom media, AdChoices goes into the overlay frame instead, wrapped in an
    // AdChoicesLayout and pinned to the top right.
    new TaskDispatcher(controller(false), views).run();
    assertEquals(1, views.overlay.getChildCount());
    AdChoicesLayout layout = (AdChoicesLayout) views.overlay.getChildAt(0);
    View adChoices = layout.getChildAt(0);
    int[] rules = ((RelativeLayout.LayoutParams) adChoices.getLayoutParams()).getRules();
    assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
    assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);

    // With no overlay frame the run must not fail, and the view is still registered, giving a
    // second identical entry.
    views.overlay = null;
    new TaskDispatcher(controller(false), views).run();
    assertEquals(List.of("3011 o0_2 true", "3011 o0_2 true"), registered);
  }

  /**
   * Builds an update that carries one acknowledgement, a discontinuity flag taken from the
   * argument, and discontinuity reason 2.
   */
  private static PlaybackStateUpdate update(PlaybackState state, boolean discontinuity) {
    PlaybackStateUpdate update = new PlaybackStateUpdate();
    update.state = state;
    update.operationAcks = 1;
    update.positionDiscontinuity = discontinuity;
    update.discontinuityReason = 2;
    return update;
  }

  @Test
  public void kind26AppliesTheUpdateOnceAllAcksAreInAtTheWindowPosition() {
    List<List<Object>> applied = new ArrayList<>();
    AdPlayer player = new AdPlayer() {
      @Override
      public long toWindowPositionUs(PlaybackTimeline timeline, MediaPeriodKey key, long periodPositionUs) {
        return periodPositionUs + 1_000_000L;
      }

      @Override
      public void updatePlaybackState(PlaybackState state, int timelineReason, int playWhenReadyReason,
          boolean seekProcessed, boolean positionChanged, int discontinuityReason, long positionUs, int last) {
        applied.add(List.of(state, timelineReason, positionChanged, discontinuityReason, positionUs, last));
      }
    };
    // With two acks pending, the first update only decrements the count and the second one applies
    // the state.
    player.pendingAcks = 2;
    player.playbackState = new PlaybackState();
    player.playbackState.timeline = new ConcatTimeline(new PlaybackTimeline());
    player.playbackState.periodKey = new MediaPeriodKey("old", -1);
    // There is one holder per timeline in the concatenated state, so each holder receives its own
    // timeline when the state is applied.
    player.mediaHolders.add(new AdPlayer.MediaHolder());
    player.mediaHolders.add(new AdPlayer.MediaHolder());
    PlaybackTimeline first = new PlaybackTimeline();
    PlaybackTimeline second = new PlaybackTimeline();
    PlaybackState state = new PlaybackState();
    state.timeline = new ConcatTimeline(first, second);
    state.periodKey = new MediaPeriodKey("p", -1);
    state.discontinuityStartUs = 5_000_000L;

    // First update: the pending acks drop from 2 to 1 and the discontinuity is remembered, but
    // nothing is applied yet.
    new TaskDispatcher(player, update(state, true)).run();
    assertEquals(1, player.pendingAcks);
    assertTrue(player.hasPendingDiscontinuity);
    assertTrue(applied.isEmpty());

    // The second update carries no discontinuity of its own, yet the remembered one makes
    // positionChanged true. The start of 5,000,000 us maps to 6,000,000 us, and the remembered
    // flag is then cleared.
    new TaskDispatcher(player, update(state, false)).run();
    assertEquals(0, player.pendingAcks);
    assertSame(first, player.mediaHolders.get(0).timeline);
    assertSame(second, player.mediaHolders.get(1).timeline);
    assertEquals(1, applied.size());
    assertEquals(List.of(state, 1, true, 2, 6_000_000L, -1), applied.get(0));
    assertFalse(player.hasPendingDiscontinuity);

    player.pendingAcks = 1;
    // With no discontinuity, positionChanged is false and the position passed is
    // -9223372036854775807, which is Long.MIN_VALUE + 1.
    new TaskDispatcher(player, update(state, false)).run();
    assertEquals(List.of(state, 1, false, 2, -9223372036854775807L, -1), applied.get(1));
  }
}
