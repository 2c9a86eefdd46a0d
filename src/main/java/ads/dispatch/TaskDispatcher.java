/*
 * Packs one deferred action into a Runnable. Each constructor fixes a kind code and stores its two
 * arguments in the untyped first and second slots. run() switches on that kind, casts the slots
 * back to the types that constructor took, and performs the action on whatever thread runs the
 * instance. The actions include delivering player and log messages, forwarding ad metadata and
 * media-format events, setting up a JavaScript engine (kind 12), applying a batched playback state
 * update (kind 26), and attaching AdChoices and media views through attachAdViews (kind 18). All
 * three fields are final, so an instance performs the same action each time it runs.
 */
package ads.dispatch;

import adkit.AdController;
import adkit.AdEvent;
import adkit.AdListenerBridge;
import adkit.AdMetadataReceiver;
import adkit.AdPlaybackError;
import adkit.AdPlayer;
import adkit.AdPlayerInternal;
import adkit.AdPlayerMessage;
import app.ads.AdSlot;
import app.ads.AdWebView;
import adkit.AttributionInfo;
import adkit.AudioEventListener;
import adkit.CacheRegistry;
import adkit.CallbackAdapter;
import adkit.ClientSettings;
import adkit.ConcatTimeline;
import app.ads.Constants;
import adkit.EngineLoadedHandler;
import app.ads.EventSink;
import app.ads.ExecutorHolder;
import adkit.FixedPositionIndex;
import adkit.Flags;
import adkit.GmsgAdapter;
import adkit.GmsgHandlers;
import app.ads.GmsgListener;
import adkit.IndexedList;
import adkit.JsEngine;
import adkit.JsEngineRequest;
import adkit.ListenableResult;
import adkit.ListeningExecutor;
import adkit.LoadTimeoutTask;
import adkit.LoadedAd;
import adkit.MediaPeriodKey;
import app.ads.Message;
import adkit.MessageRelay;
import adkit.NativeAdAssets;
import app.ads.NativeAdHolder;
import adkit.NativeImage;
import adkit.PlaybackState;
import adkit.PlaybackStateUpdate;
import adkit.PlaybackTimeline;
import adkit.PositionIndex;
import adkit.ReadyCallback;
import adkit.ReloadHandler;
import adkit.RemoteAdCallback;
import adkit.StateObserver;
import adkit.UiThreadPoster;
import adkit.VideoEventListener;
import adkit.WebViewClientApi;
import adkit.WebViewHolder;
import adkit.WebViewLoader;

