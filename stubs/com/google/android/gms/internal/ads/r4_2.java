// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

import adkit.ListenableResult;

import java.util.ArrayDeque;
import java.util.Deque;

public class r4_2 {
    public final Deque<ListenableResult> a = new ArrayDeque<>();
}
