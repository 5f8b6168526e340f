package com.squareup.redeemrewards.bycode;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int coupon_redeem = 2131888067;
    public static final int coupon_redeem_reward = 2131888068;
    public static final int coupon_redeem_reward_subtitle = 2131888069;
    public static final int coupon_search_failed = 2131888070;
    public static final int coupon_search_reward_already_in_cart_title = 2131888071;
    public static final int coupon_search_reward_already_redeemed_title = 2131888072;
    public static final int coupon_search_reward_expired_title = 2131888073;
    public static final int coupon_search_reward_not_found_subtitle = 2131888074;
    public static final int coupon_search_reward_not_found_title = 2131888075;
    public static final int coupon_search_try_again = 2131888076;
    public static final int enter_reward_code_hint = 2131889491;
    public static final int enter_reward_code_hint_alphanumeric = 2131889492;
    public static final int enter_reward_code_title = 2131889493;
    public static final int enter_vanity_reward_code_hint = 2131889494;

    private string() {
    }
  }
}
