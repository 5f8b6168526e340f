package com.squareup.noho;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int balloonStyle = 2130968668;
    public static final int baseStyle = 2130968673;
    public static final int defaultStyle = 2130968879;
    public static final int filterOutStyle = 2130968987;
    public static final int layout_edges = 2130969230;
    public static final int layout_insetEdges = 2130969241;
    public static final int nohoActionBarStyle = 2130969359;
    public static final int nohoButtonStyle = 2130969360;
    public static final int nohoConstraintLayoutStyle = 2130969368;
    public static final int nohoDestructiveButtonStyle = 2130969369;
    public static final int nohoEditStyle = 2130969370;
    public static final int nohoEditTextStyle = 2130969371;
    public static final int nohoIconButtonStyle = 2130969372;
    public static final int nohoIconColor = 2130969373;
    public static final int nohoLabelBody2Style = 2130969374;
    public static final int nohoLabelBodyStyle = 2130969375;
    public static final int nohoLabelDisplay2Style = 2130969376;
    public static final int nohoLabelDisplayStyle = 2130969377;
    public static final int nohoLabelHeading2Style = 2130969378;
    public static final int nohoLabelHeadingStyle = 2130969379;
    public static final int nohoLabelLabel2Style = 2130969380;
    public static final int nohoLabelLabelStyle = 2130969381;
    public static final int nohoLinearLayoutStyle = 2130969382;
    public static final int nohoLinkButtonStyle = 2130969383;
    public static final int nohoListViewStyle = 2130969384;
    public static final int nohoMessageTextStyle = 2130969385;
    public static final int nohoMessageViewStyle = 2130969386;
    public static final int nohoNumberPickerStyle = 2130969387;
    public static final int nohoPageIndicatorDiameter = 2130969388;
    public static final int nohoPageIndicatorHighlightColor = 2130969389;
    public static final int nohoPageIndicatorHighlightedDiameter = 2130969390;
    public static final int nohoPageIndicatorMatteColor = 2130969391;
    public static final int nohoPageIndicatorSpacing = 2130969392;
    public static final int nohoPageIndicatorStyle = 2130969393;
    public static final int nohoPrimaryButtonStyle = 2130969394;
    public static final int nohoRecyclerViewStyle = 2130969404;
    public static final int nohoResponsiveFrameLayoutStyle = 2130969405;
    public static final int nohoResponsiveLinearLayoutStyle = 2130969406;
    public static final int nohoScrollViewStyle = 2130969407;
    public static final int nohoSecondaryButtonStyle = 2130969408;
    public static final int nohoSpinnerStyle = 2130969409;
    public static final int nohoSwitchStyle = 2130969410;
    public static final int nohoTertiaryButtonStyle = 2130969411;
    public static final int nohoTitleValueRowStyle = 2130969412;
    public static final int noho_state_error = 2130969413;
    public static final int noho_state_open = 2130969414;
    public static final int noho_state_validated = 2130969415;
    public static final int sqAccessoryStyle = 2130969550;
    public static final int sqAccessoryType = 2130969551;
    public static final int sqActionIcon = 2130969552;
    public static final int sqActionIconStyle = 2130969553;
    public static final int sqActionLink = 2130969554;
    public static final int sqActionLinkAppearance = 2130969555;
    public static final int sqAlignToLabel = 2130969556;
    public static final int sqBallBackgroundColor = 2130969557;
    public static final int sqButtonType = 2130969562;
    public static final int sqCheckAlignment = 2130969565;
    public static final int sqCheckType = 2130969566;
    public static final int sqCheckableRowStyle = 2130969567;
    public static final int sqCheckedButton = 2130969568;
    public static final int sqClearButton = 2130969569;
    public static final int sqColor = 2130969570;
    public static final int sqContentPaddingType = 2130969571;
    public static final int sqDescription = 2130969572;
    public static final int sqDescriptionAppearance = 2130969573;
    public static final int sqDetailsAppearance = 2130969574;
    public static final int sqDrawable = 2130969575;
    public static final int sqDropdownStyle = 2130969576;
    public static final int sqEdgeColor = 2130969577;
    public static final int sqEdgeWidth = 2130969578;
    public static final int sqErrorAppearance = 2130969579;
    public static final int sqFillAvailableArea = 2130969580;
    public static final int sqFlexibleLabel = 2130969581;
    public static final int sqFocusColor = 2130969582;
    public static final int sqFocusHeight = 2130969583;
    public static final int sqFontSelection = 2130969584;
    public static final int sqHelpText = 2130969585;
    public static final int sqHideBorder = 2130969586;
    public static final int sqHideShadow = 2130969587;
    public static final int sqIcon = 2130969588;
    public static final int sqIconBackground = 2130969589;
    public static final int sqIconStyle = 2130969590;
    public static final int sqInnerShadowColor = 2130969592;
    public static final int sqInnerShadowHeight = 2130969593;
    public static final int sqInputBoxStyle = 2130969594;
    public static final int sqIsAlert = 2130969595;
    public static final int sqIsHorizontal = 2130969596;
    public static final int sqIsResponsive = 2130969597;
    public static final int sqIsTwoLines = 2130969598;
    public static final int sqLabel = 2130969599;
    public static final int sqLabelAppearance = 2130969600;
    public static final int sqLabelColor = 2130969601;
    public static final int sqLabelLayoutWeight = 2130969602;
    public static final int sqLabelStyle = 2130969603;
    public static final int sqLabelText = 2130969604;
    public static final int sqLabelType = 2130969605;
    public static final int sqLeadingButtonType = 2130969606;
    public static final int sqLeadingText = 2130969607;
    public static final int sqLinkText = 2130969609;
    public static final int sqMenuViewLayoutId = 2130969611;
    public static final int sqMessageText = 2130969612;
    public static final int sqMinHeightTwoLines = 2130969613;
    public static final int sqNoteColor = 2130969615;
    public static final int sqPositionInList = 2130969620;
    public static final int sqPrimaryButtonText = 2130969621;
    public static final int sqRecyclerEdgesStyle = 2130969622;
    public static final int sqRowStyle = 2130969623;
    public static final int sqSearchIcon = 2130969624;
    public static final int sqSecondaryButtonText = 2130969625;
    public static final int sqSelectableStyle = 2130969627;
    public static final int sqSelectedViewLayoutId = 2130969629;
    public static final int sqSelectionDividersDistance = 2130969630;
    public static final int sqSelectionItemGap = 2130969631;
    public static final int sqSelectionTextColor = 2130969632;
    public static final int sqSingleChoice = 2130969634;
    public static final int sqSubText = 2130969635;
    public static final int sqSubTextAppearance = 2130969636;
    public static final int sqSubTextColor = 2130969637;
    public static final int sqSubValue = 2130969638;
    public static final int sqSubValueAppearance = 2130969639;
    public static final int sqSwitchColor = 2130969640;
    public static final int sqTabTextColor = 2130969641;
    public static final int sqTextAlignment = 2130969642;
    public static final int sqTextGravity = 2130969643;
    public static final int sqTextIcon = 2130969644;
    public static final int sqTitleTextAppearance = 2130969645;
    public static final int sqTrailingButtonType = 2130969646;
    public static final int sqTrailingText = 2130969647;
    public static final int sqTwoColumns = 2130969648;
    public static final int sqValue = 2130969649;
    public static final int sqValueAppearance = 2130969650;
    public static final int sqValueText = 2130969651;
    public static final int sqViewPasswordButton = 2130969652;
    public static final int textStyle = 2130969804;
    public static final int vectorStyle = 2130969889;

    private attr() {
    }
  }
  public static final class color {
    public static final int noho_background = 2131100481;
    public static final int noho_banner_background = 2131100482;
    public static final int noho_button_secondary_border_disabled = 2131100483;
    public static final int noho_button_secondary_border_enabled = 2131100484;
    public static final int noho_button_secondary_border_pressed = 2131100485;
    public static final int noho_button_tertiary_border_disabled = 2131100486;
    public static final int noho_button_tertiary_border_enabled = 2131100487;
    public static final int noho_button_tertiary_border_pressed = 2131100488;
    public static final int noho_color_selectable_description = 2131100489;
    public static final int noho_color_selectable_label = 2131100490;
    public static final int noho_color_selectable_tab_label = 2131100491;
    public static final int noho_color_selectable_value = 2131100492;
    public static final int noho_color_selector_destructive_button_text = 2131100494;
    public static final int noho_color_selector_destructive_button_subtitle = 2131100493;
    public static final int noho_color_selector_dialog_button_text = 2131100495;
    public static final int noho_color_selector_link_button_text = 2131100496;
    public static final int noho_color_selector_primary_button_subtitle = 2131100497;
    public static final int noho_color_selector_primary_button_text = 2131100498;
    public static final int noho_color_selector_row_action_icon = 2131100499;
    public static final int noho_color_selector_row_action_link = 2131100500;
    public static final int noho_color_selector_row_danger = 2131100501;
    public static final int noho_color_selector_row_description = 2131100502;
    public static final int noho_color_selector_row_icon = 2131100503;
    public static final int noho_color_selector_row_label = 2131100504;
    public static final int noho_color_selector_row_value = 2131100505;
    public static final int noho_color_selector_secondary_button_border = 2131100506;
    public static final int noho_color_selector_secondary_button_subtitle = 2131100507;
    public static final int noho_color_selector_secondary_button_text = 2131100508;
    public static final int noho_color_selector_tertiary_button_border = 2131100509;
    public static final int noho_color_selector_tertiary_button_subtitle = 2131100510;
    public static final int noho_color_selector_tertiary_button_text = 2131100511;
    public static final int noho_color_selector_time_picker = 2131100512;
    public static final int noho_color_selector_topbar_icon = 2131100513;
    public static final int noho_divider_hairline = 2131100514;
    public static final int noho_dropdown_button = 2131100515;
    public static final int noho_dropdown_menu_divider = 2131100516;
    public static final int noho_dropdown_menu_text_color = 2131100517;
    public static final int noho_dropdown_selected_item_background = 2131100518;
    public static final int noho_dropdown_selected_text_color = 2131100519;
    public static final int noho_edit_background_border = 2131100520;
    public static final int noho_edit_background_color = 2131100521;
    public static final int noho_edit_background_disabled_color = 2131100522;
    public static final int noho_edit_background_inner_shadow = 2131100523;
    public static final int noho_edit_background_underline_error = 2131100524;
    public static final int noho_edit_background_underline_selected = 2131100525;
    public static final int noho_edit_background_underline_validated = 2131100526;
    public static final int noho_edit_cursor = 2131100527;
    public static final int noho_edit_hint_color = 2131100528;
    public static final int noho_edit_note_color = 2131100529;
    public static final int noho_edit_text_color = 2131100530;
    public static final int noho_edit_view_password_color = 2131100531;
    public static final int noho_icon_color = 2131100532;
    public static final int noho_inner_shadow_color = 2131100533;
    public static final int noho_input_details = 2131100534;
    public static final int noho_input_details_link = 2131100535;
    public static final int noho_input_error = 2131100536;
    public static final int noho_label_default = 2131100537;
    public static final int noho_notification_balloon = 2131100538;
    public static final int noho_notification_fatal_balloon = 2131100539;
    public static final int noho_notification_highpri_balloon = 2131100540;
    public static final int noho_notification_text = 2131100541;
    public static final int noho_number_picker_selected = 2131100542;
    public static final int noho_number_picker_unselected = 2131100543;
    public static final int noho_page_indicator_highlighted = 2131100544;
    public static final int noho_page_indicator_matte = 2131100545;
    public static final int noho_recycler_edges = 2131100546;
    public static final int noho_row_action_icon = 2131100547;
    public static final int noho_row_activated_action_icon = 2131100548;
    public static final int noho_row_activated_icon = 2131100549;
    public static final int noho_row_background = 2131100550;
    public static final int noho_row_background_pressed = 2131100551;
    public static final int noho_row_disabled_action_icon = 2131100552;
    public static final int noho_row_disabled_icon = 2131100553;
    public static final int noho_row_icon = 2131100554;
    public static final int noho_row_legacy_icon = 2131100555;
    public static final int noho_row_legacy_icon_destructive = 2131100556;
    public static final int noho_selectable_description_checked = 2131100557;
    public static final int noho_selectable_description_default = 2131100558;
    public static final int noho_selectable_description_disabled = 2131100559;
    public static final int noho_selectable_label_checked = 2131100560;
    public static final int noho_selectable_label_default = 2131100561;
    public static final int noho_selectable_label_disabled = 2131100562;
    public static final int noho_selectable_value_checked = 2131100563;
    public static final int noho_selectable_value_default = 2131100564;
    public static final int noho_selectable_value_disabled = 2131100565;
    public static final int noho_standard_black = 2131100566;
    public static final int noho_standard_blue = 2131100567;
    public static final int noho_standard_brown = 2131100568;
    public static final int noho_standard_cyan = 2131100569;
    public static final int noho_standard_cyan_10 = 2131100570;
    public static final int noho_standard_cyan_40 = 2131100571;
    public static final int noho_standard_gold = 2131100572;
    public static final int noho_standard_gray_10 = 2131100573;
    public static final int noho_standard_gray_20 = 2131100574;
    public static final int noho_standard_gray_30 = 2131100575;
    public static final int noho_standard_gray_40 = 2131100576;
    public static final int noho_standard_gray_50 = 2131100577;
    public static final int noho_standard_gray_60 = 2131100578;
    public static final int noho_standard_gray_70 = 2131100579;
    public static final int noho_standard_gray_80 = 2131100580;
    public static final int noho_standard_green = 2131100581;
    public static final int noho_standard_indigo = 2131100582;
    public static final int noho_standard_lilac = 2131100583;
    public static final int noho_standard_lime = 2131100584;
    public static final int noho_standard_maroon = 2131100585;
    public static final int noho_standard_night_almost_black = 2131100586;
    public static final int noho_standard_night_dark = 2131100587;
    public static final int noho_standard_night_extra_dark = 2131100588;
    public static final int noho_standard_night_gray = 2131100589;
    public static final int noho_standard_night_gray_35_opacity = 2131100590;
    public static final int noho_standard_night_gray_pressed = 2131100591;
    public static final int noho_standard_orange = 2131100592;
    public static final int noho_standard_pink = 2131100593;
    public static final int noho_standard_plum = 2131100594;
    public static final int noho_standard_purple = 2131100595;
    public static final int noho_standard_system_error = 2131100596;
    public static final int noho_standard_system_error_dark = 2131100597;
    public static final int noho_standard_system_success = 2131100598;
    public static final int noho_standard_system_warning = 2131100599;
    public static final int noho_standard_system_yellow = 2131100600;
    public static final int noho_standard_teal = 2131100601;
    public static final int noho_standard_white = 2131100602;
    public static final int noho_switch_base_off_color = 2131100603;
    public static final int noho_switch_base_on_color = 2131100604;
    public static final int noho_switch_thumb_color = 2131100605;
    public static final int noho_tab_background_color = 2131100606;
    public static final int noho_tab_layout_background_color = 2131100607;
    public static final int noho_text_banner = 2131100608;
    public static final int noho_text_body = 2131100609;
    public static final int noho_text_button_buyer_facing_secondary = 2131100610;
    public static final int noho_text_button_destructive = 2131100611;
    public static final int noho_text_button_link_disabled = 2131100612;
    public static final int noho_text_button_link_enabled = 2131100613;
    public static final int noho_text_button_primary_disabled = 2131100614;
    public static final int noho_text_button_primary_enabled = 2131100615;
    public static final int noho_text_button_primary_subtitle_disabled = 2131100616;
    public static final int noho_text_button_primary_subtitle_enabled = 2131100617;
    public static final int noho_text_button_secondary_disabled = 2131100618;
    public static final int noho_text_button_secondary_enabled = 2131100619;
    public static final int noho_text_button_secondary_pressed = 2131100620;
    public static final int noho_text_button_secondary_subtitle_disabled = 2131100621;
    public static final int noho_text_button_secondary_subtitle_enabled = 2131100622;
    public static final int noho_text_button_secondary_subtitle_pressed = 2131100623;
    public static final int noho_text_button_tertiary_disabled = 2131100624;
    public static final int noho_text_button_tertiary_enabled = 2131100625;
    public static final int noho_text_button_tertiary_pressed = 2131100626;
    public static final int noho_text_button_tertiary_subtitle_disabled = 2131100627;
    public static final int noho_text_button_tertiary_subtitle_enabled = 2131100628;
    public static final int noho_text_button_tertiary_subtitle_pressed = 2131100629;
    public static final int noho_text_button_tutorial_secondary_enabled = 2131100630;
    public static final int noho_text_help = 2131100631;
    public static final int noho_text_help_link = 2131100632;
    public static final int noho_text_hint = 2131100633;
    public static final int noho_text_input = 2131100634;
    public static final int noho_text_label = 2131100635;
    public static final int noho_text_row_action_link = 2131100636;
    public static final int noho_text_row_activated_label = 2131100637;
    public static final int noho_text_row_activated_value = 2131100638;
    public static final int noho_text_row_danger = 2131100639;
    public static final int noho_text_row_description = 2131100640;
    public static final int noho_text_row_disabled_action_link = 2131100641;
    public static final int noho_text_row_disabled_danger = 2131100642;
    public static final int noho_text_row_disabled_description = 2131100643;
    public static final int noho_text_row_disabled_label = 2131100644;
    public static final int noho_text_row_disabled_value = 2131100645;
    public static final int noho_text_row_label = 2131100646;
    public static final int noho_text_row_text_icon = 2131100647;
    public static final int noho_text_row_value = 2131100648;
    public static final int noho_text_subheader = 2131100649;
    public static final int noho_text_tab = 2131100650;
    public static final int noho_text_tab_selected = 2131100651;
    public static final int noho_text_topbar_action_disabled = 2131100652;
    public static final int noho_text_topbar_action_enabled = 2131100653;
    public static final int noho_text_topbar_title = 2131100654;
    public static final int noho_text_warning = 2131100655;
    public static final int noho_topbar_background = 2131100656;
    public static final int noho_topbar_divider = 2131100657;
    public static final int noho_topbar_icon_disabled = 2131100658;
    public static final int noho_topbar_icon_enabled = 2131100659;

    private color() {
    }
  }
  public static final class dimen {
    public static final int noho_banner_height = 2131166364;
    public static final int noho_button_charge_height = 2131166365;
    public static final int noho_button_height = 2131166366;
    public static final int noho_button_height_two_lines = 2131166367;
    public static final int noho_button_horizontal_margin = 2131166368;
    public static final int noho_button_large_height = 2131166369;
    public static final int noho_button_two_lines_spacing = 2131166370;
    public static final int noho_card_editor_min_height = 2131166371;
    public static final int noho_checkable_row_widget_size = 2131166372;
    public static final int noho_dialog_button_height = 2131166373;
    public static final int noho_dialog_height = 2131166374;
    public static final int noho_dialog_width = 2131166375;
    public static final int noho_divider_hairline = 2131166376;
    public static final int noho_divider_prominent = 2131166377;
    public static final int noho_dropdown_icon_margin_end = 2131166378;
    public static final int noho_dropdown_item_height = 2131166379;
    public static final int noho_dropdown_item_padding_end = 2131166380;
    public static final int noho_dropdown_item_padding_start = 2131166381;
    public static final int noho_dropdown_menu_divider = 2131166382;
    public static final int noho_edit_default_margin = 2131166383;
    public static final int noho_edit_label_margin_with_text = 2131166384;
    public static final int noho_edit_note_margin_before = 2131166385;
    public static final int noho_edit_search_margin = 2131166386;
    public static final int noho_gap_0 = 2131166387;
    public static final int noho_gap_12 = 2131166388;
    public static final int noho_gap_16 = 2131166389;
    public static final int noho_gap_20 = 2131166390;
    public static final int noho_gap_4 = 2131166391;
    public static final int noho_gap_40 = 2131166392;
    public static final int noho_gap_8 = 2131166393;
    public static final int noho_gap_big_not_converted_from_marin = 2131166394;
    public static final int noho_gap_large_not_converted_from_marin = 2131166395;
    public static final int noho_gap_medium_not_converted_from_marin = 2131166396;
    public static final int noho_gap_small_not_converted_from_marin = 2131166397;
    public static final int noho_gutter_card_alert_horizontal = 2131166398;
    public static final int noho_gutter_card_alert_vertical = 2131166399;
    public static final int noho_gutter_card_horizontal = 2131166400;
    public static final int noho_gutter_card_vertical = 2131166401;
    public static final int noho_gutter_detail = 2131166402;
    public static final int noho_gutter_half_not_converted_from_marin = 2131166403;
    public static final int noho_gutter_not_converted_from_marin = 2131166404;
    public static final int noho_gutter_sheet_alert_horizontal = 2131166405;
    public static final int noho_gutter_sheet_alert_vertical = 2131166406;
    public static final int noho_gutter_sheet_horizontal = 2131166407;
    public static final int noho_gutter_sheet_vertical = 2131166408;
    public static final int noho_gutter_sheet_vertical_payment_flow = 2131166409;
    public static final int noho_icon_button_padding = 2131166410;
    public static final int noho_inner_shadow_height = 2131166411;
    public static final int noho_message_null_state_icon_height = 2131166412;
    public static final int noho_message_text_height = 2131166413;
    public static final int noho_page_indicator_diameter = 2131166414;
    public static final int noho_page_indicator_highlighted_diameter = 2131166415;
    public static final int noho_page_indicator_spacing = 2131166416;
    public static final int noho_recycler_edges = 2131166417;
    public static final int noho_responsive_104_144_200 = 2131166418;
    public static final int noho_responsive_16_16_16 = 2131166419;
    public static final int noho_responsive_16_16_24 = 2131166420;
    public static final int noho_responsive_16_24_32 = 2131166421;
    public static final int noho_responsive_24_24_40 = 2131166422;
    public static final int noho_responsive_40_40_64 = 2131166423;
    public static final int noho_responsive_4_4_8 = 2131166424;
    public static final int noho_responsive_56_64_96 = 2131166425;
    public static final int noho_responsive_text_13_13_21 = 2131166426;
    public static final int noho_responsive_text_14_16_20 = 2131166427;
    public static final int noho_responsive_text_16_18_24 = 2131166428;
    public static final int noho_responsive_text_18_22_28 = 2131166429;
    public static final int noho_responsive_text_24_26_34 = 2131166430;
    public static final int noho_responsive_text_32_40_56 = 2131166431;
    public static final int noho_responsive_text_44_48_72 = 2131166432;
    public static final int noho_row_accessory_gap_size = 2131166433;
    public static final int noho_row_accessory_size = 2131166434;
    public static final int noho_row_gap_size = 2131166435;
    public static final int noho_row_height = 2131166436;
    public static final int noho_row_height_payment_flow = 2131166437;
    public static final int noho_row_section_header_lower_gap = 2131166438;
    public static final int noho_row_section_header_upper_gap = 2131166439;
    public static final int noho_row_standard_height = 2131166440;
    public static final int noho_row_text_icon_width = 2131166441;
    public static final int noho_space_large = 2131166442;
    public static final int noho_space_small = 2131166443;
    public static final int noho_spacing_before_helper_text = 2131166444;
    public static final int noho_spacing_large = 2131166445;
    public static final int noho_spacing_small = 2131166446;
    public static final int noho_switch_height = 2131166472;
    public static final int noho_switch_padding = 2131166473;
    public static final int noho_switch_thumb_size = 2131166474;
    public static final int noho_switch_width = 2131166475;
    public static final int noho_tab_height = 2131166476;
    public static final int noho_tab_radius = 2131166477;
    public static final int noho_text_size_banner = 2131166478;
    public static final int noho_text_size_body = 2131166479;
    public static final int noho_text_size_body_2 = 2131166480;
    public static final int noho_text_size_button = 2131166481;
    public static final int noho_text_size_display = 2131166482;
    public static final int noho_text_size_display_2 = 2131166483;
    public static final int noho_text_size_heading = 2131166484;
    public static final int noho_text_size_heading_2 = 2131166485;
    public static final int noho_text_size_helper = 2131166486;
    public static final int noho_text_size_hint = 2131166487;
    public static final int noho_text_size_input = 2131166488;
    public static final int noho_text_size_label = 2131166489;
    public static final int noho_text_size_label_2 = 2131166490;
    public static final int noho_text_size_notification = 2131166491;
    public static final int noho_text_size_oversized = 2131166492;
    public static final int noho_text_size_row_text_icon = 2131166493;
    public static final int noho_text_size_secondary_label = 2131166494;
    public static final int noho_text_size_subheader = 2131166495;
    public static final int noho_text_size_topbar_action = 2131166496;
    public static final int noho_text_size_topbar_title = 2131166497;
    public static final int noho_title_over_text_padding = 2131166498;
    public static final int noho_topbar_action_width = 2131166499;
    public static final int noho_topbar_height = 2131166500;
    public static final int noho_topbar_icon = 2131166501;
    public static final int noho_topbar_padding = 2131166502;
    public static final int responsive_10_10_16 = 2131166788;
    public static final int responsive_112_128_128_128 = 2131166789;
    public static final int responsive_12_16_24 = 2131166790;
    public static final int responsive_12_20_32 = 2131166791;
    public static final int responsive_160_184_216_240 = 2131166792;
    public static final int responsive_16P48L_64_72_96 = 2131166793;
    public static final int responsive_16P96L_64P0L_72P0L_96P0L = 2131166794;
    public static final int responsive_16_16_24 = 2131166795;
    public static final int responsive_16_20_24 = 2131166796;
    public static final int responsive_16_20_24_32 = 2131166797;
    public static final int responsive_16_20_24_40 = 2131166798;
    public static final int responsive_16_20_96 = 2131166799;
    public static final int responsive_16_64P0L_72P0L_96P0L = 2131166800;
    public static final int responsive_16_64_72_96 = 2131166801;
    public static final int responsive_192_240_384 = 2131166802;
    public static final int responsive_24_24_40 = 2131166803;
    public static final int responsive_24_32_40_40 = 2131166804;
    public static final int responsive_24_32_40_48 = 2131166805;
    public static final int responsive_24_32_48 = 2131166806;
    public static final int responsive_2_2_4 = 2131166807;
    public static final int responsive_320_400_480_560 = 2131166808;
    public static final int responsive_32P48L_64_72_96 = 2131166809;
    public static final int responsive_32_40_48_64 = 2131166810;
    public static final int responsive_32_40_72 = 2131166811;
    public static final int responsive_32_64_72_96 = 2131166812;
    public static final int responsive_40_40_64 = 2131166813;
    public static final int responsive_48P96L_60P120L_96P192L = 2131166814;
    public static final int responsive_48_48_60 = 2131166815;
    public static final int responsive_48_60_48 = 2131166816;
    public static final int responsive_48_60_72 = 2131166817;
    public static final int responsive_48_60_96 = 2131166818;
    public static final int responsive_4_4_8 = 2131166819;
    public static final int responsive_56_64_72_96 = 2131166820;
    public static final int responsive_56_64_96 = 2131166821;
    public static final int responsive_56_72_80_96 = 2131166822;
    public static final int responsive_56_72_96 = 2131166823;
    public static final int responsive_60_60_72 = 2131166824;
    public static final int responsive_60_72_96 = 2131166825;
    public static final int responsive_64_72_104 = 2131166826;
    public static final int responsive_6_6_8 = 2131166827;
    public static final int responsive_8_12_15 = 2131166828;
    public static final int responsive_8_8_12 = 2131166829;
    public static final int responsive_96P192L_120P240L_192P384L = 2131166830;
    public static final int responsive_96_120_192 = 2131166831;
    public static final int responsive_96_128_128_128 = 2131166832;
    public static final int responsive_text_13_14_16_18 = 2131166837;
    public static final int responsive_text_13_15_17_20 = 2131166838;
    public static final int responsive_text_16_18_21_24 = 2131166839;
    public static final int responsive_text_18_21_24_28 = 2131166840;
    public static final int responsive_text_24_27_31_36 = 2131166841;
    public static final int responsive_text_32_40_56_56 = 2131166842;

    private dimen() {
    }
  }
  public static final class drawable {
    public static final int icon_arrow_left_40 = 2131231496;
    public static final int icon_menu_3_40 = 2131231549;
    public static final int icon_x_40 = 2131231575;
    public static final int noho_actionbar_icon_back_arrow = 2131231989;
    public static final int noho_actionbar_icon_burger = 2131231990;
    public static final int noho_actionbar_icon_x = 2131231991;
    public static final int noho_background = 2131231992;
    public static final int noho_border_light = 2131231993;
    public static final int noho_bordered_selector_edit_text = 2131231994;
    public static final int noho_button_destructive_background_disabled = 2131231995;
    public static final int noho_button_destructive_background_enabled = 2131231996;
    public static final int noho_button_destructive_background_pressed = 2131231997;
    public static final int noho_button_link_background_disabled = 2131231998;
    public static final int noho_button_link_background_enabled = 2131231999;
    public static final int noho_button_link_background_pressed = 2131232000;
    public static final int noho_button_primary_background_disabled = 2131232001;
    public static final int noho_button_primary_background_enabled = 2131232002;
    public static final int noho_button_primary_background_pressed = 2131232003;
    public static final int noho_button_secondary_background_disabled = 2131232004;
    public static final int noho_button_secondary_background_enabled = 2131232005;
    public static final int noho_button_secondary_background_pressed = 2131232006;
    public static final int noho_button_tertiary_background_disabled = 2131232007;
    public static final int noho_button_tertiary_background_enabled = 2131232008;
    public static final int noho_button_tertiary_background_pressed = 2131232009;
    public static final int noho_clear = 2131232012;
    public static final int noho_divider_both_hairline = 2131232013;
    public static final int noho_divider_column_left = 2131232014;
    public static final int noho_divider_column_right = 2131232015;
    public static final int noho_divider_gutter = 2131232016;
    public static final int noho_divider_gutter_half = 2131232017;
    public static final int noho_divider_horizontal_hairline = 2131232018;
    public static final int noho_divider_horizontal_hairline_padding = 2131232019;
    public static final int noho_divider_vertical_hairline = 2131232020;
    public static final int noho_dropdown_button = 2131232021;
    public static final int noho_dropdown_button_closed = 2131232022;
    public static final int noho_dropdown_button_open = 2131232023;
    public static final int noho_dropdown_menu_background = 2131232024;
    public static final int noho_dropdown_menu_item_background = 2131232025;
    public static final int noho_dropdown_menu_item_background_normal = 2131232026;
    public static final int noho_dropdown_menu_item_background_pressed = 2131232027;
    public static final int noho_edit_background = 2131232028;
    public static final int noho_edit_background_base = 2131232029;
    public static final int noho_edit_background_base_first = 2131232030;
    public static final int noho_edit_background_base_middle = 2131232031;
    public static final int noho_edit_background_disabled = 2131232032;
    public static final int noho_edit_background_disabled_first = 2131232033;
    public static final int noho_edit_background_disabled_middle = 2131232034;
    public static final int noho_edit_background_errored = 2131232035;
    public static final int noho_edit_background_selected = 2131232036;
    public static final int noho_edit_background_validated = 2131232037;
    public static final int noho_edit_cursor_drawable = 2131232038;
    public static final int noho_edit_row_clear_icon = 2131232039;
    public static final int noho_edit_text_background = 2131232040;
    public static final int noho_edit_text_background_disabled = 2131232041;
    public static final int noho_edit_text_background_enabled = 2131232042;
    public static final int noho_edit_text_blank = 2131232043;
    public static final int noho_edit_text_focused = 2131232044;
    public static final int noho_icon_button_background = 2131232045;
    public static final int noho_icon_button_background_normal = 2131232046;
    public static final int noho_icon_button_background_pressed = 2131232047;
    public static final int noho_notification_balloon = 2131232048;
    public static final int noho_notification_fatal_balloon = 2131232049;
    public static final int noho_notification_fatal_filterout = 2131232050;
    public static final int noho_notification_filterout = 2131232051;
    public static final int noho_notification_highpri_balloon = 2131232052;
    public static final int noho_progress_large_dark = 2131232053;
    public static final int noho_progress_large_light = 2131232054;
    public static final int noho_progress_medium_dark = 2131232055;
    public static final int noho_progress_medium_light = 2131232056;
    public static final int noho_progress_small_dark = 2131232057;
    public static final int noho_progress_small_light = 2131232058;
    public static final int noho_progress_spinner_large_dark = 2131232059;
    public static final int noho_progress_spinner_large_light = 2131232060;
    public static final int noho_progress_spinner_medium_dark = 2131232061;
    public static final int noho_progress_spinner_medium_light = 2131232062;
    public static final int noho_progress_spinner_small_dark = 2131232063;
    public static final int noho_progress_spinner_small_light = 2131232064;
    public static final int noho_progress_spinner_tiny = 2131232065;
    public static final int noho_progress_tiny = 2131232066;
    public static final int noho_right_caret = 2131232070;
    public static final int noho_row_background = 2131232071;
    public static final int noho_row_background_activated = 2131232072;
    public static final int noho_row_background_pressed = 2131232073;
    public static final int noho_selectable_background = 2131232074;
    public static final int noho_selectable_background_checked = 2131232075;
    public static final int noho_selectable_background_disabled = 2131232076;
    public static final int noho_selectable_background_normal = 2131232077;
    public static final int noho_selector_destructive_button_background = 2131232078;
    public static final int noho_selector_dialog_button_background = 2131232079;
    public static final int noho_selector_link_button_background = 2131232080;
    public static final int noho_selector_primary_button_background = 2131232081;
    public static final int noho_selector_primary_tutorial_button_background = 2131232082;
    public static final int noho_selector_row_background = 2131232083;
    public static final int noho_selector_secondary_button_background = 2131232084;
    public static final int noho_selector_tab_background = 2131232085;
    public static final int noho_selector_tertiary_button_background = 2131232086;
    public static final int noho_standard_cyan = 2131232087;
    public static final int noho_standard_cyan_10 = 2131232088;
    public static final int noho_standard_gray_10 = 2131232089;
    public static final int noho_standard_gray_20 = 2131232090;
    public static final int noho_standard_night_almost_black = 2131232091;
    public static final int noho_standard_night_dark = 2131232092;
    public static final int noho_standard_night_extra_dark = 2131232093;
    public static final int noho_standard_night_gray = 2131232094;
    public static final int noho_standard_white = 2131232095;
    public static final int noho_switch_base = 2131232096;
    public static final int noho_switch_base_off = 2131232097;
    public static final int noho_switch_base_on = 2131232098;
    public static final int noho_switch_thumb = 2131232099;
    public static final int noho_tab_background = 2131232100;
    public static final int noho_tab_layout_background = 2131232101;
    public static final int noho_tutorial_button_primary_background_disabled = 2131232102;
    public static final int noho_tutorial_button_primary_background_enabled = 2131232103;
    public static final int noho_tutorial_button_primary_background_pressed = 2131232104;
    public static final int noho_white_border_bottom_light_gray_1px = 2131232105;
    public static final int transparent_selector = 2131232436;

    private drawable() {
    }
  }
  public static final class id {
    public static final int accessory = 2131362114;
    public static final int actionIcon = 2131362135;
    public static final int actionLink = 2131362136;
    public static final int action_button = 2131362147;
    public static final int action_icon = 2131362159;
    public static final int alertTitle = 2131362322;
    public static final int ampm_picker = 2131362352;
    public static final int arrow = 2131362364;
    public static final int barrier = 2131362485;
    public static final int body = 2131362517;
    public static final int body2 = 2131362518;
    public static final int buttonContainer = 2131362599;
    public static final int buttonPanel = 2131362600;
    public static final int card = 2131362672;
    public static final int center = 2131362760;
    public static final int check = 2131362786;
    public static final int collapse = 2131362888;
    public static final int colon = 2131362894;
    public static final int contentPanel = 2131362988;
    public static final int custom = 2131363378;
    public static final int customPanel = 2131363379;
    public static final int day_picker = 2131363474;
    public static final int description = 2131363525;
    public static final int destructive = 2131363533;
    public static final int detail = 2131363534;
    public static final int details = 2131363561;
    public static final int disclosure = 2131363590;
    public static final int display = 2131363622;
    public static final int display2 = 2131363623;
    public static final int edit = 2131363675;
    public static final int expand = 2131364002;
    public static final int extras = 2131364014;
    public static final int ghost_head = 2131364134;
    public static final int ghost_tail = 2131364135;
    public static final int heading = 2131364232;
    public static final int heading2 = 2131364233;
    public static final int hour_picker = 2131364260;
    public static final int icon = 2131364352;
    public static final int label = 2131364586;
    public static final int label2 = 2131364587;
    public static final int left = 2131364603;
    public static final int link = 2131364637;
    public static final int master = 2131364849;
    public static final int message = 2131364893;
    public static final int minute_picker = 2131364918;
    public static final int month_picker = 2131364940;
    public static final int noho_message_help = 2131365028;
    public static final int noho_message_image = 2131365029;
    public static final int noho_message_link_text = 2131365030;
    public static final int noho_message_message = 2131365031;
    public static final int noho_message_primary_button = 2131365032;
    public static final int noho_message_secondary_button = 2131365033;
    public static final int noho_message_title = 2131365034;
    public static final int noho_title_value_row_title = 2131365036;
    public static final int noho_title_value_row_value = 2131365037;
    public static final int none = 2131365039;
    public static final int page_indicator_connection = 2131365428;
    public static final int parentPanel = 2131365468;
    public static final int primary = 2131365686;
    public static final int radio = 2131365830;
    public static final int right = 2131366013;
    public static final int right_barrier = 2131366014;
    public static final int scrollView = 2131366150;
    public static final int secondary = 2131366193;
    public static final int selectable_color = 2131366241;
    public static final int selectable_description = 2131366242;
    public static final int selectable_label = 2131366243;
    public static final int selectable_value = 2131366248;
    public static final int sheet = 2131366282;
    public static final int sheet_payment_flow = 2131366284;
    public static final int simpleIcon = 2131366320;
    public static final int spacer = 2131366355;
    public static final int spinner_item_selected = 2131366362;
    public static final int subValue = 2131366535;
    public static final int switch_type = 2131366563;
    public static final int tertiary = 2131366637;
    public static final int textIcon = 2131366649;
    public static final int title = 2131366747;
    public static final int titleDivider = 2131366748;
    public static final int titleDividerTop = 2131366750;
    public static final int titleSpacer = 2131366751;
    public static final int title_template = 2131366756;
    public static final int topPanel = 2131366780;
    public static final int up_button = 2131366926;
    public static final int value = 2131366978;
    public static final int valuesBarrier = 2131366982;
    public static final int year_picker = 2131367106;

    private id() {
    }
  }
  public static final class integer {
    public static final int noho_message_image_visibility = 2131427407;

    public static final int view_gone = 2131427431;
    public static final int view_invisible = 2131427432;
    public static final int view_visible = 2131427433;

    private integer() {
    }
  }
  public static final class layout {
    public static final int noho_action_bar = 2131559437;
    public static final int noho_action_bar_contents = 2131559438;
    public static final int noho_alert_dialog = 2131559442;
    public static final int noho_dropdown_menu_view = 2131559445;
    public static final int noho_dropdown_selected_view = 2131559446;
    public static final int noho_message_view = 2131559447;
    public static final int noho_row = 2131559448;
    public static final int noho_simple_list_item = 2131559449;
    public static final int noho_spinner_item = 2131559450;
    public static final int noho_time_picker_contents = 2131559452;
    public static final int noho_title_value_row = 2131559454;

    private layout() {
    }
  }
  public static final class string {
    public static final int noho_editrow_plugin_clear = 2131891594;
    public static final int noho_editrow_plugin_filter = 2131891595;
    public static final int noho_editrow_plugin_view_password = 2131891596;
    public static final int noho_standard_black = 2131891597;
    public static final int noho_standard_blue = 2131891598;
    public static final int noho_standard_brown = 2131891599;
    public static final int noho_standard_cyan = 2131891600;
    public static final int noho_standard_cyan_dark = 2131891601;
    public static final int noho_standard_gold = 2131891602;
    public static final int noho_standard_green = 2131891603;
    public static final int noho_standard_indigo = 2131891604;
    public static final int noho_standard_lilac = 2131891605;
    public static final int noho_standard_lime = 2131891606;
    public static final int noho_standard_maroon = 2131891607;
    public static final int noho_standard_orange = 2131891608;
    public static final int noho_standard_pink = 2131891609;
    public static final int noho_standard_plum = 2131891610;
    public static final int noho_standard_purple = 2131891611;
    public static final int noho_standard_teal = 2131891612;
    public static final int noho_standard_white = 2131891613;
    public static final int noho_time_picker_hour_minute_separator = 2131891614;

    private string() {
    }
  }
  public static final class style {
    public static final int Base_Widget_Noho_Button = 2131951854;
    public static final int FontSelection_Noho = 2131951908;
    public static final int None = 2131952024;
    public static final int SquareTextAppearance_Widget_Noho_InputBox_Details = 2131952157;
    public static final int SquareTextAppearance_Widget_Noho_InputBox_Error = 2131952158;
    public static final int Style_Noho_Dialog = 2131952169;
    public static final int Style_Noho_Dialog_Message = 2131952170;
    public static final int Style_Noho_Dialog_Title = 2131952171;
    public static final int TextAppearance_Noho = 2131952401;
    public static final int TextAppearance_Noho_Banner = 2131952402;
    public static final int TextAppearance_Noho_Body = 2131952403;
    public static final int TextAppearance_Noho_Body2 = 2131952404;
    public static final int TextAppearance_Noho_Button = 2131952405;
    public static final int TextAppearance_Noho_Heading = 2131952406;
    public static final int TextAppearance_Noho_Heading2 = 2131952407;
    public static final int TextAppearance_Noho_HelpText = 2131952408;
    public static final int TextAppearance_Noho_HelpTextLink = 2131952409;
    public static final int TextAppearance_Noho_Hint = 2131952410;
    public static final int TextAppearance_Noho_Input = 2131952411;
    public static final int TextAppearance_Noho_Label = 2131952412;
    public static final int TextAppearance_Noho_Oversized = 2131952413;
    public static final int TextAppearance_Noho_SecondaryLabel = 2131952414;
    public static final int TextAppearance_Noho_Subheader = 2131952415;
    public static final int TextAppearance_Noho_Subheader_AllCaps = 2131952416;
    public static final int TextAppearance_Noho_TopBar = 2131952417;
    public static final int TextAppearance_Noho_TopBarAction = 2131952418;
    public static final int TextAppearance_Widget_Noho_Edit = 2131952444;
    public static final int TextAppearance_Widget_Noho_Edit_Label = 2131952445;
    public static final int TextAppearance_Widget_Noho_Edit_Note = 2131952446;
    public static final int TextAppearance_Widget_Noho_Label_AllCapsHeader = 2131952449;
    public static final int TextAppearance_Widget_Noho_Label_Base = 2131952450;
    public static final int TextAppearance_Widget_Noho_Label_Body = 2131952451;
    public static final int TextAppearance_Widget_Noho_Label_Body2 = 2131952452;
    public static final int TextAppearance_Widget_Noho_Label_Display = 2131952453;
    public static final int TextAppearance_Widget_Noho_Label_Display2 = 2131952454;
    public static final int TextAppearance_Widget_Noho_Label_Heading = 2131952455;
    public static final int TextAppearance_Widget_Noho_Label_Heading2 = 2131952456;
    public static final int TextAppearance_Widget_Noho_Label_Label = 2131952457;
    public static final int TextAppearance_Widget_Noho_Label_Label2 = 2131952458;
    public static final int TextAppearance_Widget_Noho_Label_SubHeader = 2131952459;
    public static final int TextAppearance_Widget_Noho_Notification = 2131952460;
    public static final int TextAppearance_Widget_Noho_Row_ActionLink = 2131952461;
    public static final int TextAppearance_Widget_Noho_Row_AllCapsSubHeader_Label = 2131952462;
    public static final int TextAppearance_Widget_Noho_Row_AllCapsSubHeader_Value = 2131952463;
    public static final int TextAppearance_Widget_Noho_Row_Danger = 2131952464;
    public static final int TextAppearance_Widget_Noho_Row_Description = 2131952465;
    public static final int TextAppearance_Widget_Noho_Row_Label = 2131952466;
    public static final int TextAppearance_Widget_Noho_Row_SubValue = 2131952470;
    public static final int TextAppearance_Widget_Noho_Row_TextIcon = 2131952471;
    public static final int TextAppearance_Widget_Noho_Row_Value = 2131952472;
    public static final int TextAppearance_Widget_Noho_Selectable_Description = 2131952478;
    public static final int TextAppearance_Widget_Noho_Selectable_Label = 2131952479;
    public static final int TextAppearance_Widget_Noho_Selectable_Value = 2131952480;
    public static final int Theme_Noho = 2131952593;

    public static final int Theme_Noho_Dialog = 2131952597;
    public static final int Theme_Noho_DialogBase = 2131952600;
    public static final int Theme_Noho_Dialog_NoBackground = 2131952598;
    public static final int Theme_Noho_Dialog_NoBackground_NoDim = 2131952599;
    public static final int Widget_Noho_Banner = 2131953188;
    public static final int Widget_Noho_Button_BuyerFacingLanguageSelection = 2131953189;
    public static final int Widget_Noho_Button_Dialog = 2131953190;
    public static final int Widget_Noho_Button_Dialog_TutorialPrimary = 2131953191;
    public static final int Widget_Noho_Button_Dialog_TutorialSecondary = 2131953192;
    public static final int Widget_Noho_CardEditor = 2131953193;
    public static final int Widget_Noho_ChargeButton = 2131953194;
    public static final int Widget_Noho_ChargeButtonPaymentFlow = 2131953195;
    public static final int Widget_Noho_CheckableRow = 2131953201;
    public static final int Widget_Noho_ConstraintLayout = 2131953202;
    public static final int Widget_Noho_DatePicker = 2131953203;
    public static final int Widget_Noho_DestructiveButton = 2131953204;
    public static final int Widget_Noho_Dropdown = 2131953205;
    public static final int Widget_Noho_Dropdown_MenuItem = 2131953206;
    public static final int Widget_Noho_Dropdown_Popup = 2131953207;
    public static final int Widget_Noho_Dropdown_Popup_ListView = 2131953208;
    public static final int Widget_Noho_Dropdown_SelectedItem = 2131953209;
    public static final int Widget_Noho_Edit = 2131953210;
    public static final int Widget_Noho_EditText = 2131953212;
    public static final int Widget_Noho_EditTextPaymentFlow = 2131953217;
    public static final int Widget_Noho_HorizontalDividers = 2131953218;
    public static final int Widget_Noho_IconButton = 2131953219;
    public static final int Widget_Noho_InputBox = 2131953220;
    public static final int Widget_Noho_Label_Base = 2131953221;
    public static final int Widget_Noho_Label_Body = 2131953222;
    public static final int Widget_Noho_Label_Body2 = 2131953223;
    public static final int Widget_Noho_Label_Display = 2131953224;
    public static final int Widget_Noho_Label_Display2 = 2131953225;
    public static final int Widget_Noho_Label_Heading = 2131953226;
    public static final int Widget_Noho_Label_Heading2 = 2131953227;
    public static final int Widget_Noho_Label_Label = 2131953228;
    public static final int Widget_Noho_Label_Label2 = 2131953229;
    public static final int Widget_Noho_LinearLayout = 2131953230;
    public static final int Widget_Noho_LinkButton = 2131953231;
    public static final int Widget_Noho_LinkText = 2131953232;
    public static final int Widget_Noho_ListView = 2131953233;
    public static final int Widget_Noho_MessageText = 2131953234;
    public static final int Widget_Noho_MessageView = 2131953235;
    public static final int Widget_Noho_Notification = 2131953240;
    public static final int Widget_Noho_Notification_Balloon = 2131953241;
    public static final int Widget_Noho_Notification_Base = 2131953242;
    public static final int Widget_Noho_Notification_Fatal = 2131953243;
    public static final int Widget_Noho_Notification_Fatal_Balloon = 2131953244;
    public static final int Widget_Noho_Notification_Fatal_FilterOut = 2131953245;
    public static final int Widget_Noho_Notification_FilterOut = 2131953246;
    public static final int Widget_Noho_Notification_HighPri = 2131953247;
    public static final int Widget_Noho_Notification_HighPri_Balloon = 2131953248;
    public static final int Widget_Noho_Notification_Text = 2131953249;
    public static final int Widget_Noho_NumberPicker = 2131953250;
    public static final int Widget_Noho_PrimaryButton = 2131953251;
    public static final int Widget_Noho_PrimaryButtonLarge = 2131953252;
    public static final int Widget_Noho_ProgressBar = 2131953253;
    public static final int Widget_Noho_ProgressBar_Dark = 2131953254;
    public static final int Widget_Noho_ProgressBar_Large = 2131953255;
    public static final int Widget_Noho_ProgressBar_Large_Dark = 2131953256;
    public static final int Widget_Noho_ProgressBar_Large_Light = 2131953257;
    public static final int Widget_Noho_ProgressBar_Small = 2131953258;
    public static final int Widget_Noho_ProgressBar_Small_Dark = 2131953259;
    public static final int Widget_Noho_ProgressBar_Small_Light = 2131953260;
    public static final int Widget_Noho_ProgressBar_Tiny = 2131953261;
    public static final int Widget_Noho_RecyclerEdges = 2131953268;
    public static final int Widget_Noho_RecyclerView = 2131953269;
    public static final int Widget_Noho_ResponsiveFrameLayout = 2131953270;
    public static final int Widget_Noho_ResponsiveLinearLayout = 2131953271;
    public static final int Widget_Noho_Row = 2131953272;
    public static final int Widget_Noho_Row_Accessory = 2131953273;
    public static final int Widget_Noho_Row_ActionIcon = 2131953274;
    public static final int Widget_Noho_Row_Icon = 2131953275;
    public static final int Widget_Noho_Row_Legacy = 2131953278;
    public static final int Widget_Noho_Row_Legacy_Standard = 2131953279;
    public static final int Widget_Noho_Row_TextIcon = 2131953280;
    public static final int Widget_Noho_ScrollView = 2131953281;
    public static final int Widget_Noho_SecondaryButton = 2131953282;
    public static final int Widget_Noho_SecondaryButtonLarge = 2131953283;
    public static final int Widget_Noho_Selectable = 2131953284;
    public static final int Widget_Noho_Spinner = 2131953285;
    public static final int Widget_Noho_SubHeader = 2131953309;
    public static final int Widget_Noho_Switch = 2131953310;

    public static final int Widget_Noho_Tab = 2131953311;
    public static final int Widget_Noho_TabLayout = 2131953312;
    public static final int Widget_Noho_TertiaryButton = 2131953313;
    public static final int Widget_Noho_TertiaryButtonLarge = 2131953314;
    public static final int Widget_Noho_TextView = 2131953315;
    public static final int Widget_Noho_TextView_Help = 2131953316;
    public static final int Widget_Noho_TopBar = 2131953321;

    public static final int Widget_Noho_TopBarAction = 2131953322;
    public static final int Widget_Noho_TopBarIcon = 2131953323;
    public static final int Widget_Noho_TopBarTitle = 2131953324;

    private style() {
    }
  }
  public static final class styleable {
    public static final int[] NohoActionBar = new int[]{
      R.attr.nohoActionBarStyle, R.attr.sqEdgeColor, R.attr.sqEdgeWidth
    };

    public static final int NohoActionBar_nohoActionBarStyle = 0;
    public static final int NohoActionBar_sqEdgeColor = 1;
    public static final int NohoActionBar_sqEdgeWidth = 2;

    public static final int[] NohoButton = new int[]{
      android.R.attr.textAppearance, android.R.attr.textColor, android.R.attr.background, android.R.attr.minHeight, R.attr.nohoButtonStyle, R.attr.sqButtonType, R.attr.sqEdgeColor, R.attr.sqEdgeWidth, R.attr.sqHideBorder, R.attr.sqIsTwoLines, R.attr.sqMinHeightTwoLines, R.attr.sqSubText, R.attr.sqSubTextAppearance, R.attr.sqSubTextColor
    };

    public static final int NohoButton_android_textAppearance = 0;
    public static final int NohoButton_android_textColor = 1;
    public static final int NohoButton_android_background = 2;
    public static final int NohoButton_android_minHeight = 3;
    public static final int NohoButton_nohoButtonStyle = 4;
    public static final int NohoButton_sqButtonType = 5;
    public static final int NohoButton_sqEdgeColor = 6;
    public static final int NohoButton_sqEdgeWidth = 7;
    public static final int NohoButton_sqHideBorder = 8;
    public static final int NohoButton_sqIsTwoLines = 9;
    public static final int NohoButton_sqMinHeightTwoLines = 10;
    public static final int NohoButton_sqSubText = 11;
    public static final int NohoButton_sqSubTextAppearance = 12;
    public static final int NohoButton_sqSubTextColor = 13;

    public static final int[] NohoCheckableGroup = new int[]{
      android.R.attr.divider, R.attr.sqCheckedButton, R.attr.sqIsHorizontal, R.attr.sqSingleChoice, R.attr.sqTwoColumns
    };

    public static final int NohoCheckableGroup_android_divider = 0;
    public static final int NohoCheckableGroup_sqCheckedButton = 1;
    public static final int NohoCheckableGroup_sqIsHorizontal = 2;
    public static final int NohoCheckableGroup_sqSingleChoice = 3;
    public static final int NohoCheckableGroup_sqTwoColumns = 4;
    public static final int[] NohoCheckableRow = new int[]{
      R.attr.sqCheckAlignment, R.attr.sqCheckType
    };

    public static final int NohoCheckableRow_sqCheckAlignment = 0;
    public static final int NohoCheckableRow_sqCheckType = 1;

    public static final int[] NohoConstraintLayout = new int[]{
      R.attr.layout_edges, R.attr.layout_insetEdges, R.attr.nohoConstraintLayoutStyle, R.attr.sqEdgeColor, R.attr.sqEdgeWidth
    };

    public static final int NohoConstraintLayout_layout_edges = 0;
    public static final int NohoConstraintLayout_layout_insetEdges = 1;
    public static final int NohoConstraintLayout_nohoConstraintLayoutStyle = 2;
    public static final int NohoConstraintLayout_sqEdgeColor = 3;
    public static final int NohoConstraintLayout_sqEdgeWidth = 4;

    public static final int[] NohoDoubleButtonRow = new int[]{
      R.attr.sqLeadingButtonType, R.attr.sqLeadingText, R.attr.sqTrailingButtonType, R.attr.sqTrailingText
    };

    public static final int NohoDoubleButtonRow_sqLeadingButtonType = 0;
    public static final int NohoDoubleButtonRow_sqLeadingText = 1;
    public static final int NohoDoubleButtonRow_sqTrailingButtonType = 2;
    public static final int NohoDoubleButtonRow_sqTrailingText = 3;

    public static final int[] NohoDropdown = new int[]{
      R.attr.sqMenuViewLayoutId, R.attr.sqSelectedViewLayoutId
    };

    public static final int NohoDropdown_sqMenuViewLayoutId = 0;
    public static final int NohoDropdown_sqSelectedViewLayoutId = 1;

    public static final int[] NohoEdges = new int[]{
      R.attr.sqEdgeColor, R.attr.sqEdgeWidth, R.attr.sqFocusColor, R.attr.sqFocusHeight, R.attr.sqHideBorder, R.attr.sqHideShadow, R.attr.sqInnerShadowColor, R.attr.sqInnerShadowHeight
    };

    public static final int NohoEdges_sqEdgeColor = 0;
    public static final int NohoEdges_sqEdgeWidth = 1;
    public static final int NohoEdges_sqFocusColor = 2;
    public static final int NohoEdges_sqFocusHeight = 3;
    public static final int NohoEdges_sqHideBorder = 4;
    public static final int NohoEdges_sqHideShadow = 5;
    public static final int NohoEdges_sqInnerShadowColor = 6;
    public static final int NohoEdges_sqInnerShadowHeight = 7;

    public static final int[] NohoEditRow = new int[]{
      R.attr.sqClearButton, R.attr.sqFillAvailableArea, R.attr.sqFlexibleLabel, R.attr.sqLabelLayoutWeight, R.attr.sqLabelText, R.attr.sqPositionInList, R.attr.sqSearchIcon, R.attr.sqTextAlignment, R.attr.sqViewPasswordButton
    };

    public static final int NohoEditRow_sqClearButton = 0;
    public static final int NohoEditRow_sqFillAvailableArea = 1;
    public static final int NohoEditRow_sqFlexibleLabel = 2;
    public static final int NohoEditRow_sqLabelLayoutWeight = 3;
    public static final int NohoEditRow_sqLabelText = 4;
    public static final int NohoEditRow_sqPositionInList = 5;
    public static final int NohoEditRow_sqSearchIcon = 6;
    public static final int NohoEditRow_sqTextAlignment = 7;
    public static final int NohoEditRow_sqViewPasswordButton = 8;

    public static final int[] NohoEditText = new int[]{
      R.attr.nohoEditTextStyle, R.attr.sqFillAvailableArea, R.attr.sqLabelColor, R.attr.sqLabelLayoutWeight, R.attr.sqLabelText, R.attr.sqNoteColor, R.attr.sqTextAlignment
    };

    public static final int NohoEditText_nohoEditTextStyle = 0;
    public static final int NohoEditText_sqFillAvailableArea = 1;
    public static final int NohoEditText_sqLabelColor = 2;
    public static final int NohoEditText_sqLabelLayoutWeight = 3;
    public static final int NohoEditText_sqLabelText = 4;
    public static final int NohoEditText_sqNoteColor = 5;
    public static final int NohoEditText_sqTextAlignment = 6;

    public static final int[] NohoFixedSizeDrawable = new int[]{
      android.R.attr.drawable
    };

    public static final int NohoFixedSizeDrawable_android_drawable = 0;

    public static final int[] NohoInputBox = new int[]{
      R.attr.sqClearButton, R.attr.sqDetailsAppearance, R.attr.sqErrorAppearance, R.attr.sqLabel, R.attr.sqLabelAppearance
    };

    public static final int NohoInputBox_sqClearButton = 0;
    public static final int NohoInputBox_sqDetailsAppearance = 1;
    public static final int NohoInputBox_sqErrorAppearance = 2;
    public static final int NohoInputBox_sqLabel = 3;
    public static final int NohoInputBox_sqLabelAppearance = 4;

    public static final int[] NohoLabel = new int[]{
      android.R.attr.textAppearance, R.attr.sqLabelType
    };

    public static final int NohoLabel_android_textAppearance = 0;
    public static final int NohoLabel_sqLabelType = 1;

    public static final int[] NohoLinearLayout = new int[]{
      R.attr.layout_edges, R.attr.layout_insetEdges, R.attr.sqEdgeColor, R.attr.sqEdgeWidth
    };

    public static final int NohoLinearLayout_layout_edges = 0;
    public static final int NohoLinearLayout_layout_insetEdges = 1;
    public static final int NohoLinearLayout_sqEdgeColor = 2;
    public static final int NohoLinearLayout_sqEdgeWidth = 3;

    public static final int[] NohoListView = new int[]{
      R.attr.nohoListViewStyle, R.attr.sqContentPaddingType, R.attr.sqIsAlert
    };

    public static final int NohoListView_nohoListViewStyle = 0;
    public static final int NohoListView_sqContentPaddingType = 1;
    public static final int NohoListView_sqIsAlert = 2;

    public static final int[] NohoMessageText = new int[]{
      R.attr.nohoMessageTextStyle
    };

    public static final int NohoMessageText_nohoMessageTextStyle = 0;

    public static final int[] NohoMessageView = new int[]{
      android.R.attr.title, R.attr.nohoMessageViewStyle, R.attr.sqDrawable, R.attr.sqHelpText, R.attr.sqLinkText, R.attr.sqMessageText, R.attr.sqPrimaryButtonText, R.attr.sqSecondaryButtonText, R.attr.sqTitleTextAppearance
    };

    public static final int NohoMessageView_android_title = 0;
    public static final int NohoMessageView_nohoMessageViewStyle = 1;
    public static final int NohoMessageView_sqDrawable = 2;
    public static final int NohoMessageView_sqHelpText = 3;
    public static final int NohoMessageView_sqLinkText = 4;
    public static final int NohoMessageView_sqMessageText = 5;
    public static final int NohoMessageView_sqPrimaryButtonText = 6;
    public static final int NohoMessageView_sqSecondaryButtonText = 7;
    public static final int NohoMessageView_sqTitleTextAppearance = 8;

    public static final int[] NohoNumberPicker = new int[]{
      android.R.attr.textSize, android.R.attr.textColor, android.R.attr.maxWidth, android.R.attr.divider, android.R.attr.dividerHeight, R.attr.nohoNumberPickerStyle, R.attr.sqSelectionDividersDistance, R.attr.sqSelectionItemGap, R.attr.sqSelectionTextColor, R.attr.sqTextGravity
    };

    public static final int NohoNumberPicker_android_textSize = 0;
    public static final int NohoNumberPicker_android_textColor = 1;
    public static final int NohoNumberPicker_android_maxWidth = 2;
    public static final int NohoNumberPicker_android_divider = 3;
    public static final int NohoNumberPicker_android_dividerHeight = 4;
    public static final int NohoNumberPicker_nohoNumberPickerStyle = 5;
    public static final int NohoNumberPicker_sqSelectionDividersDistance = 6;
    public static final int NohoNumberPicker_sqSelectionItemGap = 7;
    public static final int NohoNumberPicker_sqSelectionTextColor = 8;
    public static final int NohoNumberPicker_sqTextGravity = 9;

    public static final int[] NohoPageIndicator = new int[]{
      R.attr.nohoPageIndicatorDiameter, R.attr.nohoPageIndicatorHighlightColor, R.attr.nohoPageIndicatorHighlightedDiameter, R.attr.nohoPageIndicatorMatteColor, R.attr.nohoPageIndicatorSpacing, R.attr.nohoPageIndicatorStyle
    };

    public static final int NohoPageIndicator_nohoPageIndicatorDiameter = 0;
    public static final int NohoPageIndicator_nohoPageIndicatorHighlightColor = 1;
    public static final int NohoPageIndicator_nohoPageIndicatorHighlightedDiameter = 2;
    public static final int NohoPageIndicator_nohoPageIndicatorMatteColor = 3;
    public static final int NohoPageIndicator_nohoPageIndicatorSpacing = 4;
    public static final int NohoPageIndicator_nohoPageIndicatorStyle = 5;

    public static final int[] NohoRecyclerEdges = new int[]{
      android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom, R.attr.sqEdgeColor, R.attr.sqEdgeWidth
    };

    public static final int NohoRecyclerEdges_android_paddingLeft = 0;
    public static final int NohoRecyclerEdges_android_paddingTop = 1;
    public static final int NohoRecyclerEdges_android_paddingRight = 2;
    public static final int NohoRecyclerEdges_android_paddingBottom = 3;
    public static final int NohoRecyclerEdges_sqEdgeColor = 4;
    public static final int NohoRecyclerEdges_sqEdgeWidth = 5;

    public static final int[] NohoRecyclerEdgesRow = new int[]{
      android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom
    };

    public static final int NohoRecyclerEdgesRow_android_paddingLeft = 0;
    public static final int NohoRecyclerEdgesRow_android_paddingTop = 1;
    public static final int NohoRecyclerEdgesRow_android_paddingRight = 2;
    public static final int NohoRecyclerEdgesRow_android_paddingBottom = 3;

    public static final int[] NohoRecyclerView = new int[]{
      R.attr.nohoRecyclerViewStyle, R.attr.sqContentPaddingType, R.attr.sqIsAlert
    };

    public static final int NohoRecyclerView_nohoRecyclerViewStyle = 0;
    public static final int NohoRecyclerView_sqContentPaddingType = 1;
    public static final int NohoRecyclerView_sqIsAlert = 2;

    public static final int[] NohoResizeDrawable = new int[]{
      android.R.attr.height, android.R.attr.width, android.R.attr.drawable
    };

    public static final int NohoResizeDrawable_android_height = 0;
    public static final int NohoResizeDrawable_android_width = 1;
    public static final int NohoResizeDrawable_android_drawable = 2;

    public static final int[] NohoResponseFrameLayout = new int[]{
      R.attr.sqIsResponsive
    };

    public static final int NohoResponseFrameLayout_sqIsResponsive = 0;

    public static final int[] NohoResponseLinearLayout = new int[]{
      R.attr.sqIsResponsive
    };

    public static final int NohoResponseLinearLayout_sqIsResponsive = 0;

    public static final int[] NohoRow = new int[]{
      android.R.attr.padding, android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.minHeight, android.R.attr.paddingStart, android.R.attr.paddingEnd, R.attr.sqAccessoryStyle, R.attr.sqAccessoryType, R.attr.sqActionIcon, R.attr.sqActionIconStyle, R.attr.sqActionLink, R.attr.sqActionLinkAppearance, R.attr.sqAlignToLabel, R.attr.sqDescription, R.attr.sqDescriptionAppearance, R.attr.sqIcon, R.attr.sqIconBackground, R.attr.sqIconStyle, R.attr.sqLabel, R.attr.sqLabelAppearance, R.attr.sqRowStyle, R.attr.sqSubValue, R.attr.sqSubValueAppearance, R.attr.sqTextIcon, R.attr.sqValue, R.attr.sqValueAppearance
    };

    public static final int NohoRow_android_padding = 0;
    public static final int NohoRow_android_paddingTop = 1;
    public static final int NohoRow_android_paddingBottom = 2;
    public static final int NohoRow_android_minHeight = 3;
    public static final int NohoRow_android_paddingStart = 4;
    public static final int NohoRow_android_paddingEnd = 5;
    public static final int NohoRow_sqAccessoryStyle = 6;
    public static final int NohoRow_sqAccessoryType = 7;
    public static final int NohoRow_sqActionIcon = 8;
    public static final int NohoRow_sqActionIconStyle = 9;
    public static final int NohoRow_sqActionLink = 10;
    public static final int NohoRow_sqActionLinkAppearance = 11;
    public static final int NohoRow_sqAlignToLabel = 12;
    public static final int NohoRow_sqDescription = 13;
    public static final int NohoRow_sqDescriptionAppearance = 14;
    public static final int NohoRow_sqIcon = 15;
    public static final int NohoRow_sqIconBackground = 16;
    public static final int NohoRow_sqIconStyle = 17;
    public static final int NohoRow_sqLabel = 18;
    public static final int NohoRow_sqLabelAppearance = 19;
    public static final int NohoRow_sqRowStyle = 20;
    public static final int NohoRow_sqSubValue = 21;
    public static final int NohoRow_sqSubValueAppearance = 22;
    public static final int NohoRow_sqTextIcon = 23;
    public static final int NohoRow_sqValue = 24;
    public static final int NohoRow_sqValueAppearance = 25;

    public static final int[] NohoRow_Accessory = new int[]{
      android.R.attr.tint, android.R.attr.height, android.R.attr.width
    };

    public static final int NohoRow_Accessory_android_tint = 0;
    public static final int NohoRow_Accessory_android_height = 1;
    public static final int NohoRow_Accessory_android_width = 2;

    public static final int[] NohoRow_ActionIcon = new int[]{
      android.R.attr.tint, android.R.attr.height, android.R.attr.width
    };

    public static final int NohoRow_ActionIcon_android_tint = 0;
    public static final int NohoRow_ActionIcon_android_height = 1;
    public static final int NohoRow_ActionIcon_android_width = 2;

    public static final int[] NohoRow_Icon = new int[]{
      android.R.attr.colorForeground, android.R.attr.spacing, android.R.attr.scaleType, android.R.attr.height, android.R.attr.width, android.R.attr.colorForegroundInverse
    };

    public static final int NohoRow_Icon_android_colorForeground = 0;
    public static final int NohoRow_Icon_android_spacing = 1;
    public static final int NohoRow_Icon_android_scaleType = 2;
    public static final int NohoRow_Icon_android_height = 3;
    public static final int NohoRow_Icon_android_width = 4;
    public static final int NohoRow_Icon_android_colorForegroundInverse = 5;

    public static final int[] NohoRow_TextIcon = new int[]{
      android.R.attr.textAppearance, android.R.attr.width
    };

    public static final int NohoRow_TextIcon_android_textAppearance = 0;
    public static final int NohoRow_TextIcon_android_width = 1;

    public static final int[] NohoScrollView = new int[]{
      R.attr.nohoScrollViewStyle, R.attr.sqContentPaddingType, R.attr.sqIsAlert
    };

    public static final int NohoScrollView_nohoScrollViewStyle = 0;
    public static final int NohoScrollView_sqContentPaddingType = 1;
    public static final int NohoScrollView_sqIsAlert = 2;

    public static final int[] NohoSelectable = new int[]{
      android.R.attr.enabled, android.R.attr.checked, android.R.attr.minHeight, R.attr.sqColor, R.attr.sqDescription, R.attr.sqDescriptionAppearance, R.attr.sqLabel, R.attr.sqLabelAppearance, R.attr.sqValue, R.attr.sqValueAppearance
    };

    public static final int NohoSelectable_android_enabled = 0;
    public static final int NohoSelectable_android_checked = 1;
    public static final int NohoSelectable_android_minHeight = 2;
    public static final int NohoSelectable_sqColor = 3;
    public static final int NohoSelectable_sqDescription = 4;
    public static final int NohoSelectable_sqDescriptionAppearance = 5;
    public static final int NohoSelectable_sqLabel = 6;
    public static final int NohoSelectable_sqLabelAppearance = 7;
    public static final int NohoSelectable_sqValue = 8;
    public static final int NohoSelectable_sqValueAppearance = 9;

    public static final int[] NohoSpinner = new int[]{
      R.attr.nohoSpinnerStyle
    };

    public static final int NohoSpinner_nohoSpinnerStyle = 0;

    public static final int[] NohoTabItem = new int[]{
      android.R.attr.background, android.R.attr.text, android.R.attr.contentDescription, R.attr.sqTabTextColor
    };

    public static final int NohoTabItem_android_background = 0;
    public static final int NohoTabItem_android_text = 1;
    public static final int NohoTabItem_android_contentDescription = 2;
    public static final int NohoTabItem_sqTabTextColor = 3;

    public static final int[] NohoTextAppearance = new int[]{
      android.R.attr.textSize, android.R.attr.textColor, android.R.attr.fontFamily, R.attr.sqFontSelection
    };

    public static final int NohoTextAppearance_android_textSize = 0;
    public static final int NohoTextAppearance_android_textColor = 1;
    public static final int NohoTextAppearance_android_fontFamily = 2;
    public static final int NohoTextAppearance_sqFontSelection = 3;

    public static final int[] NohoTitleValueRow = new int[]{
      android.R.attr.text, R.attr.nohoTitleValueRowStyle, R.attr.sqValueText
    };

    public static final int NohoTitleValueRow_android_text = 0;
    public static final int NohoTitleValueRow_nohoTitleValueRowStyle = 1;
    public static final int NohoTitleValueRow_sqValueText = 2;

    public static final int[] NotificationDrawable = new int[]{
      android.R.attr.text, android.R.attr.height, android.R.attr.width, android.R.attr.drawable, R.attr.balloonStyle, R.attr.baseStyle, R.attr.filterOutStyle, R.attr.textStyle
    };

    public static final int NotificationDrawable_android_text = 0;
    public static final int NotificationDrawable_android_height = 1;
    public static final int NotificationDrawable_android_width = 2;
    public static final int NotificationDrawable_android_drawable = 3;
    public static final int NotificationDrawable_balloonStyle = 4;
    public static final int NotificationDrawable_baseStyle = 5;
    public static final int NotificationDrawable_filterOutStyle = 6;
    public static final int NotificationDrawable_textStyle = 7;

    public static final int[] NotificationDrawableItem = new int[]{
      android.R.attr.height, android.R.attr.width, android.R.attr.drawable, android.R.attr.left, android.R.attr.top
    };

    public static final int NotificationDrawableItem_android_height = 0;
    public static final int NotificationDrawableItem_android_width = 1;
    public static final int NotificationDrawableItem_android_drawable = 2;
    public static final int NotificationDrawableItem_android_left = 3;
    public static final int NotificationDrawableItem_android_top = 4;

    public static final int[] NotificationDrawableText = new int[]{
      android.R.attr.textAppearance, 16842924, 16842925
    };

    public static final int NotificationDrawableText_android_textAppearance = 0;
    public static final int NotificationDrawableText_android_x = 1;
    public static final int NotificationDrawableText_android_y = 2;

    public static final int[] StateListVectorDrawableItem = new int[]{
      android.R.attr.drawable, R.attr.defaultStyle, R.attr.vectorStyle
    };

    public static final int StateListVectorDrawableItem_android_drawable = 0;
    public static final int StateListVectorDrawableItem_defaultStyle = 1;
    public static final int StateListVectorDrawableItem_vectorStyle = 2;

    private styleable() {
    }
  }
}
