package com.squareup.address.workflow;

public final class R {
  private R() {
  }

  public static final class color {

    public static final int address_validation_error_banner_background_color = 0x7f060025;
    public static final int address_validation_error_banner_stroke_color = 0x7f060026;
    public static final int address_validation_warning_banner_background = 0x7f060027;
    public static final int address_validation_warning_banner_cta_text_color = 0x7f060028;
    public static final int address_validation_warning_banner_stroke_color = 0x7f060029;

    private color() {
    }
  }

  public static final class dimen {

    public static final int address_validation_banner_stroke_width = 0x7f070088;

    private dimen() {
    }
  }

  public static final class drawable {

    public static final int error_banner_background = 0x7f0801ad;

    public static final int warning_banner_background = 0x7f08070b;

    private drawable() {
    }
  }

  public static final class id {

    public static final int banner_cta = 0x7f0a02a3;

    public static final int banner_label = 0x7f0a02aa;

    private id() {
    }
  }

  public static final class layout {

    public static final int address_validation_banner = 0x7f0d0057;

    private layout() {
    }
  }

  public static final class string {

    public static final int address_formatted_text = 0x7f12011c;

    public static final int address_validation_unavailable_warning_label = 0x7f120130;

    public static final int address_validation_warning_cta = 0x7f120131;

    public static final int customer_address = 0x7f1209de;

    public static final int name_formatted_text = 0x7f121536;

    private string() {
    }
  }
}
