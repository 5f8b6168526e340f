package com.squareup.widgets;

public final class R {

  private R() {
  }

  public static final class anim {
    public static final int grow_fade_in = 2130772006;
    public static final int grow_fade_out = 2130772007;
    public static final int launch_enter_bottom_left = 2130772018;
    public static final int launch_enter_top_left = 2130772019;
    public static final int launch_leave_bottom_left = 2130772020;
    public static final int launch_leave_top_left = 2130772021;
    public static final int slide_in_bottom_opaque = 2130772033;
    public static final int slide_in_from_left = 2130772034;
    public static final int slide_in_from_right = 2130772035;
    public static final int slide_out_bottom_opaque = 2130772036;
    public static final int slide_out_to_left = 2130772037;
    public static final int slide_out_to_right = 2130772038;
    public static final int stay_put = 2130772040;
    public static final int tooltip_dialog_enter = 2130772041;
    public static final int tooltip_dialog_exit = 2130772042;

    private anim() {
    }
  }

  public static final class attr {
    public static final int alertDialogButtonBarBackground = 2130968613;
    public static final int alertDialogButtonBarHeight = 2130968614;
    public static final int alertDialogButtonOuterPadding = 2130968616;
    public static final int alertDialogDividerBackground = 2130968618;
    public static final int alertDialogDividerHeight = 2130968619;
    public static final int alertDialogTitleHeight = 2130968622;
    public static final int allowMultiLine = 2130968625;
    public static final int autoPadding = 2130968637;
    public static final int autoPaddingTextViewStyle = 2130968638;
    public static final int borderColor = 2130968689;
    public static final int centerOffsetLeft = 2130968745;
    public static final int checkablePreservedLabelRowStyle = 2130968747;
    public static final int checkablePreservedLabelViewInternalStyle = 2130968748;
    public static final int chevronVisibility = 2130968759;
    public static final int childDimen = 2130968760;
    public static final int childPercentage = 2130968761;
    public static final int clipPadding = 2130968787;
    public static final int digitCount = 2130968889;
    public static final int digitInputViewStyle = 2130968891;
    public static final int ellipsizeShortText = 2130968937;
    public static final int equalizeLines = 2130968948;
    public static final int fadeDelay = 2130968975;
    public static final int fadeLength = 2130968976;
    public static final int fades = 2130968977;
    public static final int fillColor = 2130968986;
    public static final int firstChildPercentage = 2130968989;
    public static final int footerColor = 2130969006;
    public static final int footerIndicatorHeight = 2130969007;
    public static final int footerIndicatorStyle = 2130969008;
    public static final int footerIndicatorUnderlinePadding = 2130969009;
    public static final int footerLineHeight = 2130969010;
    public static final int footerPadding = 2130969011;
    public static final int indicatorColor = 2130969129;
    public static final int indicatorHeight = 2130969131;
    public static final int isHorizontal = 2130969143;
    public static final int isResponsive = 2130969146;
    public static final int marginPercentage = 2130969299;
    public static final int marinCardBackground = 2130969308;
    public static final int marinWindowBackground = 2130969313;
    public static final int minTextSize = 2130969348;
    public static final int nameValueRowNameStyle = 2130969351;
    public static final int nameValueRowStyle = 2130969352;
    public static final int nameValueRowValueStyle = 2130969353;
    public static final int nullStateNegativeTopMargin = 2130969416;
    public static final int nullStateText = 2130969417;
    public static final int preservedRowLayoutLabelStyle = 2130969457;
    public static final int preservedRowLayoutTitleStyle = 2130969458;
    public static final int primaryChild = 2130969460;
    public static final int secondChildPercentage = 2130969503;
    public static final int sectionHeaderRowStyle = 2130969504;
    public static final int selectedBold = 2130969509;
    public static final int selectedColor = 2130969510;
    public static final int shortText = 2130969517;
    public static final int showPercent = 2130969526;
    public static final int singleChoice = 2130969532;
    public static final int spacing = 2130969544;
    public static final int sqCheckedButton = 2130969568;
    public static final int sq_horizontalDivider = 2130969657;
    public static final int sq_marginBetweenColumns = 2130969659;
    public static final int sq_verticalDivider = 2130969667;
    public static final int square_buttonBarButtonStyle = 2130969668;
    public static final int square_buttonBarStyle = 2130969669;
    public static final int square_dividerHorizontal = 2130969670;
    public static final int square_dividerVertical = 2130969671;
    public static final int square_layout = 2130969675;
    public static final int square_listItemLayout = 2130969676;
    public static final int square_switchStyle = 2130969678;
    public static final int state_checked = 2130969692;
    public static final int textJustification = 2130969801;
    public static final int themedAlertDialogTheme = 2130969807;
    public static final int thirdChildPercentage = 2130969809;
    public static final int titlePadding = 2130969833;
    public static final int toggleButtonRowStyle = 2130969839;
    public static final int toggleButtonRowTextStyle = 2130969840;
    public static final int topPadding = 2130969849;
    public static final int triangleColor = 2130969860;
    public static final int triangleCount = 2130969861;
    public static final int twoColumns = 2130969878;
    public static final int type = 2130969879;
    public static final int value = 2130969886;
    public static final int verticalSpacing = 2130969891;
    public static final int weight = 2130969895;
    public static final int wrappingNameValueRowStyle = 2130969907;

