package com.squareup.card.customization;

public final class R {

    private R() {}

    public static final class attr {
        private attr() {}

        public static final int font = 2130968994;
        public static final int fontProviderAuthority = 2130968996;
        public static final int fontProviderCerts = 2130968997;
        public static final int fontProviderFetchStrategy = 2130968998;
        public static final int fontProviderFetchTimeout = 2130968999;
        public static final int fontProviderPackage = 2130969000;
        public static final int fontProviderQuery = 2130969001;
        public static final int fontStyle = 2130969003;
        public static final int fontWeight = 2130969005;
        public static final int svg = 2130969735;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2131100660;
        public static final int notification_icon_bg_color = 2131100661;
        public static final int ripple_material_light = 2131100737;
        public static final int secondary_text_default_material_light = 2131100778;
    }

    public static final class dimen {
        private dimen() {}

        public static final int card_customizations_signature_stroke_width = 2131165415;
        public static final int compat_button_inset_horizontal_material = 2131165496;
        public static final int compat_button_inset_vertical_material = 2131165497;
        public static final int compat_button_padding_horizontal_material = 2131165498;
        public static final int compat_button_padding_vertical_material = 2131165499;
        public static final int compat_control_corner_material = 2131165500;
        public static final int notification_action_icon_size = 2131166503;
        public static final int notification_action_text_size = 2131166504;
        public static final int notification_big_circle_margin = 2131166505;
        public static final int notification_content_margin_start = 2131166506;
        public static final int notification_large_icon_height = 2131166507;
        public static final int notification_large_icon_width = 2131166508;
        public static final int notification_main_column_padding_top = 2131166509;
        public static final int notification_media_narrow_margin = 2131166510;
        public static final int notification_right_icon_size = 2131166511;
        public static final int notification_right_side_padding_top = 2131166512;
        public static final int notification_small_icon_background_padding = 2131166513;
        public static final int notification_small_icon_size_as_large = 2131166514;
        public static final int notification_subtext_size = 2131166515;
        public static final int notification_top_pad = 2131166516;
        public static final int notification_top_pad_large_text = 2131166517;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131232106;
        public static final int notification_bg = 2131232107;
        public static final int notification_bg_low = 2131232108;
        public static final int notification_bg_low_normal = 2131232109;
        public static final int notification_bg_low_pressed = 2131232110;
        public static final int notification_bg_normal = 2131232111;
        public static final int notification_bg_normal_pressed = 2131232112;
        public static final int notification_icon_background = 2131232113;
        public static final int notification_template_icon_bg = 2131232117;
        public static final int notification_template_icon_low_bg = 2131232118;
        public static final int notification_tile_bg = 2131232119;
        public static final int notify_panel_notification_icon_bg = 2131232120;
    }

    public static final class id {
        private id() {}

        public static final int action_container = 2131362155;
        public static final int action_divider = 2131362158;
        public static final int action_image = 2131362161;
        public static final int action_text = 2131362167;
        public static final int actions = 2131362169;
        public static final int async = 2131362366;
        public static final int blocking = 2131362516;
        public static final int chronometer = 2131362870;
        public static final int forever = 2131364086;
        public static final int icon = 2131364352;
        public static final int icon_group = 2131364355;
        public static final int info = 2131364379;
        public static final int italic = 2131364508;
        public static final int line1 = 2131364632;
        public static final int line3 = 2131364633;
        public static final int normal = 2131365040;
        public static final int notification_background = 2131365046;
        public static final int notification_main_column = 2131365054;
        public static final int notification_main_column_container = 2131365055;
        public static final int right_icon = 2131366016;
        public static final int right_side = 2131366020;
        public static final int tag_transition_group = 2131366594;
        public static final int text = 2131366646;
        public static final int text2 = 2131366647;
        public static final int time = 2131366724;
        public static final int title = 2131366747;
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 2131427425;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131559455;
        public static final int notification_action_tombstone = 2131559456;
        public static final int notification_template_custom_big = 2131559469;
        public static final int notification_template_icon_group = 2131559470;
        public static final int notification_template_part_chronometer = 2131559474;
        public static final int notification_template_part_time = 2131559475;
    }

    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow = 2131894447;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131952244;
        public static final int TextAppearance_Compat_Notification_Info = 2131952245;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952247;
        public static final int TextAppearance_Compat_Notification_Time = 2131952250;
        public static final int TextAppearance_Compat_Notification_Title = 2131952252;
        public static final int Widget_Compat_NotificationActionContainer = 2131952782;
        public static final int Widget_Compat_NotificationActionText = 2131952783;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = new int[] {
                R.attr.fontProviderAuthority,
                R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout,
                R.attr.fontProviderPackage,
                R.attr.fontProviderQuery,
                2130969002
        };

        public static final int[] FontFamilyFont = new int[] {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                R.attr.font,
                R.attr.fontStyle,
                2130969004,
                R.attr.fontWeight,
                2130969877
        };

        public static final int[] SVGImageView = new int[] {
                R.attr.svg
        };

        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;

        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        public static final int SVGImageView_svg = 0;
    }
}
