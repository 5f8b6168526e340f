package com.squareup.redeemrewards.addeligible.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int choose_reward_item_container = 2131362869;

    public static final int items_recyclerview = 2131364546;

    private id() {
    }
  }

  public static final class layout {
    public static final int choose_eligible_item_screen = 2131558671;

    public static final int discounted_item_deleted_screen = 2131558920;

    public static final int loading_dialog_content = 2131559317;

    private layout() {
    }
  }

  public static final class string {
    public static final int redeem_rewards_item_in_category_title = 2131893436;

    public static final int redeem_rewards_item_loading_title = 2131893437;

    public static final int redeem_rewards_item_popup_body = 2131893438;

    public static final int redeem_rewards_item_popup_body_category = 2131893439;

    public static final int redeem_rewards_item_popup_deleted_body = 2131893440;

    public static final int redeem_rewards_item_popup_deleted_title = 2131893441;

    public static final int redeem_rewards_item_popup_negative_button = 2131893442;

    public static final int redeem_rewards_item_popup_positive_button = 2131893443;

    public static final int redeem_rewards_item_popup_title = 2131893444;

    private string() {
    }
  }
}
