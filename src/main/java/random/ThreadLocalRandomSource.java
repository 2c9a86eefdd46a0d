package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {

  /**
   * The result lies in [one, two). It throws IllegalArgumentException when one is not below two.
   */
  @Override public int nextInt(int one, int two) {
 return ThreadLocalRandom.current().nextInt(one, two);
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
