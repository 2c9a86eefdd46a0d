/*
 * Rebuilds a Scope from a safe-parcel. It reads the object header to find the end position, walks
 * each field by the id in its header, then checks that reading stopped at that end.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel in) {
        final int end = SafeParcelReader.validateObjectHeader(in);
        int version = 0;
        String scopeUri = null;
        while (in.dataPosition() < end) {
            final int header = in.readInt();
            // The char cast keeps the low 16 bits of the header, which carry the field id. Id 1 is
            // an int and id 2 the scope string; any other id is skipped, so extra fields do not
            // break reading.
            switch ((char) header) {
                case 1: {
                    version = SafeParcelReader.readInt(in, header);
                    break;
                }
                case 2: {
                    scopeUri = SafeParcelReader.createString(in, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
                }
            }
        }
        // Verifies the data position matches the end from the object header.
        SafeParcelReader.ensureAtEnd(in, end);
        return new Scope(scopeUri);
    }

    @Override
    public final Object[] newArray(final int size) {
        // Supplies a typed Scope array for Parcelable array creation.
        return new Scope[size];
    }
}
