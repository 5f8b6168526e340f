package com.squareup.sqwidgets;

public final class R {
    private R() {}

    public static final class attr {
        public static final int applet = 2130968633;
        public static final int buttonBackground = 2130968709;
        public static final int cellHeight = 2130968742;
        public static final int cellStyle = 2130968743;
        public static final int cellWidth = 2130968744;
        public static final int confirmStageBackground = 2130968828;
        public static final int confirmStageText = 2130968829;
        public static final int confirmStageTextColor = 2130968830;
        public static final int dialogButtonCancelStyle = 2130968881;
        public static final int dialogButtonConfirmStyle = 2130968882;
        public static final int dialogMessageStyle = 2130968884;
        public static final int dialogTitleStyle = 2130968887;
        public static final int editTextPasswordStyle = 2130968932;
        public static final int glyph = 2130969017;
        public static final int highlightIfImportant = 2130969048;
        public static final int importantColor = 2130969127;
        public static final int initialStageBackground = 2130969138;
        public static final int initialStageText = 2130969139;
        public static final int initialStageTextColor = 2130969140;
        public static final int overlayBackground = 2130969425;
        public static final int paddingSides = 2130969431;
        public static final int summaryMessagePlural = 2130969733;
        public static final int summaryMessageSingular = 2130969734;
        public static final int weight = 2130969895;
        public static final int wifiRowBackground = 2130969896;
        public static final int statusBarFontSize = 2130969702;
        public static final int statusBarGlyphFontSize = 2130969704;
        public static final int statusBarHeight = 2130969705;
        public static final int statusBarIconHeight = 2130969706;
        public static final int statusBarIconPaddingHorizontal = 2130969707;
        public static final int statusBarPaddingFull = 2130969708;
        public static final int statusBarPaddingHalf = 2130969709;
        public static final int statusBarPaddingTiny = 2130969710;
        private attr() {}
    }

    public static final class color {
        public static final int badge_color_nc = 2131099705;
        public static final int date_picker_text_selector = 2131099854;
        public static final int text_selector_switcher_button = 2131100862;
        private color() {}
    }

    public static final class dimen {
        public static final int date_picker_calendar_vertical_padding = 2131165597;
        public static final int default_status_bar_font_size = 2131165605;
        public static final int default_status_bar_glyph_font_size = 2131165606;
        public static final int default_status_bar_height = 2131165607;
        public static final int default_status_bar_icon_height = 2131165608;
        public static final int default_status_bar_icon_padding_horizontal = 2131165609;
        public static final int default_status_bar_padding_full = 2131165610;
        public static final int default_status_bar_padding_half = 2131165611;
        public static final int status_bar_font_size = 2131167014;
        public static final int status_bar_glyph_font_size = 2131167015;
        public static final int status_bar_height = 2131167016;
        public static final int status_bar_icon_height = 2131167017;
        public static final int status_bar_icon_padding_horizontal = 2131167018;
        public static final int status_bar_padding_full = 2131167019;
        public static final int status_bar_padding_half = 2131167020;
        public static final int status_bar_widget_width = 2131167021;
        public static final int switcher_button_font_size = 2131167030;
        public static final int switcher_button_height = 2131167031;
        public static final int switcher_button_margin_half = 2131167032;
        public static final int switcher_button_vertical_strip_margin = 2131167033;
        public static final int switcher_button_vertical_strip_width = 2131167034;
        public static final int switcher_button_width = 2131167035;
        public static final int time_picker_size = 2131167076;
        public static final int x2_dialog_min_height = 2131167235;
        public static final int x2_dialog_width = 2131167236;
        public static final int x2_gap_large = 2131167237;
        public static final int x2_gap_small = 2131167238;
        public static final int x2_glyph_size = 2131167239;
        public static final int x2_image_title_gap = 2131167240;
        public static final int x2_min_width = 2131167241;
        public static final int x2_text_size_extra_large = 2131167242;
        public static final int x2_text_size_extra_small = 2131167243;
        public static final int x2_text_size_large = 2131167244;
        public static final int x2_text_size_medium = 2131167245;
        public static final int x2_text_size_small = 2131167246;
        public static final int x2_title_message_gap = 2131167247;
        private dimen() {}
    }

    public static final class drawable {
        public static final int date_picker_weekday_cell_selector = 2131231114;
        public static final int logo_dialog;
        public static final int marin_progress_horizontal = 2131231748;
        public static final int marin_progress_primary = 2131231753;
        public static final int marin_progress_secondary = 2131231754;
        public static final int marin_thumb = 2131231850;
        public static final int marin_track = 2131231852;
        public static final int selector_switcher_button = 2131232313;
        public static final int sq_selector_ultra_light_gray_when_pressed = 2131232370;
        private drawable() {}
        static {
            logo_dialog = 2131231618;
        }
    }

