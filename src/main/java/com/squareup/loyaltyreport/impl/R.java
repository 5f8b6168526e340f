package com.squareup.loyaltyreport.impl;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int date_range_tooltip = 2131888682;
        public static final int loyalty_report_average_spend = 2131891115;
        public static final int loyalty_report_average_visits = 2131891116;
        public static final int loyalty_report_customer_visits_plural = 2131891117;
        public static final int loyalty_report_customer_visits_singular = 2131891118;
        public static final int loyalty_report_customize_report = 2131891119;
        public static final int loyalty_report_date_range = 2131891120;
        public static final int loyalty_report_full_date_format = 2131891121;
        public static final int loyalty_report_loyalty_customers = 2131891122;
        public static final int loyalty_report_network_error_button = 2131891123;
        public static final int loyalty_report_network_error_message = 2131891124;
        public static final int loyalty_report_network_error_title = 2131891125;
        public static final int loyalty_report_non_loyalty_customers = 2131891126;
        public static final int loyalty_report_not_available = 2131891127;
        public static final int loyalty_report_not_available_shorthand = 2131891128;
        public static final int loyalty_report_rewards_redeemed = 2131891129;
        public static final int loyalty_report_save = 2131891130;
        public static final int loyalty_report_selector_last_month = 2131891131;
        public static final int loyalty_report_selector_last_year = 2131891132;
        public static final int loyalty_report_selector_this_month = 2131891133;
        public static final int loyalty_report_selector_this_year = 2131891134;
        public static final int loyalty_report_summary = 2131891135;
        public static final int loyalty_report_title = 2131891136;
        public static final int loyalty_report_top_customers = 2131891137;
        public static final int loyalty_report_total = 2131891138;
        public static final int loyalty_report_view_dashboard = 2131891139;
        public static final int loyalty_report_view_dashboard_details = 2131891140;
        public static final int loyalty_report_view_dashboard_link = 2131891141;

        private string() {
        }
    }

    public static final class style {
        public static final int LoyaltyReportBody2 = 2131951985;
        public static final int LoyaltyReportSummaryLarge = 2131951986;

        private style() {
        }
    }

    public static final class dimen {
        public static final int loyalty_report_summary_values_text_size = 2131165908;

        private dimen() {
        }
    }

    public static final class id {
        public static final int date_range_checkable_group = 2131363464;
        public static final int date_range_label = 2131363465;
        public static final int date_range_row_last_month = 2131363466;
        public static final int date_range_row_last_year = 2131363467;
        public static final int date_range_row_this_month = 2131363468;
        public static final int date_range_row_this_year = 2131363469;
        public static final int guideline0 = 2131364216;
        public static final int guideline1 = 2131364217;
        public static final int location_label = 2131364687;
        public static final int loyalty_report_average_spend_label = 2131364761;
        public static final int loyalty_report_average_visits_count_label = 2131364762;
        public static final int loyalty_report_error_message_view = 2131364763;
        public static final int loyalty_report_initial_circle = 2131364764;
        public static final int loyalty_report_loyalty_customers_count_label = 2131364765;
        public static final int loyalty_report_progress_bar = 2131364766;
        public static final int loyalty_report_recycler_view = 2131364767;
        public static final int loyalty_report_row_icon_initials_title_label = 2131364768;
        public static final int loyalty_report_row_icon_initials_value_label = 2131364769;
        public static final int loyalty_report_row_title_label = 2131364770;
        public static final int loyalty_report_row_value_label = 2131364771;
        public static final int loyalty_report_summary_label = 2131364772;
        public static final int loyalty_report_summary_loyalty_customers_label = 2131364773;
        public static final int loyalty_report_view_in_dashboard_button = 2131364774;
        public static final int stable_action_bar = 2131366490;

        private id() {
        }
    }

    public static final class layout {
        public static final int date_range_selector = 2131558878;
        public static final int date_range_title = 2131558879;
        public static final int icon_initials_title_value = 2131559209;
        public static final int loyalty_report = 2131559342;
        public static final int loyalty_report_error = 2131559343;
        public static final int loyalty_report_space = 2131559344;
        public static final int section_header = 2131559773;
        public static final int summary = 2131559883;
        public static final int title_value = 2131559946;
        public static final int view_in_dashboard = 2131560015;

        private layout() {
        }
    }
}
