package com.squareup.tickets.v2.ticketfilter;

public final class R {
    private R() { }

    public static final class string {
        public static final int all_tickets_group_label = 2131886422;
        public static final int custom_tickets_group_label = 2131888604;
        public static final int ticket_group_list_search_label = 2131894660;

        private string() { }
    }
}