import adapi.AdFailure;
import adcore.AdLoaderImpl;
import adcore.AdServices;
import events.LogEvent;
import holders.ValueHolder;
import logging.AdLog;
import pairs.ObjectPair;
import prefetch.PrefetchJob;
import prefetch.PrefetchTask;
import preload.PreloadQueue;
import tasks.EventLogger;
import tasks.TaskRunner;
import tokens.CallToken;
import widgets.AdChoicesLayout;
import wrappers.WrappedValue;
import wrappers.Wrapper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.b1_2;
import com.google.android.gms.internal.ads.b4_2;
import com.google.android.gms.internal.ads.c1_2;
import com.google.android.gms.internal.ads.e9_2;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.l1_2;
import com.google.android.gms.internal.ads.m1_2;
import com.google.android.gms.internal.ads.m4_2;
import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.o1_2;
import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.internal.ads.p2_2;
import com.google.android.gms.internal.ads.r4_2;
import com.google.android.gms.internal.ads.s0_2;
import com.google.android.gms.internal.ads.s1_2;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.t2_2;
import com.google.android.gms.internal.ads.x3_2;
import com.google.android.gms.internal.ads.zzajt;
import com.google.android.gms.internal.ads.zzazm;
import com.google.android.gms.internal.ads.zzbhy;
import com.google.android.gms.internal.ads.zzcct;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Runs one of several deferred actions; {@code kind} selects which one.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Set once by a constructor. Each case in run() assumes first and second hold exactly the
     * types that constructor stored, and a mismatch fails with ClassCastException. Kind 29 has no
     * case of its own and falls to the default branch.
     */
    public final int kind;
    /**
     * Some constructors store their first parameter in second instead (kinds 3, 8, 9, 14 and 25),
     * so the slot does not always follow the parameter order.
     */
    public final Object first;
    public final Object second;

    /**
     * Kind 16: run() sends event to eventSink under the name "onGcacheInfoEvent".
     */
    public TaskDispatcher(EventSink eventSink, Map event) {
        kind = 16;
        first = eventSink;
        second = event;
    }

    /**
     * Handles kind 18 with the controller in first and the native views in second. It chooses a
     * container for the AdChoices view and places either the controller's own AdChoices view or
     * one built from attribution info. It then looks for a media container and fills it with the
     * primary media view, the secondary one, or the main image as a fallback. Each early return
     * ends the work at that point, leaving the media container as it was then.
     */
    private final void attachAdViews() {
        AdController controller = (AdController) first;
        Message nativeViews = (Message) second;
        boolean customMedia = controller.mediaSettings.allowsCustomMedia();
        Context context = null;
        ViewGroup adChoicesContainer;
        // Leaves adChoicesContainer set to the first of the two asset views, checked in id order,
        // that is a ViewGroup. It is null when neither mediaSettings check passes or when no id
        // matches a ViewGroup.
        findContainer: {
            if (customMedia || controller.mediaSettings.allowsCustomVideo()) {
                String[] assetIds = {"1098", "3011"};
                for (int i = 0; i < 2; i++) {
                    View view = nativeViews.findAssetView(assetIds[i]);
                    // A match that is not a ViewGroup is skipped and the next id is tried.
                    if (view != null && view instanceof ViewGroup) {
                        adChoicesContainer = (ViewGroup) view;
                        break findContainer;
                    }
                }
            }
            adChoicesContainer = null;
        }
        // Used only to build the attribution-based view further down.
        Context containerContext = nativeViews.getContainerView().getContext();
        // Placement rules are added to these params only when no container was found.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        NativeAdAssets assets = controller.assets;
        View customAdChoicesView;
        // The custom view is read under the monitor of assets. Its non-null value selects the
        // first branch, which reads the field again under the same monitor.
        synchronized (assets) {
            customAdChoicesView = assets.adChoicesView;
        }
        View adChoicesView;
        if (customAdChoicesView != null) {
            NativeAdAssets currentAssets = controller.assets;
            synchronized (currentAssets) {
                adChoicesView = currentAssets.adChoicesView;
            }
            zzbhy options = controller.nativeAdOptions;
            // Placement from options is applied only when options exist and no container was
            // found. Inside a found container the custom view keeps its current layout params.
            if (options != null && adChoicesContainer == null) {
                AdController.applyPlacement(params, options.n);
                adChoicesView.setLayoutParams(params);
            }
        } else if (!(controller.assets.getAttributionInfo() instanceof AttributionInfo)) {
            adChoicesView = null;
        } else {
            AttributionInfo attribution = (AttributionInfo) controller.assets.getAttributionInfo();
            // params stays without placement rules when a container exists, since the container
            // decides the position.
            if (adChoicesContainer == null) {
                AdController.applyPlacement(params, attribution.position);
            }
            // The content description comes from the ADCHOICES_CONTENT_DESCRIPTION flag.
            adChoicesView = new o0_2(containerContext, attribution, params);
            adChoicesView.setContentDescription(ClientSettings.instance.flags.get(Flags.ADCHOICES_CONTENT_DESCRIPTION));
        }
        if (adChoicesView != null) {
            // Detaches the view from any former parent first. Adding a view that already has a
            // parent makes addView throw IllegalStateException.
            if (adChoicesView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adChoicesView.getParent()).removeView(adChoicesView);
            }
            if (adChoicesContainer != null) {
                // The container's old children are dropped so that it holds only the AdChoices
                // view.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adChoicesView);
            } else {
                // With no container, the view is wrapped in a full-size AdChoicesLayout placed on
                // the overlay frame. If there is no overlay frame, the layout stays unattached,
                // but the view is still registered below.
                RelativeLayout layout = new AdChoicesLayout(nativeViews.getContainerView().getContext());
                layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                layout.addView(adChoicesView);
                FrameLayout overlay = nativeViews.getOverlayFrame();
                if (overlay != null) {
                    overlay.addView(layout);
                }
            }
            // Registration happens for both placements, under the key that nativeViews supplies.
            nativeViews.registerView(nativeViews.getAdChoicesKey(), adChoicesView, true);
        }
        // Scans the ids in t2_2.x in order and stops at the first one whose asset view is a
        // ViewGroup. index is incremented before the type check, so a miss moves on to the next
        // id, and running out of ids gives null.
        IndexedList mediaAssetIds = t2_2.x;
        int count = mediaAssetIds.count;
        int index = 0;
        ViewGroup mediaContainer;
        while (true) {
            if (index >= count) {
                mediaContainer = null;
                break;
            }
            View view = nativeViews.findAssetView((String) mediaAssetIds.get(index));
            index++;
            if (view instanceof ViewGroup) {
                mediaContainer = (ViewGroup) view;
                break;
            }
        }
        // Submitted before the null check, so the TaskRunner is queued even when mediaContainer is
        // null.
        controller.executor.execute(new TaskRunner(controller, mediaContainer));
        if (mediaContainer != null) {
            s1_2 mediaView;
            ObjectPair pair;
            // The primary media view is tried first. If attaching succeeds but the assets hold no
            // primary view, nothing more is done.
            if (controller.attachMediaView(mediaContainer, true)) {
                if (controller.assets.getPrimaryMediaView() == null) {
                    return;
                }
                mediaView = controller.assets.getPrimaryMediaView();
                pair = new ObjectPair(nativeViews, mediaContainer);
            } else {
                ClientSettings settings = ClientSettings.instance;
                // The secondary view is tried only when ALLOW_SECONDARY_MEDIA_VIEW is on. If the
                // flag is off, or attaching the secondary view fails, the container is cleared and
                // the main image is shown in it instead.
                if (!settings.flags.get(Flags.ALLOW_SECONDARY_MEDIA_VIEW).booleanValue() || !controller.attachMediaView(mediaContainer, false)) {
                    // Fall back to showing the main image inside the media container.
                    mediaContainer.removeAllViews();
                    // A missing container view or context ends the fallback with the media
                    // container left empty.
                    View containerView = nativeViews.getContainerView();
                    if (containerView != null) {
                        context = containerView.getContext();
                    }
                    if (context != null) {
                        NativeImage mainImage = controller.imageProvider.getMainImage();
                        // On this fallback path, a missing image, a null wrapper, a
                        // RemoteException or a null drawable each return with the container
                        // already cleared and left empty.
                        if (mainImage != null) {
                            Wrapper drawableWrapper;
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                drawableWrapper = mainImage.getDrawable();
                                if (drawableWrapper == null) {
                                    return;
                                }
                            } catch (RemoteException ex) {
                                AdLog.warn("Could not get main image drawable");
                                return;
                            }
                            Drawable drawable = (Drawable) WrappedValue.unwrap(drawableWrapper);
                            if (drawable != null) {
                                ImageView imageView = new ImageView(context);
                                imageView.setImageDrawable(drawable);
                                Wrapper scaleTypeWrapper = nativeViews.getScaleType();
                                ImageView.ScaleType scaleType;
                                // CENTER_INSIDE is used unless a scale-type wrapper exists and
                                // USE_CUSTOM_SCALE_TYPE is on. Only when both hold is the
                                // unwrapped value applied.
                                if (scaleTypeWrapper != null) {
                                    if (settings.flags.get(Flags.USE_CUSTOM_SCALE_TYPE).booleanValue()) {
                                        scaleType = (ImageView.ScaleType) WrappedValue.unwrap(scaleTypeWrapper);
                                    } else {
                                        scaleType = ImageView.ScaleType.CENTER_INSIDE;
                                    }
                                } else {
                                    scaleType = ImageView.ScaleType.CENTER_INSIDE;
                                }
                                imageView.setScaleType(scaleType);
                                // The image fills the media container.
                                imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                mediaContainer.addView(imageView);
                            }
                            return;
                        }
                    }
                    return;
                }
                // Attaching succeeded, but without a secondary view there is nothing to hand over.
                if (controller.assets.getSecondaryMediaView() == null) {
                    return;
                }
                mediaView = controller.assets.getSecondaryMediaView();
                pair = new ObjectPair(nativeViews, mediaContainer);
            }
            // Both the primary and the secondary branch end here, handing the chosen view the pair
            // of nativeViews and mediaContainer.
            mediaView.c0(pair);
        }
    }

    @Override
    public void run() {
        // Locals shared by cases. Case 5 uses positionChanged (1) as period.H when the length is
        // known. Case 26 starts from positionChanged 1 and the initial discontinuityPositionUs and
        // lowers them as its checks require.
        int positionChanged = 1;
        boolean unknownLength = false;
        long discontinuityPositionUs = -9223372036854775807L;
        switch (this.kind) {
            case 0:
                {
                    MessageDeliverer deliverer = (MessageDeliverer) first;
                    QueuedMessage message = (QueuedMessage) second;
                    try {
                        // A PlaybackError is logged and rethrown wrapped in a RuntimeException, so
                        // it leaves run() on the executing thread.
                        deliverer.deliver(message);
                        return;
                    } catch (PlaybackError error) {
                        Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                        throw new RuntimeException(error);
                    }
                }
            case 1:
                {
                    EventLogger.Sink sink = (EventLogger.Sink) first;
                    LogEvent event = (LogEvent) second;
                    // Waits until no other thread holds the event's monitor before delivering it.
                    synchronized (event) {}
                    sink.target.deliver(event);
                    return;
                }
            case 2:
                {
                    PrefetchJob job = (PrefetchJob) first;
                    ExecutorService executor = (ListeningExecutor) second;
                    AdServices services = AdServices.instance;
                    // A job not yet in the prefetch cache is stored and nothing is scheduled. Only
                    // a job that is already present gets a PrefetchTask (mode 2) on the executor.
                    if (!services.prefetchCache.contains(job.context, job.config, job.payload)) {
                        services.prefetchCache.put(job.context, job.config, job.payload);
                    } else {
                        executor.execute(new PrefetchTask(job, 2));
                    }
                    return;
                }
            case 3:
                // The holder's d object is both the lock and the condition. The user agent is
                // assigned and notifyAll wakes the threads waiting on d, both while the lock is
                // held, so a waiter sees e_3 set once it wakes.
                synchronized (((com.google.android.gms.ads.internal.util.g_2) second).d) {
                    com.google.android.gms.ads.internal.util.g_2 holder = (com.google.android.gms.ads.internal.util.g_2) second;
                    Context context = (Context) first;
                    String userAgentString;
                    try {
                        // Any Throwable from building the WebView, such as a failure to create it,
                        // stores the value from g_2.J() instead.
                        userAgentString = new WebView(context).getSettings().getUserAgentString();
                    } catch (Throwable error) {
                        userAgentString = com.google.android.gms.ads.internal.util.g_2.J();
                    }
                    holder.e_3 = userAgentString;
                    holder.d.notifyAll();
                }
                return;
            case 4:
                {
                    PreloadQueue preloadQueue = (PreloadQueue) first;
                    LoadedAd[] results = (LoadedAd[]) second;
                    // Only results[0] is read, and a null entry adds nothing. A non-null one is
                    // wrapped by e9_2.a and added at the front of pending.a under pending's
                    // monitor.
                    LoadedAd result = results[0];
                    if (result != null) {
                        r4_2 pending = preloadQueue.pending;
                        ListenableResult future = e9_2.a(result);
                        synchronized (pending) {
                            pending.a.addFirst(future);
                        }
                    }
                    return;
                }
            case 5:
                {
                    com.google.android.gms.internal.ads.b_2 period = (com.google.android.gms.internal.ads.b_2) first;
                    PositionIndex positionIndex = (PositionIndex) second;
                    // When period.x is non-null, the given index is replaced by a
                    // FixedPositionIndex. period.F still takes its duration from the given index.
                    period.E = period.x == null ? positionIndex : new FixedPositionIndex(-9223372036854775807L, 0L);
                    period.F = positionIndex.getDurationUs();
                    // unknownLength holds only when period.L is -1 and the duration equals the
                    // same constant used to start discontinuityPositionUs. Then G is true and H is
                    // 7; otherwise, for example with L at 5000, G is false and H is 1.
                    if (period.L == -1L && positionIndex.getDurationUs() == -9223372036854775807L) {
                        unknownLength = true;
                    }
                    period.G = unknownLength;
                    period.H = true == unknownLength ? 7 : positionChanged;
                    period.o.f(period.F, positionIndex.isSeekable(), period.G);
                    if (!period.B) {
                        period.l();
                    }
                    return;
                }
            case 6:
                {
                    com.google.android.gms.internal.ads.e_2 source = (com.google.android.gms.internal.ads.e_2) first;
                    StateObserver observer = (StateObserver) second;
                    int state;
                    // The state is copied under source.l, and onState runs after the lock is
                    // released, so the observer never runs while holding it.
                    synchronized (source.l) {
                        state = source.m;
                    }
                    observer.onState(state);
                    return;
                }
            case 7:
                {
                    int level = Constants.API_LEVEL;
                    return;
                }
            case 8:
                {
                    // This constructor stored the format in first and the pair in second. The
                    // listener must be an AdWebView, and the event is sent only when
                    // REPORT_MEDIA_METADATA is on, the sink reference yields a listener, and the
                    // format is non-null.
                    AudioEventListener listener = (AudioEventListener) ((ObjectPair) second).value;
                    zzajt format = (zzajt) first;
                    GmsgListener eventListener = ((AdWebView) listener).eventSinkRef.get();
                    if (ClientSettings.instance.flags.get(Flags.REPORT_MEDIA_METADATA).booleanValue() && eventListener != null && format != null) {
                        HashMap map = new HashMap<>();
                        map.put("audioMime", format.n);
                        map.put("audioSampleMime", format.o);
                        map.put("audioCodec", format.l);
                        eventListener.sendEvent("onMetadataEvent", map);
                    }
                    return;
                }
            case 9:
                {
                    // Same conditions as kind 8, with the video listener taken from the holder's l
                    // field.
                    VideoEventListener listener = (VideoEventListener) ((p2_2) second).l;
                    zzajt format = (zzajt) first;
                    GmsgListener eventListener = ((AdWebView) listener).eventSinkRef.get();
                    if (ClientSettings.instance.flags.get(Flags.REPORT_MEDIA_METADATA).booleanValue() && eventListener != null && format != null) {
                        HashMap map = new HashMap<>();
                        map.put("frameRate", String.valueOf(format.u));
                        map.put("bitRate", String.valueOf(format.k));
                        int width = format.s;
                        int height = format.t;
                        // For example, width 1280 and height 720 give "1280x720". The 23 is only
                        // the builder's starting capacity.
                        map.put("resolution", new StringBuilder(23).append(width).append("x").append(height).toString());
                        map.put("videoMime", format.n);
                        map.put("videoSampleMime", format.o);
                        map.put("videoCodec", format.l);
                        eventListener.sendEvent("onMetadataEvent", map);
                    }
                    return;
                }
            case 10:
                {
                    m1_2 result = (m1_2) first;
                    Future future = (Future) second;
                    // Cancellation goes one way only. If result was cancelled, the future is
                    // cancelled with interruption allowed; otherwise nothing happens.
                    if (result.isCancelled()) {
                        future.cancel(true);
                    }
                    return;
                }
            case 11:
                {
                    s0_2 engine = (s0_2) first;
                    String html = (String) second;
                    // The string in second is loaded as text/html with UTF-8 encoding. Case 12
                    // creates this kind for sources ending in ".js".
                    engine.c.loadData(html, "text/html", "UTF-8");
                    return;
                }
            case 12:
                {
                    t0_2 factory = (t0_2) first;
                    JsEngineRequest request = (JsEngineRequest) second;
                    s0_2 engine;
                    // If creating the engine throws, the error is logged, reported with the tag
                    // "SdkJavascriptFactory.loadJavascriptEngine", and the request is failed, and
                    // no handlers or loads are set up.
                    try {
                        Context context = factory.b;
                        zzcct versionInfo = factory.d;
                        engine = new s0_2(context, versionInfo);
                    } catch (Throwable error) {
                        AdLog.error("Error creating webview.", error);
                        i1_2 runtime = AdServices.instance.runtime;
                        c1_2.b(runtime.e_3, runtime.f).a(error, "SdkJavascriptFactory.loadJavascriptEngine");
                        request.fail();
                        return;
                    }
                    // The ready callback, the "/jsLoaded" handler and the "/requestReload" handler
                    // are all attached before any load task for the source is created.
                    NativeAdHolder holder = new NativeAdHolder(factory, request, engine);
                    WebViewClientApi client = engine.c.M0();
                    ReadyCallback readyCallback = new ReadyCallback(holder);
                    ((t1_2) client).q = readyCallback;
                    EngineLoadedHandler loadedHandler = new EngineLoadedHandler(factory, request, engine);
                    engine.c.u0("/jsLoaded", new GmsgAdapter(engine, loadedHandler));
                    // The holder is passed to ReloadHandler before its value is set to that
                    // handler, so the handler can reach itself through the holder once
                    // construction is done.
                    ValueHolder reloadHolder = new ValueHolder(10);
                    ReloadHandler reloadHandler = new ReloadHandler(factory, engine, reloadHolder);
                    reloadHolder.value = reloadHandler;
                    engine.c.u0("/requestReload", new GmsgAdapter(engine, reloadHandler));
                    // The value of factory.c chooses the load path. A value ending in ".js" is put
                    // in a script tag and loaded through kind 11; one starting with "<html>" goes
                    // to a TaskRunner; anything else goes to a WebViewLoader in mode 1. For
                    // example, "engine.js" yields a page with <script src="engine.js">.
                    if (factory.c.endsWith(".js")) {
                        String html = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>",
                                factory.c);
                        s0_2.b(new TaskDispatcher(engine, html));
                    } else if (factory.c.startsWith("<html>")) {
                        String source = factory.c;
                        s0_2.b(new TaskRunner(engine, source));
                    } else {
                        String source = factory.c;
                        s0_2.b(new WebViewLoader(engine, source, 1));
                    }
                    // Posted with a 60000 ms delay whichever load path was taken. The
                    // LoadTimeoutTask gets the same factory, request and engine.
                    com.google.android.gms.ads.internal.util.g_2.i_3.postDelayed(new LoadTimeoutTask(factory, request, engine), 60000L);
                    return;
                }
            case 13:
                {
                    JsEngine engine = (JsEngine) second;
                    // The "/result" handler is removed before the engine is released. The
                    // ReadyCallback in first is not read.
                    engine.removeHandler("/result", GmsgHandlers.RESULT);
                    engine.release();
                    return;
                }
            case 14:
                // first holds the failure and second the adapter, the reverse of the constructor's
                // parameter order. A RemoteException from the remote callback is only logged.
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((RemoteAdCallback) ((CallbackAdapter) second).callback).onFailure(l1_2.b((AdFailure) first));
                } catch (RemoteException ex) {
                    AdLog.warnWithCause("#007 Could not call remote method.", ex);
                }
                return;
            case 15:
                {
                    AdSlot slot = (AdSlot) first;
                    String message = (String) second;
                    o1_2 errorListener = slot.errorListener;
                    // With no error listener set on the slot, the message is dropped.
                    if (errorListener != null) {
                        ((p1_2) errorListener).h("ExoPlayerAdapter error", message);
                    }
                    return;
                }
            case 16:
                {
                    GmsgListener eventSink = (EventSink) first;
                    Map event = (Map) second;
                    int state = CacheRegistry.STATE;
                    // The map is sent as given, with no copy made here.
                    eventSink.sendEvent("onGcacheInfoEvent", event);
                    return;
                }
            case 17:
                {
                    UiThreadPoster poster = (UiThreadPoster) first;
                    Runnable task = (Runnable) second;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // If postOnUi returns false or throws RemoteException, the task runs at
                        // once on the current thread. It therefore runs either through the remote
                        // poster or directly, but not both.
                        if (!poster.remote.postOnUi(new WrappedValue<>(task))) {
                            task.run();
                        }
                    } catch (RemoteException ex) {
                        task.run();
                    }
                    return;
                }
            case 18:
                attachAdViews();
                return;
            case 19:
                {
                    m1_2 result = (m1_2) second;
                    String storedValue = ((com.google.android.gms.ads.internal.util.f_2) AdServices.instance.runtime.f()).n().e_3;
                    // TextUtils.isEmpty treats null and "" alike. Either case fails result with a
                    // plain Exception, otherwise result is completed with the stored value. The
                    // ExecutorHolder in first is not read.
                    if (!TextUtils.isEmpty(storedValue)) {
                        result.a(storedValue);
                    } else {
                        result.d(new Exception());
                    }
                    return;
                }
            case 20:
                {
                    b1_2 source = (b1_2) first;
                    zzazm metadata = (zzazm) second;
                    ((AdMetadataReceiver) ((x3_2) source.m).d.m).onMetadata(metadata);
                    return;
                }
            case 21:
                {
                    NativeAdHolder holder = (NativeAdHolder) first;
                    zzazm metadata = (zzazm) second;
                    ((b4_2) holder.target).d.u(metadata);
                    return;
                }
            case 22:
                {
                    b1_2 source = (b1_2) first;
                    zzazm metadata = (zzazm) second;
                    ((m4_2) source.m).d.u(metadata);
                    return;
                }
            case 23:
                {
                    AdLoaderImpl loader = (AdLoaderImpl) first;
                    AdEvent event = (AdEvent) second;
                    ((AdListenerBridge) loader.listenerBridge).listener.handle(event);
                    return;
                }
            case 24:
                {
                    MessageRelay relay = (MessageRelay) first;
                    String message = (String) second;
                    // The message is handed to the relay's receiver unchanged.
                    relay.receiver.accept(message);
                    return;
                }
            case 25:
                ((WebView) first).destroy();
                return;
            case 26:
                {
                    AdPlayer player = (AdPlayer) first;
                    PlaybackStateUpdate update = (PlaybackStateUpdate) second;
                    // Subtracts this update's acks from pendingAcks. The state is applied only
                    // when the count reaches zero, while the reasons from each update are kept on
                    // the player until then. For example, with 3 pending, an update acking 2
                    // leaves 1 and nothing is applied; the next update acking 1 brings the count
                    // to 0 and applies its state.
                    int remainingAcks = player.pendingAcks -= update.operationAcks;
                    // A later update's discontinuity reason replaces an earlier one's. The pending
                    // flag stays true until a state is applied.
                    if (update.positionDiscontinuity) {
                        player.pendingDiscontinuityReason = update.discontinuityReason;
                        player.hasPendingDiscontinuity = true;
                    }
                    if (update.hasPlayWhenReadyChangeReason) {
                        player.pendingPlayWhenReadyReason = update.playWhenReadyChangeReason;
                    }
                    if (remainingAcks == 0) {
                        PlaybackTimeline timeline = update.state.timeline;
                        // Moving from a non-empty timeline to an empty one resets the masking
                        // window index to -1 and the masking position to 0.
                        if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                            player.maskingWindowIndex = -1;
                            player.maskingPositionMs = 0L;
                        }
                        if (!timeline.isEmpty()) {
                            // The timeline must be a ConcatTimeline, and its children replace the
                            // media holders' timelines one to one. The size comparison is passed
                            // to c_2.i before the copy.
                            List list = Arrays.asList(((ConcatTimeline) timeline).children);
                            com.google.android.gms.internal.ads.c_2.i(list.size() == player.mediaHolders.size());
                            for (int i = 0; i < list.size(); i++) {
                                player.mediaHolders.get(i).timeline = (PlaybackTimeline) list.get(i);
                            }
                        }
                        if (player.hasPendingDiscontinuity) {
                            // A discontinuity with an unchanged period key and a start equal to
                            // the current position does not count as a position change.
                            if (update.state.periodKey.equals(player.playbackState.periodKey) && update.state.discontinuityStartUs == player.playbackState.positionUs) {
                                positionChanged = 0;
                            }
                            if (positionChanged != 0) {
                                // For a non-empty timeline and a non-ad period, the start is
                                // converted by toWindowPositionUs. Otherwise the raw
                                // discontinuityStartUs is passed on.
                                if (!timeline.isEmpty() && !update.state.periodKey.isAd()) {
                                    PlaybackState state = update.state;
                                    MediaPeriodKey periodKey = state.periodKey;
                                    discontinuityPositionUs = state.discontinuityStartUs;
                                    discontinuityPositionUs = player.toWindowPositionUs(timeline, periodKey, discontinuityPositionUs);
                                } else {
                                    discontinuityPositionUs = update.state.discontinuityStartUs;
                                }
                            }
                        } else {
                            // With no pending discontinuity, no position change is reported and
                            // the initial constant is passed.
                            discontinuityPositionUs = -9223372036854775807L;
                            positionChanged = 0;
                        }
                        // Cleared before the state is applied, so the next batch of updates starts
                        // without a pending discontinuity.
                        player.hasPendingDiscontinuity = false;
                        // The boolean argument is true only when positionChanged is still 1 after
                        // the checks above.
                        player.updatePlaybackState(update.state, 1, player.pendingPlayWhenReadyReason, false, positionChanged != 0, player.pendingDiscontinuityReason, discontinuityPositionUs, -1);
                    }
                    return;
                }
            case 27:
                {
                    AdPlayerMessage message = (AdPlayerMessage) second;
                    try {
                        // deliverMessage is static, so the AdPlayerInternal in first is not read.
                        // Failures are logged and rethrown unchecked, as in kind 0.
                        AdPlayerInternal.deliverMessage(message);
                        return;
                    } catch (AdPlaybackError error) {
                        j0_2.f("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                        throw new RuntimeException(error);
                    }
                }
            case 28:
                {
                    int level = Constants.API_LEVEL;
                    return;
                }
            // Reached by kind 29 from the (ObjectPair, Exception) constructor and by any other
            // value without a case. Like kinds 7 and 28, it only reads Constants.API_LEVEL and
            // returns.
            default:
                {
                    int level = Constants.API_LEVEL;
                    return;
                }
        }
    }

    /**
     * Kind 15: the message is reported to the slot's error listener, if one is set.
     */
    public TaskDispatcher(AdSlot slot, String message) {
        kind = 15;
        first = slot;
        second = message;
    }

    /**
     * Kind 21: the metadata goes to the holder's target.
     */
    public TaskDispatcher(NativeAdHolder holder, zzazm metadata) {
        kind = 21;
        first = holder;
        second = metadata;
    }

    /**
     * Stores the failure in first and the adapter in second, the reverse of the parameter order,
     * which is how case 14 reads them.
     */
    public TaskDispatcher(CallbackAdapter adapter, AdFailure failure) {
        kind = 14;
        second = adapter;
        first = failure;
    }

    /**
     * Kind 17: the task is posted through the poster's remote, or run directly if posting fails.
     */
    public TaskDispatcher(UiThreadPoster poster, Runnable task) {
        kind = 17;
        first = poster;
        second = task;
    }

    /**
     * Kind 18: run() calls attachAdViews, which casts first and second back to these two types.
     */
    public TaskDispatcher(AdController controller, Message nativeViews) {
        kind = 18;
        first = controller;
        second = nativeViews;
    }

    /**
     * Kind 19: only result is read when the instance runs.
     */
    public TaskDispatcher(ExecutorHolder holder, m1_2 result) {
        kind = 19;
        first = holder;
        second = result;
    }

    /**
     * Kind 13: only the engine is read; the callback is stored but not used by run().
     */
    public TaskDispatcher(ReadyCallback callback, JsEngine engine) {
        kind = 13;
        first = callback;
        second = engine;
    }

    public TaskDispatcher(MessageRelay relay, String message) {
        kind = 24;
        first = relay;
        second = message;
    }

    /**
     * Takes first from holder.webView now, so a later change to the holder does not affect which
     * view kind 25 destroys.
     */
    public TaskDispatcher(WebViewHolder holder) {
        kind = 25;
        second = holder;
        first = holder.webView;
    }

    /**
     * Kind 26: one update in a batch counted by the player's pendingAcks.
     */
    public TaskDispatcher(AdPlayer player, PlaybackStateUpdate update) {
        kind = 26;
        first = player;
        second = update;
    }

    /**
     * Kind 27: only the message is read when the instance runs.
     */
    public TaskDispatcher(AdPlayerInternal playerInternal, AdPlayerMessage message) {
        kind = 27;
        first = playerInternal;
        second = message;
    }

    /**
     * Kind 0: deliver failures surface as a RuntimeException from run().
     */
    public TaskDispatcher(MessageDeliverer deliverer, QueuedMessage message) {
        kind = 0;
        first = deliverer;
        second = message;
    }

    /**
     * Stores the holder in second and the context in first, reversed, matching how case 3 reads
     * them.
     */
    public TaskDispatcher(com.google.android.gms.ads.internal.util.g_2 holder, Context context) {
        kind = 3;
        second = holder;
        first = context;
    }

    /**
     * Kind 5: applies the position index to the period.
     */
    public TaskDispatcher(com.google.android.gms.internal.ads.b_2 period, PositionIndex positionIndex) {
        kind = 5;
        first = period;
        second = positionIndex;
    }

    /**
     * Kind 6: reports the source's current state to the observer.
     */
    public TaskDispatcher(com.google.android.gms.internal.ads.e_2 source, StateObserver observer) {
        kind = 6;
        first = source;
        second = observer;
    }

    /**
     * Kind 11. Case 12 also creates this kind itself to load the generated page.
     */
    public TaskDispatcher(s0_2 engine, String html) {
        kind = 11;
        first = engine;
        second = html;
    }

    /**
     * Kind 12: builds an engine from the factory and completes or fails the request.
     */
    public TaskDispatcher(t0_2 factory, JsEngineRequest request) {
        kind = 12;
        first = factory;
        second = request;
    }

    /**
     * Kind 20: metadata is routed through source.m cast to x3_2.
     */
    public TaskDispatcher(b1_2 source, zzazm metadata) {
        kind = 20;
        first = source;
        second = metadata;
    }

    /**
     * The token is not stored. Kind 22 is what sets this apart from the two-argument constructor,
     * which gives kind 20.
     */
    public TaskDispatcher(b1_2 source, zzazm metadata, CallToken token) {
        kind = 22;
        first = source;
        second = metadata;
    }

    /**
     * Kind 10: the result's cancellation is passed on to the future.
     */
    public TaskDispatcher(m1_2 result, Future future) {
        kind = 10;
        first = result;
        second = future;
    }

    /**
     * Stores the format in first and the holder in second, the reverse of the parameter order, as
     * case 9 expects.
     */
    public TaskDispatcher(p2_2 listenerHolder, zzajt format) {
        kind = 9;
        second = listenerHolder;
        first = format;
    }

    /**
     * Kind 7: run() reads neither argument.
     */
    public TaskDispatcher(p2_2 listenerHolder, String message) {
        kind = 7;
        first = listenerHolder;
        second = message;
    }

    /**
     * Kind 1: the event is delivered to the sink's target.
     */
    public TaskDispatcher(EventLogger.Sink sink, LogEvent event) {
        kind = 1;
        first = sink;
        second = event;
    }

    /**
     * Kind 23: the event is passed to the loader's listener.
     */
    public TaskDispatcher(AdLoaderImpl loader, AdEvent event) {
        kind = 23;
        first = loader;
        second = event;
    }

    /**
     * Kind 2: the executor is only used when the job is already cached.
     */
    public TaskDispatcher(PrefetchJob job, ListeningExecutor executor) {
        kind = 2;
        first = job;
        second = executor;
    }

    /**
     * Stores the format in first and the pair in second, as case 8 expects. The pair's value must
     * be an AdWebView.
     */
    public TaskDispatcher(ObjectPair pair, zzajt format) {
        kind = 8;
        second = pair;
        first = format;
    }

    /**
     * Kind 29 has no case in run(), so running this instance reaches the default branch.
     */
    public TaskDispatcher(ObjectPair pair, Exception error) {
        kind = 29;
        first = pair;
        second = error;
    }

    /**
     * Kind 28: run() reads neither argument.
     */
    public TaskDispatcher(ObjectPair pair, String message) {
        kind = 28;
        first = pair;
        second = message;
    }

    /**
     * Kind 4: only the first array element is read when the instance runs.
     */
    public TaskDispatcher(PreloadQueue preloadQueue, LoadedAd[] results) {
        kind = 4;
        first = preloadQueue;
        second = results;
    }
}
