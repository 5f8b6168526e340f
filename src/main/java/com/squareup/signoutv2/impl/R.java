package com.squareup.signoutv2.impl;

public final class R {
    private R() {
        super();
    }

    public static final class string {
        public static final int sign_out_v2_cannot_sign_out = 2131894064;
        public static final int sign_out_v2_cannot_sign_out_message = 2131894065;
        public static final int sign_out_v2_cannot_sign_out_message_open_cash_drawer_shift = 2131894066;
        public static final int sign_out_v2_cannot_sign_out_message_plural = 2131894067;
        public static final int sign_out_v2_confirm = 2131894068;
        public static final int sign_out_v2_end_cash_drawer_shift = 2131894069;
        public static final int sign_out_v2_negative_button = 2131894070;
        public static final int sign_out_v2_payments = 2131894071;
        public static final int sign_out_v2_positive_button = 2131894072;
        public static final int sign_out_v2_sign_out = 2131894073;

        private string() {
            super();
        }
    }
}
