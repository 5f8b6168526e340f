package com.squareup.loyalty.cardlinked.redemption.impl;

public final class R {
  private R() { }
  public static final class color {
    private color() { }
    public static final int select_reward_background = 0x7f06046d;
    public static final int select_reward_row_background_fill = 0x7f06046e;
    public static final int select_reward_row_circle_bg = 0x7f06046f;
    public static final int select_reward_row_circle_text_color = 0x7f060470;
  }
  public static final class drawable {
    private drawable() { }
    public static final int rounded_edges_white_row_background = 0x7f080620;
  }
  public static final class id {
    private id() { }
    public static final int loyalty_card_linked_failure_title = 0x7f0a0b63;
    public static final int loyalty_card_linked_header_subtitle = 0x7f0a0b64;
    public static final int loyalty_card_linked_header_title = 0x7f0a0b65;
    public static final int loyalty_card_linked_no_thanks = 0x7f0a0b66;
    public static final int loyalty_card_linked_points_available = 0x7f0a0b67;
    public static final int loyalty_card_linked_progress_bar = 0x7f0a0b68;
    public static final int loyalty_card_linked_recycler_view = 0x7f0a0b69;
    public static final int loyalty_card_linked_success_content = 0x7f0a0b6a;
    public static final int loyalty_card_linked_success_title = 0x7f0a0b6b;
    public static final int loyalty_stars_background = 0x7f0a0bbf;
    public static final int reward_row = 0x7f0a106f;
    public static final int reward_row_action_text = 0x7f0a1072;
    public static final int reward_row_points_circle = 0x7f0a1075;
    public static final int reward_row_title = 0x7f0a1077;
  }
  public static final class layout {
    private layout() { }
    public static final int loyalty_card_linked_failure = 0x7f0d03a2;
    public static final int loyalty_card_linked_header = 0x7f0d03a3;
    public static final int loyalty_card_linked_loading = 0x7f0d03a4;
    public static final int loyalty_card_linked_reward_row = 0x7f0d03a5;
    public static final int loyalty_card_linked_select_reward = 0x7f0d03a6;
    public static final int loyalty_card_linked_success = 0x7f0d03a7;
  }
  public static final class string {
    private string() { }
    public static final int card_linked_no_thanks = 0x7f120452;
    public static final int card_linked_points_available_plural = 0x7f120453;
    public static final int card_linked_points_available_singular = 0x7f120454;
    public static final int card_linked_redeem = 0x7f120455;
    public static final int card_linked_redemption_failure = 0x7f120456;
    public static final int card_linked_reward_redeemed = 0x7f120457;
    public static final int card_linked_select_reward_subtitle = 0x7f120458;
    public static final int card_linked_select_reward_title = 0x7f120459;
  }
}
