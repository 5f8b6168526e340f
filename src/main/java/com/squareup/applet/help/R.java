package com.squareup.applet.help;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int order_reader_all_hardware = 2131232133;
        public static final int order_reader_r12 = 2131232134;
        public static final int order_reader_r4 = 2131232135;
        public static final int r12_select = 2131232258;

        private drawable() {
        }
    }

    public static final class attr {
        public static final int readerSrc = 2130969484;
        public static final int title = 2130969825;

        private attr() {
        }
    }

    public static final class id {
        public static final int applet_sections_list = 2131362358;
        public static final int divider = 2131363636;
        public static final int empty_view = 2131363933;
        public static final int frequently_asked_questions_content = 2131364102;
        public static final int frequently_asked_questions_header = 2131364103;
        public static final int history_action_button = 2131364248;
        public static final int image_reader = 2131364368;
        public static final int jedi_panel = 2131364558;
        public static final int learn_more_content = 2131364599;
        public static final int learn_more_header = 2131364600;
        public static final int order_count = 2131365147;
        public static final int order_date = 2131365148;
        public static final int order_history_row = 2131365153;
        public static final int order_list = 2131365154;
        public static final int order_message = 2131365156;
        public static final int order_more = 2131365159;
        public static final int order_number = 2131365162;
        public static final int order_reader = 2131365163;
        public static final int order_reader_all_hardware = 2131365164;
        public static final int order_reader_contactless = 2131365165;
        public static final int order_reader_magstripe = 2131365166;
        public static final int order_reader_row = 2131365167;
        public static final int order_status = 2131365180;
        public static final int order_total = 2131365186;
        public static final int order_track = 2131365187;
        public static final int troubleshooting_content = 2131366831;
        public static final int troubleshooting_header = 2131366832;

        private id() {
        }
    }

    public static final class layout {
        public static final int help_applet_master_view = 2131559127;
        public static final int help_content_row = 2131559128;
        public static final int help_section = 2131559130;
        public static final int jedi_help_section = 2131559274;
        public static final int jedi_panel_recycler_view = 2131559278;
        public static final int order_hardware = 2131559522;
        public static final int order_history_entry = 2131559523;
        public static final int order_history_more = 2131559524;
        public static final int order_history_view = 2131559525;
        public static final int order_reader_item_view = 2131559526;
        public static final int orders_section = 2131559581;

        private layout() {
        }
    }

    public static final class string {
        public static final int ask_community = 2131886453;
        public static final int ask_community_subtext = 2131886454;
        public static final int call_support = 2131886990;
        public static final int change_bank_account = 2131887482;
        public static final int change_bank_account_url = 2131887483;
        public static final int contact = 2131887764;
        public static final int diagnostics = 2131888837;
        public static final int feature_tour = 2131889663;
        public static final int feature_tour_subtext = 2131889664;
        public static final int getting_started_accept_payment = 2131889747;
        public static final int getting_started_accept_payment_link = 2131889748;
        public static final int getting_started_customer_display_position = 2131889749;
        public static final int getting_started_customer_display_position_link = 2131889750;
        public static final int hardware_disclaimer = 2131889847;
        public static final int hardware_disclaimer_detail = 2131889848;
        public static final int help = 2131889854;
        public static final int hs__conversation_redacted_status = 2131889894;
        public static final int hs__new_conversation_btn = 2131889954;
        public static final int jedi_content_unavailable_text = 2131890713;
        public static final int jedi_network_unavailable_text = 2131890714;
        public static final int licenses = 2131890921;
        public static final int no_results = 2131891582;
        public static final int order_a_reader = 2131891916;
        public static final int order_history = 2131891971;
        public static final int order_history_url = 2131891972;
        public static final int order_items_none = 2131891973;
        public static final int order_items_one = 2131891974;
        public static final int order_items_some = 2131891975;
        public static final int order_not_sent = 2131891978;
        public static final int order_number = 2131891979;
        public static final int order_reader_all_hardware = 2131891981;
        public static final int order_reader_contactless = 2131891982;
        public static final int order_reader_order_now = 2131891986;
        public static final int order_status_awaiting_return = 2131892013;
        public static final int order_status_canceled = 2131892014;
        public static final int order_status_declined = 2131892015;
        public static final int order_status_declined_and_refunded = 2131892016;
        public static final int order_status_declined_refund_pending = 2131892017;
        public static final int order_status_delivered = 2131892018;
        public static final int order_status_out_for_delivery = 2131892019;
        public static final int order_status_partially_delivered = 2131892020;
        public static final int order_status_partially_delivered_with_errors = 2131892021;
        public static final int order_status_processing = 2131892022;
        public static final int order_status_returned = 2131892023;
        public static final int order_status_returned_and_refunded = 2131892024;
        public static final int order_status_returned_to_sender = 2131892025;
        public static final int order_status_shipped = 2131892026;
        public static final int order_status_shipped_with_errors = 2131892027;
        public static final int order_status_shipping_error = 2131892028;
        public static final int order_status_unknown = 2131892029;
        public static final int orders = 2131892452;
        public static final int orders_error_message = 2131892454;
        public static final int orders_error_title = 2131892455;
        public static final int orders_none_message = 2131892456;
        public static final int orders_none_title = 2131892457;
        public static final int orders_reload = 2131892458;
        public static final int orders_track = 2131892459;
        public static final int orders_view_full_history = 2131892460;
        public static final int seller_community_url = 2131893959;
        public static final int square_fees = 2131894386;
        public static final int square_fees_url = 2131894387;
        public static final int support_center_url = 2131894482;
        public static final int support_title = 2131894483;
        public static final int support_twitter = 2131894484;
        public static final int system_status = 2131894527;
        public static final int system_status_subtext = 2131894528;
        public static final int system_status_url = 2131894529;
        public static final int terms = 2131894635;
        public static final int titlecase_support = 2131894754;
        public static final int troubleshoot_pos = 2131894887;
        public static final int troubleshoot_pos_url = 2131894888;
        public static final int troubleshooting_customer_display_connection = 2131894890;
        public static final int troubleshooting_customer_display_connection_link = 2131894891;
        public static final int troubleshooting_hardware_connection = 2131894892;
        public static final int troubleshooting_hardware_connection_link = 2131894893;
        public static final int troubleshooting_network_connection = 2131894894;
        public static final int troubleshooting_network_connection_link = 2131894895;
        public static final int understanding_your_register = 2131895004;
        public static final int understanding_your_register_subtext = 2131895005;
        public static final int uppercase_account = 2131895038;
        public static final int uppercase_application = 2131895040;
        public static final int uppercase_frequently_asked_questions = 2131895076;
        public static final int uppercase_getting_started = 2131895077;
        public static final int uppercase_libraries = 2131895105;
        public static final int uppercase_message_center = 2131895109;
        public static final int uppercase_support = 2131895138;
        public static final int uppercase_support_legal = 2131895139;
        public static final int uppercase_troubleshooting = 2131895143;
        public static final int view_messages = 2131895208;
        public static final int view_sales_and_fees = 2131895210;
        public static final int view_sales_and_fees_url = 2131895211;
        public static final int visit_support = 2131895213;
        public static final int visit_support_subtext = 2131895214;
        public static final int whats_new = 2131895272;
        public static final int x2_support_center_url = 2131895284;

        private string() {
        }
    }

    public static final class styleable {
        public static final int OrderHardwareItemView_readerSrc = 0;
        public static final int OrderHardwareItemView_title = 1;
        public static final int[] OrderHardwareItemView = {R.attr.readerSrc, R.attr.title};

        private styleable() {
        }
    }
}
