/*
 * Stores a width-by-height grid of bits in one flat int array. Each row is padded to a whole
 * number of 32-bit ints, and single bits are read by column and row. The two-argument constructor
 * sizes the array. The four-argument constructor takes the given array as it is, and clone passes
 * it a copy. Equality, hash and the text form all come from the dimensions and the array contents.
 */
package unnamed;

import java.util.Arrays;

/**
 * <p>A 2D grid of bits, packed row by row into ints.</p>
 */
@SuppressWarnings({"PMD.BooleanGetMethodName"})
public final class BitGrid implements Cloneable {
  public final int width;
  public final int height;
  // Number of ints that hold one row; a row's bits never share an int with the next row.
  public final int rowSize;
  public final int[] bits;

  public BitGrid(int width, int height, int rowSize, int[] bits) {
    this.width = width;
    this.height = height;
    this.rowSize = rowSize;
    this.bits = bits;
  }

  @SuppressWarnings("WeakerAccess")
  public BitGrid(int width, int height) {
    if (width < 1 || height < 1) {
      throw new IllegalArgumentException("Both dimensions must be greater than 0");
    }
    this.width = width;
    this.height = height;
    // Rounds up to whole ints: width 33 gives (33+31)/32 = 2 ints per row, and width 32 gives 1.
    this.rowSize = (width + 31) / 32;
    bits = new int[rowSize * height];
  }


  public final boolean isSet(int x, int y) {
    // Row y starts at int y*rowSize, and column x is bit x&31 of int x/32, counting from the
    // lowest bit; with rowSize 2, x 40 and y 3 this reads bit 8 of int 7.
    int offset = y * rowSize + (x / 32);
    return ((bits[offset] >>> (x & 0x1f)) & 1) != 0;
  }

  @Override
  public final Object clone() {
    return new BitGrid(width, height, rowSize, bits.clone());
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof BitGrid)) {
      return false;
    }
    BitGrid other = (BitGrid) o;
    return width == other.width && height == other.height && rowSize == other.rowSize &&
      Arrays.equals(bits, other.bits);
  }

  @Override
  public final int hashCode() {
    int hash = width;
    hash = 31 * hash + width;
    hash = 31 * hash + height;
    hash = 31 * hash + rowSize;
    hash = 31 * hash + Arrays.hashCode(bits);
    return hash;
  }

  @Override
  final public String toString() {
    StringBuilder result = new StringBuilder(height * (width + 1));
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        result.append(isSet(x, y) ? "X " : "  ");
      }
      result.append("\n");
    }
    return result.toString();
  }
}
