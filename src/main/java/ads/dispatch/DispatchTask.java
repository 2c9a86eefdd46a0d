/*
 * Wraps one small deferred action in a Runnable so that it can be queued and run later. Each
 * constructor records a fixed kind code and two untyped payload slots, and run() switches on that
 * code, casts the slots back to the types that constructor accepted, and performs the action. The
 * actions are listener and event callbacks, task continuations, writing a byte array to a stream,
 * starting rewarded mediation adapters, and several branches that do nothing. Instances hold no
 * other state, so the only thing a caller must get right is picking the constructor that matches
 * the intended action.
 */
package ads.dispatch;

import app.ads.ActiveViewTracker;
import app.ads.AdContext;
import app.ads.AdSlot;
import app.ads.AdWebView;
import app.ads.AdapterConfig;
import app.ads.AdapterEntry;
import ads.CacheEventSink;
import ads.ConfigFlags;
import app.ads.ContentLoader;
import app.ads.EventEmitter;
import app.ads.EventSink;
import app.ads.ExecutorHolder;
import app.ads.InitException;
import app.ads.JsBridge;
import ads.LoadEventHandler;
import app.ads.LoadListener;
import app.ads.Message;
import app.ads.Monitor;
import app.ads.NativeAdHolder;
import ads.RewardedAbstractAdapter;
import app.ads.Subscriber;
import app.ads.WebViewHolder;

import assetpacks.IntentLauncher;
import assetpacks.PackManager;
import callbacks.Callback;
import compose.Options;
import core.AdsGlobals;
import eventing.ListenerSet;
import events.Event;
import events.EventHolder;
import events.EventListener;
import jobs.Dispatcher;
import logging.AdLog;
import overlay.ActivityHolder;
import overlay.ActivityView;
import overlay.OverlayLauncher;
import packlisteners.PackListener;
import renderer.RendererEvents;
import tasks.Task;
import tasks.TaskException;
import tasks.TaskPair;
import video.VideoEvents;
import wrappers.ObjectWrapper;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Surface;

