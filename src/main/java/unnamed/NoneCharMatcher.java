/*
 * Character matcher that never matches; indexOf still validates the start index against the
 * sequence length before returning -1.
 */
package unnamed;

public final class NoneCharMatcher extends CharMatcherBase {
   public static final NoneCharMatcher INSTANCE = new NoneCharMatcher();

   @Override
   public final int indexOf(CharSequence sequence, int start) {
      ExtractorHints.checkIndex(start, sequence.length());
      return -1;
   }

   @Override
   public final boolean matches(char c) {
      return false;
   }
}
