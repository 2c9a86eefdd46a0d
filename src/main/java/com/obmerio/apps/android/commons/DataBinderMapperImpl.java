/*
 * Registers nothing itself; the static block only allocates an empty SparseIntArray and discards
 * it.
 */
package com.obmerio.apps.android.commons;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    static {
        new SparseIntArray(0);
    }
}