    private attr() {
    }
  }

  public static final class bool {
    public static final int default_title_indicator_selected_bold = 2131034115;
    public static final int default_underline_indicator_fades = 2131034116;
    public static final int message_view_force_justification_left = 2131034126;
    public static final int message_view_symbol_based = 2131034127;

    private bool() {
    }
  }

  public static final class color {
    public static final int default_title_indicator_footer_color = 2131099860;
    public static final int default_title_indicator_selected_color = 2131099861;
    public static final int default_title_indicator_text_color = 2131099862;
    public static final int default_underline_indicator_selected_color = 2131099863;
    public static final int vpi__background_holo_dark = 2131100912;
    public static final int vpi__background_holo_light = 2131100913;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131100914;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131100915;
    public static final int vpi__bright_foreground_holo_dark = 2131100916;
    public static final int vpi__bright_foreground_holo_light = 2131100917;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131100918;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131100919;

    private color() {
    }
  }

  public static final class dimen {
    public static final int badge_margin_bottom = 2131165335;
    public static final int default_digit_input_text_size = 2131165600;
    public static final int default_title_indicator_clip_padding = 2131165612;
    public static final int default_title_indicator_footer_indicator_height = 2131165613;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131165614;
    public static final int default_title_indicator_footer_line_height = 2131165615;
    public static final int default_title_indicator_footer_padding = 2131165616;
    public static final int default_title_indicator_text_size = 2131165617;
    public static final int default_title_indicator_title_padding = 2131165618;
    public static final int default_title_indicator_top_padding = 2131165619;
    public static final int holo_gap = 2131165757;
    public static final int holo_gap_double = 2131165758;
    public static final int holo_gap_half = 2131165759;
    public static final int holo_gap_one_and_half = 2131165760;
    public static final int holo_gap_six = 2131165761;
    public static final int holo_gap_triple = 2131165762;
    public static final int holo_gap_two_and_half = 2131165763;
    public static final int holo_list_row_height = 2131165764;
    public static final int holo_list_row_height_small = 2131165765;
    public static final int marin_gap_medium = 2131165973;
    public static final int marin_gap_medium_lollipop = 2131165974;
    public static final int marin_gap_medium_negated = 2131165975;
    public static final int marin_gap_small = 2131165994;
    public static final int marin_gap_tiny = 2131165998;
    public static final int match_parent = 2131166114;
    public static final int max_drag_scroll_per_frame = 2131166120;
    public static final int scaling_text_view_minimum_font_size = 2131166889;
    public static final int text_android_large = 2131167058;
    public static final int text_android_medium = 2131167059;
    public static final int text_android_micro = 2131167060;
    public static final int text_android_mini = 2131167061;
    public static final int text_android_small = 2131167062;
    public static final int text_android_xlarge = 2131167063;
    public static final int transactions_history_badge_margin_right = 2131167130;
    public static final int wrap_content = 2131167228;
    public static final int wrapping_name_value_row_minimum_font_size = 2131167229;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int digit_divider_clear_small_gap = 2131231134;
    public static final int fastscroll_label_right_holo_light = 2131231155;
    public static final int fastscroll_thumb_default_holo = 2131231156;
    public static final int fastscroll_thumb_holo = 2131231157;
    public static final int fastscroll_thumb_pressed_holo = 2131231158;
    public static final int fastscroll_track_default_holo_light = 2131231159;
    public static final int fastscroll_track_holo_light = 2131231160;
    public static final int fastscroll_track_pressed_holo_light = 2131231161;

