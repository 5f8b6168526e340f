package com.squareup.loyaltycheckin;

public final class R {
  private R() { }

  public static final class string {
    public static final int loyalty_cart_diff_banner = 2131891069;
    public static final int loyalty_check_in_balance_text = 2131891072;
    public static final int loyalty_check_in_error_check_in = 2131891073;
    public static final int loyalty_check_in_error_redeeming = 2131891074;
    public static final int loyalty_check_in_redeem_card_points_text = 2131891075;
    public static final int loyalty_check_in_redeemed_reward = 2131891076;
    public static final int loyalty_check_in_vas_personalizable_pass = 2131891077;
    public static final int loyalty_check_in_welcome_back_rewards_subtitle = 2131891078;
    public static final int x2_buyer_loyalty_check_in_tier_reward_redeemed = 2131895279;
    public static final int x2_buyer_loyalty_check_in_tier_reward_redeemed_multiple = 2131895280;

    private string() { }
  }
}
