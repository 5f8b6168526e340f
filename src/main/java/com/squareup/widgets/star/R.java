package com.squareup.widgets.star;

public final class R {

  private R() {}

  public static final class attr {
    private attr() {}

    public static final int starFailColor = 2130969681;

    public static final int starGap = 2130969682;

    public static final int starRadius = 2130969683;

    public static final int starSuccessColor = 2130969684;
  }

  public static final class dimen {
    private dimen() {}

    public static final int pin_radius = 2131166741;

    public static final int pin_star_gap = 2131166742;

    public static final int pin_star_stroke = 2131166743;
  }

  public static final class styleable {
    private styleable() {}

    /**
     * Attributes of the {@code StarGroup} view.
     *
     * @see #StarGroup_starFailColor
     * @see #StarGroup_starGap
     * @see #StarGroup_starRadius
     * @see #StarGroup_starSuccessColor
     */
    public static final int[] StarGroup = {
      0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454
    };

    /**
     * <p>This symbol is the offset where the {@link attr#starFailColor}
     * attribute's value can be found in the {@link #StarGroup} array.
     */
    public static final int StarGroup_starFailColor = 0;

    /**
     * <p>This symbol is the offset where the {@link attr#starGap}
     * attribute's value can be found in the {@link #StarGroup} array.
     */
    public static final int StarGroup_starGap = 1;

    /**
     * <p>This symbol is the offset where the {@link attr#starRadius}
     * attribute's value can be found in the {@link #StarGroup} array.
     */
    public static final int StarGroup_starRadius = 2;

    /**
     * <p>This symbol is the offset where the {@link attr#starSuccessColor}
     * attribute's value can be found in the {@link #StarGroup} array.
     */
    public static final int StarGroup_starSuccessColor = 3;
  }
}
