/*
 * Checks generated lite message classes, which are driven through dispatchOperation with an
 * integer that selects the operation. Operation 4 returns a new instance, 1 answers a byte state,
 * 3 returns schema info, 5 a builder and 6 the default instance. A new MeasurementEvent is filled
 * through static setters, and the private fields are then read by reflection to see which presence
 * bits and values were stored.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiteMessagesTest {

  /**
   * Reads a private field by reflection, because the messages expose only static setters.
   */
  private static Object field(Object message, String name) throws Exception {
    Field f = message.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(message);
  }

  @Test
  public void buildsAMeasurementEventWithoutTouchingTheDefaultInstance() throws Exception {
    // Operation 4 returns a new instance, so the setters below change it without touching the
    // shared default.
    MeasurementEvent e = (MeasurementEvent) MeasurementEvent.getDefaultInstance().dispatchOperation(4, null, null);
    assertNotSame(MeasurementEvent.getDefaultInstance(), e);
    MeasurementItem item = new MeasurementItem();

    MeasurementEvent.setName(e, "click");
    MeasurementEvent.setTimestamp(e, 1234);
    MeasurementEvent.setCode(e, 7);
    MeasurementEvent.addAllItems(e, List.of(item, item));

    // After three setters the bit field reads 41. The three setters below raise it to 63, with all
    // six low bits set.
    assertEquals(41, field(e, "bitField"));
    assertEquals("click", field(e, "name_"));
    assertEquals(1234L, field(e, "timestamp_"));
    assertEquals(List.of(item, item), field(e, "items_"));
    // The default instance's list stays empty, which shows that addAllItems wrote to the new
    // instance's own list.
    assertTrue(((List<?>) field(MeasurementEvent.getDefaultInstance(), "items_")).isEmpty());
    assertTrue(MeasurementEvent.newBuilder() instanceof MeasurementEventBuilder);

    MeasurementEvent.setCount(e, 1);
    MeasurementEvent.setDuration(e, 2);
    MeasurementEvent.setLabel(e, "x");
    assertEquals(63, field(e, "bitField"));
    // A null label is rejected with NullPointerException.
    assertThrows(NullPointerException.class, () -> MeasurementEvent.setLabel(e, null));
  }

  @Test
  public void configMessageAnswersTheDefaultInstanceOperations() {
    ConfigMessage cm = ConfigMessage.getDefaultInstance();
    // On the default instance, operation 1 answers 2.
    assertEquals((byte) 2, cm.dispatchOperation(1, null, null));
    MessageSchemaInfo schema = (MessageSchemaInfo) cm.dispatchOperation(3, null, null);
    assertEquals(8, schema.objects.length);
    assertSame(ConfigEntry.class, schema.objects[3]);
    assertSame(cm, schema.defaultInstance);
    assertTrue(cm.dispatchOperation(5, null, null) instanceof ConfigMessageBuilder);
    assertSame(cm, cm.dispatchOperation(6, null, null));

    // An instance from operation 4, after operation 2 with the default as argument, answers 1 and
    // then 0 after operation 7, while the default still answers 2. The answer is therefore kept
    // per instance.
    ConfigMessage fresh = (ConfigMessage) cm.dispatchOperation(4, null, null);
    assertNotSame(cm, fresh);
    fresh.dispatchOperation(2, cm, null);
    assertEquals((byte) 1, fresh.dispatchOperation(1, null, null));
    fresh.dispatchOperation(7, null, null);
    assertEquals((byte) 0, fresh.dispatchOperation(1, null, null));
    assertEquals((byte) 2, cm.dispatchOperation(1, null, null));
  }
}
