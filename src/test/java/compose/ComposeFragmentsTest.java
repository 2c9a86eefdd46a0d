/*
 * Covers small pieces of the compose package: OpaqueKey equality, the equality policies, the exact
 * call sequence provideValues makes on a Composer, and the objects behind frame clocks. The
 * Composer is a dynamic proxy that logs each method name with its arguments. It returns itself
 * from useNode and a prepared RecomposeScope from recordScope, so the test can fix the call order
 * and then replay the scope's stored content.
 */
package compose;

import static org.junit.Assert.*;

import android.view.Choreographer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeFragmentsTest {
  @Test
  public void keysAndPoliciesCompareAsDocumented() {
    assertEquals(new OpaqueKey("a"), new OpaqueKey("a"));
    assertFalse(new OpaqueKey("a").equals(new OpaqueKey("b")));
    // Equality, hashCode and toString all follow the wrapped string.
    assertEquals("a".hashCode(), new OpaqueKey("a").hashCode());
    assertEquals("OpaqueKey(key=a)", new OpaqueKey("a").toString());
    Object o = new Object();
    // NeverEqualPolicy reports even the same object as not equivalent, and its merge gives null.
    assertFalse(NeverEqualPolicy.INSTANCE.equivalent(o, o));
    assertNull(NeverEqualPolicy.INSTANCE.merge(1, 2, 3));
    assertTrue(ReferentialEqualityPolicy.INSTANCE.equivalent(o, o));
    // Referential equality: equal strings held in two different objects are not equivalent.
    assertFalse(ReferentialEqualityPolicy.INSTANCE.equivalent("a", new String("a")));
  }

  @Test
  public void provideValuesRunsTheContentInAProviderGroupAndRecordsARecompose() {
    StateFactory<String> f = ProvidersKt.createStateFactory(() -> "def");
    ProvidedValue<String> pv = f.create("v");
    assertSame(f, pv.state);
    assertTrue(pv.explicit);
    // The holder's value comes from the default lambda, not from the value given to create.
    assertEquals("def", f.holder.getValue());

    List<String> calls = new ArrayList<>();
    RecomposeScope scope = new RecomposeScope();
    Composer[] c = new Composer[1];
    c[0] = (Composer) Proxy.newProxyInstance(Composer.class.getClassLoader(), new Class<?>[] {Composer.class},
        (p, m, args) -> {
          calls.add(m.getName() + (args == null ? "" : Arrays.deepToString(args)));
          // Every call is logged. useNode returns the proxy, recordScope returns the test's scope
          // so provideValues can store its content there, and everything else returns null.
          return m.getName().equals("useNode") ? p : m.getName().equals("recordScope") ? scope : null;
        });
    Function2<Object, Object, Object> content = (composer, changed) -> {
      assertSame(c[0], composer);
      calls.add("content" + changed);
      return Unit.INSTANCE;
    };
    ProvidedValue[] values = {pv};
    // The logged order must be useNode, startProvider, content, endReplaceableGroup, then
    // recordScope. The changed value content receives is fixed by the expected list and differs
    // from the 112 passed in.
    ProvidersKt.provideValues(values, content, c[0], 112);
    List<String> once = Arrays.asList("useNode[-1460640152]", "startProvider[[" + pv + "]]", "content14",
        "endReplaceableGroup", "recordScope");
    assertEquals(once, calls);
    calls.clear();
    // Running the stored content with 0 replays exactly the same calls and changed value, so the
    // scope repeats the original arguments.
    scope.content.invoke(c[0], 0);
    assertEquals(once, calls);
  }

  @Test
  public void frameClocksShareOneKey() {
    EmptyContext e = EmptyContext.INSTANCE;
    // EmptyContext returns itself for the key, removing the key leaves EmptyCoroutineContext, and
    // adding an element returns that ElementHolder.
    assertSame(e, e.get(ContextElement.Key.INSTANCE));
    assertSame(EmptyCoroutineContext.INSTANCE, e.minusKey(ContextElement.Key.INSTANCE));
    assertTrue(e.plus(new ElementHolder()) instanceof ElementHolder);
    assertSame(DefaultChoreographerFrameClock.INSTANCE, AndroidDispatchers.main.getValue());
    assertSame(Choreographer.getInstance(), DefaultChoreographerFrameClock.choreographer);
  }
}
