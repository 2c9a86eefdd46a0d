// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class x0_2 {
    public String g;
    public List<String> a = new ArrayList<>();
}