    private drawable() {
    }
  }

  public static final class id {
    public static final int alertTitle = 2131362322;
    public static final int buttonContainer = 2131362599;
    public static final int buttonPanel = 2131362600;
    public static final int contentPanel = 2131362988;
    public static final int custom = 2131363378;
    public static final int customPanel = 2131363379;
    public static final int parentPanel = 2131365468;
    public static final int preserved_label = 2131365668;
    public static final int responsive_scroll_view = 2131365987;
    public static final int scrollView = 2131366150;
    public static final int titleDivider = 2131366748;
    public static final int titleDividerTop = 2131366750;
    public static final int titleSpacer = 2131366751;
    public static final int title_template = 2131366756;
    public static final int topPanel = 2131366780;
    public static final int value = 2131366978;
    public static final int button = 2131362598;
    public static final int message = 2131364893;
    public static final int name = 2131364971;
    public static final int center = 2131362760;
    public static final int left = 2131364603;
    public static final int right = 2131366013;
    public static final int internal_preserved_label = 2131364414;
    public static final int internal_title = 2131364415;
    public static final int check = 2131362786;
    public static final int radio = 2131365830;
    public static final int onoff = 2131365122;
    public static final int none = 2131365039;
    public static final int visible = 2131367064;
    public static final int gone = 2131364194;
    public static final int second = 2131366189;
    public static final int first = 2131364063;
    public static final int gravity = 2131364198;
    public static final int underline = 2131366892;
    public static final int auto_complete_row_text = 2131362382;
    public static final int if_enabled = 2131364361;
    public static final int triangle = 2131366830;

    private id() {
    }
  }

  public static final class integer {
    public static final int default_title_indicator_footer_indicator_style = 2131427366;
    public static final int default_underline_indicator_fade_delay = 2131427367;
    public static final int default_underline_indicator_fade_length = 2131427368;
    public static final int equalizing_text_view_max_additional_lines = 2131427372;

    private integer() {
    }
  }

  public static final class interpolator {
    public static final int decelerate_cubic = 2131492870;
    public static final int decelerate_quint = 2131492871;

    private interpolator() {
    }
  }

  public static final class layout {
    public static final int auto_complete_row = 2131558514;
    public static final int checkable_preserved_label_row = 2131558659;
    public static final int multiline_name_value_row = 2131559422;
    public static final int name_value_image_row = 2131559423;
    public static final int name_value_row = 2131559424;
    public static final int preserved_label_layout = 2131559679;
    public static final int alert_dialog_holo = 2131558490;
    public static final int togglebutton_row_check = 2131559948;
    public static final int togglebutton_row_radio_preserve = 2131559949;
    public static final int togglebutton_row_radio_shorten = 2131559950;
    public static final int togglebutton_row_switch_preserve = 2131559951;
    public static final int togglebutton_row_switch_shorten = 2131559952;

    private layout() {
    }
  }

  public static final class string {
    public static final int disable = 2131888862;
    public static final int switch_off = 2131894508;
    public static final int switch_on = 2131894509;
    public static final int cancel = 2131886994;
    public static final int email_domain_1 = 2131889287;
    public static final int email_domain_2 = 2131889288;
    public static final int email_domain_3 = 2131889289;
    public static final int email_domain_4 = 2131889290;
    public static final int email_domain_5 = 2131889291;
    public static final int email_domain_6 = 2131889292;
    public static final int email_suggestion = 2131889306;
    public static final int percent_character_pattern = 2131892851;
    public static final int tag_percent_margin_key = 2131894547;

    private string() {
    }
  }

  public static final class styleable {
    public static final int[] AutoPaddingTextView = new int[]{
      R.attr.autoPadding,
      R.attr.autoPaddingTextViewStyle
    };

    public static final int AutoPaddingTextView_autoPadding = 0;

    public static final int AutoPaddingTextView_autoPaddingTextViewStyle = 1;

    public static final int[] BorderedScrollView = new int[]{
      R.attr.borderColor
    };

    public static final int BorderedScrollView_borderColor = 0;

    public static final int[] CardBackground = new int[]{
      R.attr.marinCardBackground
    };

    public static final int CardBackground_marinCardBackground = 0;

