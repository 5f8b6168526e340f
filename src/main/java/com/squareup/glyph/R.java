package com.squareup.glyph;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int glyph = 0x7f0401b9;
    public static final int glyphFontSizeOverride = 0x7f0401bb;
    public static final int glyphShadowColor = 0x7f0401be;
    public static final int glyphShadowDx = 0x7f0401bf;
    public static final int glyphShadowDy = 0x7f0401c0;
    public static final int glyphShadowRadius = 0x7f0401c1;
    public static final int glyphViewStyle = 0x7f04053c;

    private attr() {
    }
  }

  public static final class dimen {
    public static final int glyph_font_size = 0x7f070812;
    public static final int glyph_shadow_dx = 0x7f070815;
    public static final int glyph_shadow_dx_45_angle = 0x7f070817;
    public static final int glyph_shadow_dy = 0x7f070816;
    public static final int glyph_shadow_radius = 0x7f070814;
    public static final int glyph_stroke_width = 0x7f070813;

    private dimen() {
    }
  }

  public static final class styleable {
    public static final int[] SquareGlyphView = {
        0x01010098, 0x7f0401b9, 0x7f0401bb, 0x7f0401be, 0x7f0401bf, 0x7f0401c0, 0x7f0401c1
    };
    public static final int SquareGlyphView_android_textColor = 0;
    public static final int SquareGlyphView_glyph = 1;
    public static final int SquareGlyphView_glyphFontSizeOverride = 2;
    public static final int SquareGlyphView_glyphShadowColor = 3;
    public static final int SquareGlyphView_glyphShadowDx = 4;
    public static final int SquareGlyphView_glyphShadowDy = 5;
    public static final int SquareGlyphView_glyphShadowRadius = 6;

    private styleable() {
    }
  }
}
