package com.squareup.gtin;

public final class R {
  private R() {}

  public static final class color {
    public static final int gtin_marin_dark_gray = 2131099973;
    public static final int gtin_marin_red = 2131099974;

    private color() {}
  }

  public static final class string {
    public static final int gtin_validation_error_character = 2131889843;
    public static final int gtin_validation_error_checksum = 2131889844;
    public static final int gtin_validation_error_length = 2131889845;
    public static final int invalid_gtin_dialog_error_message_without_variation_name = 2131890121;
    public static final int invalid_gtin_dialog_title = 2131890122;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Widget_Noho_Edit_Note_Error = 2131952447;
    public static final int TextAppearance_Widget_Noho_Edit_Note_Helper = 2131952448;

    private style() {}
  }
}
