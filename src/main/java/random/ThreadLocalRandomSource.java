package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {

  /**
   * The result lies in [from, until). It throws IllegalArgumentException when from is not below until.
   */
  @Override public int nextInt(int from, int until) {
 return ThreadLocalRandom.current().nextInt(from, until);
}

  /**
   * The returned generator belongs to the calling thread.
   */
  @Override public Random getImpl() {
    ThreadLocalRandom random = ThreadLocalRandom.current();
    Intrinsics.checkNotNullExpressionValue(random, "current()");
    return random;
}
}
