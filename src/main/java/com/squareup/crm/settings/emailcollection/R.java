package com.squareup.crm.settings.emailcollection;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int sign_up_settings_page_search_tags_all_regions=0x7f030057;
    }
    public static final class id {
        private id() {}

        public static final int crm_email_collection_settings_screen_hint=0x7f0a0546;
        public static final int crm_email_collection_settings_screen_toggle=0x7f0a0547;
    }
    public static final class layout {
        private layout() {}

        public static final int crm_email_collection_settings_view=0x7f0d0178;
    }
    public static final class string {
        private string() {}

        public static final int crm_email_collection_settings_screen_dialog_confirmation=0x7f1208db;
        public static final int crm_email_collection_settings_screen_dialog_decline=0x7f1208dc;
        public static final int crm_email_collection_settings_screen_dialog_message=0x7f1208dd;
        public static final int crm_email_collection_settings_screen_dialog_title=0x7f1208de;
        public static final int crm_email_collection_settings_screen_hint=0x7f1208df;
        public static final int crm_email_collection_settings_screen_label=0x7f1208e0;
        public static final int crm_email_collection_settings_url=0x7f1208e1;
        public static final int email_collection_settings_page_title=0x7f120c86;
    }
}
