package com.squareup.padlock;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int allButtonsEnabled = 2130968624;
    public static final int backspaceColor = 2130968662;
    public static final int backspaceDisabledColor = 2130968663;
    public static final int backspaceSelector = 2130968664;
    public static final int buttonSelector = 2130968723;
    public static final int buttonTextSize = 2130968728;
    public static final int clearTextColor = 2130968784;
    public static final int clearTextDisabledColor = 2130968785;
    public static final int deleteType = 2130968880;
    public static final int digitColor = 2130968888;
    public static final int digitDisabledColor = 2130968890;
    public static final int drawDividerLines = 2130968910;
    public static final int drawLeftLine = 2130968911;
    public static final int drawRightLine = 2130968912;
    public static final int drawTopLine = 2130968913;
    public static final int horizontalDividerStyle = 2130969055;
    public static final int lettersColor = 2130969254;
    public static final int lettersDisabledColor = 2130969255;
    public static final int lettersTextSize = 2130969256;
    public static final int lineColor = 2130969259;
    public static final int pinMode = 2130969442;
    public static final int pinSubmitColor = 2130969443;
    public static final int showDecimal = 2130969520;
    public static final int sq_aspectRatio = 2130969653;
    public static final int submitColor = 2130969720;
    public static final int submitDisabledColor = 2130969721;
    public static final int submitSelector = 2130969722;
    public static final int submitType = 2130969723;
    public static final int tabletMode = 2130969766;
    public static final int useLocaleDecimal = 2130969883;

    private attr() {
    }
  }

  public static final class color {
    public static final int add_color = 2131099677;
    public static final int add_color_disabled = 2131099678;
    public static final int backspace_disabled = 2131099704;
    public static final int button_disabled = 2131099729;
    public static final int button_normal = 2131099732;
    public static final int button_pressed = 2131099733;
    public static final int check_color = 2131099773;
    public static final int check_color_bg = 2131099774;
    public static final int check_color_bg_actived = 2131099775;
    public static final int check_color_bg_disabled = 2131099776;
    public static final int check_color_disabled = 2131099777;
    public static final int letters_text_color = 2131100186;
    public static final int letters_text_color_disabled = 2131100187;
    public static final int line_color = 2131100193;
    public static final int pin_submit_color = 2131100710;
    public static final int skip_color_bg = 2131100806;
    public static final int skip_color_bg_pressed = 2131100807;
    public static final int text_color = 2131100859;
    public static final int text_color_disabled = 2131100860;

    private color() {
    }
  }

  public static final class dimen {
    public static final int keypad_horizontal_divider_padding = 2131165858;
    public static final int keypad_letters_text_size = 2131165859;
    public static final int keypad_line_spacing_extra = 2131165860;
    public static final int keypad_text_size = 2131165867;
    public static final int pinpad_text_size = 2131166747;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int check_selector = 2131231009;
    public static final int keypad_selector = 2131231611;

    private drawable() {
    }
  }

  public static final class id {
    public static final int add = 2131362199;
    public static final int backspace_glyph = 2131362411;
    public static final int check = 2131362786;
    public static final int clear_glyph = 2131362875;
    public static final int clear_text = 2131362876;
    public static final int invisible = 2131364425;
    public static final int none = 2131365039;

    private id() {
    }
  }

  public static final class string {
    public static final int button_0 = 2131886778;
    public static final int button_00 = 2131886779;
    public static final int button_1 = 2131886780;
    public static final int button_2 = 2131886781;
    public static final int button_3 = 2131886782;
    public static final int button_4 = 2131886783;
    public static final int button_5 = 2131886784;
    public static final int button_6 = 2131886785;
    public static final int button_7 = 2131886786;
    public static final int button_8 = 2131886787;
    public static final int button_9 = 2131886788;
    public static final int button_backspace = 2131886789;
    public static final int button_cancel = 2131886790;
    public static final int button_clear = 2131886791;
    public static final int button_decimal = 2131886792;
    public static final int button_plus = 2131886794;
    public static final int button_skip = 2131886796;
    public static final int button_submit = 2131886797;
    public static final int text_0 = 2131894636;
    public static final int text_00 = 2131894637;
    public static final int text_1 = 2131894638;
    public static final int text_2 = 2131894639;
    public static final int text_3 = 2131894640;
    public static final int text_4 = 2131894641;
    public static final int text_5 = 2131894642;
    public static final int text_6 = 2131894643;
    public static final int text_7 = 2131894644;
    public static final int text_8 = 2131894645;
    public static final int text_9 = 2131894646;
    public static final int text_backspace = 2131894647;
    public static final int text_cancel = 2131894648;
    public static final int text_clear = 2131894649;
    public static final int text_decimal = 2131894650;
    public static final int text_plus = 2131894654;
    public static final int text_skip = 2131894655;
    public static final int text_submit = 2131894656;

    private string() {
    }
  }

  public static final class styleable {
    public static final int[] AspectRatioPadlock = {2130969653};
    public static final int AspectRatioPadlock_sq_aspectRatio = 0;
    public static final int[] Padlock = {16843287, 2130968624, 2130968662, 2130968663, 2130968664, 2130968723, 2130968728, 2130968784, 2130968785, 2130968880, 2130968888, 2130968890, 2130968910, 2130968911, 2130968912, 2130968913, 2130969055, 2130969254, 2130969255, 2130969256, 2130969259, 2130969442, 2130969443, 2130969520, 2130969720, 2130969721, 2130969722, 2130969723, 2130969766, 2130969883};
    public static final int Padlock_allButtonsEnabled = 1;
    public static final int Padlock_android_lineSpacingExtra = 0;
    public static final int Padlock_backspaceColor = 2;
    public static final int Padlock_backspaceDisabledColor = 3;
    public static final int Padlock_backspaceSelector = 4;
    public static final int Padlock_buttonSelector = 5;
    public static final int Padlock_buttonTextSize = 6;
    public static final int Padlock_clearTextColor = 7;
    public static final int Padlock_clearTextDisabledColor = 8;
    public static final int Padlock_deleteType = 9;
    public static final int Padlock_digitColor = 10;
    public static final int Padlock_digitDisabledColor = 11;
    public static final int Padlock_drawDividerLines = 12;
    public static final int Padlock_drawLeftLine = 13;
    public static final int Padlock_drawRightLine = 14;
    public static final int Padlock_drawTopLine = 15;
    public static final int Padlock_horizontalDividerStyle = 16;
    public static final int Padlock_lettersColor = 17;
    public static final int Padlock_lettersDisabledColor = 18;
    public static final int Padlock_lettersTextSize = 19;
    public static final int Padlock_lineColor = 20;
    public static final int Padlock_pinMode = 21;
    public static final int Padlock_pinSubmitColor = 22;
    public static final int Padlock_showDecimal = 23;
    public static final int Padlock_submitColor = 24;
    public static final int Padlock_submitDisabledColor = 25;
    public static final int Padlock_submitSelector = 26;
    public static final int Padlock_submitType = 27;
    public static final int Padlock_tabletMode = 28;
    public static final int Padlock_useLocaleDecimal = 29;

    private styleable() {
    }
  }
}
