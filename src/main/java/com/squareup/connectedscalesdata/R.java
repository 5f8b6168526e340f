package com.squareup.connectedscalesdata;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int scale_manufacturer_brecknell = 2131893851;
        public static final int scale_manufacturer_cas = 2131893852;
        public static final int scale_manufacturer_starmicronics = 2131893853;
        public static final int scale_manufacturer_unknown = 2131893854;

        private string() {
        }
    }
}
