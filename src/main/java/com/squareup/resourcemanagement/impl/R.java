package com.squareup.resourcemanagement.impl;

public final class R {
    private R() {}

    public static final class id {
        public static final int edit_resource_delete = 0x7f0a07c0;
        public static final int manage_resource_assignment_help_text = 0x7f0a0bd4;
        public static final int manage_resource_description = 0x7f0a0bd5;
        public static final int manage_resource_description_label = 0x7f0a0bd6;
        public static final int manage_resource_name = 0x7f0a0bd7;

        private id() {}
    }

    public static final class layout {
        public static final int manage_resource = 0x7f0d03bc;

        private layout() {}
    }

    public static final class string {
        public static final int manage_resource_assignment_help_text = 0x7f1213f9;
        public static final int manage_resource_create_resource = 0x7f1213fa;
        public static final int manage_resource_delete_button = 0x7f1213fb;
        public static final int manage_resource_delete_confirm_button = 0x7f1213fc;
        public static final int manage_resource_description_hint = 0x7f1213fd;
        public static final int manage_resource_description_label_uppercase = 0x7f1213fe;
        public static final int manage_resource_dialog_button_negative = 0x7f1213ff;
        public static final int manage_resource_dialog_button_positive = 0x7f121400;
        public static final int manage_resource_dialog_deleting_failed_message = 0x7f121401;
        public static final int manage_resource_dialog_deleting_failed_title = 0x7f121402;
        public static final int manage_resource_dialog_saving_failed_message = 0x7f121403;
        public static final int manage_resource_dialog_saving_failed_title = 0x7f121404;
        public static final int manage_resource_edit_resource = 0x7f121405;
        public static final int manage_resource_name_hint = 0x7f121406;
        public static final int manage_resource_save_button = 0x7f121407;

        private string() {}
    }
}
