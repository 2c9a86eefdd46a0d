/*
 * Parcelable record of one collected value, with FieldName annotations giving each field's
 * serialized key. The Creator rebuilds an instance from a Parcel by reading the fields in exactly
 * the order writeToParcel wrote them. Every field starts as null, because the constructor ignores
 * its arguments, and the fields are then filled in directly.
 */
package com.obmerio.apps.android.commons.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import database.BaseEntity;

import java.util.Date;

import serialization.FieldName;

public class DataCollect extends BaseEntity implements Parcelable {
    /**
     * Android looks up a public static CREATOR field to unparcel this type, so its name and
     * modifiers must stay.
     */
    public static final Creator CREATOR = new Creator();
    @FieldName("collected_date")
    public Date collectedDate = null;
    @FieldName("rng_id")
    public String rngId = null;
    @FieldName("value")
    public String value = null;
    @FieldName("_id")
    public Integer rowId = null;
    @FieldName("category")
    public String category = null;

    // The arguments are ignored; every field keeps its default value.
    public DataCollect(Integer rowId, String rngId, Date collectedDate, String value, String category, int defaultsMask) {
    }

    public DataCollect() {
        this(null, null, null, null, null, 31);
    }

    public static final class Creator implements Parcelable.Creator {
        public Creator() {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            DataCollect dataCollect = new DataCollect(null, null, null, null, null, 31);
            // Integer.TYPE's class loader is null, so the boot loader resolves the value, which is
            // enough for Integer.
            Object rowId = parcel.readValue(Integer.TYPE.getClassLoader());
            // The instanceof check turns a written null, or any non-Integer value, into a null
            // rowId instead of throwing.
            dataCollect.rowId = rowId instanceof Integer ? (Integer) rowId : null;
            // These reads must match the order in writeToParcel: rowId, rngId, value, category,
            // collectedDate. Reordering either side shifts every later field.
            dataCollect.rngId = parcel.readString();
            dataCollect.value = parcel.readString();
            dataCollect.category = parcel.readString();
            // writeValue stores a Date as a Serializable, so it reads back as a Date or null.
            dataCollect.collectedDate = (Date) parcel.readValue(Date.class.getClassLoader());
            return dataCollect;
        }

        @Override
        public Object[] newArray(int size) {
            return new DataCollect[size];
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue tags the type and accepts null, which the nullable Integer and Date need.
        parcel.writeValue(this.rowId);
        parcel.writeString(this.rngId);
        parcel.writeString(this.value);
        parcel.writeString(this.category);
        parcel.writeValue(this.collectedDate);
    }
}
