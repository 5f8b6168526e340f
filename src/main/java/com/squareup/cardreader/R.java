package com.squareup.cardreader;

public final class R {

 public final static class string {
    public static final int ble_pairing_already_bonded_message = 2131886700;
    public static final int call_your_bank_message = 2131886991;
    public static final int call_your_bank_title = 2131886992;
    public static final int cancel_refund = 2131887033;
    public static final int cannot_process_refund_title = 2131887076;
    public static final int card_not_supported_message = 2131887198;
    public static final int cards_required_to_be_present_plural = 2131887284;
    public static final int cards_required_to_be_present_singular = 2131887285;
    public static final int contactless_action_required_message = 2131887769;
    public static final int contactless_action_required_title = 2131887770;
    public static final int contactless_card_declined_message = 2131887771;
    public static final int contactless_card_declined_title = 2131887772;
    public static final int contactless_chip_card_insertion_required_description = 2131887773;
    public static final int contactless_chip_card_insertion_required_title = 2131887774;
    public static final int contactless_interface_unavailable_message = 2131887775;
    public static final int contactless_interface_unavailable_title = 2131887776;
    public static final int contactless_limit_exceeded_insert_card_message = 2131887777;
    public static final int contactless_limit_exceeded_insert_card_title = 2131887778;
    public static final int contactless_limit_exceeded_try_another_card_message = 2131887779;
    public static final int contactless_limit_exceeded_try_another_card_title = 2131887780;
    public static final int contactless_reader_disconnected_title = 2131887790;
    public static final int contactless_reader_required = 2131887791;
    public static final int contactless_ready_message = 2131887792;
    public static final int contactless_ready_title = 2131887793;
    public static final int contactless_too_many_taps_message = 2131887798;
    public static final int contactless_unable_to_process_refund_message = 2131887799;
    public static final int contactless_unlock_phone_to_pay_title = 2131887802;
    public static final int contactless_waiting_for_tap_message = 2131887804;
    public static final int contactless_waiting_for_tap_title = 2131887805;
    public static final int emv_canceled = 2131889431;
    public static final int emv_declined = 2131889438;
    public static final int emv_request_tap_refund = 2131889462;
    public static final int emv_std_msg_try_again_message = 2131889468;
    public static final int emv_std_msg_try_again_title = 2131889469;
    public static final int firmware_update_notification_title = 2131889706;
    public static final int no_reader_connected = 2131891581;
    public static final int pairing_screen_bluetooth_enable_action = 2131892542;
    public static final int pairing_screen_bluetooth_required_message = 2131892543;
    public static final int pairing_screen_bluetooth_required_title = 2131892544;
    public static final int payment_failed = 2131892716;
    public static final int please_remove_card_title = 2131892913;
    public static final int processing_payments_expiring_text = 2131893131;
    public static final int reader_detail_accepts_legacy = 2131893260;
    public static final int reader_detail_accepts_r12_value = 2131893262;
    public static final int reader_detail_accepts_r6_value = 2131893263;
    public static final int reader_detail_connection_bluetooth = 2131893266;
    public static final int reader_detail_connection_headset = 2131893267;
    public static final int reader_detail_status_connecting_value = 2131893275;
    public static final int reader_detail_status_failed_value = 2131893276;
    public static final int reader_detail_status_permission_needed = 2131893278;
    public static final int reader_detail_status_ready_value = 2131893279;
    public static final int reader_detail_status_unavailable_value = 2131893280;
    public static final int reader_detail_status_updating_value = 2131893281;
    public static final int square_reader_bluetooth = 2131894392;
    public static final int square_reader_chip = 2131894395;
    public static final int square_reader_contactless_chip = 2131894396;
    public static final int square_reader_magstripe = 2131894398;
    public static final int square_reader_phone = 2131894400;

    private string() { }
  }

  public final static class id {
    public static final int firmware_update_notification_service = 2131364062;

    private id() { }
  }

  private R() { }
}
