package com.squareup.crm.customers.search.lite.impl;

public final class R {
    public static final class dimen {
        public static final int contact_list_header_font_size = 2131165509;

        public static final int lite_contact_search_add_customer_button_width = 2131165880;

        private dimen() {
        }
    }

    public static final class id {
        public static final int lite_contact_search_add_customer_button = 2131364664;

        public static final int lite_contact_search_close_button = 2131364665;

        public static final int lite_contact_search_contact_list = 2131364666;

        public static final int lite_contact_search_recent_contacts_label = 2131364667;

        public static final int lite_contact_search_root = 2131364668;

        public static final int lite_contact_search_search_field = 2131364669;

        public static final int lite_contact_search_title = 2131364670;

        private id() {
        }
    }

    public static final class string {
        public static final int lite_contact_search_empty_results = 2131890950;

        public static final int lite_contact_search_load_failed = 2131890951;

        public static final int lite_contact_search_offline = 2131890952;

        public static final int lite_contact_search_recently_created = 2131890953;

        public static final int lite_contact_search_search_failed = 2131890954;

        public static final int lite_contact_search_search_try_again = 2131890955;

        private string() {
        }
    }

    private R() {
    }
}
