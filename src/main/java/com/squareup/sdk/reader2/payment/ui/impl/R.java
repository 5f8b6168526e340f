package com.squareup.sdk.reader2.payment.ui.impl;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int sqrsdk2_amount = 2131366427;
        public static final int sqrsdk2_back_button = 2131366428;
        public static final int sqrsdk2_breakdown = 2131366429;
        public static final int sqrsdk2_fatal_error_button = 2131366430;
        public static final int sqrsdk2_glyph = 2131366431;
        public static final int sqrsdk2_payment_text = 2131366432;
        public static final int sqrsdk2_progress_bar = 2131366433;
        public static final int sqrsdk2_retry_button = 2131366434;
        public static final int sqrsdk2_selection_option = 2131366435;
        public static final int sqrsdk2_selection_options = 2131366436;
        public static final int sqrsdk2_title_text = 2131366437;

    }

    public static final class layout {
        private layout() {
        }

        public static final int payment_selection_option_item = 2131559655;
        public static final int payment_selection_screen_view = 2131559656;
        public static final int payment_status_screen_view = 2131559658;

    }
}
