package com.squareup.connectedscales.impl;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_scale = 2131231472;
        private drawable() {
        }
    }

    public static final class id {
        public static final int connected_scales_container = 2131362966;
        public static final int connected_scales_layout = 2131362967;
        public static final int no_connected_scales_container = 2131365009;
        public static final int no_connected_scales_layout = 2131365010;

        private id() {
        }
    }

    public static final class dimen {
        public static final int no_scales_container_horizontal_padding = 2131166361;
        public static final int no_scales_container_spacing_between_icon_and_text = 2131166362;
        public static final int no_scales_container_vertical_padding = 2131166363;
        public static final int scales_container_horizontal_padding = 2131166885;
        public static final int scales_container_top_padding = 2131166886;
        public static final int scales_list_footer_vertical_padding = 2131166887;
        public static final int scales_list_header_vertical_padding = 2131166888;

        private dimen() {
        }
    }

    public static final class layout {
        public static final int connected_scales_layout = 2131558711;
        public static final int no_connected_scales_layout = 2131559431;

        private layout() {
        }
    }

    public static final class string {
        public static final int connect_scale_using_usb_footer = 2131887750;
        public static final int connect_scale_using_usb_to_continue_label = 2131887751;
        public static final int connected_scales_limit_reached_warning_button_title = 2131887752;
        public static final int connected_scales_limit_reached_warning_message = 2131887753;
        public static final int connected_scales_limit_reached_warning_title = 2131887754;
        public static final int connection_type_and_weight_unit_pattern = 2131887757;
        public static final int connection_type_bluetooth = 2131887758;
        public static final int connection_type_usb = 2131887759;
        public static final int scales_action_bar_title = 2131893858;
        public static final int scales_header_title_uppercase = 2131893859;
        public static final int weight_unit_abbreviation_gram_lowercase = 2131895260;
        public static final int weight_unit_abbreviation_kilogram_lowercase = 2131895261;
        public static final int weight_unit_abbreviation_milligram_lowercase = 2131895262;
        public static final int weight_unit_abbreviation_ounce_lowercase = 2131895263;
        public static final int weight_unit_abbreviation_pound_lowercase = 2131895264;

        private string() {
        }
    }
}
