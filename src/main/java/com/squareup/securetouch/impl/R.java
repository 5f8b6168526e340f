package com.squareup.securetouch.impl;

public final class R {
    private R() {}
    public static final class dimen {
        public static final int secure_touch_mode_selection_screen_button_border_width = 0x7f0706ab;
        public static final int secure_touch_mode_selection_screen_button_gap = 0x7f0706ac;
        public static final int secure_touch_mode_selection_screen_button_height = 0x7f0706ad;
        public static final int secure_touch_mode_selection_screen_display_amount_text_size = 0x7f0706ae;
        public static final int secure_touch_mode_selection_screen_padding = 0x7f0706af;
        public static final int secure_touch_mode_selection_screen_text_size = 0x7f0706b0;
        public static final int secure_touch_mode_selection_screen_title_padding = 0x7f0706b1;
        private dimen() {}
    }
    public static final class drawable {
        public static final int secure_touch_mode_selection_screen_negative_button_background = 0x7f080627;
        public static final int secure_touch_mode_selection_screen_positive_button_background = 0x7f080628;
        private drawable() {}
    }
    public static final class id {
        public static final int accessible_keypad_button = 0x7f0a013e;
        public static final int dismiss_button = 0x7f0a0724;
        public static final int display_amount = 0x7f0a0728;
        public static final int high_contrast_keypad_button = 0x7f0a0995;
        public static final int keypad_mode_selection_title = 0x7f0a0ae4;
        public static final int secure_touch_keypad_workflow_stub = 0x7f0a1147;
        private id() {}
    }
    public static final class layout {
        public static final int keypad_mode_selection = 0x7f0d0379;
        public static final int secure_touch_root_view_stub = 0x7f0d0560;
        private layout() {}
    }
    public static final class string {
        public static final int keypad_mode_accessibility_button_text = 0x7f121228;
        public static final int keypad_mode_high_contrast_button_text = 0x7f121229;
        public static final int keypad_mode_standard_pin_button_text = 0x7f12122a;
        public static final int keypad_select_mode_title = 0x7f12122f;
        public static final int keypad_select_mode_title_content_description = 0x7f121230;
        public static final int start_accessibility_dialog_enable = 0x7f12209c;
        public static final int start_accessibility_dialog_message = 0x7f12209d;
        public static final int start_accessibility_dialog_title = 0x7f12209e;
        private string() {}
    }
    public static final class style {
        public static final int TextAppearance_SecureTouchModeSelection_Text = 0x7f130328;
        public static final int TextAppearance_SecureTouchModeSelection_Text_AmountDue = 0x7f130329;
        public static final int Widget_Noho_Squid_SecureKeypad = 0x7f130686;
        public static final int Widget_Noho_Squid_SecureKeypad_ModeSelection = 0x7f130687;
        public static final int Widget_Noho_Squid_SecureKeypad_ModeSelection_Button = 0x7f130688;
        public static final int Widget_Noho_Squid_SecureKeypad_ModeSelection_Button_Negative = 0x7f130689;
        public static final int Widget_Noho_Squid_SecureKeypad_ModeSelection_Button_Positive = 0x7f13068a;
        public static final int Widget_Noho_Squid_SecureKeypad_ModeSelection_DisplayAmount = 0x7f13068b;
        public static final int Widget_Noho_Squid_SecureKeypad_ModeSelection_Title = 0x7f13068c;
        private style() {}
    }
}