    public static final int[] CenteredFrameLayout_LayoutParams = new int[]{
      R.attr.centerOffsetLeft
    };

    public static final int CenteredFrameLayout_LayoutParams_centerOffsetLeft = 0;

    public static final int[] CheckableGroup = new int[]{
      0x01010129,
      R.attr.isHorizontal,
      R.attr.singleChoice,
      R.attr.sqCheckedButton,
      R.attr.twoColumns
    };

    public static final int CheckableGroup_android_divider = 0;

    public static final int CheckableGroup_isHorizontal = 1;

    public static final int CheckableGroup_singleChoice = 2;

    public static final int CheckableGroup_sqCheckedButton = 3;

    public static final int CheckableGroup_twoColumns = 4;

    public static final int[] CheckablePreservedLabelRow = new int[]{
      R.attr.checkablePreservedLabelRowStyle,
      R.attr.checkablePreservedLabelViewInternalStyle
    };

    public static final int CheckablePreservedLabelRow_checkablePreservedLabelRowStyle = 0;

    public static final int CheckablePreservedLabelRow_checkablePreservedLabelViewInternalStyle = 1;

    public static final int[] ColumnLayout = new int[]{
      R.attr.sq_horizontalDivider,
      R.attr.sq_marginBetweenColumns,
      R.attr.sq_verticalDivider,
      R.attr.twoColumns
    };

    public static final int ColumnLayout_sq_horizontalDivider = 0;

    public static final int ColumnLayout_sq_marginBetweenColumns = 1;

    public static final int ColumnLayout_sq_verticalDivider = 2;

    public static final int ColumnLayout_twoColumns = 3;

    public static final int[] DigitInputView = new int[]{
      0x01010095,
      R.attr.digitCount,
      R.attr.digitInputViewStyle
    };

    public static final int DigitInputView_android_textSize = 0;

    public static final int DigitInputView_digitCount = 1;

    public static final int DigitInputView_digitInputViewStyle = 2;

    public static final int[] HalfAndHalfLayout = new int[]{
      0x010100c4
    };

    public static final int HalfAndHalfLayout_android_orientation = 0;

    public static final int[] HoloCompat = new int[]{
      R.attr.square_buttonBarButtonStyle,
      R.attr.square_buttonBarStyle,
      R.attr.square_dividerHorizontal,
      R.attr.square_dividerVertical
    };

    public static final int HoloCompat_square_buttonBarButtonStyle = 0;

    public static final int HoloCompat_square_buttonBarStyle = 1;

    public static final int HoloCompat_square_dividerHorizontal = 2;

    public static final int HoloCompat_square_dividerVertical = 3;

    public static final int[] HorizontalThreeChildLayout = new int[]{
      R.attr.firstChildPercentage,
      R.attr.secondChildPercentage,
      R.attr.thirdChildPercentage
    };

    public static final int HorizontalThreeChildLayout_firstChildPercentage = 0;

    public static final int HorizontalThreeChildLayout_secondChildPercentage = 1;

    public static final int HorizontalThreeChildLayout_thirdChildPercentage = 2;

    public static final int[] JaggedLineView = new int[]{
      R.attr.borderColor,
      R.attr.fillColor,
      R.attr.triangleCount
    };

    public static final int JaggedLineView_borderColor = 0;

    public static final int JaggedLineView_fillColor = 1;

    public static final int JaggedLineView_triangleCount = 2;

    public static final int[] MessageView = new int[]{
      0x01010095,
      0x01010097,
      0x01010098,
      0x010100ab,
      0x010100af,
      0x0101014f,
      0x0101015f,
      0x01010161,
      0x01010162,
      0x01010163,
      0x01010164,
      R.attr.equalizeLines,
      R.attr.textJustification,
      R.attr.weight
    };

    public static final int MessageView_android_ellipsize = 3;

    public static final int MessageView_android_gravity = 4;

    public static final int MessageView_android_includeFontPadding = 6;

    public static final int MessageView_android_shadowColor = 7;

    public static final int MessageView_android_shadowDx = 8;

    public static final int MessageView_android_shadowDy = 9;

    public static final int MessageView_android_shadowRadius = 10;

    public static final int MessageView_android_text = 5;

    public static final int MessageView_android_textColor = 2;

    public static final int MessageView_android_textSize = 0;

