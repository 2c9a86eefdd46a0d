/*
 * Checks that ScopeCreator rebuilds a Scope from a safe-parcel object, first one written by Scope
 * itself and then one built by hand with its fields out of id order plus an extra unknown field.
 */
package parcel;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScopeCreatorTest {
  @Test
  public void readsAScopeWrittenToAParcel() {
    Parcel p = Parcel.obtain();
    new Scope("email").writeToParcel(p, 0);
    p.setDataPosition(0);
    Scope s = (Scope) new ScopeCreator().createFromParcel(p);
    assertEquals(new Scope("email"), s);
    // Reading must stop exactly at the end of the written object.
    assertEquals(p.dataSize(), p.dataPosition());
    assertArrayEquals(new Scope[2], new ScopeCreator().newArray(2));
  }

  @Test
  public void unknownFieldsAreSkipped() {
    Parcel p = Parcel.obtain();
    int header = SafeParcelWriter.beginObjectHeader(p);
    // Field 9 comes first and must be skipped, and field 2 carries the string the test expects
    // back as the scope URI.
    SafeParcelWriter.writeInt(p, 9, 5);
    SafeParcelWriter.writeString(p, 2, "profile", false);
    SafeParcelWriter.writeInt(p, 1, 1);
    SafeParcelWriter.finishObjectHeader(p, header);
    p.setDataPosition(0);
    assertEquals("profile", ((Scope) new ScopeCreator().createFromParcel(p)).getScopeUri());
  }
}
