/*
 * Checks that ThreadLocalRandomSource draws from the calling thread's ThreadLocalRandom with an
 * exclusive upper bound.
 */
package random;

import static org.junit.Assert.*;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;

public class ThreadLocalRandomSourceTest {
  private final ThreadLocalRandomSource r = new ThreadLocalRandomSource();

  @Test
  public void drawsFromTheThreadsRandomInAHalfOpenRange() {
    // With origin 3 and bound 4, the only value in the half-open range is 3, so the result is
    // fixed.
    assertEquals(3, r.nextInt(3, 4));
    assertSame(ThreadLocalRandom.current(), r.getImpl());
    int n = r.nextInt(10);
    assertTrue(n >= 0 && n < 10);
  }

  @Test
  public void anEmptyRangeIsRejected() {
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> r.nextInt(5, 5));
    assertEquals("bound must be greater than origin", e.getMessage());
  }
}
