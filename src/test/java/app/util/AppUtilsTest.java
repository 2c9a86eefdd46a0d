/*
 * Exercises AppUtils helpers under Robolectric, which supplies the Android XML parser and lets the
 * Compose runtime run: capacity and bit helpers, single-entry maps, suppressed exceptions, file
 * creation, writing and deletion inside a JUnit temporary folder, XML pull-parser checks and
 * remembered composable lambdas. Each test calls the helpers directly and checks only their
 * results or their effects on disk.
 */
package app.util;

import static org.junit.Assert.*;

import android.util.Xml;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.Collections;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void sizesAndBits() {
    // The expectations fix the edges: sizes below three give size plus one, 12 gives 17, a
    // negative size comes back unchanged and 1 << 30 is capped at Integer.MAX_VALUE.
    assertEquals(17, AppUtils.tableCapacity(12));
    assertEquals(3, AppUtils.tableCapacity(2));
    assertEquals(1, AppUtils.tableCapacity(0));
    assertEquals(-1, AppUtils.tableCapacity(-1));
    assertEquals(Integer.MAX_VALUE, AppUtils.tableCapacity(1 << 30));
    assertEquals(2, AppUtils.bitmaskOf(0));
    assertEquals(1024, AppUtils.bitmaskOf(3));
    assertEquals(1024, AppUtils.bitmaskOf(13));
    assertEquals(4, AppUtils.pow2Step(0));
  }

  @Test
  public void mapsAndSuppression() {
    // linkedMapOf keeps insertion order, so the first entry is 1 to "a" and the entry for 2 is
    // dropped.
    assertEquals(Collections.singletonMap(1, "a"), AppUtils.firstEntryMap(MapsKt.linkedMapOf(new Pair<>(1, "a"), new Pair<>(2, "b"))));
    assertEquals(Collections.singletonMap("k", 1), AppUtils.singletonMapOf(new Pair<>("k", 1)));
    Exception e = new Exception();
    // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so this call
    // must neither throw nor record anything.
    AppUtils.addSuppressedSafely(e, e);
    assertEquals(0, e.getSuppressed().length);
    AppUtils.addSuppressedSafely(e, new Exception());
    assertEquals(1, e.getSuppressed().length);
  }

  @Test
  public void filesAreResolvedWrittenAndDeleted() throws Exception {
    File root = tmp.newFolder("root");
    File f = AppUtils.resolveFile("sub", "f.txt", root);
    assertEquals(new File(new File(root, "sub"), "f.txt"), f);
    assertTrue(f.getParentFile().isDirectory());
    // A null directory name yields null instead of a file, and ensureSubdir does the same for an
    // empty name.
    assertNull(AppUtils.resolveFile(null, "x", root));
    assertNull(AppUtils.ensureSubdir("", root));
    assertTrue(AppUtils.writeBytes(f, new byte[] {1, 2}));
    assertEquals(2, f.length());
    // The folders no/such are never created here, so the write reports false instead of throwing.
    assertFalse(AppUtils.writeBytes(new File(root, "no/such/f"), new byte[] {1}));
    assertTrue(AppUtils.ensureDirectory(f, true).isDirectory());
    assertTrue(AppUtils.deleteRecursively(root));
    assertFalse(root.exists());
    // Deleting a tree that no longer exists still reports true.
    assertTrue(AppUtils.deleteRecursively(root));
  }

  @Test
  public void xmlTagsAndAttributes() throws Exception {
    XmlPullParser p = Xml.newPullParser();
    // The first next() lands on the start tag of the empty element a, and the second moves
    // straight to its end tag.
    p.setInput(new StringReader("<a x=\"1\"></a>"));
    p.next();
    assertTrue(AppUtils.isStartTagNamed(p, "a"));
    assertEquals("1", AppUtils.findAttribute(p, "x"));
    assertNull(AppUtils.findAttribute(p, "y"));
    p.next();
    assertTrue(AppUtils.isEndTagNamed(p, "a"));
    assertFalse(AppUtils.isStartTagNamed(p, "a"));
  }

  @Test
  public void rememberedLambdasSurviveRecomposition() {
    assertEquals(7, ((ComposableLambdaImpl) AppUtils.composableLambda(7, false, new Object())).getKey());
    assertTrue(AppUtils.sameOrCompatible(null, null));
    assertFalse(AppUtils.sameOrCompatible(() -> { }, null));

    // Every Applier call is answered with null; the content below only remembers a lambda.
    Applier<?> applier = (Applier<?>) Proxy.newProxyInstance(Applier.class.getClassLoader(), new Class<?>[] {Applier.class},
        (proxy, m, args) -> null);
    Composition composition = CompositionKt.Composition(applier, new Recomposer(EmptyCoroutineContext.INSTANCE));
    ComposableLambda[] seen = new ComposableLambda[2];
    // setContent runs twice on the same composition, so the second pass recomposes and remember
    // must hand back the first pass's instance for key 42. pass copies i because a Java lambda can
    // capture only effectively final locals.
    for (int i = 0; i < 2; i++) {
      int pass = i;
      composition.setContent((composer, changed) -> {
        seen[pass] = AppUtils.rememberComposableLambda(composer, 42, true, new Object());
        return Unit.INSTANCE;
      });
    }
    assertSame(seen[0], seen[1]);
    assertEquals(42, ((ComposableLambdaImpl) seen[0]).getKey());
  }
}
