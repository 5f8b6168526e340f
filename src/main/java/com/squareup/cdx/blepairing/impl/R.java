package com.squareup.cdx.blepairing.impl;

public final class R {

  public static final class id {
    public static final int pairing_help_devices = 2131365441;

    public static final int pairing_help_support = 2131365442;

    public static final int pairing_header_content = 2131365440;
    public static final int pairing_help_video = 2131365443;
    public static final int pairing_list = 2131365444;
    public static final int pairing_retrying_help = 2131365445;
    public static final int pairing_screen_reader_r12 = 2131365449;
    public static final int pairing_screen_reference = 2131365450;

    public static final int pairing_screen_content_help = 2131365447;
    public static final int pairing_screen_help = 2131365448;
    public static final int stable_action_bar = 2131366490;

    private id() {
    }
  }

  public static final class layout {
    public static final int pairing_header_view1 = 2131559616;

    public static final int pairing_help_row_view1 = 2131559618;

    public static final int pairing_help_view1 = 2131559620;

    public static final int pairing_view1 = 2131559622;

    public static final int r12_pairing_header_content_view = 2131559701;

    private layout() {
    }
  }

  private R() {
  }
}
