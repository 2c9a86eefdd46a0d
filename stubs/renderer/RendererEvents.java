// Stand-in for the ads SDK's internal class; only the members this project calls.
package renderer;

import androidx.media2.exoplayer.external.Format;

public interface RendererEvents {
    void onFormatChanged(Format format);

    class EventDispatcher {
        public RendererEvents listener;
    }
}
