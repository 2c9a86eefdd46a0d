// Stand-in for the ads SDK's native ad view set and message payload; only the members this project calls.
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import wrappers.Wrapper;

public interface Message {
    View findAssetView(String assetId);

    View getContainerView();

    FrameLayout getOverlayFrame();

    String getAdChoicesKey();

    void registerView(String key, View view, boolean clickable);

    Wrapper getScaleType();
}
