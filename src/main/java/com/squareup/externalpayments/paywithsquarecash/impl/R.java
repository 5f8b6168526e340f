package com.squareup.externalpayments.paywithsquarecash.impl;

public final class R {
    private R() {}

    public static final class dimen {
        public static final int cash_payments_qr_code_size = 2131165439;

        private dimen() {
        }
    }

    public static final class id {
        public static final int buyer_permission_error_message = 2131362629;
        public static final int buyer_permission_error_retry_button = 2131362630;

        private id() {
        }
    }

    public static final class layout {
        public static final int buyer_permission_error = 2131558595;
        public static final int pay_with_square_cash_auth = 2131559641;

        private layout() {
        }
    }

    public static final class string {
        public static final int cash_app_pay_invoice_payment = 2131887329;
        public static final int cash_app_pay_offline = 2131887330;
        public static final int cash_app_pay_split_payments = 2131887331;

        private string() {
        }
    }
}
