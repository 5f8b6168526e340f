package com.squareup.securetouch.accessibility.pinentry.impl;

public final class R {
    private R() {}
    public static final class color {
        public static final int accessible_text_color = 0x7f06001b;
        private color() {}
    }
    public static final class dimen {
        public static final int accessible_keypad_cancel_button_margin = 0x7f070051;
        public static final int accessible_keypad_cancel_button_padding = 0x7f070052;
        public static final int accessible_keypad_digit_radius = 0x7f070053;
        public static final int accessible_keypad_margin = 0x7f070054;
        public static final int accessible_keypad_screen_title_size = 0x7f070055;
        public static final int accessible_keypad_star_gap = 0x7f070056;
        public static final int accessible_keypad_star_radius = 0x7f070057;
        public static final int digits_0_through_9_text_size = 0x7f0701ea;
        public static final int digits_1_through_9_radius = 0x7f0701eb;
        public static final int noho_squid_keypad_action_bar_offset = 0x7f0704f0;
        public static final int text_color_alpha = 0x7f07075a;
        public static final int text_occluded_color_alpha = 0x7f07075b;
        private dimen() {}
    }
    public static final class id {
        public static final int accessible_keypad_bounding_box = 0x7f0a013d;
        public static final int accessible_keypad_title = 0x7f0a013f;
        public static final int action_bar_guideline = 0x7f0a015d;
        public static final int cancel_button = 0x7f0a034f;
        public static final int digit_5 = 0x7f0a06f5;
        public static final int keypad_digit_0 = 0x7f0a0ae0;
        public static final int keypad_digits_1_through_9 = 0x7f0a0ae1;
        public static final int screen_container = 0x7f0a10ff;
        public static final int secure_touch_accessible_layout = 0x7f0a1146;
        public static final int star_group = 0x7f0a1266;
        private id() {}
    }
    public static final class layout {
        public static final int accessible_keypad = 0x7f0d0020;
        public static final int digit_0 = 0x7f0d0200;
        public static final int digits_1_through_9 = 0x7f0d0201;
        public static final int screen_container = 0x7f0d055b;
        private layout() {}
    }
    public static final class raw {
        public static final int error = 0x7f110000;
        public static final int recognized_entry = 0x7f110003;
        public static final int swipe = 0x7f11000c;
        public static final int touch_down = 0x7f11000d;
        private raw() {}
    }
    public static final class string {
        public static final int accessible_keypad_clear_digits = 0x7f120037;
        public static final int accessible_keypad_error_too_few_digits = 0x7f120038;
        public static final int accessible_keypad_error_too_many_digits = 0x7f120039;
        public static final int accessible_keypad_first_try_instructions = 0x7f12003a;
        public static final int accessible_keypad_first_try_title = 0x7f12003b;
        public static final int accessible_keypad_last_try_title = 0x7f12003c;
        public static final int accessible_keypad_multiple_digits_entered = 0x7f12003d;
        public static final int accessible_keypad_retry_title = 0x7f12003e;
        public static final int accessible_keypad_single_digit_entered = 0x7f12003f;
        private string() {}
    }
}
