// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

import com.google.android.gms.internal.ads.zzbhy;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.concurrent.Executor;

public class AdController {
    public MediaSettings mediaSettings;
    public NativeAdAssets assets;
    public zzbhy nativeAdOptions;
    public Executor executor;
    public ImageProvider imageProvider;

    /** Places the AdChoices view in a corner: 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    public static void applyPlacement(RelativeLayout.LayoutParams params, int position) {
        switch (position) {
            case 0:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                return;
            case 2:
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                return;
            case 3:
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                return;
            default:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                return;
        }
    }

    /** Reports whether the ad has the primary or secondary media view to attach. */
    public boolean attachMediaView(ViewGroup container, boolean primary) {
        return (primary ? assets.getPrimaryMediaView() : assets.getSecondaryMediaView()) != null;
    }

    public interface MediaSettings {
        boolean allowsCustomMedia();

        boolean allowsCustomVideo();
    }

    public interface ImageProvider {
        NativeImage getMainImage();
    }
}