    public static final class id {
        public static final int CUSTOMERS = 2131361878;
        public static final int HELP_CENTER = 2131361892;
        public static final int INVOICES = 2131361923;
        public static final int ITEMS = 2131361924;
        public static final int REGISTER = 2131361972;
        public static final int REPORTS = 2131361974;
        public static final int SALES_HISTORY = 2131361982;
        public static final int SETTINGS = 2131361985;
        public static final int action_button;
        public static final int am_pm_picker;
        public static final int confirm_button;
        public static final int content_view;
        public static final int dialog_icon;
        public static final int dismiss_button;
        public static final int edit_text_password_contents;
        public static final int hour_minute_divider;
        public static final int hour_picker;
        public static final int market_date_picker;
        public static final int message_text;
        public static final int minute_picker;
        public static final int overlay;
        public static final int overlay_bottom;
        public static final int overlay_middle;
        public static final int overlay_top;
        public static final int parent_panel = 2131365476;
        public static final int password_field;
        public static final int password_show;
        public static final int status_bar_overlay;
        public static final int time_picker_layout = 2131366727;
        public static final int title_text;
        public static final int title_text_view;
        static {
            action_button = 2131362147;
            am_pm_picker = 2131362340;
            confirm_button = 2131362957;
            content_view = 2131362991;
            dialog_icon = 2131363570;
            dismiss_button = 2131363620;
            edit_text_password_contents = 2131363821;
            hour_minute_divider = 2131364259;
            hour_picker = 2131364260;
            market_date_picker = 2131364831;
            message_text = 2131364903;
            minute_picker = 2131364918;
            overlay = 2131365411;
            overlay_bottom = 2131365412;
            overlay_middle = 2131365413;
            overlay_top = 2131365414;
            password_field = 2131365519;
            password_show = 2131365520;
            status_bar_overlay = 2131366514;
            title_text = 2131366757;
            title_text_view = 2131366758;
        }
        private id() {}
    }

    public static final class layout {
        public static final int card_dialog_layout;
        public static final int confirm_dialog_layout;
        public static final int edit_text_password;
        public static final int warning_confirm_dialog_layout;
        public static final int x2_date_picker_layout;
        public static final int x2_time_picker_layout;
        private layout() {}
        static {
            card_dialog_layout = 2131558613;
            confirm_dialog_layout = 2131558705;
            edit_text_password = 2131559015;
            warning_confirm_dialog_layout = 2131560021;
            x2_date_picker_layout = 2131560026;
            x2_time_picker_layout = 2131560028;
        }
    }

    public static final class string {
        public static final int dialog_cancel;
        public static final int dialog_confirm = 2131888840;
        public static final int dialog_dismiss;
        public static final int dialog_okay;
        public static final int text_password_hide;
        public static final int text_password_hint = 2131894652;
        public static final int text_password_show;
        private string() {}
        static {
            dialog_cancel = 2131888839;
            dialog_dismiss = 2131888841;
            dialog_okay = 2131888842;
            text_password_hide = 2131894651;
            text_password_show = 2131894653;
        }
    }

    public static final class style {
        public static final int SlideDownButtonRow = 2131952148;
        public static final int SlideDownContent = 2131952149;
        public static final int StatusBar = 2131952159;
        public static final int StatusBarControl = 2131952160;
        public static final int StatusBarControl_Icon = 2131952161;
        public static final int StatusBarControl_Icon_TextView = 2131952162;
        public static final int StatusBarControl_Left = 2131952163;
        public static final int StatusBarControl_Left_TextView = 2131952164;
        public static final int StatusBarControl_Right = 2131952165;
        public static final int StatusBarControl_Right_TextView = 2131952166;
        public static final int StatusBarGlyph = 2131952167;
        public static final int StatusBarView = 2131952168;
        public static final int SwitcherButtonLayout = 2131952172;
        public static final int SwitcherButtonTextView = 2131952173;
        public static final int SwitcherButtonTextView_Notification = 2131952174;
        public static final int SwitcherButtonTextView_Title = 2131952175;
        public static final int SwitcherButtonVerticalStrip = 2131952176;
        public static final int TextAppearance_Badge_Drawer_NotificationCenterBadge = 2131952239;
        public static final int TextAppearance_Marin_Red = 2131952352;
        public static final int TextAppearance_Marin_TransparentBackground = 2131952370;
        public static final int TextAppearance_Marin_TransparentBackground_Gray = 2131952371;
        public static final int TextAppearance_Marin_TransparentBackground_Gray_Medium = 2131952372;
        public static final int TextAppearance_Marin_TransparentBackground_White = 2131952373;
        public static final int TextAppearance_Marin_TransparentBackground_White_Medium = 2131952374;
        public static final int Theme_Marin_X2 = 2131952539;
        public static final int Theme_Marin_X2Dialog = 2131952541;
        public static final int Theme_Marin_X2_Dark = 2131952540;
        public static final int Theme_Noho_DatePicker_X2 = 2131952596;
        public static final int Theme_SwitcherTheme = 2131952604;
        public static final int Theme_SwitcherTheme_StockAndroid = 2131952605;
        public static final int Widget_Marin_ConfirmButton = 2131952904;
        public static final int Widget_Marin_ConfirmButton_NoButtonTextWeight = 2131952905;
        public static final int Widget_Marin_Dialog_Message = 2131952907;
        public static final int Widget_Marin_Dialog_Title = 2131952908;
        public static final int Widget_Marin_EditText_X2 = 2131952921;
        public static final int Widget_Marin_EditText_X2_Dark = 2131952922;
        public static final int Widget_Marin_EditText_X2_TextBox = 2131952923;
        public static final int Widget_Marin_EditText_X2_TextBox_Dark = 2131952924;
        public static final int Widget_Marin_ListView_NoPadding_X2 = 2131953016;
        public static final int Widget_Marin_ListView_NoPadding_X2_LightGray = 2131953017;
        public static final int Widget_Marin_ProgressBar_Dark_Medium = 2131953023;
        public static final int Widget_Marin_SeekBar = 2131953035;
        public static final int Widget_Marin_TimePicker = 2131953063;
        public static final int Widget_Marin_TimePickerCell;
        public static final int Widget_Marin_WifiNameRow = 2131953066;
        public static final int Widget_Marin_WifiNameRow_Dark = 2131953067;
        public static final int Widget_Marin_X2LinearLayout_Vertical = 2131953068;
        private style() {}
        static {
            Widget_Marin_TimePickerCell = 2131953064;
        }
    }

