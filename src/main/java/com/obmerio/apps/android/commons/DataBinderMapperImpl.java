package com.obmerio.apps.android.commons;

import android.util.SparseIntArray;

import androidx.databinding.a_2;

public class DataBinderMapperImpl extends a_2 {
    static {
        // The array is created and discarded; no reference to it is kept.
        new SparseIntArray(0);
    }
}
