package com.squareup.crm.customers.search.lite;

public final class R {

    public static final class string {
        public static final int lite_contact_search_default_header = 2131890949;

        private string() {
        }
    }

    private R() {
    }
}
