package com.squareup.balance.applet;

public final class R {

    public static final class drawable {
        public static final int balance_applet = 2131230921;

        private drawable() {
        }
    }

    public static final class string {
        public static final int add_money_button_label = 2131886283;
        public static final int available_balance_title = 2131886554;
        public static final int balance_sections_error_title = 2131886599;
        public static final int balance_transaction_detail_at_uppercase = 2131886601;
        public static final int balance_transaction_detail_business = 2131886602;
        public static final int balance_transaction_detail_date = 2131886603;
        public static final int balance_transaction_detail_expense_type_uppercase = 2131886604;
        public static final int balance_transaction_detail_personal = 2131886605;
        public static final int balance_transaction_detail_time = 2131886606;
        public static final int balance_transaction_detail_total_titlecase = 2131886607;
        public static final int balance_transaction_detail_total_uppercase = 2131886608;
        public static final int balance_transaction_details_uppercase = 2131886609;
        public static final int card_activity_declined = 2131887138;
        public static final int card_activity_load_more_error = 2131887139;
        public static final int card_activity_load_more_retry_button = 2131887140;
        public static final int card_activity_pending = 2131887141;
        public static final int card_spend = 2131887245;
        public static final int card_spend_detail = 2131887246;
        public static final int card_suspended_dialog_message = 2131887247;
        public static final int card_upsell_message = 2131887256;
        public static final int card_upsell_message_checking = 2131887257;
        public static final int empty_card_activity_message = 2131889416;
        public static final int error_card_activity_message = 2131889507;
        public static final int hide_instant_deposit_hint = 2131889857;
        public static final int instant_transfer_hint = 2131890085;
        public static final int load_balance_error_message_body = 2131890956;
        public static final int load_balance_error_message_title = 2131890957;
        public static final int load_card_activity_error_message_body = 2131890959;
        public static final int load_card_activity_error_message_title = 2131890960;
        public static final int manage = 2131891181;
        public static final int recent_activity_active_sales = 2131893388;
        public static final int recent_activity_active_sales_subtitle = 2131893389;
        public static final int recent_activity_card_activity_date_format = 2131893390;
        public static final int recent_activity_card_title = 2131893391;
        public static final int recent_activity_deposit_empty_message = 2131893392;
        public static final int recent_activity_deposit_title = 2131893393;
        public static final int recent_activity_empty_message = 2131893394;
        public static final int recent_activity_empty_title = 2131893395;
        public static final int recent_activity_error_message = 2131893396;
        public static final int recent_activity_error_title = 2131893397;
        public static final int recent_activity_pending_deposit = 2131893398;
        public static final int recent_activity_sending_date = 2131893399;
        public static final int recent_activity_unified_activity_empty_message = 2131893400;
        public static final int recent_activity_unified_activity_title = 2131893401;
        public static final int reload_balance = 2131893532;
        public static final int send_square_card_confirmation_subheading = 2131893969;
        public static final int send_square_card_subheading = 2131893970;
        public static final int square_capital_flex_status_current_plan = 2131894313;
        public static final int square_capital_flex_status_financing_request = 2131894314;
        public static final int square_capital_flex_status_no_offer = 2131894315;
        public static final int square_capital_flex_status_previous_plan = 2131894317;
        public static final int square_card = 2131894318;
        public static final int square_checking = 2131894384;
        public static final int titlecase_balance_applet_name = 2131894745;
        public static final int transfer_reports_section_label = 2131894798;
        public static final int unable_to_change_expense_body = 2131894995;
        public static final int unable_to_change_expense_title = 2131894996;
        public static final int unified_activity_section_label = 2131895009;
        public static final int upcoming_deposits_title = 2131895021;
        public static final int uppercase_balance_applet_name = 2131895042;
        public static final int view_all_activity = 2131895197;

        private string() {
        }
    }

    public static final class style {
        public static final int RecentActivityRowPositiveAmount = 2131952074;

        private style() {
        }
    }

    private R() {
    }
}
