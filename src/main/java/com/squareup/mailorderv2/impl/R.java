package com.squareup.mailorderv2.impl;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int sqSelectable = 2130969626;
        public static final int sqSelected = 2130969628;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int select_address_padding = 2131166898;
        public static final int select_address_padding_start = 2131166899;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int mail_order_select_address_layout_background = 2131231629;
        public static final int mail_order_select_address_layout_default = 2131231630;
        public static final int mail_order_select_address_layout_selected = 2131231631;

        private drawable() {
        }
    }

    public static final class id {
        public static final int address_selector_container = 2131362251;
        public static final int address_selector_is_recommended = 2131362252;
        public static final int address_selector_name = 2131362253;
        public static final int address_selector_radio_button = 2131362254;
        public static final int address_selector_text_container = 2131362255;
        public static final int mail_order_loading_progress_bar = 2131364801;
        public static final int mail_order_loading_progress_message = 2131364802;
        public static final int modified_warning = 2131364925;
        public static final int order_button = 2131365143;
        public static final int order_confirmed_help = 2131365144;
        public static final int order_confirmed_submessage = 2131365145;
        public static final int order_glyph = 2131365152;
        public static final int order_message = 2131365156;
        public static final int order_message_for_no_title = 2131365157;
        public static final int order_message_for_title = 2131365158;
        public static final int order_title = 2131365185;
        public static final int phone_number = 2131365613;
        public static final int phone_number_label = 2131365615;
        public static final int select_address_1 = 2131366216;
        public static final int select_address_2 = 2131366217;
        public static final int select_address_order_button = 2131366218;
        public static final int shipping_name = 2131366289;
        public static final int street = 2131366531;
        public static final int uncorrectable_warning = 2131366891;
        public static final int unverified_address = 2131366922;
        public static final int unverified_address_order_free_card = 2131366923;
        public static final int unverified_address_re_enter_address = 2131366924;
        public static final int workflow_address_layout = 2131367090;

        private id() {
        }
    }

    public static final class layout {
        public static final int collect_mail_layout = 2131558677;
        public static final int mail_order_corrected_address_view = 2131559350;
        public static final int mail_order_loading_layout = 2131559351;
        public static final int mail_order_select_address_layout = 2131559352;
        public static final int mail_order_success_layout = 2131559353;
        public static final int mail_order_unverified_address_view = 2131559354;

        private layout() {
        }
    }

    public static final class string {
        public static final int order_address_recommended_label = 2131891917;
        public static final int order_confirmed = 2131891962;
        public static final int order_email_confirmation = 2131891963;
        public static final int order_missing_information_message = 2131891976;
        public static final int order_missing_information_title = 2131891977;
        public static final int phone_number_label = 2131892884;
        public static final int shipping_address_confirmation_message = 2131894042;
        public static final int shipping_address_confirmation_title = 2131894043;
        public static final int shipping_address_unverified_message = 2131894044;
        public static final int shipping_address_unverified_title = 2131894045;
        public static final int validating_address = 2131895166;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] SelectableAddressLayout = {R.attr.sqSelectable, R.attr.sqSelected};
        public static final int SelectableAddressLayout_sqSelectable = 0;
        public static final int SelectableAddressLayout_sqSelected = 1;

        private styleable() {
        }
    }
}
