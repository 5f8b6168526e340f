package com.squareup.sdk.reader2.shared;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int sqrsdk2_developer_error_message = 2131894260;
        public static final int sqrsdk2_no_permission_location_debug_message = 2131894276;
        public static final int sqrsdk2_no_permission_location_message = 2131894277;

    }
}
