/*
 * Abstract bounded step that subclasses apply to an Mp4BoxReader.
 */
package app.edit;

public abstract class Operation extends Bounds {
  public abstract void apply(Mp4BoxReader reader);
}
