/*
 * Keeps an object array with a count of used elements and a shared flag; the constructor starts it
 * at capacity 4 and size 0.
 */
package unnamed;

import java.util.Arrays;

public abstract class ArrayBuilder extends ExtractorHints {
  public boolean isShared;
  public Object[] elements;
  public int size;

  public ArrayBuilder() {
    super(null);
    WindowUtils.checkNonnegative(4, "initialCapacity");
    this.elements = new Object[4];
    this.size = 0;
  }

  /**
   * Copies into a larger array when i exceeds the length, or clones an array marked shared, and
   * clears the flag in both cases.
   */
  public final void ensureCapacity(int i) {
    Object[] objArr = this.elements;
    if (objArr.length < i) {
      this.elements = Arrays.copyOf(objArr, ExtractorHints.expandedCapacity(objArr.length, i));
      this.isShared = false;
    } else if (this.isShared) {
      this.elements = (Object[]) objArr.clone();
      this.isShared = false;
    }
  }
}