    public static final class styleable {
        public static final int ConfirmButton_android_minHeight = 1;
        public static final int ConfirmButton_android_textAppearance = 0;
        public static final int ConfirmButton_confirmStageBackground = 2;
        public static final int ConfirmButton_confirmStageText = 3;
        public static final int ConfirmButton_confirmStageTextColor = 4;
        public static final int ConfirmButton_initialStageBackground = 5;
        public static final int ConfirmButton_initialStageText = 6;
        public static final int ConfirmButton_initialStageTextColor = 7;
        public static final int ConfirmButton_weight = 8;
        public static final int[] ConfirmButton = {
            16842804, 16843072, 2130968828, 2130968829,
            2130968830, 2130969138, 2130969139, 2130969140,
            2130969895
        };
        public static final int[] DialogContentView = {
            2130968881, 2130968882, 2130968884, 2130968887
        };
        public static final int DialogContentView_dialogButtonCancelStyle = 0;
        public static final int DialogContentView_dialogButtonConfirmStyle = 1;
        public static final int DialogContentView_dialogMessageStyle = 2;
        public static final int DialogContentView_dialogTitleStyle = 3;
        public static final int[] NotificationButton = {
            2130969048, 2130969127, 2130969733, 2130969734
        };
        public static final int NotificationButton_highlightIfImportant = 0;
        public static final int NotificationButton_importantColor = 1;
        public static final int NotificationButton_summaryMessagePlural = 2;
        public static final int NotificationButton_summaryMessageSingular = 3;
        private styleable() {}
        static {
            ResizingConfirmButton_android_paddingLeft = 1;
            ResizingConfirmButton_android_paddingRight = 2;
            ResizingConfirmButton_android_textColor = 0;
            ResizingConfirmButton_buttonBackground = 3;
            ResizingConfirmButton_confirmStageText = 4;
            ResizingConfirmButton_initialStageText = 5;
            ResizingConfirmButton_weight = 6;
            X2DatePicker_cellHeight = 0;
            X2DatePicker_cellWidth = 1;
            X2TimePicker_cellStyle = 0;
            X2TimePicker_overlayBackground = 1;
            X2TimePicker_paddingSides = 2;
            ResizingConfirmButton = new int[]{
                    16842904, 16842966, 16842968, 2130968709,
                    2130968829, 2130969139, 2130969895
            };
            SwitcherButton = new int[]{
                    16843087, 2130968633, 2130969017
            };
            WifiNameRow = new int[]{
                    2130969896
            };
            X2DatePicker = new int[]{
                    2130968742, 2130968744
            };
            X2TimePicker = new int[]{
                    2130968743, 2130969425, 2130969431
            };
        }

        public static final int ResizingConfirmButton_android_paddingLeft;
        public static final int ResizingConfirmButton_android_paddingRight;
        public static final int ResizingConfirmButton_android_textColor;
        public static final int ResizingConfirmButton_buttonBackground;
        public static final int ResizingConfirmButton_confirmStageText;
        public static final int ResizingConfirmButton_initialStageText;
        public static final int ResizingConfirmButton_weight;
        public static final int[] ResizingConfirmButton;
        public static final int SwitcherButton_android_text = 0;
        public static final int SwitcherButton_applet = 1;
        public static final int SwitcherButton_glyph = 2;
        public static final int[] SwitcherButton;
        public static final int WifiNameRow_wifiRowBackground = 0;
        public static final int[] WifiNameRow;
        public static final int X2DatePicker_cellHeight;
        public static final int X2DatePicker_cellWidth;
        public static final int[] X2DatePicker;
        public static final int X2TimePicker_cellStyle;
        public static final int X2TimePicker_overlayBackground;
        public static final int X2TimePicker_paddingSides;
        public static final int[] X2TimePicker;
    }
}
