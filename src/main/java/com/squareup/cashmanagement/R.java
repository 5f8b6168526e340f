package com.squareup.cashmanagement;

public final class R {
    private R() {}
    public static final class string {
        public static final int cash_drawer_actual_in_drawer = 2131887334;
        public static final int cash_drawer_cash_refunds = 2131887335;
        public static final int cash_drawer_cash_sales = 2131887336;
        public static final int cash_drawer_description = 2131887337;
        public static final int cash_drawer_difference = 2131887338;
        public static final int cash_drawer_end_of_drawer = 2131887339;
        public static final int cash_drawer_expected_in_drawer = 2131887340;
        public static final int cash_drawer_paid_in_out = 2131887341;
        public static final int cash_drawer_print_report = 2131887342;
        public static final int cash_drawer_report_paid_in = 2131887343;
        public static final int cash_drawer_report_paid_out = 2131887344;
        public static final int cash_drawer_report_title = 2131887345;
        public static final int cash_drawer_start_of_drawer = 2131887346;
        public static final int cash_drawer_starting_cash = 2131887347;
        public static final int current_drawer_closed_remotely_message = 2131888574;
        public static final int current_drawer_closed_remotely_title = 2131888575;
        public static final int paid_in_out_total = 2131892530;
        public static final int uppercase_drawer_report_summary = 2131895071;
        public static final int uppercase_paid_in_out = 2131895117;
        private string() {}
    }
}
