// Stand-in for the ads SDK's internal class; only the members this project calls.
package ads;

import com.google.android.gms.internal.ads.l3_2;

import android.content.Context;

import java.util.List;

import wrappers.ObjectWrapper;

public class RewardedAbstractAdapter {
    public MediationAdapter mediationAdapter;

    public boolean isInitialized() {
        return false;
    }

    public interface MediationAdapter {
        boolean canInitialize();

        void initialize(ObjectWrapper<Context> context, l3_2 initListener, List adapterClassNames);
    }
}
