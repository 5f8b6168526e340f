package com.squareup.cdx.blepairing;

public final class R {
    private R() {
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int pairing_content_view_line_spacing_extra = 2131166671;

        public static final int pairing_image_gap = 2131166672;
    }


    public static final class drawable {
        private drawable() {
        }

        public static final int pairing_screen_animation = 2131232166;

        public static final int r12_lights = 2131232248;

        public static final int r12_lights_l = 2131232249;

        public static final int r12_lights_m = 2131232250;

        public static final int r12_lights_xl = 2131232251;

        public static final int r12_lights_xxl = 2131232252;

        public static final int r12_no_lights = 2131232253;

        public static final int r12_no_lights_l = 2131232254;

        public static final int r12_no_lights_m = 2131232255;

        public static final int r12_no_lights_xl = 2131232256;

        public static final int r12_no_lights_xxl = 2131232257;
    }


    public static final class string {
        private string() {
        }

        public static final int ble_pairing_failed_message = 2131886701;

        public static final int ble_pairing_failed_title = 2131886702;

        public static final int check_compatibility_url = 2131887504;

        public static final int pairing_confirmation_message = 2131892531;

        public static final int pairing_confirmation_title = 2131892532;

        public static final int pairing_confirmation_wrong_reader = 2131892533;

        public static final int pairing_fallback_help_url = 2131892534;

        public static final int pairing_help = 2131892536;

        public static final int pairing_help_devices = 2131892537;

        public static final int pairing_help_support = 2131892538;

        public static final int pairing_help_video = 2131892539;

        public static final int pairing_list_row_text = 2131892540;

        public static final int pairing_progress_title = 2131892541;

        public static final int pairing_screen_help = 2131892545;

        public static final int pairing_screen_help_verbose = 2131892546;

        public static final int pairing_screen_instructions = 2131892547;

        public static final int pairing_screen_title = 2131892548;

        public static final int smart_reader_contactless_and_chip_name = 2131894134;

        public static final int uppercase_pairing_fallback_available_readers = 2131895118;

        public static final int youtube_url_template = 2131895295;
    }
}
