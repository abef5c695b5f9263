/*
 * Computes four independent penalty scores over a b grid and decides whether a cell falls in a
 * numbered mask. Each scorer reads the backing array directly and never writes to it. The run and
 * block scorers compare cells for equality of any value, while the seven-cell pattern and balance
 * scorers treat 1 as dark and 0 as light. The class keeps no state and cannot be instantiated.
 */
package com.google.zxing.qrcode.a;

final class e {

  private e() {
  }

  /**
   * Returns the penalty score for a particular matrix regarding adjacency of pixels
   * of the same color
   */
  static int a(b matrix) {
    return a(matrix, true) + a(matrix, false);
  }

  /**
   * When direction is true the scan runs along each row left to right; when false it runs down
   * each column. A run of five equal cells adds 3 and each extra cell adds 1, so a run of 7 scores
   * 5 and a run of 4 scores 0.
   */
  private static int a(b matrix, boolean direction) {
    int penalty = 0;
    // last carries across lines while seq restarts at 0, so a matching first cell still gets seq
    // 1, as in the else branch.
    byte last = (byte) -1;
    int lowerBound = direction ? matrix.getHeight() : matrix.getWidth();
    int upperBound = direction ? matrix.getWidth() : matrix.getHeight();
    byte[][] bytes = matrix.getArray();
    for (int p = 0; p < lowerBound; ++p) {
      int seq = 0;

      for (int q = 0; q < upperBound; ++q) {
        byte v = direction ? bytes[p][q] : bytes[q][p];
        if (v == last) {
          seq++;
          if (seq == 5) {
            penalty += 3;
          } else if (seq > 5) {
            penalty += 1;
          }
        } else {
          seq = 1;
          last = v;
        }
      }
    }

    return penalty;
  }

  /**
   * Returns true if x/y is one of the bit positions in the  mask.
   *
   * @throws IllegalArgumentException if the given mask pattern is invalid.
   */
  static boolean a(int pattern, int x, int y) {
    if (!g.isValidMaskPattern(pattern))
      throw new IllegalArgumentException("Invalid mask pattern");

    int maskVal;

    switch (pattern) {
      case 0:
        maskVal = (y + x) & 0x1;
        break;
      case 1:
        maskVal = y & 0x1;
        break;
      case 2:
        maskVal = x % 3;
        break;
      case 3:
        maskVal = (y + x) % 3;
        break;
      case 4:
        maskVal = ((y >>> 1) + (x / 3)) & 0x1;
        break;
      case 5:
        int temp = y * x;
        // The sum is 0 only when y*x is both even and a multiple of 3: x=3, y=2 gives 6, so 0+0
        // and true.
        maskVal = (temp & 0x1) + (temp % 3);
        break;
      case 6:
        temp = y * x;
        maskVal = ((temp & 0x1) + (temp % 3)) & 0x1;
        break;
      case 7:
        temp = y * x;
        maskVal = ((temp % 3) + ((y + x) & 0x1)) & 0x1;
        break;
      default:
        throw new IllegalArgumentException("Invalid mask pattern: " + pattern);
    }

    // Only a value of exactly 0 is in the mask: pattern 2 at x=3 gives 3%3=0, true; pattern 0 at
    // x=1, y=2 gives 3&1=1, false.
    return maskVal == 0;
  }

  /**
   * Adds 3 for every 2x2 window whose four cells are equal. Windows overlap, so a 3x3 block of one
   * value holds four windows and scores 12. The loops stop one short of each edge so x+1 and y+1
   * stay in range.
   */
  static int b(b matrix) {
    byte[][] bytes = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;

    for (int y = 0; y < height - 1; ++y) {
      for (int x = 0; x < width - 1; ++x) {
        byte value = bytes[y][x];
        if (value == bytes[y][x + 1] &&
                value == bytes[y + 1][x] &&
                value == bytes[y + 1][x + 1]) {
          penalty += 3;
        }
      }
    }

    return penalty;
  }

  /**
   * Adds 40 for each 1,0,1,1,1,0,1 run, in a row or a column, that has four 0 cells right after it
   * or right before it. Clear space on both sides still adds only 40. Every index is
   * bounds-checked first, so a run touching an edge needs its four 0s on the other side.
   */
  static int c(b matrix) {
    byte[][] bytes = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;


    for (int y = 0; y < height; ++y) {
      for (int x = 0; x < width; ++x) {
        if (x + 6 < width) {
          if (bytes[y][x]==(byte) 1 &&
                  bytes[y][x + 1]==(byte) 0 &&
                  bytes[y][x + 2]==(byte) 1 &&
                  bytes[y][x + 3]==(byte) 1 &&
                  bytes[y][x + 4]==(byte) 1 &&
                  bytes[y][x + 5]==(byte) 0 &&
                  bytes[y][x + 6]==(byte) 1) {
            if ((x + 10 < width &&
                    bytes[y][x + 7]==(byte) 0 &&
                    bytes[y][x + 8]==(byte) 0 &&
                    bytes[y][x + 9]==(byte) 0 &&
                    bytes[y][x + 10]==(byte) 0) ||
                    (x - 4 >= 0 &&
                            bytes[y][x - 1]==(byte) 0 &&
                            bytes[y][x - 2]==(byte) 0 &&
                            bytes[y][x - 3]==(byte) 0 &&
                            bytes[y][x - 4]==(byte) 0)) {
              penalty += 40;
            }
          }
        }

        if (y + 6 < height) {
          if (bytes[y][x]==(byte) 1 &&
                  bytes[y + 1][x]==(byte) 0 &&
                  bytes[y + 2][x]==(byte) 1 &&
                  bytes[y + 3][x]==(byte) 1 &&
                  bytes[y + 4][x]==(byte) 1 &&
                  bytes[y + 5][x]==(byte) 0 &&
                  bytes[y + 6][x]==(byte) 1) {
            if ((y + 10 < height &&
                    bytes[y + 7][x]==(byte) 0 &&
                    bytes[y + 8][x]==(byte) 0 &&
                    bytes[y + 9][x]==(byte) 0 &&
                    bytes[y + 10][x]==(byte) 0) ||
                    (y - 4 >= 0 &&
                            bytes[y - 1][x]==(byte) 0 &&
                            bytes[y - 2][x]==(byte) 0 &&
                            bytes[y - 3][x]==(byte) 0 &&
                            bytes[y - 4][x]==(byte) 0)) {
              penalty += 40;
            }
          }
        }
      }
    }
    return penalty;
  }

  static int d(b matrix) {
    byte[][] bytes = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int darkCount = 0;
    for (int y = 0; y < height; ++y) {
      for (int x = 0; x < width; ++x) {
        if (bytes[y][x] == (byte) 1) {
          darkCount++;
        }
      }
    }
    // The cast truncates toward zero before abs: 250 ones in 441 cells gives 56.69-50=6.69, then
    // 6, then 6/5=1, for a score of 10. An empty grid gives NaN, which casts to 0.
    return Math.abs((int) ((double) darkCount / (double) (matrix.getHeight() * matrix.getWidth()) * 100 - 50)) / 5 * 10;
  }
}
