package com.squareup.widgets.pos;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int all_edges = 2131230900;
        public static final int badge_refund = 2131230914;
        public static final int badge_refund_selected = 2131230915;
        public static final int dismiss = 2131231136;
        public static final int dismissable_message_background = 2131231137;
        public static final int dismissable_message_icon_selector = 2131231138;
        public static final int empty_cell = 2131231147;
        public static final int horizontal_radio_button_selector = 2131231370;
        public static final int hud_background = 2131231429;
        public static final int panel_background = 2131232167;
        public static final int selector_payment_badge_refund = 2131232307;
        public static final int stacked_panel_background = 2131232399;

        private drawable() {
        }
    }

    public static final class integer {
        public static final int activation_row_anim_duration = 2131427330;
        public static final int card_slide_time = 2131427339;
        public static final int color_picker_column_count = 2131427343;
        public static final int multiline_edit_text_max_lines = 2131427404;
        public static final int search_max_length = 2131427415;

        private integer() {
        }
    }

    public static final class id {
        public static final int about_setting_body = 2131362060;
        public static final int about_setting_glyph = 2131362061;
        public static final int about_setting_text_container = 2131362062;
        public static final int about_setting_title = 2131362063;
        public static final int action_bar = 2131362138;
        public static final int amount_field = 2131362348;
        public static final int animator = 2131362353;
        public static final int attribute_pair_key = 2131362372;
        public static final int attribute_pair_value = 2131362373;
        public static final int badge = 2131362412;
        public static final int badged_icon_block = 2131362415;
        public static final int button = 2131362598;
        public static final int card_glyph = 2131362680;
        public static final int chevron = 2131362849;
        public static final int chevron_block = 2131362850;
        public static final int complete = 2131362908;
        public static final int coupon_value = 2131363029;
        public static final int cvv_editor = 2131363450;
        public static final int cvv_input = 2131363451;
        public static final int date_picker = 2131363458;
        public static final int date_picker_month_pager = 2131363460;
        public static final int date_picker_month_title = 2131363461;
        public static final int date_picker_next_month = 2131363462;
        public static final int date_picker_prev_month = 2131363463;
        public static final int description = 2131363525;
        public static final int detail_confirmation_button = 2131363535;
        public static final int detail_confirmation_glyph = 2131363536;
        public static final int detail_confirmation_helper_text = 2131363537;
        public static final int detail_confirmation_message = 2131363538;
        public static final int detail_confirmation_title = 2131363539;
        public static final int detail_confirmation_warning_banner = 2131363540;
        public static final int details = 2131363561;
        public static final int dismiss_icon = 2131363621;
        public static final int drag_handle = 2131363648;
        public static final int edit_catalog_object_label_abbreviation = 2131363676;
        public static final int edit_catalog_object_label_animator = 2131363677;
        public static final int edit_catalog_object_label_image = 2131363678;
        public static final int edit_catalog_object_label_name = 2131363679;
        public static final int edit_catalog_object_label_progress = 2131363680;
        public static final int edit_photo_animator = 2131363769;
        public static final int edit_photo_error_message = 2131363770;
        public static final int edit_photo_hint = 2131363771;
        public static final int edit_photo_image = 2131363772;
        public static final int edit_photo_progress = 2131363773;
        public static final int empty_message = 2131363927;
        public static final int empty_title = 2131363932;
        public static final int expiration_editor = 2131364008;
        public static final int expiration_input = 2131364009;
        public static final int glyph = 2131364182;
        public static final int glyph_edit_text_field = 2131364184;
        public static final int height = 2131364235;
        public static final int hex_color = 2131364241;
        public static final int hour_picker = 2131364260;
        public static final int hud_glyph = 2131364347;
        public static final int hud_message_text = 2131364348;
        public static final int hud_text = 2131364350;
        public static final int hud_vector = 2131364351;
        public static final int info_bar_button = 2131364380;
        public static final int info_bar_message = 2131364381;
        public static final int inline_button = 2131364385;
        public static final int item_image = 2131364525;
        public static final int item_name = 2131364530;
        public static final int keypad = 2131364564;
        public static final int light = 2131364630;
        public static final int line_row_glyph_view = 2131364636;
        public static final int load_more_message = 2131364671;
        public static final int load_more_spinner = 2131364672;
        public static final int medium = 2131364875;
        public static final int message = 2131364893;
        public static final int minute_picker = 2131364918;
        public static final int name = 2131364971;
        public static final int note = 2131365041;
        public static final int number = 2131365078;
        public static final int number_last_digits = 2131365080;
        public static final int options = 2131365139;
        public static final int postal = 2131365653;
        public static final int postal_keyboard_switch = 2131365654;
        public static final int postal_pii_scrubber = 2131365655;
        public static final int preserved_label = 2131365668;
        public static final int progress = 2131365729;
        public static final int quantity_decrease = 2131365777;
        public static final int quantity_increase = 2131365780;
        public static final int quantity_text = 2131365784;
        public static final int reader = 2131365841;
        public static final int regular = 2131365952;
        public static final int ribbon_image = 2131366012;
        public static final int rl = 2131366021;
        public static final int single_picker_view_picker = 2131366321;
        public static final int subtitle = 2131366547;
        public static final int text_container = 2131366655;
        public static final int text_tile_color = 2131366661;
        public static final int text_tile_icon = 2131366662;
        public static final int text_tile_name = 2131366663;
        public static final int time_zone_tag = 2131366731;
        public static final int title = 2131366747;
        public static final int toggle_button_row = 2131366761;
        public static final int touch_region = 2131366795;
        public static final int value = 2131366978;
        public static final int value_container = 2131366979;
        public static final int value_subtitle = 2131366980;
        public static final int values = 2131366981;
        public static final int vector_image = 2131366995;
        public static final int width = 2131367087;
        public static final int x_button = 2131367104;
        public static final int xable_text_field = 2131367105;

        private id() {
        }
    }

    public static final class dimen {
        public static final int badge_margin_right = 2131165336;
        public static final int color_picker_height = 2131165494;
        public static final int dismissable_message_icon_size = 2131165681;
        public static final int dismissable_message_message_text_size = 2131165682;
        public static final int dismissable_message_title_text_size = 2131165683;
        public static final int duration_number_picker_margin = 2131165689;
        public static final int grid_delete_button_circle_stroke = 2131165737;
        public static final int grid_delete_button_x_stroke = 2131165740;
        public static final int grid_label_text_size = 2131165741;
        public static final int grid_placeholder_text_max_size = 2131165742;
        public static final int grid_plus_button_size = 2131165743;
        public static final int grid_plus_button_stroke = 2131165744;
        public static final int hud_corner_radius = 2131165819;
        public static final int hud_edge = 2131165820;
        public static final int hud_glyph_text_gap = 2131165821;
        public static final int hud_message_text_margin_top = 2131165822;
        public static final int hud_text_line_spacing_extra = 2131165823;
        public static final int keypad_backspace_half_width = 2131165857;
        public static final int merchant_logo_height = 2131166122;
        public static final int merchant_logo_width = 2131166123;
        public static final int progress_popup_title_line_spacing_extra = 2131166755;
        public static final int quantity_button_width = 2131166757;
        public static final int smart_line_row_badge_margin_bottom = 2131166916;
        public static final int warning_banner_icon_padding = 2131167224;
        public static final int warning_banner_inset = 2131167225;

        private dimen() {
        }
    }

    public static final class color {
        public static final int dismissable_message_text_color = 2131099907;
        public static final int edit_item_blue = 2131099916;
        public static final int edit_item_brown = 2131099917;
        public static final int edit_item_cyan = 2131099918;
        public static final int edit_item_gray = 2131099919;
        public static final int edit_item_green = 2131099920;
        public static final int edit_item_light_green = 2131099921;
        public static final int edit_item_pink = 2131099922;
        public static final int edit_item_purple = 2131099923;
        public static final int edit_item_red = 2131099924;
        public static final int edit_item_yellow = 2131099925;
        public static final int error_text_selector = 2131099949;
        public static final int hud_background = 2131100134;
        public static final int tile_text_selector_dark_gray = 2131100864;
        public static final int warning_banner_background = 2131100920;
        public static final int warning_banner_icon_color = 2131100921;

        private color() {
        }
    }

    public static final class array {
        public static final int day_of_week_abbreviations = 2130903069;
        public static final int duration_hour_options = 2130903075;
        public static final int duration_minute_options = 2130903076;

        private array() {
        }
    }

    public static final class layout {
        public static final int about_device_setting_layout = 2131558429;
        public static final int attribute_pair_row = 2131558506;
        public static final int card_editor = 2131558614;
        public static final int card_expiration_cvv_editor = 2131558615;
        public static final int check_box_list_row = 2131558656;
        public static final int coupon_ribbon = 2131558722;
        public static final int cvv_editor = 2131558870;
        public static final int date_picker_layout = 2131558875;
        public static final int date_picker_weekday = 2131558876;
        public static final int date_picker_weekday_cell = 2131558877;
        public static final int detail_confirmation_view = 2131558901;
        public static final int dismissable_message_layout = 2131558921;
        public static final int duration_picker_view = 2131558947;
        public static final int edit_catalog_object_label = 2131558950;
        public static final int edit_photo_content = 2131559000;
        public static final int edit_photo_frame_content = 2131559001;
        public static final int edit_quantity_row = 2131559002;
        public static final int empty_view = 2131559053;
        public static final int expiration_editor = 2131559080;
        public static final int favorite_empty_tile = 2131559082;
        public static final int favorite_item_icon_tile = 2131559083;
        public static final int favorite_text_tile = 2131559087;
        public static final int glyph_button_auto_complete_edit_text = 2131559117;
        public static final int glyph_button_edit_text = 2131559118;
        public static final int glyph_radio_row = 2131559119;
        public static final int help_row = 2131559129;
        public static final int hud = 2131559207;
        public static final int info_bar_inline_button = 2131559215;
        public static final int info_bar_right_aligned_button = 2131559216;
        public static final int items_applet_modifiers_list_row = 2131559269;
        public static final int keypad_entry_money = 2131559287;
        public static final int line_row = 2131559309;
        public static final int load_more_row = 2131559316;
        public static final int month_pager_view = 2131559390;
        public static final int multi_line_row = 2131559421;
        public static final int noho_date_picker_dialog = 2131559443;
        public static final int reader_status_row = 2131559709;
        public static final int settings_applet_payment_types_list_row = 2131559797;
        public static final int single_choice_list_item = 2131559816;
        public static final int single_picker_view = 2131559818;
        public static final int smart_line_row = 2131559819;
        public static final int smart_line_row_contents = 2131559820;
        public static final int smart_line_row_listitem = 2131559821;
        public static final int smoked_glass_dialog = 2131559822;
        public static final int xable_auto_complete_edit_text = 2131560029;
        public static final int xable_edit_text = 2131560030;
        public static final int xable_edit_text_box = 2131560031;

        private layout() {
        }
    }

    public static final class style {
        public static final int TextAppearance_DismissableMessageView_Message = 2131952283;
        public static final int TextAppearance_DismissableMessageView_Title = 2131952284;
        public static final int Widget_CardEditor = 2131952754;
        public static final int Widget_ErrorsBar = 2131952807;
        public static final int Widget_HorizontalCheckableBar = 2131952808;
        public static final int Widget_HorizontalRadioButton = 2131952809;
        public static final int Widget_PanEditor = 2131953330;
        public static final int Widget_PanEditor_Margin_GutterHalf = 2131953331;
        public static final int Widget_XableEditText_Margin_GutterFull = 2131953365;
        public static final int Widget_XableEditText_Margin_GutterHalf = 2131953366;
        public static final int Widget_XableEditText_Margin_GutterHalf_UltraLightGrayBackground = 2131953367;
        public static final int Widget_XableEditText_Margin_GutterHalf_WhiteBackground = 2131953368;
        public static final int Widget_XableEditText_SearchBar = 2131953369;
        public static final int Widget_XableEditText_UltraLightGrayBackground = 2131953370;

        private style() {
        }
    }

    public static final class attr {
        public static final int buttonGlyph = 2130968716;
        public static final int buttonGlyphBackground = 2130968717;
        public static final int buttonGlyphColor = 2130968718;
        public static final int buttonGlyphHint = 2130968719;
        public static final int buttonText = 2130968727;
        public static final int chevronVisibility = 2130968759;
        public static final int columnCount = 2130968824;
        public static final int compact = 2130968827;
        public static final int dismissOnClick = 2130968894;
        public static final int displayValueAsPercent = 2130968896;
        public static final int dominantMeasurement = 2130968903;
        public static final int equalizeLines = 2130968948;
        public static final int errorRowHeight = 2130968954;
        public static final int gap = 2130969013;
        public static final int glyph = 2130969017;
        public static final int glyphSpacing = 2130969026;
        public static final int helperText = 2130969038;
        public static final int hideBackground = 2130969042;
        public static final int hideGlyph = 2130969044;
        public static final int landscapePhoneAsCard = 2130969176;
        public static final int lineRowPadding = 2130969261;
        public static final int message = 2130969344;
        public static final int minCellWidth = 2130969346;
        public static final int onlyShowCurrentMonth = 2130969421;
        public static final int preserveValueText = 2130969456;
        public static final int rowHeight = 2130969492;
        public static final int shortText = 2130969517;
        public static final int showXOnFocus = 2130969529;
        public static final int showXOnNonEmptyText = 2130969530;
        public static final int sqInnerShadowColor = 2130969592;
        public static final int sqInnerShadowHeight = 2130969593;
        public static final int sq_aspectRatio = 2130969653;
        public static final int sq_aspectRatioEnabled = 2130969654;
        public static final int sq_enableDynamicHeightCalculation = 2130969655;
        public static final int sq_glyphColor = 2130969656;
        public static final int sq_labelText = 2130969658;
        public static final int sq_noteText = 2130969660;
        public static final int sq_subtitleTextAppearance = 2130969661;
        public static final int sq_textAppearance = 2130969662;
        public static final int sq_titleTextAppearance = 2130969663;
        public static final int sq_valueColor = 2130969664;
        public static final int sq_valueText = 2130969665;
        public static final int sq_valueTextAppearance = 2130969666;
        public static final int subtitleText = 2130969725;
        public static final int titleText = 2130969834;
        public static final int titleTextColor = 2130969836;
        public static final int titleTextSize = 2130969837;
        public static final int valueWeight = 2130969887;
        public static final int warningBannerText = 2130969894;
        public static final int weight = 2130969895;
        public static final int xSelector = 2130969912;

        private attr() {
        }
    }

    public static final class string {
        public static final int button_minus_content_description = 2131886793;
        public static final int button_plus_content_description = 2131886795;
        public static final int ce_card_number_hint = 2131887467;
        public static final int ce_card_number_hint_focused = 2131887468;
        public static final int ce_card_number_last_four_content_description = 2131887474;
        public static final int clear_text_box_content_description = 2131887581;
        public static final int color_blue = 2131887594;
        public static final int color_brown = 2131887595;
        public static final int color_cyan = 2131887596;
        public static final int color_gray = 2131887597;
        public static final int color_green = 2131887598;
        public static final int color_light_green = 2131887599;
        public static final int color_pink = 2131887600;
        public static final int color_purple = 2131887601;
        public static final int color_red = 2131887602;
        public static final int color_yellow = 2131887606;
        public static final int confirmation_popup_resume = 2131887748;
        public static final int cvv = 2131888661;
        public static final int cvv_hint = 2131888662;
        public static final int date_picker_month_format = 2131888676;
        public static final int date_picker_next_month = 2131888677;
        public static final int date_picker_previous_month = 2131888679;
        public static final int date_selected = 2131888683;
        public static final int delete_button_confirm_stage_text = 2131888705;
        public static final int duration_cancel = 2131889032;
        public static final int duration_save = 2131889033;
        public static final int duration_title = 2131889034;
        public static final int edit_item_confirm_discard_changes_dialog_message = 2131889067;
        public static final int edit_item_confirm_discard_changes_dialog_title = 2131889068;
        public static final int edit_item_photo_instructions = 2131889103;
        public static final int expiration_content_description = 2131889628;
        public static final int expiration_date_content_description = 2131889629;
        public static final int expiration_date_hint = 2131889630;
        public static final int expiration_date_label = 2131889631;
        public static final int expiration_hint = 2131889632;
        public static final int hud = 2131890017;
        public static final int latin_digit_one = 2131890881;
        public static final int legacy_date_picker_remove = 2131890889;
        public static final int new_item = 2131891542;
        public static final int payment_types_settings_empty = 2131892812;
        public static final int payment_types_settings_empty_disabled = 2131892813;
        public static final int postal_keyboard_switch = 2131892945;
        public static final int tip_row_format = 2131894718;
        public static final int unable_to_load_image = 2131894998;

        private string() {
        }
    }

    public static final class styleable {
        public static final int AppletSectionsListView_sq_enableDynamicHeightCalculation = 0;
        public static final int AppletSectionsListView_sq_valueColor = 1;
        public static final int[] AppletSectionsListView = {R.attr.sq_enableDynamicHeightCalculation, R.attr.sq_valueColor};
        public static final int AspectRatioImageView_dominantMeasurement = 0;
        public static final int AspectRatioImageView_sq_aspectRatio = 1;
        public static final int AspectRatioImageView_sq_aspectRatioEnabled = 2;
        public static final int[] AspectRatioImageView = {R.attr.dominantMeasurement, R.attr.sq_aspectRatio, R.attr.sq_aspectRatioEnabled};
        public static final int AspectRatioLayout_sq_aspectRatio = 0;
        public static final int AspectRatioLayout_sq_aspectRatioEnabled = 1;
        public static final int[] AspectRatioLayout = {R.attr.sq_aspectRatio, R.attr.sq_aspectRatioEnabled};
        public static final int CardEditor_android_textSize = 0;
        public static final int CardEditor_compact = 1;
        public static final int CardEditor_hideGlyph = 2;
        public static final int CardEditor_sqInnerShadowColor = 3;
        public static final int CardEditor_sqInnerShadowHeight = 4;
        public static final int[] CardEditor = {16842901, R.attr.compact, R.attr.hideGlyph, R.attr.sqInnerShadowColor, R.attr.sqInnerShadowHeight};
        public static final int DatePicker_onlyShowCurrentMonth = 0;
        public static final int[] DatePicker = {R.attr.onlyShowCurrentMonth};
        public static final int DetailConfirmationView_android_title = 0;
        public static final int DetailConfirmationView_buttonText = 1;
        public static final int DetailConfirmationView_equalizeLines = 2;
        public static final int DetailConfirmationView_glyph = 3;
        public static final int DetailConfirmationView_helperText = 4;
        public static final int DetailConfirmationView_message = 5;
        public static final int DetailConfirmationView_warningBannerText = 6;
        public static final int[] DetailConfirmationView = {16843233, R.attr.buttonText, R.attr.equalizeLines, R.attr.glyph, R.attr.helperText, R.attr.message, R.attr.warningBannerText};
        public static final int DialogCardView_landscapePhoneAsCard = 0;
        public static final int[] DialogCardView = {R.attr.landscapePhoneAsCard};
        public static final int ErrorsBarView_android_divider = 3;
        public static final int ErrorsBarView_android_paddingLeft = 1;
        public static final int ErrorsBarView_android_paddingRight = 2;
        public static final int ErrorsBarView_android_showDividers = 4;
        public static final int ErrorsBarView_android_textColor = 0;
        public static final int ErrorsBarView_errorRowHeight = 5;
        public static final int[] ErrorsBarView = {16842904, 16842966, 16842968, 16843049, 16843561, R.attr.errorRowHeight};
        public static final int GlyphButtonEditText_android_hint = 1;
        public static final int GlyphButtonEditText_android_imeOptions = 3;
        public static final int GlyphButtonEditText_android_inputType = 2;
        public static final int GlyphButtonEditText_android_text = 0;
        public static final int GlyphButtonEditText_buttonGlyph = 4;
        public static final int GlyphButtonEditText_buttonGlyphBackground = 5;
        public static final int GlyphButtonEditText_buttonGlyphColor = 6;
        public static final int GlyphButtonEditText_buttonGlyphHint = 7;
        public static final int GlyphButtonEditText_glyph = 8;
        public static final int GlyphButtonEditText_sq_glyphColor = 9;
        public static final int[] GlyphButtonEditText = {16843087, 16843088, 16843296, 16843364, R.attr.buttonGlyph, R.attr.buttonGlyphBackground, R.attr.buttonGlyphColor, R.attr.buttonGlyphHint, R.attr.glyph, R.attr.sq_glyphColor};
        public static final int GlyphRadioRow_android_text = 0;
        public static final int GlyphRadioRow_shortText = 1;
        public static final int[] GlyphRadioRow = {16843087, R.attr.shortText};
        public static final int GlyphSelectableEditText_glyph = 0;
        public static final int[] GlyphSelectableEditText = {R.attr.glyph};
        public static final int LineRow_chevronVisibility = 0;
        public static final int LineRow_displayValueAsPercent = 1;
        public static final int LineRow_glyph = 2;
        public static final int LineRow_lineRowPadding = 3;
        public static final int LineRow_sq_labelText = 4;
        public static final int LineRow_sq_noteText = 5;
        public static final int LineRow_sq_valueColor = 6;
        public static final int LineRow_sq_valueText = 7;
        public static final int LineRow_titleText = 8;
        public static final int LineRow_titleTextSize = 9;
        public static final int LineRow_valueWeight = 10;
        public static final int LineRow_weight = 11;
        public static final int[] LineRow = {R.attr.chevronVisibility, R.attr.displayValueAsPercent, R.attr.glyph, R.attr.lineRowPadding, R.attr.sq_labelText, R.attr.sq_noteText, R.attr.sq_valueColor, R.attr.sq_valueText, R.attr.titleText, R.attr.titleTextSize, R.attr.valueWeight, R.attr.weight};
        public static final int RectangularGridLayout_columnCount = 0;
        public static final int RectangularGridLayout_gap = 1;
        public static final int RectangularGridLayout_minCellWidth = 2;
        public static final int RectangularGridLayout_rowHeight = 3;
        public static final int[] RectangularGridLayout = {R.attr.columnCount, R.attr.gap, R.attr.minCellWidth, R.attr.rowHeight};
        public static final int SmartLineRow_chevronVisibility = 0;
        public static final int SmartLineRow_preserveValueText = 1;
        public static final int SmartLineRow_sq_subtitleTextAppearance = 2;
        public static final int SmartLineRow_sq_titleTextAppearance = 3;
        public static final int SmartLineRow_sq_valueColor = 4;
        public static final int SmartLineRow_sq_valueTextAppearance = 5;
        public static final int SmartLineRow_subtitleText = 6;
        public static final int SmartLineRow_titleText = 7;
        public static final int SmartLineRow_titleTextColor = 8;
        public static final int SmartLineRow_weight = 9;
        public static final int[] SmartLineRow = {R.attr.chevronVisibility, R.attr.preserveValueText, R.attr.sq_subtitleTextAppearance, R.attr.sq_titleTextAppearance, R.attr.sq_valueColor, R.attr.sq_valueTextAppearance, R.attr.subtitleText, R.attr.titleText, R.attr.titleTextColor, R.attr.weight};
        public static final int TokenView_android_saveEnabled = 1;
        public static final int TokenView_android_textColor = 0;
        public static final int[] TokenView = {16842904, 16842983};
        public static final int XableEditText_android_hint = 1;
        public static final int XableEditText_android_imeOptions = 4;
        public static final int XableEditText_android_inputType = 3;
        public static final int XableEditText_android_maxLength = 2;
        public static final int XableEditText_android_text = 0;
        public static final int XableEditText_dismissOnClick = 5;
        public static final int XableEditText_glyph = 6;
        public static final int XableEditText_glyphSpacing = 7;
        public static final int XableEditText_hideBackground = 8;
        public static final int XableEditText_showXOnFocus = 9;
        public static final int XableEditText_showXOnNonEmptyText = 10;
        public static final int XableEditText_sq_glyphColor = 11;
        public static final int XableEditText_sq_textAppearance = 12;
        public static final int XableEditText_xSelector = 13;
        public static final int[] XableEditText = {16843087, 16843088, 16843104, 16843296, 16843364, R.attr.dismissOnClick, R.attr.glyph, R.attr.glyphSpacing, R.attr.hideBackground, R.attr.showXOnFocus, R.attr.showXOnNonEmptyText, R.attr.sq_glyphColor, R.attr.sq_textAppearance, R.attr.xSelector};

        private styleable() {
        }
    }
}
