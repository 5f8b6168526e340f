package com.squareup.externalpayments.paywithsquarecash.impl.pos;

public final class R {
    private R() {}

    public static final class color {
        public static final int pos_pwc_up_glyph_color = 2131100711;
        public static final int pos_scan_qr_background_color = 2131100712;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cash_payments_qr_code_size = 2131165439;
        public static final int qr_frame_corner_radius = 2131166756;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int pos_pwc_action_bar_background = 2131232216;
        public static final int scan_qr_code_background = 2131232291;

        private drawable() {
        }
    }

    public static final class id {
        public static final int buyer_link_error_container = 2131362624;
        public static final int buyer_link_loading_indicator = 2131362625;
        public static final int buyer_link_qr_container = 2131362626;
        public static final int buyer_link_retry_button = 2131362627;
        public static final int buyer_link_title = 2131362628;
        public static final int cash_app_buyer_link_qr_image = 2131362737;

        private id() {
        }
    }

    public static final class layout {
        public static final int cash_app_buyer_link = 2131558639;

        private layout() {
        }
    }
}
