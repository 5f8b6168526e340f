package com.squareup.messagebar;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int message_bar_background_attention = 2131100391;
    public static final int message_bar_background_editing = 2131100394;
    public static final int message_bar_background_error = 2131100395;
    public static final int message_bar_background_offline_mode = 2131100396;
    public static final int message_bar_background_ready = 2131100397;

    private color() {
    }
  }

  public static final class dimen {
    public static final int reader_message_bar_battery_vertical_offset = 2131166768;

    private dimen() {
    }
  }

  public static final class id {
    public static final int reader_message_bar_current_text_view = 2131365852;
    public static final int reader_message_bar_previous_text_view = 2131365853;
    public static final int reader_message_bar_view = 2131365854;

    private id() {
    }
  }

  public static final class layout {
    public static final int reader_message_bar_view = 2131559708;

    private layout() {
    }
  }

  public static final class string {
    public static final int key_injection_failed = 2131890722;
    public static final int key_injection_started = 2131890723;
    public static final int messagebar_missing_microphone_permission = 2131891323;
    public static final int messagebar_reader_checking_manifest_updates = 2131891324;
    public static final int messagebar_reader_connecting = 2131891325;
    public static final int messagebar_reader_fwup_blocking_progress_no_details = 2131891327;
    public static final int messagebar_reader_fwup_rebooting = 2131891328;
    public static final int messagebar_reader_fwup_rebooting_will_reboot = 2131891329;
    public static final int messagebar_reader_not_ready = 2131891330;
    public static final int messagebar_reader_not_ready_and_tap = 2131891331;
    public static final int messagebar_reader_offline = 2131891332;
    public static final int messagebar_reader_offline_mode = 2131891333;
    public static final int messagebar_reader_ready = 2131891336;
    public static final int messagebar_reader_ready_card_inserted = 2131891337;
    public static final int messagebar_reader_ready_card_inserted_press_charge = 2131891338;
    public static final int messagebar_reader_ready_card_swiped = 2131891339;
    public static final int messagebar_reader_ready_card_swiped_press_charge = 2131891340;
    public static final int messagebar_reader_ready_low_battery_plural = 2131891341;
    public static final int messagebar_reader_ready_low_battery_single = 2131891342;
    public static final int messagebar_reader_ss_connecting = 2131891343;
    public static final int messagebar_reader_unavailable = 2131891344;
    public static final int messagebar_reader_unavailable_and_tap = 2131891345;
    public static final int messagebar_readers_connecting_plural = 2131891346;
    public static final int messagebar_readers_connecting_single = 2131891347;
    public static final int messagebar_readers_not_ready_plural = 2131891348;
    public static final int messagebar_readers_not_ready_single = 2131891349;
    public static final int messagebar_readers_ready_plural = 2131891350;
    public static final int messagebar_readers_ready_single = 2131891351;
    public static final int messagebar_readers_updating_plural = 2131891352;
    public static final int messagebar_readers_updating_single = 2131891353;
    public static final int smart_reader_anonymous_name = 2131894132;
    public static final int smart_reader_chip_name = 2131894133;

    private string() {
    }
  }

  public static final class style {
    public static final int Widget_ReaderMessageBarTextView = 2131953333;

    private style() {
    }
  }
}
