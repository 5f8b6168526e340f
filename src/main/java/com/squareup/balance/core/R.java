package com.squareup.balance.core;

public final class R { private R() {}

    public final static class attr {
        private attr() {}

        public static final int sqCardCornerRadius = 2130969563;
        public static final int sqCardOrientation = 2130969564;
        public static final int sqMaxCardWidth = 2130969610;
    }

    public final static class color {
        private color() {}

        public static final int magstripe_center = 2131100215;
        public static final int magstripe_end = 2131100216;
        public static final int magstripe_start = 2131100217;
        public static final int master_card_intersection = 2131100353;
        public static final int master_card_left_circle_center = 2131100354;
        public static final int master_card_left_circle_end = 2131100355;
        public static final int master_card_left_circle_start = 2131100356;
        public static final int master_card_right_circle_center = 2131100357;
        public static final int master_card_right_circle_end = 2131100358;
        public static final int master_card_right_circle_start = 2131100359;
        public static final int square_card_logo_color = 2131100840;
        public static final int square_card_signature_preview_outline = 2131100844;
        public static final int square_card_signature_preview_signature = 2131100845;
        public static final int square_card_upsell_dismiss_button = 2131100848;
    }

    public final static class dimen {
        private dimen() {}

        public static final int responsive_square_card_signature_button_margin = 2131166833;
        public static final int square_card_preview_back_name_spacing = 2131166992;
        public static final int square_card_preview_background_corner_radius = 2131166993;
        public static final int square_card_preview_background_corner_radius_small = 2131166994;
        public static final int square_card_preview_elevation = 2131166995;
        public static final int square_card_preview_elevation_disabled = 2131166996;
        public static final int square_card_preview_elevation_offset_horizontal = 2131166997;
        public static final int square_card_preview_elevation_offset_vertical = 2131166998;
        public static final int square_card_preview_outline_dash_corner_radius = 2131166999;
        public static final int square_card_preview_outline_dash_length = 2131167000;
        public static final int square_card_preview_outline_dash_width = 2131167001;
        public static final int square_card_preview_small_spacing = 2131167002;
        public static final int square_card_signature_indicator_top_spacing = 2131167003;
        public static final int square_card_signature_spacing = 2131167004;
        public static final int square_card_stamp_preview_padding = 2131167005;
        public static final int square_card_upsell_elevation = 2131167007;
        public static final int square_card_upsell_max_width = 2131167008;
        public static final int square_card_upsell_preview_height = 2131167009;
        public static final int square_card_upsell_spacing = 2131167010;
        public static final int square_card_upsell_spacing_small = 2131167011;
    }

    public final static class drawable {
        private drawable() {}

        public static final int signature_outline = 2131232334;
        public static final int square_card_sample_signature = 2131232387;
        public static final int square_card_upsell_image = 2131232396;
        public static final int square_card_upsell_image_ca = 2131232397;
        public static final int white_square_card_preview_base = 2131232525;
        public static final int white_square_card_preview_base_small_radius = 2131232526;
        public static final int white_square_card_preview_chip = 2131232527;
    }

    public final static class id {
        private id() {}

