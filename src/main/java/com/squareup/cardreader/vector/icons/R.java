package com.squareup.cardreader.vector.icons;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int cardreaderColor = 0x7f0400a5;

    private attr() {
    }
  }

  public static final class color {
    public static final int cardreader_low_battery = 0x7f060073;
    public static final int cardreader_medium_gray = 0x7f060074;
    public static final int cardreader_white = 0x7f060075;

    private color() {
    }
  }

  public static final class drawable {
    public static final int icon_audio_reader_120;
    public static final int icon_audio_reader_charging_battery_120;
    public static final int icon_audio_reader_empty_battery_120;
    public static final int icon_audio_reader_full_battery_120;
    public static final int icon_audio_reader_high_battery_120;
    public static final int icon_audio_reader_low_battery_120;
    public static final int icon_audio_reader_mid_battery_120;
    public static final int icon_audio_reader_slash_120;
    public static final int icon_r12_reader_120;
    public static final int icon_r12_reader_charging_battery_120;
    public static final int icon_r12_reader_empty_battery_120 = 0x7f08034b;
    public static final int icon_r12_reader_full_battery_120;
    public static final int icon_r12_reader_high_battery_120;
    public static final int icon_r12_reader_low_battery_120;
    public static final int icon_r12_reader_mid_battery_120;
    public static final int icon_r12_reader_no_icon_144;
    public static final int icon_r12_reader_slash_120;

    static {
      icon_audio_reader_120 = 0x7f08030a;
      icon_audio_reader_charging_battery_120 = 0x7f08030b;
      icon_audio_reader_empty_battery_120 = 0x7f08030c;
      icon_audio_reader_full_battery_120 = 0x7f08030d;
      icon_audio_reader_high_battery_120 = 0x7f08030e;
      icon_audio_reader_low_battery_120 = 0x7f08030f;
      icon_audio_reader_mid_battery_120 = 0x7f080310;
      icon_audio_reader_slash_120 = 0x7f080311;
      icon_r12_reader_120 = 0x7f080349;
      icon_r12_reader_charging_battery_120 = 0x7f08034a;
      icon_r12_reader_full_battery_120 = 0x7f08034c;
      icon_r12_reader_high_battery_120 = 0x7f08034d;
      icon_r12_reader_low_battery_120 = 0x7f08034e;
      icon_r12_reader_mid_battery_120 = 0x7f08034f;
      icon_r12_reader_no_icon_144 = 0x7f080350;
      icon_r12_reader_slash_120 = 0x7f080351;
    }

    private drawable() {
    }
  }

  public static final class style {
    public static final int Cardreader_Dark;
    public static final int Cardreader_Light;
    public static final int None = 0x7f130198;

    static {
      Cardreader_Dark = 0x7f130100;
      Cardreader_Light = 0x7f130101;
    }

    private style() {
    }
  }
}
