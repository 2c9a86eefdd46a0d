package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.collections.Preconditions;
import platform.PlatformRandom;

public final class ThreadLocalRandomSource extends PlatformRandom {

  /**
   * The result lies in [one, two). It throws IllegalArgumentException when one is not below two.
   */
  @Override public int nextInt(int one, int two) {
 return ThreadLocalRandom.current().nextInt(one, two);
}

  /**
   * The returned generator belongs to the calling thread.
   */
  @Override public Random getJavaRandom() {
    ThreadLocalRandom random = ThreadLocalRandom.current();
    Preconditions.checkNotNullValue(random, "current()");
    return random;
}
}
