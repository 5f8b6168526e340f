package com.squareup.balance.asdefault.notifications.impl;

public final class R { private R() {}

    public final static class string {
        private string() {}

        public static final int stored_balance_as_default_notification_content = 2131894460;
        public static final int stored_balance_as_default_notification_title = 2131894461;
    }
}
