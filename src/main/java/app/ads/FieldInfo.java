/*
 * Describes a field by its message structure, a count and a presence flag.
 */
package app.ads;

public interface FieldInfo {

  MessageStructure getStructure();

  int getCount();

  boolean hasPresence();
}
