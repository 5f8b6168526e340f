package com.squareup.containerconstants;

public final class R {
  private R() {}

  public static final class id {
    public static final int container_layout = 2131362986;

    public static final int root_card_container = 2131366024;

    public static final int root_card_over_sheet_container = 2131366025;

    public static final int root_fullsheet_container = 2131366026;

    public static final int root_market_modal_container = 2131366027;

    public static final int stable_action_bar = 2131366490;

    public static final int root_body_container = 2131366023;

    public static final int root_message_bars = 2131366030;

    public static final int root_master_container = 2131366028;

    public static final int tutorial2_bar = 2131366834;

    private id() {}
  }

  public static final class string {
    public static final int content_description_back = 2131887806;

    public static final int content_description_close = 2131887808;

    public static final int content_description_drawer = 2131887810;

    private string() {}
  }
}
