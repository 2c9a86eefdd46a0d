// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

import adkit.AttributionInfo;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class o0_2 extends View {
    public o0_2(Context context, AttributionInfo attributionInfo, RelativeLayout.LayoutParams params) {
        super(context);
        setLayoutParams(params);
    }
}
