package com.squareup.crmchoosecustomer;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int crm_choose_customer_progress_bar=0x7f0a0523;
        public static final int crm_choose_customer_recycler_view=0x7f0a0524;
        public static final int crm_choose_customer_screen=0x7f0a0525;
        public static final int crm_choose_customer_search_message=0x7f0a0526;
        public static final int crm_contact_list_bottom_row_message=0x7f0a0528;
        public static final int crm_contact_list_bottom_row_progress=0x7f0a0529;
        public static final int crm_create_new_customer=0x7f0a0533;
        public static final int crm_list_header_row=0x7f0a056c;
        public static final int crm_list_header_row_text=0x7f0a056d;
        public static final int crm_search_box=0x7f0a05ed;
    }
    public static final class layout {
        private layout() {}

        public static final int crm_choose_customer_list_create_customer_row=0x7f0d0156;
        public static final int crm_choose_customer_screen=0x7f0d0159;
        public static final int crm_customer_list_error_row=0x7f0d0169;
        public static final int crm_customer_list_header_row=0x7f0d016a;
        public static final int crm_customer_list_loading_row=0x7f0d016b;
    }
    public static final class string {
        private string() {}

        public static final int crm_add_customer_to_invoice_title=0x7f120808;
    }
}
