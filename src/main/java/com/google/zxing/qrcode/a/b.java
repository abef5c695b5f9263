/*
 * Holds a width-by-height grid of bytes stored row by row, so a[y][x] is cell (x,y); b is the
 * width and c the height, and every cell starts at 0.
 */
package com.google.zxing.qrcode.a;

public final class b {

  private final byte[][] a;
  private final int b;
  private final int c;

  public b(int width, int height) {
    a = new byte[height][width];
    this.b = width;
    this.c = height;
  }

  public void clear(byte value) {
    for (int y = 0; y < c; ++y) {
      for (int x = 0; x < b; ++x) {
        a[y][x] = value;
      }
    }
  }

  public byte get(int x, int y) {
    return a[y][x];
  }

  /**
   * Returns the backing array itself, so writes through it change this grid; e's scorers read the
   * grid this way.
   */
  public byte[][] getArray() {
    return a;
  }

  public int getHeight() {
    return c;
  }

  public int getWidth() {
    return b;
  }

  public void set(int x, int y, byte value) {
    a[y][x] = value;
  }

  public void set(int x, int y, int value) {
    // The cast keeps only the low 8 bits, so 257 stores 1.
    a[y][x] = (byte) value;
  }

  public void set(int x, int y, boolean value) {
    a[y][x] = (byte) (value ? 1 : 0);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(2 * b * c + 2);
    for (int y = 0; y < c; ++y) {
      for (int x = 0; x < b; ++x) {
        // Cells holding 0 and 1 print as " 0" and " 1"; any other value prints as two spaces.
        switch (a[y][x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }

}
