/*
 * Fills areas with a repeating 8×8 two-colour tile, as an AWT PaintContext that Java 2D can ask
 * for pixel data. The constructor converts the foreground and background colours to AWT colours
 * and derives a third, blended colour. buildPattern then picks one of 53 fixed 8×8 Color grids by
 * index. For each requested area, getRaster copies that grid, wrapped modulo 8 in both directions,
 * into a fresh raster in the default ARGB color model. Only the grid is serialized; the color
 * model is transient and is recreated after reading.
 */
package com.belnevo.sfxnet.internal;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * After construction the only state is the grid and the colour model, so getRaster can be called
 * any number of times for different areas of the same fill.
 */
public class PatternPaintContext implements PaintContext, Serializable
{
  /**
   * Transient because ColorModel does not implement Serializable. Field initializers are not run
   * when an object is deserialized, so readObject has to reassign this field or it would stay
   * null.
   */
  private transient ColorModel colorModel = createColorModel();

  /**
   * Indexed as pattern[row][column], with the row taken from y and the column from x. Every grid
   * built here has 8 rows of 8 entries, which the modulo 8 in getRaster relies on. It stays null
   * if buildPattern receives an index outside 0 to 52.
   */
  private Color[][] pattern;

  /**
   * Fixed stream identifier. Keep it unchanged while the writeObject and readObject format stays
   * compatible, or instances serialized earlier fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 3260550737001731530L;

  /**
   * The int selects the tile shape in buildPattern; foreground fills the set cells and background
   * the rest. The grid is built once here, so a change of shape or colour needs a new context.
   */
  PatternPaintContext(int pattern, com.belnevo.sfxnet.System.Drawing.Color foreground, com.belnevo.sfxnet.System.Drawing.Color background)
  {
    buildPattern(pattern, foreground, background);
  }

  /**
   * Nothing to release, because getRaster allocates a new raster on each call and keeps no
   * reference to it.
   */
  public void dispose()
  {
  }

  /**
   * Returns the default ARGB model, whose band order matches the four R, G, B, A samples per pixel
   * that getRaster writes.
   */
  public ColorModel getColorModel()
  {
    return this.colorModel;
  }

  /**
   * Builds a w by h raster for the device area whose top-left corner is (x, y), so the tile stays
   * aligned to absolute coordinates rather than to the shape being filled. x + i and y + j must
   * stay non-negative, because Java's % keeps the sign of its left operand and a negative
   * remainder would index outside the grid.
   */
  public Raster getRaster(int x, int y, int w, int h)
  {
    WritableRaster raster = this.colorModel.createCompatibleWritableRaster(w, h);
    // Holds four int samples per pixel in R, G, B, A order, matching the bands of the raster
    // created from the default RGB model. setPixels reads them row by row.
    int[] data = new int[w * h * 4];
    for (int j = 0; j < h; j++)
    {
      for (int i = 0; i < w; i++)
      {
        // Example: with x = 7, y = 0 and w = 2, pixel i = 1 lands at data index (0 * 2 + 1) * 4 =
        // 4 and reads pattern[0][(7 + 1) % 8], which is pattern[0][0], so the tile wraps after
        // column 7.
        data[((j * w + i) * 4 + 0)] = this.pattern[((y + j) % 8)][((x + i) % 8)].getRed();
        data[((j * w + i) * 4 + 1)] = this.pattern[((y + j) % 8)][((x + i) % 8)].getGreen();
        data[((j * w + i) * 4 + 2)] = this.pattern[((y + j) % 8)][((x + i) % 8)].getBlue();
        data[((j * w + i) * 4 + 3)] = this.pattern[((y + j) % 8)][((x + i) % 8)].getAlpha();
      }
    }
    // Writes from the raster's own origin (0, 0) rather than from (x, y), because the raster
    // covers only the requested rectangle.
    raster.setPixels(0, 0, w, h, data);

    return raster;
  }

