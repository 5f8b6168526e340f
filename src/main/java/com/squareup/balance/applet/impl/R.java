package com.squareup.balance.applet.impl;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int balance_overview_background = 2131099708;

        private color() {
        }
    }

    public static final class dimen {
        public static final int recent_activity_image_size = 2131166778;

        private dimen() {
        }
    }

    public static final class id {
        public static final int account_and_routing = 2131362115;
        public static final int account_and_routing_section = 2131362116;
        public static final int account_details_routing_number = 2131362122;
        public static final int account_number = 2131362127;
        public static final int add_money_button = 2131362207;
        public static final int available_balance = 2131362399;
        public static final int available_balance_title = 2131362400;
        public static final int balance_account_and_routing_stub = 2131362417;
        public static final int balance_card = 2131362445;
        public static final int balance_header_stub = 2131362447;
        public static final int balance_overview_view = 2131362448;
        public static final int balance_recent_activity_stub = 2131362449;
        public static final int balance_section_container = 2131362450;
        public static final int balance_sections_stub = 2131362451;
        public static final int balance_spinner = 2131362452;
        public static final int balance_square_card_upsell_stub = 2131362453;
        public static final int capital_flex_loan_section = 2131362663;
        public static final int date = 2131363455;
        public static final int direct_deposit_learn_more = 2131363585;
        public static final int direct_deposit_limit = 2131363586;
        public static final int direct_deposit_limit_section = 2131363587;
        public static final int error_message = 2131363969;
        public static final int instant_deposit_hint = 2131364390;
        public static final int manage_square_card_disputes_section = 2131364824;
        public static final int manage_square_card_section = 2131364825;
        public static final int recent_activity_button = 2131365890;
        public static final int recent_activity_container = 2131365891;
        public static final int recent_activity_empty = 2131365892;
        public static final int recent_activity_empty_message = 2131365893;
        public static final int recent_activity_empty_title = 2131365894;
        public static final int recent_activity_root = 2131365895;
        public static final int recent_activity_spinner = 2131365896;
        public static final int recent_activity_title = 2131365897;
        public static final int retry_button = 2131365991;
        public static final int savings_section = 2131366130;
        public static final int show_account_number = 2131366294;
        public static final int square_card_upsell = 2131366476;
        public static final int swipe_refresh = 2131366556;
        public static final int transfer_to_bank_button = 2131366820;
        public static final int unified_activity_section = 2131366898;

        private id() {
        }
    }

    public static final class layout {
        public static final int balance_account_and_routing = 2131558518;
        public static final int balance_applet_spinner = 2131558531;
        public static final int balance_header = 2131558532;
        public static final int balance_header_button = 2131558533;
        public static final int balance_header_button_split = 2131558534;
        public static final int balance_header_error = 2131558535;
        public static final int balance_overview_view = 2131558536;
        public static final int balance_overview_view_split = 2131558537;
        public static final int balance_recent_activity = 2131558538;
        public static final int balance_sections = 2131558539;
        public static final int balance_sections_split = 2131558540;
        public static final int balance_square_card_upsell = 2131558541;
        public static final int date_row = 2131558880;
        public static final int recent_activity_row_view = 2131559716;

        private layout() {
        }
    }

    public static final class string {
        public static final int account_details = 2131886184;
        public static final int account_details_routing_number = 2131886185;
        public static final int account_details_two_fa_title = 2131886186;
        public static final int account_number = 2131886188;
        public static final int account_number_copied_message = 2131886189;
        public static final int balance_applet_row_checking = 2131886594;
        public static final int balance_applet_row_debit_card_disputes = 2131886595;
        public static final int balance_applet_row_loans = 2131886596;
        public static final int balance_applet_row_savings = 2131886597;
        public static final int balance_applet_row_square_card_disputes = 2131886598;
        public static final int direct_deposit_learn_more = 2131888859;
        public static final int direct_deposit_limit_copy = 2131888860;
        public static final int direct_deposit_limit_learn_more_link = 2131888861;
        public static final int routing_number_copied_message = 2131893640;
        public static final int savings_row_detail = 2131893832;
        public static final int show_account_number = 2131894054;

        private string() {
        }
    }

    public static final class style {
        public static final int BalanceAppletSection = 2131951637;
        public static final int RecentActivityRowAmount = 2131952073;

        private style() {
        }
    }
}
