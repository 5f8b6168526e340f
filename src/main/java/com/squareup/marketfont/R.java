package com.squareup.marketfont;

public final class R {

  private R() {
  }

  public static final class attr {

    public static final int marketWeight = 0x7f0402e2;
    public static final int weight       = 0x7f040527;

    private attr() {
    }
  }

  public static final class id {

    public static final int light   = 0x7f0a0b16;
    public static final int medium  = 0x7f0a0c0b;
    public static final int regular = 0x7f0a1040;

    private id() {
    }
  }

  public static final class styleable {

    public static final int   MarketAutoCompleteTextView_weight               = 0x0;
    public static final int   MarketButton_weight                             = 0x0;
    public static final int   MarketCheckedTextView_weight                    = 0x0;
    public static final int   MarketEditText_weight                           = 0x0;
    public static final int   MarketRadioButton_weight                        = 0x0;
    public static final int   MarketTextView_weight                           = 0x0;
    public static final int[] MarketAutoCompleteTextView                      = { 0x7f040527 };
    public static final int[] MarketButton                                    = { 0x7f040527 };
    public static final int[] MarketCheckedTextView                           = { 0x7f040527 };
    public static final int[] MarketEditText                                  = { 0x7f040527 };
    public static final int[] MarketRadioButton                               = { 0x7f040527 };
    public static final int[] MarketTextView                                  = { 0x7f040527 };
    public static final int   TextAppearanceSpanCompat_android_fontFamily     = 0x0;
    public static final int[] TextAppearanceSpanCompat                        = { android.R.attr.fontFamily };

    private styleable() {
    }
  }
}