  /**
   * Mixes 30% of color1 with 70% of color2 in each channel, truncating toward zero, and keeps the
   * larger of the two alphas. Example: (255, 0, 0, 255) with (0, 0, 255, 128) gives (76, 0, 178,
   * 255), since 255 * 0.3 = 76.5 and 255 * 0.7 = 178.5.
   */
  private Color blendColors(Color color1, Color color2)
  {
    int r1 = color1.getRed();
    int g1 = color1.getGreen();
    int b1 = color1.getBlue();
    int alpha = color1.getAlpha() > color2.getAlpha() ? color1.getAlpha() : color2.getAlpha();
    int r2 = color2.getRed();
    int g2 = color2.getGreen();
    int b2 = color2.getBlue();

    return new Color((int)(r1 * 0.3D + r2 * 0.7D), (int)(g1 * 0.3D + g2 * 0.7D), (int)(b1 * 0.3D + b2 * 0.7D), alpha);
  }

  /**
   * Called once from the constructor and selects the grid by an exact match on p. A value outside
   * 0 to 52 matches no branch and leaves pattern null, so a later getRaster call would throw
   * NullPointerException. fg marks set cells and bg the rest; mix appears only in cases 2, 3 and
   * 5.
   */
  private void buildPattern(int p, com.belnevo.sfxnet.System.Drawing.Color color1, com.belnevo.sfxnet.System.Drawing.Color color2)
  {
    Color fg = color1.toAwtColor();
    Color bg = color2.toAwtColor();
    // Computed for every index, though only three grids use it. With fg as color1 and bg as
    // color2, mix lies 70% of the way from fg to bg.
    Color mix = blendColors(fg, bg);

    if (p == 0)
    {
      // Case 0: row 0 is all foreground and the rest background, giving one horizontal line every
      // 8 pixels.
      this.pattern = new Color[][] { { fg, fg, fg, fg, fg, fg, fg, fg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg } };
    }
    else if (p == 1)
    {
      // Case 1: column 0 is foreground in each row, giving one vertical line every 8 pixels.
      this.pattern = new Color[][] { { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg } };
    }
    else if (p == 2)
    {
      // Case 2: foreground on the diagonal where row equals column, with mix cells on either side.
      // Those cells wrap at the corners (row 0, column 7 and row 7, column 0), so the diagonal
      // continues across tile edges.
      this.pattern = new Color[][] { { fg, mix, bg, bg, bg, bg, bg, mix }, { mix, fg, mix, bg, bg, bg, bg, bg }, { bg, mix, fg, mix, bg, bg, bg, bg }, { bg, bg, mix, fg, mix, bg, bg, bg }, { bg, bg, bg, mix, fg, mix, bg, bg }, { bg, bg, bg, bg, mix, fg, mix, bg }, { bg, bg, bg, bg, bg, mix, fg, mix }, { mix, bg, bg, bg, bg, bg, mix, fg } };
    }
    else if (p == 3)
    {
      // Case 3: mirror image of case 2, with foreground where row + column = 7, again flanked by
      // mix cells that wrap at the corners.
      this.pattern = new Color[][] { { mix, bg, bg, bg, bg, bg, mix, fg }, { bg, bg, bg, bg, bg, mix, fg, mix }, { bg, bg, bg, bg, mix, fg, mix, bg }, { bg, bg, bg, mix, fg, mix, bg, bg }, { bg, bg, mix, fg, mix, bg, bg, bg }, { bg, mix, fg, mix, bg, bg, bg, bg }, { mix, fg, mix, bg, bg, bg, bg, bg }, { fg, mix, bg, bg, bg, bg, bg, mix } };
    }
    else if (p == 4)
    {
      // Case 4: combines cases 0 and 1, with foreground on row 0 and column 0, forming a grid of
      // 8-pixel squares.
      this.pattern = new Color[][] { { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg } };
    }
    else if (p == 5)
    {
      // Case 5: the diagonals of cases 2 and 3 overlaid, crossing in rows 3 and 4 where columns 3
      // and 4 are both foreground.
      this.pattern = new Color[][] { { fg, mix, bg, bg, bg, bg, mix, fg }, { mix, fg, mix, bg, bg, mix, fg, mix }, { bg, mix, fg, mix, mix, fg, mix, bg }, { bg, bg, mix, fg, fg, mix, bg, bg }, { bg, bg, mix, fg, fg, mix, bg, bg }, { bg, mix, fg, mix, mix, fg, mix, bg }, { mix, fg, mix, bg, bg, mix, fg, mix }, { fg, mix, bg, bg, bg, bg, mix, fg } };
    }
    else if (p == 6)
    {
      this.pattern = new Color[][] { { fg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg } };
    }
    else if (p == 7)
    {
      this.pattern = new Color[][] { { fg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg } };
    }
    else if (p == 8)
    {
      this.pattern = new Color[][] { { fg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, fg, bg, bg, bg, fg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, fg, bg, bg, bg, fg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg } };
    }
    else if (p == 9)
    {
      this.pattern = new Color[][] { { fg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, fg, bg, bg, bg, fg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, fg, bg, bg, bg, fg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, fg, bg, bg, bg, fg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, fg, bg, bg, bg, fg, bg } };
    }
    else if (p == 10)
    {
      this.pattern = new Color[][] { { fg, bg, fg, bg, fg, bg, fg, bg }, { bg, fg, bg, bg, bg, fg, bg, bg }, { fg, bg, fg, bg, fg, bg, fg, bg }, { bg, bg, bg, fg, bg, bg, bg, fg }, { fg, bg, fg, bg, fg, bg, fg, bg }, { bg, fg, bg, bg, bg, fg, bg, bg }, { fg, bg, fg, bg, fg, bg, fg, bg }, { bg, bg, bg, fg, bg, bg, bg, fg } };
    }
    else if (p == 11)
    {
      this.pattern = new Color[][] { { fg, bg, fg, bg, fg, bg, fg, bg }, { bg, fg, bg, fg, bg, fg, bg, fg }, { fg, bg, fg, bg, fg, bg, fg, bg }, { bg, fg, bg, fg, bg, bg, bg, fg }, { fg, bg, fg, bg, fg, bg, fg, bg }, { bg, fg, bg, fg, bg, fg, bg, fg }, { fg, bg, fg, bg, fg, bg, fg, bg }, { bg, bg, bg, fg, bg, fg, bg, fg } };
    }
    else if (p == 12)
    {
      // Case 12: a one-pixel checkerboard in which a cell is foreground when row + column is even.
      this.pattern = new Color[][] { { fg, bg, fg, bg, fg, bg, fg, bg }, { bg, fg, bg, fg, bg, fg, bg, fg }, { fg, bg, fg, bg, fg, bg, fg, bg }, { bg, fg, bg, fg, bg, fg, bg, fg }, { fg, bg, fg, bg, fg, bg, fg, bg }, { bg, fg, bg, fg, bg, fg, bg, fg }, { fg, bg, fg, bg, fg, bg, fg, bg }, { bg, fg, bg, fg, bg, fg, bg, fg } };
    }
    else if (p == 13)
    {
      this.pattern = new Color[][] { { fg, fg, fg, bg, fg, fg, fg, bg }, { bg, fg, bg, fg, bg, fg, bg, fg }, { fg, bg, fg, fg, fg, bg, fg, fg }, { bg, fg, bg, fg, bg, fg, bg, fg }, { fg, fg, fg, bg, fg, fg, fg, bg }, { bg, fg, bg, fg, bg, fg, bg, fg }, { fg, bg, fg, fg, fg, bg, fg, fg }, { bg, fg, bg, fg, bg, fg, bg, fg } };
    }
    else if (p == 14)
    {
      this.pattern = new Color[][] { { bg, fg, fg, fg, bg, fg, fg, fg }, { fg, fg, bg, fg, fg, fg, bg, fg }, { bg, fg, fg, fg, bg, fg, fg, fg }, { fg, fg, bg, fg, fg, fg, bg, fg }, { bg, fg, fg, fg, bg, fg, fg, fg }, { fg, fg, bg, fg, fg, fg, bg, fg }, { bg, fg, fg, fg, bg, fg, fg, fg }, { fg, fg, bg, fg, fg, fg, bg, fg } };
    }
    else if (p == 15)
    {
      this.pattern = new Color[][] { { bg, fg, fg, fg, bg, fg, fg, fg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, fg, bg, fg, fg, fg, bg, fg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { bg, fg, fg, fg, bg, fg, fg, fg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, fg, bg, fg, fg, fg, bg, fg }, { fg, fg, fg, fg, fg, fg, fg, fg } };
    }
    else if (p == 16)
    {
      this.pattern = new Color[][] { { fg, fg, fg, bg, fg, fg, fg, fg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, fg, fg, fg, fg, fg, fg, bg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, fg, fg, bg, fg, fg, fg, fg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, fg, fg, fg, fg, fg, fg, bg }, { fg, fg, fg, fg, fg, fg, fg, fg } };
    }
    else if (p == 17)
    {
      this.pattern = new Color[][] { { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, fg, fg, fg, bg, fg, fg, fg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { bg, fg, fg, fg, fg, fg, fg, fg } };
    }
    else if (p == 18)
    {
      this.pattern = new Color[][] { { fg, bg, bg, bg, fg, bg, bg, bg }, { bg, fg, bg, bg, bg, fg, bg, bg }, { bg, bg, fg, bg, bg, bg, fg, bg }, { bg, bg, bg, fg, bg, bg, bg, fg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { bg, fg, bg, bg, bg, fg, bg, bg }, { bg, bg, fg, bg, bg, bg, fg, bg }, { bg, bg, bg, fg, bg, bg, bg, fg } };
    }
    else if (p == 19)
    {
      // Case 19: mirror image of case 18, with foreground where row + column leaves remainder 3
      // when divided by 4.
      this.pattern = new Color[][] { { bg, bg, bg, fg, bg, bg, bg, fg }, { bg, bg, fg, bg, bg, bg, fg, bg }, { bg, fg, bg, bg, bg, fg, bg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, bg, fg, bg, bg, bg, fg }, { bg, bg, fg, bg, bg, bg, fg, bg }, { bg, fg, bg, bg, bg, fg, bg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg } };
    }
    else if (p == 20)
    {
      this.pattern = new Color[][] { { fg, fg, bg, bg, fg, fg, bg, bg }, { bg, fg, fg, bg, bg, fg, fg, bg }, { bg, bg, fg, fg, bg, bg, fg, fg }, { fg, bg, bg, fg, fg, bg, bg, fg }, { fg, fg, bg, bg, fg, fg, bg, bg }, { bg, fg, fg, bg, bg, fg, fg, bg }, { bg, bg, fg, fg, bg, bg, fg, fg }, { fg, bg, bg, fg, fg, bg, bg, fg } };
    }
    else if (p == 21)
    {
      this.pattern = new Color[][] { { bg, bg, fg, fg, bg, bg, fg, fg }, { bg, fg, fg, bg, bg, fg, fg, bg }, { fg, fg, bg, bg, fg, fg, bg, bg }, { fg, bg, bg, fg, fg, bg, bg, fg }, { bg, bg, fg, fg, bg, bg, fg, fg }, { bg, fg, fg, bg, bg, fg, fg, bg }, { fg, fg, bg, bg, fg, fg, bg, bg }, { fg, bg, bg, fg, fg, bg, bg, fg } };
    }
    else if (p == 22)
    {
      this.pattern = new Color[][] { { fg, fg, bg, bg, bg, bg, bg, fg }, { fg, fg, fg, bg, bg, bg, bg, bg }, { bg, fg, fg, fg, bg, bg, bg, bg }, { bg, bg, fg, fg, fg, bg, bg, bg }, { bg, bg, bg, fg, fg, fg, bg, bg }, { bg, bg, bg, bg, fg, fg, fg, bg }, { bg, bg, bg, bg, bg, fg, fg, fg }, { fg, bg, bg, bg, bg, bg, fg, fg } };
    }
    else if (p == 23)
    {
      this.pattern = new Color[][] { { fg, bg, bg, bg, bg, bg, fg, fg }, { bg, bg, bg, bg, bg, fg, fg, fg }, { bg, bg, bg, bg, fg, fg, fg, bg }, { bg, bg, bg, fg, fg, fg, bg, bg }, { bg, bg, fg, fg, fg, bg, bg, bg }, { bg, fg, fg, fg, bg, bg, bg, bg }, { fg, fg, fg, bg, bg, bg, bg, bg }, { fg, fg, bg, bg, bg, bg, bg, fg } };
    }
    else if (p == 24)
    {
      this.pattern = new Color[][] { { fg, bg, bg, bg, fg, bg, bg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg } };
    }
    else if (p == 25)
    {
      this.pattern = new Color[][] { { fg, fg, fg, fg, fg, fg, fg, fg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg } };
    }
    else if (p == 26)
    {
      this.pattern = new Color[][] { { bg, fg, bg, fg, bg, fg, bg, fg }, { bg, fg, bg, fg, bg, fg, bg, fg }, { bg, fg, bg, fg, bg, fg, bg, fg }, { bg, fg, bg, fg, bg, fg, bg, fg }, { bg, fg, bg, fg, bg, fg, bg, fg }, { bg, fg, bg, fg, bg, fg, bg, fg }, { bg, fg, bg, fg, bg, fg, bg, fg }, { bg, fg, bg, fg, bg, fg, bg, fg } };
    }
    else if (p == 27)
    {
      // Case 27: foreground on the even rows only, giving one-pixel horizontal stripes.
      this.pattern = new Color[][] { { fg, fg, fg, fg, fg, fg, fg, fg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { bg, bg, bg, bg, bg, bg, bg, bg } };
    }
    else if (p == 28)
    {
      this.pattern = new Color[][] { { fg, fg, bg, bg, fg, fg, bg, bg }, { fg, fg, bg, bg, fg, fg, bg, bg }, { fg, fg, bg, bg, fg, fg, bg, bg }, { fg, fg, bg, bg, fg, fg, bg, bg }, { fg, fg, bg, bg, fg, fg, bg, bg }, { fg, fg, bg, bg, fg, fg, bg, bg }, { fg, fg, bg, bg, fg, fg, bg, bg }, { fg, fg, bg, bg, fg, fg, bg, bg } };
    }
    else if (p == 29)
    {
      this.pattern = new Color[][] { { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg } };
    }
    else if (p == 30)
    {
      this.pattern = new Color[][] { { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { bg, fg, bg, bg, bg, fg, bg, bg }, { bg, bg, fg, bg, bg, bg, fg, bg }, { bg, bg, bg, fg, bg, bg, bg, fg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg } };
    }
    else if (p == 31)
    {
      this.pattern = new Color[][] { { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, fg, bg, bg, bg, fg }, { bg, bg, fg, bg, bg, bg, fg, bg }, { bg, fg, bg, bg, bg, fg, bg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg } };
    }
    else if (p == 32)
    {
      this.pattern = new Color[][] { { fg, fg, fg, fg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, fg, fg, fg, fg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg } };
    }
    else if (p == 33)
    {
      // Case 33: column 0 is foreground in rows 0 to 3 and column 4 in rows 4 to 7, giving offset
      // vertical dashes four pixels long.
      this.pattern = new Color[][] { { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, bg, bg, fg, bg, bg, bg } };
    }
    else if (p == 34)
    {
      this.pattern = new Color[][] { { fg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, fg, bg, bg, bg }, { bg, fg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, fg, bg }, { bg, bg, bg, fg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, fg }, { bg, bg, fg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, fg, bg, bg } };
    }
    else if (p == 35)
    {
      this.pattern = new Color[][] { { fg, bg, fg, fg, bg, bg, bg, fg }, { bg, bg, fg, fg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, fg, fg }, { bg, bg, bg, fg, fg, bg, fg, fg }, { fg, fg, bg, fg, fg, bg, bg, bg }, { fg, fg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, fg, fg, bg, bg }, { fg, bg, bg, bg, fg, fg, bg, fg } };
    }
    else if (p == 36)
    {
      this.pattern = new Color[][] { { fg, bg, bg, bg, bg, bg, bg, fg }, { bg, fg, bg, bg, bg, bg, fg, bg }, { bg, bg, fg, bg, bg, fg, bg, bg }, { bg, bg, bg, fg, fg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, fg }, { bg, fg, bg, bg, bg, bg, fg, bg }, { bg, bg, fg, bg, bg, fg, bg, bg }, { bg, bg, bg, fg, fg, bg, bg, bg } };
    }
    else if (p == 37)
    {
      this.pattern = new Color[][] { { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, fg, fg, bg, bg, bg }, { bg, bg, fg, bg, bg, fg, bg, fg }, { fg, fg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, fg, fg, bg, bg, bg }, { bg, bg, fg, bg, bg, fg, bg, fg }, { fg, fg, bg, bg, bg, bg, bg, bg } };
    }
    else if (p == 38)
    {
      this.pattern = new Color[][] { { bg, bg, bg, bg, bg, bg, bg, fg }, { bg, bg, bg, bg, bg, bg, fg, bg }, { bg, bg, bg, bg, bg, fg, bg, bg }, { bg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, bg, fg, fg, bg, bg, bg }, { bg, bg, fg, bg, bg, fg, bg, bg }, { bg, fg, bg, bg, bg, bg, fg, bg }, { fg, bg, bg, bg, bg, bg, bg, fg } };
    }
    else if (p == 39)
    {
      this.pattern = new Color[][] { { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { bg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, bg, bg, fg, bg, bg, bg } };
    }
    else if (p == 40)
    {
      this.pattern = new Color[][] { { fg, bg, bg, bg, fg, bg, bg, bg }, { bg, fg, bg, fg, bg, fg, bg, bg }, { bg, bg, fg, bg, bg, bg, fg, bg }, { bg, fg, bg, bg, bg, fg, bg, fg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, bg, fg, bg, fg, bg, bg }, { bg, bg, fg, bg, bg, bg, fg, bg }, { bg, fg, bg, fg, bg, bg, bg, fg } };
    }
    else if (p == 41)
    {
      this.pattern = new Color[][] { { fg, bg, fg, bg, fg, bg, fg, bg }, { bg, fg, bg, fg, bg, fg, bg, fg }, { fg, bg, fg, bg, fg, bg, fg, bg }, { bg, fg, bg, fg, bg, fg, bg, fg }, { fg, fg, fg, fg, bg, bg, bg, bg }, { fg, fg, fg, fg, bg, bg, bg, bg }, { fg, fg, fg, fg, bg, bg, bg, bg }, { fg, fg, fg, fg, bg, bg, bg, bg } };
    }
    else if (p == 42)
    {
      this.pattern = new Color[][] { { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, fg, bg, bg, bg, bg }, { bg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, bg, fg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, fg }, { fg, bg, bg, bg, bg, bg, bg, bg } };
    }
    else if (p == 43)
    {
      this.pattern = new Color[][] { { fg, bg, fg, bg, fg, bg, fg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { fg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg } };
    }
    else if (p == 44)
    {
      this.pattern = new Color[][] { { fg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, fg, bg, bg, bg, fg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, bg, bg, fg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg }, { bg, bg, fg, bg, bg, bg, fg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg } };
    }
    else if (p == 45)
    {
      this.pattern = new Color[][] { { bg, bg, bg, bg, bg, bg, fg, fg }, { fg, bg, bg, bg, bg, fg, bg, bg }, { bg, fg, bg, bg, fg, bg, bg, bg }, { bg, bg, fg, fg, bg, bg, bg, bg }, { bg, bg, bg, bg, fg, fg, bg, bg }, { bg, bg, bg, bg, bg, bg, fg, bg }, { bg, bg, bg, bg, bg, bg, bg, fg }, { bg, bg, bg, bg, bg, bg, bg, fg } };
    }
    else if (p == 46)
    {
      this.pattern = new Color[][] { { fg, fg, fg, fg, fg, fg, fg, fg }, { bg, fg, fg, bg, bg, fg, fg, bg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, bg, bg, fg, fg, bg, bg, fg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { bg, fg, fg, bg, bg, fg, fg, bg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, bg, bg, fg, fg, bg, bg, fg } };
    }
    else if (p == 47)
    {
      this.pattern = new Color[][] { { bg, fg, fg, fg, bg, fg, fg, fg }, { fg, bg, bg, bg, fg, bg, bg, fg }, { fg, bg, bg, bg, fg, fg, fg, fg }, { fg, bg, bg, bg, fg, fg, fg, fg }, { bg, fg, fg, fg, bg, fg, fg, fg }, { fg, bg, bg, fg, fg, bg, bg, bg }, { fg, fg, fg, fg, fg, bg, bg, bg }, { fg, fg, fg, fg, fg, bg, bg, bg } };
    }
    else if (p == 48)
    {
      this.pattern = new Color[][] { { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { fg, fg, fg, fg, fg, fg, fg, fg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg }, { fg, bg, bg, bg, fg, bg, bg, bg } };
    }
    else if (p == 49)
    {
      this.pattern = new Color[][] { { fg, bg, bg, fg, fg, bg, bg, fg }, { bg, fg, fg, bg, bg, fg, fg, bg }, { bg, fg, fg, bg, bg, fg, fg, bg }, { fg, bg, bg, fg, fg, bg, bg, fg }, { fg, bg, bg, fg, fg, bg, bg, fg }, { bg, fg, fg, bg, bg, fg, fg, bg }, { bg, fg, fg, bg, bg, fg, fg, bg }, { fg, bg, bg, fg, fg, bg, bg, fg } };
    }
    else if (p == 50)
    {
      // Case 50: four 4×4 blocks with foreground in the top-left and bottom-right quadrants, so
      // tiling yields a checkerboard of 4-pixel squares.
      this.pattern = new Color[][] { { fg, fg, fg, fg, bg, bg, bg, bg }, { fg, fg, fg, fg, bg, bg, bg, bg }, { fg, fg, fg, fg, bg, bg, bg, bg }, { fg, fg, fg, fg, bg, bg, bg, bg }, { bg, bg, bg, bg, fg, fg, fg, fg }, { bg, bg, bg, bg, fg, fg, fg, fg }, { bg, bg, bg, bg, fg, fg, fg, fg }, { bg, bg, bg, bg, fg, fg, fg, fg } };
    }
    else if (p == 51)
    {
      this.pattern = new Color[][] { { fg, bg, bg, bg, bg, bg, fg, bg }, { bg, fg, bg, bg, bg, fg, bg, bg }, { bg, bg, fg, bg, fg, bg, bg, bg }, { bg, bg, bg, fg, bg, bg, bg, bg }, { bg, bg, fg, bg, fg, bg, bg, bg }, { bg, fg, bg, bg, bg, fg, bg, bg }, { fg, bg, bg, bg, bg, bg, fg, bg }, { bg, bg, bg, bg, bg, bg, bg, fg } };
    }
    else if (p == 52)
    {
      // Case 52: a filled diamond centred on row 3, column 3. Row 7 and column 7 stay background,
      // which separates neighbouring diamonds.
      this.pattern = new Color[][] { { bg, bg, bg, fg, bg, bg, bg, bg }, { bg, bg, fg, fg, fg, bg, bg, bg }, { bg, fg, fg, fg, fg, fg, bg, bg }, { fg, fg, fg, fg, fg, fg, fg, bg }, { bg, fg, fg, fg, fg, fg, bg, bg }, { bg, bg, fg, fg, fg, bg, bg, bg }, { bg, bg, bg, fg, bg, bg, bg, bg }, { bg, bg, bg, bg, bg, bg, bg, bg } };
    }
  }

  /**
   * Writes a leading format byte and then only the grid, since the index and source colours are
   * not kept after construction. java.awt.Color is Serializable, and Java serialization writes
   * each repeated fg or bg object once and refers back to it.
   */
  private void writeObject(ObjectOutputStream s)
    throws IOException
  {
    // format version byte
    s.writeByte(1);

    s.writeObject(this.pattern);
  }

  /**
   * Must read in the same order writeObject wrote: the byte first, then the grid.
   */
  private void readObject(ObjectInputStream s)
    throws IOException, ClassNotFoundException
  {
    // format version byte, not checked
    s.readByte();

    // Throws ClassCastException if the stream holds anything other than a Color[][]; getRaster
    // relies on the stored grid being 8 by 8.
    this.pattern = ((Color[][])(Color[][])s.readObject());

    // Needed before any getRaster or getColorModel call on a deserialized instance.
    this.colorModel = createColorModel();
  }

  /**
   * Shared by the field initializer and readObject, so a constructed instance and a deserialized
   * one end up with the same model.
   */
  private ColorModel createColorModel() {
    return ColorModel.getRGBdefault();
  }
}
