package com.squareup.radiography;

public final class R {
    private R() {}

    public static final class id {
        public static final int accessibility_custom_action_0 = 2131362074;

        public static final int accessibility_custom_action_1 = 2131362075;

        public static final int accessibility_custom_action_10 = 2131362076;

        public static final int accessibility_custom_action_11 = 2131362077;

        public static final int accessibility_custom_action_12 = 2131362078;

        public static final int accessibility_custom_action_13 = 2131362079;

        public static final int accessibility_custom_action_14 = 2131362080;

        public static final int accessibility_custom_action_15 = 2131362081;

        public static final int accessibility_custom_action_16 = 2131362082;

        public static final int accessibility_custom_action_17 = 2131362083;

        public static final int accessibility_custom_action_18 = 2131362084;

        public static final int accessibility_custom_action_19 = 2131362085;

        public static final int accessibility_custom_action_2 = 2131362086;

        public static final int accessibility_custom_action_20 = 2131362087;

        public static final int accessibility_custom_action_21 = 2131362088;

        public static final int accessibility_custom_action_22 = 2131362089;

        public static final int accessibility_custom_action_23 = 2131362090;

        public static final int accessibility_custom_action_24 = 2131362091;

        public static final int accessibility_custom_action_25 = 2131362092;

        public static final int accessibility_custom_action_26 = 2131362093;

        public static final int accessibility_custom_action_27 = 2131362094;

        public static final int accessibility_custom_action_28 = 2131362095;

        public static final int accessibility_custom_action_29 = 2131362096;

        public static final int accessibility_custom_action_3 = 2131362097;

        public static final int accessibility_custom_action_30 = 2131362098;

        public static final int accessibility_custom_action_31 = 2131362099;

        public static final int accessibility_custom_action_4 = 2131362100;

        public static final int accessibility_custom_action_5 = 2131362101;

        public static final int accessibility_custom_action_6 = 2131362102;

        public static final int accessibility_custom_action_7 = 2131362103;

        public static final int accessibility_custom_action_8 = 2131362104;

        public static final int accessibility_custom_action_9 = 2131362105;

        private id() {}
    }
}
