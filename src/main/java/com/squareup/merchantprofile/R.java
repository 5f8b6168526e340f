package com.squareup.merchantprofile;

public final class R {
    private R() {}

    public static final class id {
        public static final int notification_profile_error =
                 2131365062;
        private id() {}
    }

    public static final class string {
        public static final int australian_english =
                 2131886480;
        public static final int british_english =
                 2131886716;
        public static final int canadian_english =
                 2131886993;
        public static final int english =
                 2131889483;
        public static final int espanol_estadounidense =
                 2131889513;
        public static final int francais_canadien =
                 2131889726;
        public static final int merchant_profile_saving_profile_failed_text =
                 2131891280;
        public static final int merchant_profile_saving_profile_failed_title =
                 2131891281;
        public static final int us_english =
                 2131895144;

        private string() {}
    }
}