    public static final int MessageView_android_textStyle = 1;

    public static final int MessageView_equalizeLines = 11;

    public static final int MessageView_textJustification = 12;

    public static final int MessageView_weight = 13;

    public static final int[] MultilineNameValueRow = new int[]{
      0x0101014f,
      0x01010153,
      R.attr.nameValueRowNameStyle,
      R.attr.nameValueRowStyle,
      R.attr.nameValueRowValueStyle,
      R.attr.showPercent,
      R.attr.value
    };

    public static final int MultilineNameValueRow_android_maxLines = 1;

    public static final int MultilineNameValueRow_android_text = 0;

    public static final int MultilineNameValueRow_nameValueRowNameStyle = 2;

    public static final int MultilineNameValueRow_nameValueRowStyle = 3;

    public static final int MultilineNameValueRow_nameValueRowValueStyle = 4;

    public static final int MultilineNameValueRow_showPercent = 5;

    public static final int MultilineNameValueRow_value = 6;

    public static final int[] NameValueImageRow = new int[]{
      0x01010119,
      0x0101014f,
      R.attr.nameValueRowNameStyle,
      R.attr.nameValueRowStyle,
      R.attr.shortText
    };

    public static final int NameValueImageRow_android_src = 0;

    public static final int NameValueImageRow_android_text = 1;

    public static final int NameValueImageRow_nameValueRowNameStyle = 2;

    public static final int NameValueImageRow_nameValueRowStyle = 3;

    public static final int NameValueImageRow_shortText = 4;

    public static final int[] NameValueRow = new int[]{
      0x0101014f,
      R.attr.nameValueRowNameStyle,
      R.attr.nameValueRowStyle,
      R.attr.nameValueRowValueStyle,
      R.attr.shortText,
      R.attr.showPercent,
      R.attr.value
    };

    public static final int NameValueRow_android_text = 0;

    public static final int NameValueRow_nameValueRowNameStyle = 1;

    public static final int NameValueRow_nameValueRowStyle = 2;

    public static final int NameValueRow_nameValueRowValueStyle = 3;

    public static final int NameValueRow_shortText = 4;

    public static final int NameValueRow_showPercent = 5;

    public static final int NameValueRow_value = 6;

    public static final int[] NullStateHorizontalScrollView = new int[]{
      R.attr.nullStateText
    };

    public static final int NullStateHorizontalScrollView_nullStateText = 0;

    public static final int[] NullStateListView = new int[]{
      R.attr.nullStateNegativeTopMargin,
      R.attr.nullStateText
    };

    public static final int NullStateListView_nullStateNegativeTopMargin = 0;

    public static final int NullStateListView_nullStateText = 1;

    public static final int[] PairLayout = new int[]{
      0x010100c4,
      R.attr.childDimen,
      R.attr.childPercentage,
      R.attr.primaryChild
    };

    public static final int PairLayout_android_orientation = 0;

    public static final int PairLayout_childDimen = 1;

    public static final int PairLayout_childPercentage = 2;

    public static final int PairLayout_primaryChild = 3;

    public static final int[] PreservedLabelView = new int[]{
      R.attr.allowMultiLine,
      R.attr.preservedRowLayoutLabelStyle,
      R.attr.preservedRowLayoutTitleStyle,
      R.attr.spacing,
      R.attr.verticalSpacing
    };

    public static final int PreservedLabelView_allowMultiLine = 0;

    public static final int PreservedLabelView_preservedRowLayoutLabelStyle = 1;

    public static final int PreservedLabelView_preservedRowLayoutTitleStyle = 2;

    public static final int PreservedLabelView_spacing = 3;

    public static final int PreservedLabelView_verticalSpacing = 4;

    public static final int[] ResponsiveView = new int[]{
      R.attr.isResponsive
    };

    public static final int ResponsiveView_isResponsive = 0;

    public static final int[] ScalingRadioButton = new int[]{
      0x0101015f,
      R.attr.minTextSize,
      R.attr.weight
    };

    public static final int ScalingRadioButton_android_includeFontPadding = 0;

    public static final int ScalingRadioButton_minTextSize = 1;

    public static final int ScalingRadioButton_weight = 2;

    public static final int[] ScalingTextView = new int[]{
      0x0101015f,
      0x01010161,
      0x01010162,
      0x01010163,
      0x01010164,
      R.attr.minTextSize,
      R.attr.weight
    };

