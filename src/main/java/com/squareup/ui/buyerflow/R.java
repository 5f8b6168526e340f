package com.squareup.ui.buyerflow;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int callToAction = 2130968732;
        public static final int showNewSale = 2130969525;

        private attr() {
        }
    }

    public static final class bool {
        public static final int show_tip_breakdown = 2131034130;

        private bool() {
        }
    }

    public static final class color {
        public static final int white_transparent_five_percent = 2131100923;

        private color() {
        }
    }

    public static final class dimen {
        public static final int checkout_card_min_height = 2131165449;
        public static final int checkout_card_width = 2131165450;
        public static final int checkout_top_margin = 2131165491;
        public static final int loyalty_contents_width = 2131165905;
        public static final int loyalty_phone_edit_text_size = 2131165907;
        public static final int loyalty_subtitle_text_size = 2131165909;
        public static final int signature_line_height = 2131166914;
        public static final int text_checkout_headline = 2131167064;
        public static final int text_checkout_subtitle = 2131167065;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int loyalty_action_bar_button_background = 2131231626;
        public static final int loyalty_enrollment_button_background = 2131231627;
        public static final int panel_background_translucent = 2131232169;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom_line = 2131362528;
        public static final int buyer_action_bar = 2131362608;
        public static final int buyer_actionbar_call_to_action = 2131362611;
        public static final int buyer_actionbar_customer_add_card_button = 2131362612;
        public static final int buyer_actionbar_customer_button = 2131362613;
        public static final int buyer_actionbar_left_flank = 2131362614;
        public static final int buyer_actionbar_name = 2131362615;
        public static final int buyer_actionbar_new_sale_button = 2131362616;
        public static final int buyer_actionbar_subtitle = 2131362617;
        public static final int buyer_actionbar_total = 2131362618;
        public static final int buyer_actionbar_up_glyph = 2131362619;
        public static final int charge_and_continue_button = 2131362777;
        public static final int confirm_button = 2131362957;
        public static final int copy_link = 2131363012;
        public static final int coupon_content = 2131363020;
        public static final int coupon_redeem_cancel = 2131363024;
        public static final int coupon_redeem_claim_button = 2131363025;
        public static final int coupon_redeem_title = 2131363026;
        public static final int coupon_ribbon = 2131363027;
        public static final int custom_tip_amount = 2131363396;
        public static final int custom_tip_amount_submit = 2131363397;
        public static final int custom_tip_row_entry = 2131363400;
        public static final int customer_image = 2131363405;
        public static final int email_collection_all_done_container = 2131363874;
        public static final int email_collection_all_done_message = 2131363875;
        public static final int email_collection_customer = 2131363876;
        public static final int email_collection_email = 2131363877;
        public static final int email_collection_enroll_container = 2131363878;
        public static final int email_collection_new_sale = 2131363879;
        public static final int email_collection_no_thanks = 2131363880;
        public static final int email_collection_prompt = 2131363881;
        public static final int email_collection_submit_button = 2131363882;
        public static final int emv_application_wrapper = 2131363934;
        public static final int emv_options_container = 2131363936;
        public static final int hide_on_click_layout = 2131364243;
        public static final int initial_button = 2131364383;
        public static final int input_field = 2131364386;
        public static final int more_options = 2131364944;
        public static final int order_name_cardholder_name_status = 2131365160;
        public static final int order_name_fetch_progress = 2131365161;
        public static final int partial_auth_message = 2131365480;
        public static final int receipt_content = 2131365869;
        public static final int refund_policy = 2131365937;
        public static final int refund_policy_popup_title = 2131365938;
        public static final int refund_policy_x_button = 2131365939;
        public static final int share_link_email_sent_helper = 2131366279;
        public static final int subtitle = 2131366547;
        public static final int switch_language_button = 2131366560;
        public static final int title = 2131366747;
        public static final int top_line = 2131366785;

        private id() {
        }
    }

    public static final class layout {
        public static final int auth_spinner_view = 2131558511;
        public static final int buyer_flow_action_bar = 2131558587;
        public static final int buyer_flow_action_bar_new_sale = 2131558588;
        public static final int buyer_flow_action_bar_new_sale_portrait = 2131558589;
        public static final int buyer_order_ticket_name_view = 2131558594;
        public static final int coupon_container = 2131558720;
        public static final int email_collection_view = 2131559039;
        public static final int email_collection_view_all_done_contents = 2131559040;
        public static final int email_collection_view_enrollment_contents = 2131559041;
        public static final int emv_applications_options_container = 2131559054;
        public static final int emv_approved_view = 2131559055;
        public static final int emv_choose_option_view = 2131559056;
        public static final int emv_option_item = 2131559057;
        public static final int emv_progress_view = 2131559058;
        public static final int invoice_paid_view = 2131559245;
        public static final int invoice_sent_save_view = 2131559251;
        public static final int partial_auth_warning_view = 2131559623;
        public static final int pay_contactless_view = 2131559633;
        public static final int payment_error_view = 2131559644;
        public static final int post_auth_coupon_view = 2131559676;
        public static final int refund_policy_popup_view = 2131559723;
        public static final int retry_tender_view = 2131559734;
        public static final int store_and_forward_quick_enable_view = 2131559880;
        public static final int tablet_tip_button_contents = 2131559890;
        public static final int tip_view_custom_stub = 2131559945;

        private layout() {
        }
    }

    public static final class string {
        public static final int amount_charged = 2131886432;
        public static final int buyer_add_tip = 2131886804;
        public static final int buyer_auth_declined_message = 2131886806;
        public static final int buyer_auth_declined_title = 2131886807;
        public static final int buyer_checkout_error_message = 2131886847;
        public static final int buyer_checkout_error_title = 2131886848;
        public static final int buyer_checkout_send_receipt = 2131886849;
        public static final int buyer_clear = 2131886851;
        public static final int buyer_copy_link = 2131886853;
        public static final int buyer_coupon_subtitle = 2131886854;
        public static final int buyer_coupon_tip = 2131886855;
        public static final int buyer_custom_tip_amount = 2131886856;
        public static final int buyer_message_all_done = 2131886860;
        public static final int buyer_message_all_done_dipped = 2131886861;
        public static final int buyer_message_approved = 2131886862;
        public static final int buyer_message_approved_dipped = 2131886863;
        public static final int buyer_message_authorizing_dip = 2131886864;
        public static final int buyer_message_preparing = 2131886865;
        public static final int buyer_message_warning_card_removed = 2131886866;
        public static final int buyer_message_warning_swipe_non_scheme = 2131886867;
        public static final int buyer_message_warning_swipe_scheme = 2131886868;
        public static final int buyer_order_name_action_bar = 2131886869;
        public static final int buyer_order_name_call_to_action = 2131886870;
        public static final int buyer_receipt_text_receipt = 2131886942;
        public static final int buyer_send_receipt_all_done = 2131886949;
        public static final int buyer_send_receipt_all_done_email = 2131886950;
        public static final int buyer_send_receipt_all_done_text = 2131886951;
        public static final int buyer_send_receipt_button_long = 2131886952;
        public static final int buyer_send_receipt_button_short = 2131886953;
        public static final int buyer_send_receipt_digital_subtitle = 2131886954;
        public static final int buyer_send_receipt_title_cash_change = 2131886960;
        public static final int buyer_send_receipt_title_cash_no_change = 2131886962;
        public static final int buyer_tip_no_tip_cap = 2131886982;
        public static final int cancel_transaction_content_description = 2131887046;
        public static final int coupon_applied = 2131888054;
        public static final int coupon_post_auth_title = 2131888066;
        public static final int coupon_use_later = 2131888077;
        public static final int crm_cardonfile_header = 2131888191;
        public static final int crm_email_collection_done = 2131888342;
        public static final int crm_email_collection_enter_email_address = 2131888343;
        public static final int crm_email_collection_no_thanks_button = 2131888344;
        public static final int crm_email_collection_on_the_list = 2131888345;
        public static final int crm_email_collection_prompt = 2131888346;
        public static final int crm_email_collection_submit = 2131888354;
        public static final int discard_payment_prompt_message = 2131888877;
        public static final int emv_prepare_payment = 2131889451;
        public static final int emv_select_account = 2131889467;
        public static final int enable_offline_mode = 2131889476;
        public static final int invoice_paid = 2131890307;
        public static final int invoice_paid_remaining_balance = 2131890308;
        public static final int invoice_paid_transaction_complete = 2131890309;
        public static final int invoice_unsupported_offline_mode = 2131890422;
        public static final int offline_mode_cannot_purchase_gift_cards = 2131891660;
        public static final int offline_payment_failed = 2131891693;
        public static final int offline_payment_failed_message = 2131891694;
        public static final int partial_auth_charge_and_continue_with_amount = 2131892580;
        public static final int partial_auth_insufficient_funds = 2131892582;
        public static final int partial_auth_message3 = 2131892584;
        public static final int saved_card = 2131893822;
        public static final int square_unavailable_message = 2131894410;
        public static final int square_unavailable_title = 2131894411;
        public static final int tip_message_card_added = 2131894710;
        public static final int tip_message_card_inserted = 2131894711;
        public static final int tip_message_card_line = 2131894712;
        public static final int tip_message_see_cashier = 2131894713;
        public static final int view_invoices = 2131895207;

        private string() {
        }
    }

    public static final class styleable {
        public static final int BuyerActionBar_callToAction = 0x00000000;
        public static final int BuyerActionBar_showNewSale = 0x00000001;
        public static final int[] BuyerActionBar = {R.attr.callToAction, R.attr.showNewSale};

        private styleable() {
        }
    }
}
