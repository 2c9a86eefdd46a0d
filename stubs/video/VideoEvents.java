// Stand-in for the ads SDK's internal class; only the members this project calls.
package video;

import android.view.Surface;

public interface VideoEvents {
    void onSurface(Surface surface);

    class EventDispatcher {
        public VideoEvents listener;
    }
}
