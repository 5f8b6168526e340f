package com.squareup.messages.ui.createcoupon.impl;

public final class R {

    public static final class color {
        public static final int create_coupon_toggleable_text_color = 2131099842;

        private color() {
        }
    }

    public static final class dimen {
        public static final int create_coupon_action_bar_edge_width = 2131165546;
        public static final int create_coupon_container_padding_horizontal = 2131165547;
        public static final int create_coupon_container_padding_vertical = 2131165548;
        public static final int create_coupon_creating_progress_margin_bottom = 2131165549;
        public static final int create_coupon_input_border_width = 2131165550;
        public static final int create_coupon_input_min_height = 2131165551;
        public static final int create_coupon_input_padding_horizontal = 2131165552;
        public static final int create_coupon_input_padding_vertical = 2131165553;
        public static final int create_coupon_input_spacing_vertical = 2131165554;
        public static final int create_coupon_toggleable_border_width = 2131165555;
        public static final int create_coupon_toggleable_min_height = 2131165556;
        public static final int create_coupon_toggleable_padding_horizontal = 2131165557;
        public static final int create_coupon_toggleable_padding_vertical = 2131165558;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int create_coupon_input_background = 2131231077;
        public static final int create_coupon_toggleable_background = 2131231078;
        public static final int create_coupon_toggleable_selected = 2131231079;
        public static final int create_coupon_toggleable_unselected = 2131231080;

        private drawable() {
        }
    }

    public static final class id {
        public static final int amount_input;
        public static final int configuring_coupon_action_bar;
        public static final int create_coupon_amount_input_scrubber;
        public static final int create_coupon_error;
        public static final int creating_coupon_action_bar;
        public static final int expiration_disclaimer;
        public static final int toggleable_barrier;
        public static final int toggleable_fixed_amount;
        public static final int toggleable_percent_amount;

        static {
            amount_input = 2131362350;
            configuring_coupon_action_bar = 2131362954;
            create_coupon_amount_input_scrubber = 2131363035;
            create_coupon_error = 2131363036;
            creating_coupon_action_bar = 2131363063;
            expiration_disclaimer = 2131364007;
            toggleable_barrier = 2131366764;
            toggleable_fixed_amount = 2131366765;
            toggleable_percent_amount = 2131366766;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int configuring_coupon;
        public static final int creating_coupon;

        static {
            configuring_coupon = 2131558703;
            creating_coupon = 2131558725;
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int create_coupon_action_bar_send;
        public static final int create_coupon_amount_input_label = 2131888086;
        public static final int create_coupon_close_content_description;
        public static final int create_coupon_error_message;
        public static final int create_coupon_expiration_disclaimer;
        public static final int create_coupon_fixed_amount_content_description = 2131888090;
        public static final int create_coupon_percent_amount_content_description = 2131888091;
        public static final int create_coupon_toggleable_percent = 2131888092;

        static {
            create_coupon_action_bar_send = 2131888085;
            create_coupon_close_content_description = 2131888087;
            create_coupon_error_message = 2131888088;
            create_coupon_expiration_disclaimer = 2131888089;
        }

        private string() {
        }
    }

    public static final class style {
        public static final int Widget_Messages_CreateCoupon_ActionBar = 2131953171;
        public static final int Widget_Messages_CreateCoupon_AmountInput = 2131953172;
        public static final int Widget_Messages_CreateCoupon_Content = 2131953173;
        public static final int Widget_Messages_CreateCoupon_Error = 2131953174;
        public static final int Widget_Messages_CreateCoupon_ExpirationDisclaimer = 2131953175;
        public static final int Widget_Messages_CreateCoupon_ToggleableLabel = 2131953176;

        private style() {
        }
    }

    private R() {
    }
}