    public static final int ScalingTextView_android_includeFontPadding = 0;

    public static final int ScalingTextView_android_shadowColor = 1;

    public static final int ScalingTextView_android_shadowDx = 2;

    public static final int ScalingTextView_android_shadowDy = 3;

    public static final int ScalingTextView_android_shadowRadius = 4;

    public static final int ScalingTextView_minTextSize = 5;

    public static final int ScalingTextView_weight = 6;

    public static final int[] SectionHeaderRow = new int[]{
      R.attr.sectionHeaderRowStyle
    };

    public static final int SectionHeaderRow_sectionHeaderRowStyle = 0;

    public static final int[] ShorteningTextView = new int[]{
      R.attr.ellipsizeShortText,
      R.attr.shortText
    };

    public static final int ShorteningTextView_ellipsizeShortText = 0;

    public static final int ShorteningTextView_shortText = 1;

    public static final int[] SlidingTwoTabLayout = new int[]{
      R.attr.indicatorColor,
      R.attr.indicatorHeight
    };

    public static final int SlidingTwoTabLayout_indicatorColor = 0;

    public static final int SlidingTwoTabLayout_indicatorHeight = 1;

    public static final int[] TagPercentMarginLinearLayout = new int[]{
      R.attr.marginPercentage
    };

    public static final int TagPercentMarginLinearLayout_marginPercentage = 0;

    public static final int[] ThemedAlertDialog = new int[]{
      R.attr.themedAlertDialogTheme
    };

    public static final int ThemedAlertDialog_themedAlertDialogTheme = 0;

    public static final int[] TitlePageIndicator = new int[]{
      0x01010095,
      0x01010098,
      R.attr.clipPadding,
      R.attr.footerColor,
      R.attr.footerIndicatorHeight,
      R.attr.footerIndicatorStyle,
      R.attr.footerIndicatorUnderlinePadding,
      R.attr.footerLineHeight,
      R.attr.footerPadding,
      R.attr.selectedBold,
      R.attr.selectedColor,
      R.attr.titlePadding,
      R.attr.topPadding
    };

    public static final int TitlePageIndicator_android_textColor = 1;

    public static final int TitlePageIndicator_android_textSize = 0;

    public static final int TitlePageIndicator_clipPadding = 2;

    public static final int TitlePageIndicator_footerColor = 3;

    public static final int TitlePageIndicator_footerIndicatorHeight = 4;

    public static final int TitlePageIndicator_footerIndicatorStyle = 5;

    public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 6;

    public static final int TitlePageIndicator_footerLineHeight = 7;

    public static final int TitlePageIndicator_footerPadding = 8;

    public static final int TitlePageIndicator_selectedBold = 9;

    public static final int TitlePageIndicator_selectedColor = 10;

    public static final int TitlePageIndicator_titlePadding = 11;

    public static final int TitlePageIndicator_topPadding = 12;

    public static final int[] ToggleButtonRow = new int[]{
      0x0101014f,
      R.attr.shortText,
      R.attr.toggleButtonRowStyle,
      R.attr.toggleButtonRowTextStyle,
      R.attr.type
    };

    public static final int ToggleButtonRow_android_text = 0;

    public static final int ToggleButtonRow_shortText = 1;

    public static final int ToggleButtonRow_toggleButtonRowStyle = 2;

    public static final int ToggleButtonRow_toggleButtonRowTextStyle = 3;

    public static final int ToggleButtonRow_type = 4;

    public static final int[] TriangleView = new int[]{
      R.attr.triangleColor
    };

    public static final int TriangleView_triangleColor = 0;

    public static final int[] UnderlinePageIndicator = new int[]{
      0x010100d4,
      R.attr.fadeDelay,
      R.attr.fadeLength,
      R.attr.fades,
      R.attr.selectedColor
    };

    public static final int UnderlinePageIndicator_android_background = 0;

    public static final int UnderlinePageIndicator_fadeDelay = 1;

    public static final int UnderlinePageIndicator_fadeLength = 2;

    public static final int UnderlinePageIndicator_fades = 3;

    public static final int UnderlinePageIndicator_selectedColor = 4;

    public static final int[] WindowBackground = new int[]{
      R.attr.marinWindowBackground
    };

    public static final int WindowBackground_marinWindowBackground = 0;

    private styleable() {
    }
  }
}
