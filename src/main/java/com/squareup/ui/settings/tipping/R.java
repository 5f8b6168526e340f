package com.squareup.ui.settings.tipping;

public final class R {

    private R() {
    }

    public static final class array {
        public static final int tipping_page_search_tags_au = 2130903144;
        public static final int tipping_page_search_tags_ca = 2130903145;
        public static final int tipping_page_search_tags_es = 2130903146;
        public static final int tipping_page_search_tags_fr = 2130903147;
        public static final int tipping_page_search_tags_gb = 2130903148;
        public static final int tipping_page_search_tags_ie = 2130903149;
        public static final int tipping_page_search_tags_jp = 2130903150;
        public static final int tipping_page_search_tags_us = 2130903151;

        private array() {
        }
    }

    public static final class dimen {
        public static final int tipping_screen_collect_tips_extra_bottom = 2131167077;
        public static final int tipping_screen_headers_space_after = 2131167078;
        public static final int tipping_screen_heading_extra_top = 2131167079;
        public static final int tipping_screen_section_padding_horizontal = 2131167080;
        public static final int tipping_screen_section_padding_vertical = 2131167081;

        private dimen() {
        }
    }

    public static final class id {
        public static final int custom_tip_row = 2131363399;
        public static final int editor = 2131363840;
        public static final int editor_wrapper = 2131363841;
        public static final int percent_character = 2131365584;
        public static final int root = 2131366022;
        public static final int tip_amount_first = 2131366734;
        public static final int tip_amount_second = 2131366735;
        public static final int tip_amount_third = 2131366736;
        public static final int tip_post_taxes_toggle = 2131366742;
        public static final int tip_pre_taxes_toggle = 2131366743;
        public static final int tip_separate_screen_row = 2131366744;
        public static final int tip_smart_row = 2131366745;
        public static final int tips_collect_row = 2131366746;

        private id() {
        }
    }

    public static final class layout {
        public static final int editor_dialog_percentage = 2131559025;
        public static final int tip_settings_view = 2131559943;

        private layout() {
        }
    }

    public static final class string {
        public static final int tip_amount = 2131894700;
        public static final int tip_amount_first = 2131894701;
        public static final int tip_amount_second = 2131894702;
        public static final int tip_amount_third = 2131894703;
        public static final int tip_hint_collect = 2131894705;
        public static final int tip_hint_custom = 2131894706;
        public static final int tip_hint_separate_screen = 2131894707;
        public static final int tip_hint_smart = 2131894708;
        public static final int tip_manual_label = 2131894709;
        public static final int tip_off = 2131894714;
        public static final int tip_post_tax_label = 2131894716;
        public static final int tip_pre_tax_label = 2131894717;
        public static final int tip_separate_screen_label = 2131894719;
        public static final int tip_set_percentages = 2131894720;
        public static final int tip_set_percentages_short = 2131894721;
        public static final int tip_smart_amounts = 2131894722;
        public static final int tip_smart_amounts_short = 2131894723;
        public static final int tip_smart_label = 2131894724;
        public static final int tips_collect_label = 2131894725;
        public static final int tips_title = 2131894726;
        public static final int uppercase_custom_percentage_amounts = 2131895068;

        private string() {
        }
    }

    public static final class style {
        public static final int SquareTextAppearance_TipSettings_Label_Description = 2131952153;
        public static final int SquareTextAppearance_TipSettings_Label_Header = 2131952154;
        public static final int SquareTextAppearance_TipSettings_Row_Label = 2131952155;
        public static final int SquareTextAppearance_TipSettings_Row_Value = 2131952156;
        public static final int Widget_TipSettings_Label_Description = 2131953344;
        public static final int Widget_TipSettings_Label_Heading = 2131953345;

        private style() {
        }
    }
}