        public static final int back = 2131362404;
        public static final int bottom_margin_guide = 2131362529;
        public static final int card_activation_confirm_code_title = 2131362673;
        public static final int card_details_container = 2131362676;
        public static final int card_preview_chip = 2131362689;
        public static final int card_preview_constraint_container = 2131362690;
        public static final int card_preview_logo = 2131362691;
        public static final int card_preview_magstripe = 2131362692;
        public static final int card_preview_square_logo = 2131362693;
        public static final int expiration_and_cvc = 2131364006;
        public static final int font_bottom_chip = 2131364078;
        public static final int font_bottom_signature = 2131364079;
        public static final int font_top_chip = 2131364081;
        public static final int font_top_signature = 2131364082;
        public static final int front = 2131364104;
        public static final int front_bottom_logo = 2131364105;
        public static final int front_bottom_margin = 2131364106;
        public static final int front_bottom_name = 2131364107;
        public static final int front_business_name = 2131364108;
        public static final int front_left_chip = 2131364109;
        public static final int front_left_name = 2131364110;
        public static final int front_right_margin = 2131364111;
        public static final int front_top_margin = 2131364112;
        public static final int large = 2131364590;
        public static final int left_margin_guide = 2131364605;
        public static final int logo_guideline_top = 2131364700;
        public static final int name_on_card = 2131364973;
        public static final int pan = 2131365451;
        public static final int right_margin_guide = 2131366018;
        public static final int signature_hint = 2131366311;
        public static final int signature_on_card = 2131366314;
        public static final int signature_outline = 2131366315;
        public static final int small = 2131366338;
        public static final int square_card_activation_code_confirmation_continue_button = 2131366439;
        public static final int square_card_activation_code_confirmation_help = 2131366440;
        public static final int square_card_activation_code_confirmation_input = 2131366441;
        public static final int square_card_activation_code_help_message = 2131366442;
        public static final int square_card_primary_action_button = 2131366472;
        public static final int square_card_progress_result = 2131366473;
        public static final int square_card_progress_spinner_holder = 2131366474;
        public static final int square_card_progress_spinner_message = 2131366475;
        public static final int square_card_upsell_dismiss_button = 2131366477;
        public static final int square_card_upsell_message = 2131366478;
        public static final int square_card_upsell_preview = 2131366479;
        public static final int square_card_upsell_title = 2131366480;
        public static final int top_margin_guide = 2131366786;
        public static final int top_text_guide = 2131366788;
        public static final int top_text_guide_smaller = 2131366789;
    }

    public final static class integer {
        private integer() {}

        public static final int square_card_preview_max_text_size = 2131427420;
        public static final int square_card_preview_min_text_size = 2131427421;
        public static final int square_card_preview_scale_increment = 2131427422;
    }

    public final static class layout {
        private layout() {}

        public static final int bizbank_progress_layout = 2131558562;
        public static final int square_card_code_confirmation_view = 2131559850;
        public static final int square_card_for_upsell = 2131559858;
        public static final int square_card_preview_back_name_cvc_pan = 2131559863;
        public static final int square_card_preview_view = 2131559864;
        public static final int square_card_preview_view_back = 2131559865;
        public static final int square_card_preview_view_front = 2131559866;
    }

    public final static class string {
        private string() {}

        public static final int card_activation_confirm_code_help = 2131887123;
        public static final int card_activation_confirm_code_help_resend_email = 2131887124;
        public static final int card_activation_confirm_code_hint = 2131887126;
        public static final int card_activation_confirm_code_message = 2131887129;
        public static final int card_activation_confirm_code_title = 2131887130;
        public static final int square_card_expiration_and_cvc_phrase = 2131894361;
        public static final int square_card_upsell_button_text = 2131894376;
        public static final int square_card_upsell_button_text_checking = 2131894377;
        public static final int square_card_upsell_message = 2131894378;
        public static final int square_card_upsell_message_checking = 2131894379;
        public static final int square_card_upsell_sample_name = 2131894380;
        public static final int square_card_upsell_title = 2131894381;
        public static final int square_card_upsell_title_checking = 2131894382;
        public static final int square_card_upsell_title_stored_balance_variant = 2131894383;
    }

    public final static class styleable {
        private styleable() {}

        /**
         * Attributes of SquareCardPreview.
         * @see #SquareCardPreview_sqCardCornerRadius
         * @see #SquareCardPreview_sqCardOrientation
         * @see #SquareCardPreview_sqMaxCardWidth
         */
        public static final int[] SquareCardPreview = {
            0x7f0403db, 0x7f0403dc, 0x7f04040a
        };

        /**
         * Offset of {@link com.squareup.balance.core.R.attr#sqCardCornerRadius}
         * in the {@link #SquareCardPreview} array.
         */
        public static final int SquareCardPreview_sqCardCornerRadius = 0;
        /**
         * Offset of {@link com.squareup.balance.core.R.attr#sqCardOrientation}
         * in the {@link #SquareCardPreview} array.
         */
        public static final int SquareCardPreview_sqCardOrientation = 1;
        /**
         * Offset of {@link com.squareup.balance.core.R.attr#sqMaxCardWidth}
         * in the {@link #SquareCardPreview} array.
         */
        public static final int SquareCardPreview_sqMaxCardWidth = 2;
    }
}
