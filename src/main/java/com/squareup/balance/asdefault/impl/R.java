package com.squareup.balance.asdefault.impl;

public final class R { private R() {}

    public final static class color {
        private color() {}

        public static final int cancel_stored_balance_confirm_button_color = 2131099750;
        public static final int cancel_stored_balance_loading_button_color = 2131099751;
    }

    public final static class id {
        private id() {}

        public static final int cancel_stored_balance_dismiss = 2131362644;
        public static final int cancel_stored_balance_error_message = 2131362645;
        public static final int cancel_stored_balance_primary = 2131362646;
        public static final int cancel_stored_balance_success_message = 2131362647;
    }

    public final static class layout {
        private layout() {}

        public static final int cancel_stored_balance_error_layout = 2131558599;
        public static final int cancel_stored_balance_layout = 2131558600;
        public static final int cancel_stored_balance_loading_layout = 2131558601;
        public static final int cancel_stored_balance_success_layout = 2131558602;
    }

    public final static class string {
        private string() {}

        public static final int cancel_stored_balance_confirm_button = 2131887037;
        public static final int cancel_stored_balance_dismiss_button = 2131887038;
        public static final int cancel_stored_balance_error_message = 2131887039;
        public static final int cancel_stored_balance_loading_message = 2131887040;
        public static final int cancel_stored_balance_messsage = 2131887041;
        public static final int cancel_stored_balance_success_message = 2131887042;
        public static final int cancel_stored_balance_success_title = 2131887043;
        public static final int cancel_stored_balance_title = 2131887044;
    }
}
