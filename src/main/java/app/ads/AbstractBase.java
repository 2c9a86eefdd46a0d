/*
 * Abstract subclass of BaseModule that adds no members of its own.
 */
package app.ads;

public abstract class AbstractBase
    extends BaseModule {}
