package app.log;

import java.util.Comparator;

// Orders names by the number in front of the first dot once the separator is removed.
public final class SegmentIndexComparator implements Comparator {
   public final String separator;

   public SegmentIndexComparator(String separator) {
      this.separator = separator;
   }

   public final int compare(Object first, Object second) {
      first = (String)first;
      second = (String)second;
      String separator = this.separator;
      first = ((String)first).replace(separator, "");
      second = ((String)second).replace(separator, "");
      int firstDot = ((String)first).indexOf(".");
      int secondDot = ((String)second).indexOf(".");
      // With separator "_", "1_0.ts" becomes "10.ts" and sorts as 10. A name with no dot, or with
      // non-digits before it, throws.
      return Integer.parseInt(((String)first).substring(0, firstDot)) - Integer.parseInt(((String)second).substring(0, secondDot));
   }
}
