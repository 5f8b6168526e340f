package com.squareup.checkoutflow.core.orderpayment.impl;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int add_customer_title = 2131886274;
        public static final int cancel_payment_prompt_cancel = 2131887029;
        public static final int cancel_payment_prompt_confirm = 2131887030;
        public static final int cancel_payment_prompt_message = 2131887031;
        public static final int cancel_payment_prompt_title = 2131887032;
        public static final int connection_error_message = 2131887755;
        public static final int connection_error_title = 2131887756;
        public static final int partial_auth_continue = 2131892581;
        public static final int partial_auth_message = 2131892583;
        public static final int partial_auth_title = 2131892585;
        public static final int retry = 2131893626;
        public static final int square_unavailable_message = 2131894410;

        private string() {
        }
    }
}
