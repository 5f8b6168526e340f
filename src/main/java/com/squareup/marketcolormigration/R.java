package com.squareup.marketcolormigration;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int defaultStyle = 0x7f04012f;

    public static final int vectorStyle = 0x7f040521;

    public static final int nohoCheckColorFill = 0x7f040311;

    public static final int nohoCheckColors = 0x7f040317;

    public static final int nohoCheckColorStyleDisabled = 0x7f040312;

    public static final int nohoCheckColorStyleFocused = 0x7f040313;

    public static final int nohoCheckColorStyleNormal = 0x7f040314;

    public static final int nohoCheckColorStylePressed = 0x7f040315;

    public static final int nohoCheckColorTick = 0x7f040316;

    public static final int nohoRadioColorBackground = 0x7f040333;

    public static final int nohoRadioColorCenter = 0x7f040334;

    public static final int nohoRadioColorOuterCircle = 0x7f040335;

    public static final int nohoRadioColorStyleChecked = 0x7f040336;

    public static final int nohoRadioColorStyleCheckedPressed = 0x7f040337;

    public static final int nohoRadioColorStyleDisabled = 0x7f040338;

    public static final int nohoRadioColorStyleNormal = 0x7f040339;

    public static final int nohoRadioColorStylePressed = 0x7f04033a;

    public static final int nohoRadioColors = 0x7f04033b;

    private attr() {
    }
  }

  public static final class color {
    public static final int market_color_critical_40 = 0x7f06029b;

    public static final int market_color_migration_emphasis = 0x7f06029c;

    public static final int market_color_migration_emphasis_10 = 0x7f06029d;

    public static final int market_color_migration_emphasis_20 = 0x7f06029e;

    public static final int market_color_migration_emphasis_40 = 0x7f06029f;

    public static final int market_color_migration_emphasis_fill = 0x7f0602a0;

    public static final int market_color_migration_emphasis_pressed = 0x7f0602a1;

    public static final int market_color_migration_emphasis_selected = 0x7f0602a2;

    public static final int market_color_migration_gold_fill = 0x7f0602a3;

    public static final int market_color_migration_green_fill = 0x7f0602a4;

    public static final int market_color_migration_red_10 = 0x7f0602a5;

    public static final int market_color_migration_red_fill = 0x7f0602a6;

    public static final int market_color_migration_system_error = 0x7f0602a7;

    public static final int market_color_migration_system_error_pressed = 0x7f0602a8;

    public static final int market_color_migration_system_success = 0x7f0602a9;

    public static final int market_color_migration_system_warning = 0x7f0602aa;

    public static final int migrated_marin_blue = 0x7f0602fa;

    public static final int migrated_marin_blue_pressed = 0x7f0602fb;

    public static final int migrated_marin_blue_selected = 0x7f0602fc;

    public static final int migrated_marin_blue_selected_pressed = 0x7f0602fd;

    public static final int migrated_marin_darker_blue = 0x7f0602fe;

    public static final int migrated_marin_darker_blue_pressed = 0x7f0602ff;

    public static final int migrated_noho_check_fill = 0x7f060300;

    public static final int migrated_noho_check_fill_pressed = 0x7f060301;

    public static final int migrated_noho_radio_center = 0x7f060302;

    public static final int migrated_noho_radio_center_pressed = 0x7f060303;

    public static final int migrated_noho_standard_cyan = 0x7f060304;

    public static final int migrated_noho_standard_cyan_10 = 0x7f060305;

    public static final int migrated_noho_standard_cyan_40 = 0x7f060306;

    public static final int migrated_noho_standard_system_error = 0x7f060307;

    public static final int migrated_noho_standard_system_error_dark = 0x7f060308;

    public static final int migrated_noho_standard_system_success = 0x7f060309;

    public static final int migrated_noho_standard_system_warning = 0x7f06030a;

    private color() {
    }
  }

  public static final class drawable {
    public static final int noho_check_vector_on = 0x7f08050a;

    public static final int noho_check_vector_selector = 0x7f08050b;

    public static final int noho_radio_vector_off = 0x7f080543;

    public static final int noho_radio_vector_on = 0x7f080544;

    public static final int noho_radio_vector_selector = 0x7f080545;

    private drawable() {
    }
  }

  public static final class style {
    public static final int MarketColorMigrationNone = 0x7f130174;

    public static final int Widget_Noho_Check_Colors = 0x7f13062c;

    public static final int Widget_Noho_Check_Colors_Disabled = 0x7f13062d;

    public static final int Widget_Noho_Check_Colors_Focused = 0x7f13062e;

    public static final int Widget_Noho_Check_Colors_Normal = 0x7f13062f;

    public static final int Widget_Noho_Check_Colors_Pressed = 0x7f130630;

    public static final int Widget_Noho_Radio_Colors = 0x7f13066e;

    public static final int Widget_Noho_Radio_Colors_Checked = 0x7f13066f;

    public static final int Widget_Noho_Radio_Colors_CheckedPressed = 0x7f130670;

    public static final int Widget_Noho_Radio_Colors_Disabled = 0x7f130671;

    public static final int Widget_Noho_Radio_Colors_Normal = 0x7f130672;

    public static final int Widget_Noho_Radio_Colors_Pressed = 0x7f130673;

    private style() {
    }
  }
}
