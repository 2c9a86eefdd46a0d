/*
 * Tests TypedIntHolder, which pairs an int value with a type and hands the value to the listener
 * interface that matches that type. It also tests the helpers that give the top byte of an int and
 * its four-character text.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.ads.ValueHandler;
import app.ads.ValueObserver;
import app.ads.ValueReceiver;
import app.client.ValueListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedIntHolderTest {
  private final List<String> got = new ArrayList<>();

  @Test
  public void dispatchSendsTheValueToTheListenerOfTheHoldersType() {
    // Type 4 goes to a ValueReceiver, types 3 and 5 to a ValueListener and type 6 to a
    // ValueObserver. The copy constructor keeps the value 42. In the one-argument form, 8 delivers
    // 2 to a handler and 3 delivers 0 to a listener.
    new TypedIntHolder(7, 4).dispatch((ValueReceiver) v -> got.add("receiver " + v));
    new TypedIntHolder(3, 3).dispatch((ValueListener) v -> got.add("listener " + v));
    new TypedIntHolder(5, 5).dispatch((ValueListener) v -> got.add("listener " + v));
    new TypedIntHolder(6, 6).dispatch((ValueObserver) v -> got.add("observer " + v));
    new TypedIntHolder(new TypedIntHolder(42, 4)).dispatch((ValueHandler) v -> got.add("handler " + v));
    new TypedIntHolder(8).dispatch((ValueHandler) v -> got.add("handler " + v));
    new TypedIntHolder(3).dispatch((ValueListener) v -> got.add("listener " + v));
    assertEquals(List.of("receiver 7", "listener 3", "listener 5", "observer 6", "handler 42", "handler 2",
        "listener 0"), got);

    // A listener of the wrong type throws ClassCastException instead of being skipped.
    assertThrows(ClassCastException.class,
        () -> new TypedIntHolder(7, 4).dispatch((ValueHandler) v -> got.add("wrong")));
  }

  @Test
  public void printsFourCharacterCodesForType10Only() {
    // highByte returns the top byte unsigned: 0x12 gives 18 and 0xFF gives 255, not -1.
    assertEquals(18, TypedIntHolder.highByte(0x12345678));
    assertEquals(255, TypedIntHolder.highByte(0xFF000000));
    assertEquals("ABCD", TypedIntHolder.toFourCC(0x41424344));
    // Only type 10 prints as four characters; any other type falls back to Object's default
    // toString.
    assertEquals("ftyp", new TypedIntHolder(0x66747970, 10).toString());
    assertTrue(new TypedIntHolder(0x66747970, 2).toString().startsWith("app.ads2.TypedIntHolder@"));
  }
}
