package com.squareup.utilities.text;

public final class R {
  public static final class integer {
    public static final int power_of_ten_for_compact_numbers = 0x7f0b0052;

    private integer() {
    }
  }

  public static final class string {
    public static final int compact_number_format_billion = 0x7f12061b;
    public static final int compact_number_format_million = 0x7f12061c;
    public static final int compact_number_format_myllion = 0x7f12061d;
    public static final int compact_number_format_myriad = 0x7f12061e;
    public static final int compact_number_format_myriad_myllion = 0x7f12061f;
    public static final int compact_number_format_thousand = 0x7f120620;
    public static final int compact_number_unformatted = 0x7f120621;

    private string() {
    }
  }

  private R() {
  }
}
