// Stand-in for the ads SDK's ad web view; only the members this project calls.
package app.ads;

import java.lang.ref.WeakReference;

import adkit.AudioEventListener;
import adkit.VideoEventListener;
import ads.LoadEventHandler;

public class AdWebView implements LoadListener, AudioEventListener, VideoEventListener {
    public static int FLAGS;

    public LoadEventHandler loadEventHandler;
    public final Options options = new Options();
    public WeakReference<EventSink> eventSinkRef = new WeakReference<>(null);

    public static class Options {
        public boolean reportAsException;
    }
}
