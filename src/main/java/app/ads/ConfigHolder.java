/*
 * Holds one AdConfiguration in a public final field that only the constructor sets.
 */
package app.ads;

public final class ConfigHolder {
  public final AdConfiguration config;

  public ConfigHolder(AdConfiguration config) {
    this.config = config;
  }
}
