package com.squareup.balance.savings.impl;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int savings_screen_backgound = 2131100776;
        public static final int savings_legal_footer = 2131100775;
        public static final int savings_folder_backgound = 2131100772;
        public static final int savings_icon_default = 2131100773;
        public static final int savings_icon_target_reached = 2131100774;

        private color() {
        }
    }

    public static final class dimen {
        public static final int savings_header_offset = 2131166880;

        public static final int savings_item_image_padding = 2131166881;

        public static final int savings_item_image_size = 2131166882;

        public static final int savings_item_offset_horizontal = 2131166883;

        public static final int savings_item_offset_vertical = 2131166884;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_savings_upsell_apy = 2131231470;

        public static final int ic_savings_upsell_organized = 2131231471;

        public static final int account_icon_background = 2131230878;
        public static final int account_icon_background_filled = 2131230879;
        public static final int ic_savings_custom = 2131231466;
        public static final int ic_savings_general = 2131231467;
        public static final int ic_savings_rainy_day = 2131231468;
        public static final int ic_savings_sales_tax = 2131231469;

        private drawable() {
        }
    }

    public static final class id {
        public static final int savings_loading_spinner = 2131366129;
        public static final int savings_upsell_icon_1 = 2131366131;
        public static final int savings_upsell_icon_2 = 2131366132;
        public static final int savings_upsell_message_1 = 2131366133;
        public static final int savings_upsell_message_2 = 2131366134;
        public static final int savings_upsell_title_1 = 2131366135;
        public static final int savings_upsell_title_2 = 2131366136;
        public static final int savings_header_title = 2131366125;
        public static final int savings_error_message = 2131366123;
        public static final int savings_folder_row = 2131366124;
        public static final int savings_header_value = 2131366126;
        public static final int savings_list = 2131366127;
        public static final int savings_list_footer = 2131366128;
        public static final int savings_view_dashboard = 2131366137;

        private id() {
        }
    }

    public static final class layout {
        public static final int savings_fetching = 2131559765;
        public static final int savings_header = 2131559766;
        public static final int savings_list_folder = 2131559767;
        public static final int savings_list_layout = 2131559768;
        public static final int savings_list_upsell = 2131559769;

        public static final int error_screen = 2131559073;

        private layout() {
        }
    }

    public static final class string {

        public static final int savings_upsell_value_message_1 = 2131893834;

        public static final int savings_upsell_value_message_2 = 2131893835;

        public static final int savings_upsell_value_title_1 = 2131893836;

        public static final int savings_upsell_value_title_2 = 2131893837;

        public static final int savings_action_bar_title = 2131893824;
        public static final int savings_error_message = 2131893825;
        public static final int savings_error_title = 2131893826;
        public static final int savings_folder_header_title = 2131893827;
        public static final int savings_header_title = 2131893828;
        public static final int savings_legal_footer_no_accounts = 2131893829;
        public static final int savings_legal_footer_with_accounts = 2131893830;
        public static final int savings_retry = 2131893831;
        public static final int savings_start_saving = 2131893833;
        public static final int savings_view_dashboard = 2131893838;
        public static final int savings_withholding_config_description = 2131893839;
        public static final int savings_withholding_config_target_reached = 2131893840;

        private string() {
        }
    }

    public static final class style {

        public static final int SavingsUpsellMessage = 2131952114;
        public static final int SavingsUpsellTitle = 2131952115;


        public static final int LegalFooter = 2131951971;

        private style() {
        }
    }
}
