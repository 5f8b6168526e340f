package com.squareup.utilities;

public final class R {
  public static final class id {
    public static final int tag_attached_subscriptions = 0x7f0a12bc;

    private id() {
    }
  }

  public static final class string {
    public static final int app_name_displayed_in_app = 0x7f120164;
    public static final int day_and_date = 0x7f120a32;
    public static final int list_pattern_long_final_separator = 0x7f1212fb;
    public static final int list_pattern_long_nonfinal_separator = 0x7f1212fc;
    public static final int list_pattern_long_two_separator = 0x7f1212fd;
    public static final int list_pattern_short = 0x7f1212fe;
    public static final int one_day_ago = 0x7f12164f;
    public static final int receipt_felica_suica_terminal_id = 0x7f121c71;
    public static final int receipt_tender_felica_id = 0x7f121c86;
    public static final int receipt_tender_felica_qp = 0x7f121c89;
    public static final int receipt_tender_felica_suica = 0x7f121c8a;
    public static final int send = 0x7f121ec8;
    public static final int subtotal = 0x7f1220c7;
    public static final int system_permission_contacts_body_invoices = 0x7f1220ef;
    public static final int system_permission_settings_button = 0x7f1220fb;
    public static final int time_ago = 0x7f122188;
    public static final int time_day = 0x7f122189;
    public static final int time_days = 0x7f12218b;
    public static final int time_hour = 0x7f12218d;
    public static final int time_hour_min = 0x7f12218f;
    public static final int time_just_now = 0x7f122191;
    public static final int time_min = 0x7f122192;
    public static final int time_sec = 0x7f122198;
    public static final int time_week = 0x7f12219b;
    public static final int tip = 0x7f1221ab;
    public static final int today = 0x7f1221e8;
    public static final int total = 0x7f1221f0;
    public static final int yesterday = 0x7f1223fa;

    private string() {
    }
  }

  public static final class xml {
    public static final int file_paths = 0x7f150001;

    private xml() {
    }
  }

  private R() {
  }
}
