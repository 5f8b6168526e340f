package com.squareup.balance.transferout.impl;

/** Resources for the Transfer Out flow views. */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int sending_to_bank_background = 2131100790;
  }

  public static final class id {
    private id() {}

    public static final int amount_hint = 2131362349;

    public static final int amount_value = 2131362351;

    public static final int build_transfer_view = 2131362551;

    public static final int confirm_transfer_button = 2131362959;

    public static final int confirm_transfer_view = 2131362960;

    public static final int deposit_account = 2131363492;

    public static final int deposit_hint = 2131363493;

    public static final int desired_deposit = 2131363532;

    public static final int instant_transfer_fee = 2131364399;

    public static final int remaining_balance = 2131365957;

    public static final int send_to = 2131366262;

    public static final int starting_balance = 2131366510;

    public static final int transfer_arrives_speed = 2131366810;

    public static final int transfer_now_button = 2131366811;

    public static final int transfer_result_container = 2131366812;

    public static final int transfer_result_done = 2131366813;

    public static final int transfer_result_message = 2131366814;

    public static final int transfer_result_spinner = 2131366815;

    public static final int transfer_result_upsell = 2131366816;

    public static final int transfer_speed = 2131366817;

    public static final int transfer_speed_instant = 2131366818;

    public static final int transfer_speed_standard = 2131366819;

    public static final int transferring_to_bank = 2131366821;

    public static final int transferring_view = 2131366822;
  }

  public static final class layout {
    private layout() {}

    public static final int build_transfer_view = 2131558578;

    public static final int confirm_transfer_view = 2131558709;

    public static final int transferring_content_view = 2131559979;

    public static final int transferring_view = 2131559980;
  }

  public static final class string {
    private string() {}

    public static final int bank_account = 2131886611;

    public static final int bank_account_hint = 2131886618;

    public static final int bank_account_required_message = 2131886625;

    public static final int bank_account_required_primary_button = 2131886626;

    public static final int bank_account_required_title = 2131886627;

    public static final int confirm_transfer_title = 2131887742;

    public static final int debit_card_hint = 2131888694;

    public static final int debit_card_required_message = 2131888695;

    public static final int debit_card_required_primary_button = 2131888696;

    public static final int debit_card_required_title = 2131888697;

    public static final int free = 2131889727;

    public static final int instant_transfers_square_checking_upsell_message = 2131890090;

    public static final int instant_transfers_square_checking_upsell_title = 2131890091;

    public static final int sending = 2131893974;

    public static final int transfer_amount = 2131894784;

    public static final int transfer_arrives_instantly = 2131894785;

    public static final int transfer_arrives_one_to_two_business_days = 2131894786;

    public static final int transfer_arrives_title = 2131894787;

    public static final int transfer_available_balance = 2131894788;

    public static final int transfer_breakdown = 2131894789;

    public static final int transfer_complete = 2131894790;

    public static final int transfer_deposit_amount = 2131894791;

    public static final int transfer_deposit_to = 2131894792;

    public static final int transfer_ending_balance = 2131894793;

    public static final int transfer_in_progress = 2131894794;

    public static final int transfer_instant_deposit_fee = 2131894795;

    public static final int transfer_now = 2131894796;

    public static final int transfer_result_error_title = 2131894799;

    public static final int transfer_result_instant_message_with_bank = 2131894800;

    public static final int transfer_result_instant_message_with_card = 2131894801;

    public static final int transfer_result_processing = 2131894802;

    public static final int transfer_result_standard_message = 2131894803;

    public static final int transfer_result_standard_title = 2131894804;

    public static final int transfer_speed = 2131894805;

    public static final int transfer_speed_hint = 2131894806;

    public static final int transfer_speed_instant = 2131894807;

    public static final int transfer_speed_instant_fee_amount = 2131894808;

    public static final int transfer_speed_instant_fee_rate = 2131894809;

    public static final int transfer_speed_standard = 2131894810;
  }
}
