/*
 * Groups the listener sets for each kind of ad event, plus a task scheduler, all taken from a
 * ListenerRegistryBuilder. The constructor assigns references rather than copying, so the registry
 * and the builder share the same Set objects, and changes made through either one are seen by
 * both. All thirteen sets and the scheduler are final once the constructor returns.
 */
package app.ads;

import java.util.Set;

public final class ListenerRegistry {
  public final Set<ListenerEntry<AdEventListener>> adListeners;
  public final Set<ListenerEntry<InterstitialListener>> interstitialListeners;
  public final Set<ListenerEntry<PendingListener>> pendingListeners;
  public final Set<ListenerEntry<RewardedListener>> rewardedListeners;
  public final Set<ListenerEntry<VideoListener>> videoListeners;
  public final Set<ListenerEntry<NativeListener>> nativeListeners;
  public final Set<ListenerEntry<PageListener>> pageListeners;
  public final Set<ListenerEntry<ConnectionListener>> connectionListeners;
  public final Set<ListenerEntry<SignalListener>> signalListeners;
  public final Set<ListenerEntry<media.PlaybackListener>> playbackListeners;
  public final Set<ListenerEntry<com.google.android.gms.internal.ads.h2_2>> payloadListeners;
  public final Set<ListenerEntry<DialogListener>> dialogListeners;
  public final Set<ListenerEntry<BannerListener>> bannerListeners;
  public final TaskScheduler scheduler;

  /**
   * The constructor does not assign these two fields, so session and controller stay null until
   * set from outside; unlike the sets, they can be reassigned.
   */
  public AdSession session;
  public AdController controller;

  public ListenerRegistry(ListenerRegistryBuilder builder) {
    this.adListeners = builder.adListeners;
    this.bannerListeners = builder.bannerListeners;
    this.interstitialListeners = builder.interstitialListeners;
    this.rewardedListeners = builder.rewardedListeners;
    this.nativeListeners = builder.nativeListeners;
    this.videoListeners = builder.videoListeners;
    this.pageListeners = builder.pageListeners;
    this.dialogListeners = builder.dialogListeners;
    this.connectionListeners = builder.connectionListeners;
    this.signalListeners = builder.signalListeners;
    this.payloadListeners = builder.payloadListeners;
    this.scheduler = builder.scheduler;
    this.pendingListeners = builder.pendingListeners;
    this.playbackListeners = builder.playbackListeners;
  }
}
