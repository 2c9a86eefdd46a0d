// Stand-in for the ads SDK's listener registry builder; only the members this project calls.
package app.ads;

import java.util.HashSet;
import java.util.Set;

import com.google.android.gms.internal.ads.h2_2;

import media.PlaybackListener;

public class ListenerRegistryBuilder {
    public final Set<ListenerEntry<AdEventListener>> adListeners = new HashSet<>();
    public final Set<ListenerEntry<BannerListener>> bannerListeners = new HashSet<>();
    public final Set<ListenerEntry<InterstitialListener>> interstitialListeners = new HashSet<>();
    public final Set<ListenerEntry<RewardedListener>> rewardedListeners = new HashSet<>();
    public final Set<ListenerEntry<NativeListener>> nativeListeners = new HashSet<>();
    public final Set<ListenerEntry<VideoListener>> videoListeners = new HashSet<>();
    public final Set<ListenerEntry<PageListener>> pageListeners = new HashSet<>();
    public final Set<ListenerEntry<DialogListener>> dialogListeners = new HashSet<>();
    public final Set<ListenerEntry<ConnectionListener>> connectionListeners = new HashSet<>();
    public final Set<ListenerEntry<SignalListener>> signalListeners = new HashSet<>();
    public final Set<ListenerEntry<h2_2>> payloadListeners = new HashSet<>();
    public final Set<ListenerEntry<PendingListener>> pendingListeners = new HashSet<>();
    public final Set<ListenerEntry<PlaybackListener>> playbackListeners = new HashSet<>();
    public TaskScheduler scheduler;
}
