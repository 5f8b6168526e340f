package com.squareup.quickamounts;

public final class R {
    private R() {}

    public static final class attr {
        public static final int amountCount = 2130968630;

        public static final int buttonSelector = 2130968723;

        public static final int drawBottomLine = 2130968909;

        public static final int drawTopLine = 2130968913;

        public static final int lineColor = 2130969259;

        public static final int lineWidth = 2130969264;

        private attr() {}
    }

    public static final class dimen {
        public static final int quick_amount_value_text_size_max = 2131166758;

        public static final int quick_amount_value_text_size_min = 2131166759;

        public static final int quick_amounts_line_width = 2131166760;

        private dimen() {}
    }

    public static final class id {
        public static final int quick_amount_value = 2131365792;

        public static final int quick_amounts = 2131365793;

        private id() {}
    }

    public static final class layout {
        public static final int quick_amount_entry = 2131559692;

        private layout() {}
    }

    public static final class string {
        public static final int quick_amounts_settings_title = 2131893151;

        private string() {}
    }

    public static final class styleable {
        /** Attributes that can be used with a QuickAmountsView. */
        public static final int[] QuickAmountsView = { 16842766, 16842904, 2130968630, 2130968723, 2130968909, 2130968913, 2130969259, 2130969264 };

        public static final int QuickAmountsView_amountCount = 2;

        public static final int QuickAmountsView_android_enabled = 0;

        public static final int QuickAmountsView_android_textColor = 1;

        public static final int QuickAmountsView_buttonSelector = 3;

        public static final int QuickAmountsView_drawBottomLine = 4;

        public static final int QuickAmountsView_drawTopLine = 5;

        public static final int QuickAmountsView_lineColor = 6;

        public static final int QuickAmountsView_lineWidth = 7;

        private styleable() {}
    }
}
