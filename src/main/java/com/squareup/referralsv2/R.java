package com.squareup.referralsv2;

public final class R {
  private R() {
  }

  public static final class array {
    private array() {
    }

    public static final int rewards_and_referrals_page_search_tags_all_regions = 2130903124;
  }

  public static final class string {
    private string() {
    }

    public static final int referrals = 2131893465;

    public static final int send_referral = 2131893968;

    public static final int your_rewards = 2131895294;
  }
}