import androidx.media2.exoplayer.external.Format;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.c1_2;
import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.j6_2;
import com.google.android.gms.internal.ads.l3_2;
import com.google.android.gms.internal.ads.m1_2;
import com.google.android.gms.internal.ads.n4_2;
import com.google.android.gms.internal.ads.o1_2;
import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.internal.ads.p2_2;
import com.google.android.gms.internal.ads.r7_2;
import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.v1_2;
import com.google.android.gms.internal.ads.x0_2;
import com.google.android.gms.internal.ads.z1_2;
import com.google.android.gms.internal.ads.zzazm;
import com.google.android.gms.internal.ads.zzbuc;
import com.google.android.play.core.assetpacks.AssetPackState;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Runnable that performs one of several small actions, selected by {@link #kind}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Branch selector read by run(); every constructor sets it to a distinct code from 0 to 28,
     * and 28 is handled by the switch's default branch, so any code outside 0 to 27 ends up there
     * as well.
     */
    public final int kind;
    /**
     * First payload slot; which argument lands here depends on the constructor, and run() casts it
     * back assuming that same placement, so swapping slots causes a ClassCastException at run
     * time.
     */
    public final Object first;
    /**
     * Second payload slot; several constructors (kinds 7, 8, 9, 10, 12, 24, 25 and 28) store their
     * receiver-like argument here and the value in first, the reverse of the others.
     */
    public final Object second;

    /**
     * Kind 0: run() passes the list and entry to ListenerRegistry.dispatchTo.
     */
    public DispatchTask(CopyOnWriteArrayList listeners, ListenerList.Entry listenerEntry) {
        this.kind = 0;
        this.first = listeners;
        this.second = listenerEntry;
    }

    /**
     * Kind 7: stores the string in first and the dispatcher in second, but run() returns at once
     * without reading either.
     */
    public DispatchTask(Dispatcher dispatcher, String value) {
        this.kind = 7;
        this.second = dispatcher;
        this.first = value;
    }

    /**
     * Kind 1: run() reports the format to the renderer dispatcher's listener.
     */
    public DispatchTask(RendererEvents.EventDispatcher eventDispatcher, Format format) {
        this.kind = 1;
        this.first = eventDispatcher;
        this.second = format;
    }

    /**
     * Kind 2: run() invokes the event on the holder's listener unless the holder is marked
     * released.
     */
    public DispatchTask(ListenerSet.Holder holder, ListenerSet.Event event) {
        this.kind = 2;
        this.first = holder;
        this.second = event;
    }

    /**
     * Kind 4: run() sets the drawable as the background of the holder's activity window.
     */
    public DispatchTask(ActivityHolder activityHolder, Drawable drawable) {
        this.kind = 4;
        this.first = activityHolder;
        this.second = drawable;
    }

    /**
     * Kind 3: run() hands the surface to the video dispatcher's listener.
     */
    public DispatchTask(VideoEvents.EventDispatcher eventDispatcher, Surface surface) {
        this.kind = 3;
        this.first = eventDispatcher;
        this.second = surface;
    }

    /**
     * Kind 5: run() only reads ConfigFlags.value and ignores both slots.
     */
    public DispatchTask(p2_2 delegate, String str) {
        this.kind = 5;
        this.first = delegate;
        this.second = str;
    }

    /**
     * Kind 13: run() writes the bytes to the stream with a length prefix and then closes the
     * stream.
     */
    public DispatchTask(OutputStream outputStream, byte[] bytes) {
        this.kind = 13;
        this.first = outputStream;
        this.second = bytes;
    }

    /**
     * Kind 10: the monitor goes in first; run() only enters and leaves its lock.
     */
    public DispatchTask(p2_2 delegate, Monitor monitor) {
        this.kind = 10;
        this.second = delegate;
        this.first = monitor;
    }

    /**
     * Kind 6: run() only reads ConfigFlags.value; the exception is stored but never read.
     */
    public DispatchTask(p2_2 delegate, Exception exc) {
        this.kind = 6;
        this.first = delegate;
        this.second = exc;
    }

    /**
     * Kind 11: run() passes one field of the response to the callback.
     */
    public DispatchTask(f0_2 adResponse, Callback callback) {
        this.kind = 11;
        this.first = adResponse;
        this.second = callback;
    }

    /**
     * Kind 12: the parcel goes in first and the request in second; run() launches an overlay from
     * them.
     */
    public DispatchTask(zzbuc overlayRequest, AdOverlayInfoParcel adOverlayInfoParcel) {
        this.kind = 12;
        this.second = overlayRequest;
        this.first = adOverlayInfoParcel;
    }

    /**
     * Kind 9: the options argument is not kept, and run() returns without touching either slot.
     */
    public DispatchTask(p2_2 delegate, String str, Options options) {
        this.kind = 9;
        this.second = delegate;
        this.first = str;
    }

    /**
     * Kind 14: run() reports the string as an error through the slot's event listener, if one is
     * set.
     */
    public DispatchTask(AdSlot adSlot, String str) {
        this.kind = 14;
        this.first = adSlot;
        this.second = str;
    }

    /**
     * Kind 8: the error goes in first and the loader in second; run() routes the error to the
     * loader's web view handler.
     */
    public DispatchTask(ContentLoader contentLoader, IOException loadError) {
        this.kind = 8;
        this.second = contentLoader;
        this.first = loadError;
    }

    /**
     * Kind 26: run() sends the asset pack state to every listener registered on the manager.
     */
    public DispatchTask(PackManager packManager, AssetPackState assetPackState) {
        this.kind = 26;
        this.first = packManager;
        this.second = assetPackState;
    }

    /**
     * Kind 27: run() delivers the intent through the launcher's receiver.
     */
    public DispatchTask(IntentLauncher intentLauncher, Intent intent) {
        this.kind = 27;
        this.first = intentLauncher;
        this.second = intent;
    }

    /**
     * Kind 28: the event goes in first and the holder in second; run() handles this kind in the
     * default branch.
     */
    public DispatchTask(EventHolder eventHolder, Event event) {
        this.kind = 28;
        this.second = eventHolder;
        this.first = event;
    }

    /**
     * Kind 15: run() sends the map to the sink as an "onGcacheInfoEvent" event.
     */
    public DispatchTask(CacheEventSink eventSink, Map map) {
        this.kind = 15;
        this.first = eventSink;
        this.second = map;
    }

    /**
     * Kind 16: run() parses the string as a URI and passes it to the web view's handler.
     */
    public DispatchTask(WebViewHolder webViewHolder, String str) {
        this.kind = 16;
        this.first = webViewHolder;
        this.second = str;
    }

    /**
     * Kind 17: run() initializes rewarded mediation adapters; the runnable may be null, and run()
     * must execute on the main thread.
     */
    public DispatchTask(z1_2 rewardedAdHolder, Runnable runnable) {
        this.kind = 17;
        this.first = rewardedAdHolder;
        this.second = runnable;
    }

    /**
     * Kind 18: run() forwards the JSON to the tracker's JS engine.
     */
    public DispatchTask(ActiveViewTracker activeViewTracker, JSONObject activeViewUpdate) {
        this.kind = 18;
        this.first = activeViewTracker;
        this.second = activeViewUpdate;
    }

    /**
     * Kind 19: run() lets the emitter dispatch to the listener and absorbs any Throwable it
     * raises.
     */
    public DispatchTask(EventEmitter eventEmitter, Object listener) {
        this.kind = 19;
        this.first = eventEmitter;
        this.second = listener;
    }

    /**
     * Kind 20: run() delivers the message to the subscriber.
     */
    public DispatchTask(Subscriber subscriber, Message message) {
        this.kind = 20;
        this.first = subscriber;
        this.second = message;
    }

    /**
     * Kind 21: run() passes the string to the bridge's handler.
     */
    public DispatchTask(JsBridge jsBridge, String str) {
        this.kind = 21;
        this.first = jsBridge;
        this.second = str;
    }

    /**
     * Kind 22: run() schedules further work on the holder's executor instead of doing it inline.
     */
    public DispatchTask(ExecutorHolder executorHolder, m1_2 adEventRequest) {
        this.kind = 22;
        this.first = executorHolder;
        this.second = adEventRequest;
    }

    /**
     * Kind 23: run() hands the metadata to the holder's manager.
     */
    public DispatchTask(NativeAdHolder nativeAdHolder, zzazm metadata) {
        this.kind = 23;
        this.first = nativeAdHolder;
        this.second = metadata;
    }

    /**
     * Kind 24: the info goes in first and the renderer in second; run() calls the renderer's
     * static method s with both.
     */
    public DispatchTask(r7_2 viewRenderer, j6_2 adInfo) {
        this.kind = 24;
        this.second = viewRenderer;
        this.first = adInfo;
    }

    /**
     * Kind 25: the antecedent task goes in first and the pair, holding the continuation and the
     * result task, goes in second.
     */
    public DispatchTask(TaskPair taskPair, Task task) {
        this.kind = 25;
        this.second = taskPair;
        this.first = task;
    }

    /**
     * Each case casts the slots and returns directly. Exceptions that a case does not catch reach
     * the outer catch, which rethrows them unchanged, so they reach the executing thread as if
     * there were no try block.
     */
    public final void run() {
        try {
            // Only case 17 uses this value, as a flag; it starts at 1 and is cleared when the
            // rewarded holder's reference is empty.
            int active = 1;
            switch (this.kind) {
                case 0:
                    ListenerRegistry.dispatchTo((CopyOnWriteArrayList) this.first, (ListenerList.Entry) this.second);
                    return;
                case 1:
                    RendererEvents.EventDispatcher rendererDispatcher = (RendererEvents.EventDispatcher) this.first;
                    Format format = (Format) this.second;
                    rendererDispatcher.listener.onFormatChanged(format);
                    return;
                case 2:
                    ListenerSet.Holder holder = (ListenerSet.Holder) this.first;
                    ListenerSet.Event listenerEvent = (ListenerSet.Event) this.second;
                    // A released holder drops the event silently, so callbacks queued before
                    // release never reach a listener that has already been let go.
                    if (!holder.released) {
                        listenerEvent.invoke(holder.listener);
                        return;
                    }
                    return;
                case 3:
                    VideoEvents.EventDispatcher videoDispatcher = (VideoEvents.EventDispatcher) this.first;
                    Surface surface = (Surface) this.second;
                    videoDispatcher.listener.onSurface(surface);
                    return;
                case 4:
                    ActivityHolder activityHolder = (ActivityHolder) this.first;
                    Drawable drawable = (Drawable) this.second;
                    ((ActivityView) activityHolder.view).activity.getWindow().setBackgroundDrawable(drawable);
                    return;
                case 5:
                    {
                        // Only reads the static field.
                        int value = ConfigFlags.value;
                        return;
                    }
                case 6:
                    {
                        // Only reads the static field.
                        int value = ConfigFlags.value;
                        return;
                    }
                // Kind 7 has no effect when run.
                case 7:
                    return;
                case 8:
                    // The loader's listener is cast to AdWebView, so any other LoadListener
                    // implementation makes this branch throw.
                    LoadListener loadListener = ((ContentLoader) this.second).listener;
                    IOException loadError = (IOException) this.first;
                    AdWebView adWebView = (AdWebView) loadListener;
                    LoadEventHandler loadEventHandler = adWebView.loadEventHandler;
                    // With no handler attached, the load error is dropped without logging.
                    if (loadEventHandler != null) {
                        // The web view's options decide the reporting form: if reportAsException
                        // is true the error goes to onException under "onLoadException", otherwise
                        // to onError under "onLoadError".
                        if (adWebView.options.reportAsException) {
                            loadEventHandler.onException("onLoadException", loadError);
                            return;
                        } else {
                            loadEventHandler.onError("onLoadError", loadError);
                            return;
                        }
                    }
                    return;
                // Kind 9 has no effect when run.
                case 9:
                    return;
                case 10:
                    // Entering the block blocks until any other thread holding this monitor
                    // releases it, so running this task waits out whichever critical section is in
                    // progress at that moment.
                    synchronized ((Monitor) this.first) {
                        // Only acquires and releases the monitor.
                    }
                    return;
                case 11:
                    f0_2 adResponse = (f0_2) this.first;
                    Callback callback = (Callback) this.second;
                    // Whatever the response's field holds, null included, is passed to the
                    // callback as is.
                    callback.onResult(adResponse.g);
                    return;
                case 12:
                    OverlayLauncher overlayLauncher = AdsGlobals.INSTANCE.overlayLauncher;
                    zzbuc overlayRequest = (zzbuc) this.second;
                    // Uses the static launch with the request's field, the stored parcel and a
                    // true flag; the launcher instance read just above is not involved in the
                    // call.
                    OverlayLauncher.launch(overlayRequest.a, (AdOverlayInfoParcel) this.first, true);
                    return;
                case 13:
                    OutputStream outputStream = (OutputStream) this.first;
                    byte[] bytes = (byte[]) this.second;
                    DataOutputStream dataOutputStream = null;
                    try {
                        dataOutputStream = new DataOutputStream(outputStream);
                        // The payload is framed as a four-byte big-endian length followed by the
                        // raw bytes, so a 300-byte array produces 304 bytes on the stream; a
                        // reader must take the int first to know how much follows.
                        dataOutputStream.writeInt(bytes.length);
                        dataOutputStream.write(bytes);
                    } catch (IOException e) {
                        // A write failure is logged and reported with a fixed tag but not
                        // rethrown, so the task ends normally and the stream is still closed
                        // below.
                        AdLog.error("Error transporting the ad response", e);
                        i1_2 config = AdsGlobals.INSTANCE.config;
                        c1_2.b(config.e_3, config.f).a(e, "LargeParcelTeleporter.pipeData.1");
                    } finally {
                        // Close the wrapper if it was created, otherwise the raw stream.
                        if (dataOutputStream == null) {
                            // Closing the DataOutputStream also closes the stream it wraps, so
                            // exactly one close call reaches the underlying stream. Errors from
                            // either close are ignored.
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (IOException ignored) {
                                }
                            }
                        } else {
                            try {
                                dataOutputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                    return;
                case 14:
                    AdSlot adSlot = (AdSlot) this.first;
                    String errorMessage = (String) this.second;
                    o1_2 eventListener = adSlot.eventListener;
                    // When the slot has no listener, the error message is discarded.
                    if (eventListener != null) {
                        p1_2 eventReporter = (p1_2) eventListener;
                        // The listener is cast to p1_2 and given the "exception" label plus two
                        // labeled strings: the fixed adapter text under "what" and the stored
                        // message under "extra".
                        eventReporter.c("exception", "what", "ExoPlayerAdapter exception", "extra", errorMessage);
                        return;
                    }
                    return;
                case 15:
                    EventSink eventSink = (CacheEventSink) this.first;
                    Map map = (Map) this.second;
                    int flags = AdWebView.FLAGS;
                    // The map is passed through unchanged; the flag value read just before is not
                    // used by this call.
                    eventSink.sendEvent("onGcacheInfoEvent", map);
                    return;
                case 16:
                    WebViewHolder webViewHolder = (WebViewHolder) this.first;
                    String url = (String) this.second;
                    AdContext adContext = webViewHolder.adContext;
                    // Uri.parse does not validate its input, so a malformed string still yields a
                    // Uri and is handed on as is.
                    Uri uri = Uri.parse(url);
                    t1_2 urlHandler = ((v1_2) adContext.view).v;
                    // The URI is delivered only if the web view's handler field is set; otherwise
                    // the message is dropped with a warning.
                    if (urlHandler == null) {
                        AdLog.warn("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                        return;
                    } else {
                        urlHandler.a(uri);
                        return;
                    }
                case 17:
                    z1_2 rewardedAdHolder = (z1_2) this.first;
                    Runnable runnable = (Runnable) this.second;
                    // Fails fast with a NullPointerException rather than failing later on a field
                    // access.
                    Objects.requireNonNull(rewardedAdHolder);
                    // Throws unless run() is on the main thread, so this kind must be posted to
                    // that thread.
                    com.google.android.gms.common.internal.Preconditions.checkMainThread("Adapters must be initialized on the main thread.");
                    Map<String, AdapterConfig> adapterConfigs = ((com.google.android.gms.ads.internal.util.f_2) AdsGlobals.INSTANCE.config.f()).n().c;
                    // With no adapter configs, nothing happens: the runnable is not run and no
                    // adapter is touched.
                    if (!adapterConfigs.isEmpty()) {
                        // If the runnable throws, the failure is logged and the whole
                        // initialization is abandoned.
                        if (runnable != null) {
                            try {
                                runnable.run();
                            } catch (Throwable throwable) {
                                AdLog.warnException("Could not initialize rewarded ads.", throwable);
                                return;
                            }
                        }
                        // If the reference reached through l.b holds null, the flag drops to 0 and
                        // no adapter is initialized.
                        if (rewardedAdHolder.l.b.get() == null) {
                            active = 0;
                        }
                        if (active != 0) {
                            // Collects, for each adapter name, the class names of every spec that
                            // lists it, across all configs. For example, two specs naming "A" with
                            // classes X and Y give A -> [X, Y]. A spec with a null class name
                            // still creates an empty list for each of its names, and repeated
                            // class names stay duplicated.
                            HashMap classNamesByAdapter = new HashMap();
                            Iterator<AdapterConfig> it = adapterConfigs.values().iterator();
                            while (it.hasNext()) {
                                for (x0_2 adapterSpec : it.next().adapters) {
                                    String className = adapterSpec.g;
                                    for (String adapterName : adapterSpec.a) {
                                        if (!classNamesByAdapter.containsKey(adapterName)) {
                                            classNamesByAdapter.put(adapterName, new ArrayList());
                                        }
                                        if (className != null) {
                                            ((Collection) classNamesByAdapter.get(adapterName)).add(className);
                                        }
                                    }
                                }
                            }
                            // A single empty JSONObject is shared by every lookup below.
                            JSONObject jSONObject = new JSONObject();
                            for (Map.Entry entry : (Set<Map.Entry>) classNamesByAdapter.entrySet()) {
                                String key = (String) entry.getKey();
                                try {
                                    // A lookup that returns null skips that adapter name silently.
                                    AdapterEntry adapterEntry = rewardedAdHolder.m.a(key, jSONObject);
                                    if (adapterEntry != null) {
                                        RewardedAbstractAdapter rewardedAbstractAdapter = (RewardedAbstractAdapter) adapterEntry.adapter;
                                        // Adapters that are already initialized are left alone, so
                                        // running this task again does not initialize an adapter
                                        // twice.
                                        if (!rewardedAbstractAdapter.isInitialized()) {
                                            boolean canInitialize;
                                            try {
                                                // Any Throwable from the adapter is wrapped in
                                                // InitException so that the per-name catch logs it
                                                // and the loop moves on to the next name.
                                                canInitialize = rewardedAbstractAdapter.mediationAdapter.canInitialize();
                                            } catch (Throwable throwable) {
                                                throw new InitException(throwable);
                                            }
                                            if (canInitialize) {
                                                l3_2 initListener = (l3_2) adapterEntry.initListener;
                                                List list = (List) entry.getValue();
                                                Context context = rewardedAdHolder.c;
                                                try {
                                                    rewardedAbstractAdapter.mediationAdapter.initialize(new ObjectWrapper<>(context), initListener, list);
                                                } catch (Throwable throwable) {
                                                    throw new InitException(throwable);
                                                }
                                                // The adapter name is appended to a fixed prefix, so
                                                // "foo" logs "Initialized rewarded video mediation
                                                // adapter foo". An empty name logs the prefix alone.
                                                String initMessage = String.valueOf(key);
                                                if (initMessage.length() != 0) {
                                                    initMessage = "Initialized rewarded video mediation adapter ".concat(initMessage);
                                                } else {
                                                    initMessage = new String("Initialized rewarded video mediation adapter ");
                                                }
                                                AdLog.info(initMessage);
                                            }
                                        }
                                    }
                                } catch (InitException initException) {
                                    String keyText = String.valueOf(key);
                                    // The capacity is the name length plus 56, which is only a
                                    // sizing hint. The message quotes the name, for example:
                                    // Failed to initialize rewarded video mediation adapter "foo".
                                    StringBuilder failureMessage = new StringBuilder(keyText.length() + 56);
                                    failureMessage.append("Failed to initialize rewarded video mediation adapter \"");
                                    failureMessage.append(key);
                                    failureMessage.append("\"");
                                    AdLog.warnException(failureMessage.toString(), initException);
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case 18:
                    ActiveViewTracker activeViewTracker = (ActiveViewTracker) this.first;
                    JSONObject activeViewUpdate = (JSONObject) this.second;
                    // Calls the JS function AFMA_updateActiveView with the update object as its
                    // argument.
                    activeViewTracker.jsEngine.callJs("AFMA_updateActiveView", activeViewUpdate);
                    return;
                case 19:
                    EventEmitter eventEmitter = (EventEmitter) this.first;
                    Object listener = this.second;
                    try {
                        // Any Throwable, Errors included, is caught here, reported under
                        // "EventEmitter.notify" and logged, so a failing listener never escapes
                        // run().
                        eventEmitter.dispatch(listener);
                        return;
                    } catch (Throwable throwable) {
                        AdsGlobals.INSTANCE.config.e(throwable, "EventEmitter.notify");
                        AdLog.exception("Event emitter exception.", throwable);
                        return;
                    }
                case 20:
                    Subscriber subscriber = (Subscriber) this.first;
                    Message message = (Message) this.second;
                    // Called directly on the current thread; whatever it throws propagates out of
                    // run().
                    subscriber.receive(message);
                    return;
                case 21:
                    JsBridge jsBridge = (JsBridge) this.first;
                    String bridgeMessage = (String) this.second;
                    // Called directly on the current thread; whatever it throws propagates out of
                    // run().
                    jsBridge.handler.handle(bridgeMessage);
                    return;
                case 22:
                    ExecutorHolder executorHolder = (ExecutorHolder) this.first;
                    m1_2 adEventRequest = (m1_2) this.second;
                    // The actual work runs later on the holder's executor inside an Action; this
                    // task returns as soon as that work is queued.
                    executorHolder.executor.execute(new Action(executorHolder, adEventRequest));
                    return;
                case 23:
                    NativeAdHolder nativeAdHolder = (NativeAdHolder) this.first;
                    zzazm metadata = (zzazm) this.second;
                    ((n4_2) nativeAdHolder.manager).d.u(metadata);
                    return;
                case 24:
                    r7_2 viewRenderer = (r7_2) this.second;
                    j6_2 adInfo = (j6_2) this.first;
                    // Called directly on the current thread; whatever it throws propagates out of
                    // run().
                    r7_2.s(viewRenderer, adInfo);
                    return;
                case 25:
                    // A canceled antecedent cancels the result task without calling the
                    // continuation.
                    if (((Task) this.first).canceled) {
                        Task task = ((TaskPair) this.second).result;
                        synchronized (task.lock) {
                            // The complete check under the lock makes cancellation happen at most
                            // once; if the result task was already finished, nothing changes and
                            // its listeners are not notified again.
                            if (task.complete) {
                                return;
                            }
                            task.complete = true;
                            task.canceled = true;
                        }
                        // Listeners are notified after the lock is released, so they can call back
                        // into the task without waiting on it.
                        task.listeners.dispatch(task);
                        return;
                    }
                    try {
                        // The continuation receives the antecedent task itself, and its return
                        // value, null included, becomes the result.
                        Object result = ((TaskPair) this.second).continuation.then((Task) this.first);
                        ((TaskPair) this.second).result.setResult(result);
                        return;
                    } catch (TaskException taskException) {
                        // A TaskException whose cause is an Exception is unwrapped so that callers
                        // see the original failure. A cause that is an Error or null leaves the
                        // wrapper as the stored exception.
                        if (taskException.getCause() instanceof Exception) {
                            ((TaskPair) this.second).result.setException((Exception) taskException.getCause());
                            return;
                        } else {
                            ((TaskPair) this.second).result.setException(taskException);
                            return;
                        }
                    } catch (Exception exception) {
                        ((TaskPair) this.second).result.setException(exception);
                        return;
                    }
                case 26:
                    PackManager packManager = (PackManager) this.first;
                    AssetPackState assetPackState = (AssetPackState) this.second;
                    // The listeners are iterated over a copy, so a listener that adds or removes
                    // listeners during its callback does not break the loop. All callbacks run
                    // while the manager's lock is held, in no defined order, and duplicate entries
                    // collapse in the copy.
                    synchronized (packManager) {
                        Iterator it2 = new HashSet(packManager.listeners).iterator();
                        while (it2.hasNext()) {
                            ((PackListener) it2.next()).onStateUpdate(assetPackState);
                        }
                    }
                    return;
                case 27:
                    IntentLauncher intentLauncher = (IntentLauncher) this.first;
                    Intent intent = (Intent) this.second;
                    // The intent is delivered with the launcher's own context.
                    intentLauncher.receiver.deliver(intentLauncher.context, intent);
                    return;
                default:
                    // This branch handles kind 28 and any other code not matched above.
                    EventHolder eventHolder = (EventHolder) this.second;
                    Event event = (Event) this.first;
                    // The listener is checked and called while holding the holder's lock, so a
                    // null listener skips the event and the call completes before the lock is
                    // released.
                    synchronized (eventHolder.lock) {
                        if (eventHolder.listener != null) {
                            ((EventListener) eventHolder.listener).onEvent(event);
                        }
                    }
                    return;
            }
        } catch (Throwable throwable) {
            // Rethrows the same Throwable unchanged, with no wrapping or logging.
            throw throwable;
        }
    }
}
