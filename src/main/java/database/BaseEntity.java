/*
 * Maps entities to rows by reflection. toContentValues turns annotated public fields into a row
 * for insert, and fill copies a cursor row back into them by column name.
 */
package database;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.Date;

import serialization.FieldName;

/**
 * A row of a table. The public fields carrying @FieldName are its columns; a Date is stored as
 * epoch milliseconds.
 */
public abstract class BaseEntity {

    public BaseEntity() {
    }

    // Null fields are left out, so an unset _id is assigned by the database.
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // getFields lists only public fields, inherited ones included, so a private or protected
        // column field is ignored.
        for (Field field : getClass().getFields()) {
            FieldName name = field.getAnnotation(FieldName.class);
            if (name == null) {
                continue;
            }
            Object value;
            try {
                value = field.get(this);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value == null) {
                continue;
            }
            // Anything that is not a Date or an Integer is stored through toString, so a Long 5
            // becomes the text "5" and a Boolean true becomes "true".
            if (value instanceof Date) {
                values.put(name.value(), ((Date) value).getTime());
            } else if (value instanceof Integer) {
                values.put(name.value(), (Integer) value);
            } else {
                values.put(name.value(), value.toString());
            }
        }
        return values;
    }

    public void fill(Cursor cursor) {
        for (Field field : getClass().getFields()) {
            FieldName name = field.getAnnotation(FieldName.class);
            if (name == null) {
                continue;
            }
            // A column missing from the cursor leaves the field's current value untouched.
            int index = cursor.getColumnIndex(name.value());
            if (index < 0) {
                continue;
            }
            // Types are matched exactly, so only Date, Integer and String fields round-trip, and
            // any other field type is handed the column's string.
            Class<?> type = field.getType();
            Object value;
            if (cursor.isNull(index)) {
                value = null;
            } else if (type == Date.class) {
                value = new Date(cursor.getLong(index));
            } else if (type == Integer.class) {
                value = cursor.getInt(index);
            } else {
                value = cursor.getString(index);
            }
            try {
                field.set(this, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
