/*
 * Immutable pairing of an integer index with a name.
 */
package app.edit;

public final class NamedIndex {
   
   public final int index;
   public final String name;

   public NamedIndex(int idx, String s) {
      index = idx;
      name = s;
   }
}
