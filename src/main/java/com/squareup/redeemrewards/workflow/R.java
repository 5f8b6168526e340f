package com.squareup.redeemrewards.workflow;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int redeem_rewards_add_customer = 2131893431;
    public static final int redeem_rewards_remove_customer = 2131893447;
    public static final int redeem_rewards_use_code = 2131893449;

    private string() {
    }
  }
}
