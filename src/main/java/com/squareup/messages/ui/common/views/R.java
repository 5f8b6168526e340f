package com.squareup.messages.ui.common.views;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    /**
     * Custom background color.
     */
    public static final int cardBackgroundColor = 2130968733;

    /**
     * {@code true} if a bigger, single-line title should be shown.
     * {@code false} if a smaller, multi-line title should be shown.
     */
    public static final int singleLineTitle = 2130969535;

    /**
     * {@code true} if all photos in the grid should be shown in a single row.
     * {@code false} if multiple rows should be allowed.
     */
    public static final int singleRow = 2130969536;
  }

  public static final class color {
    private color() {}

    public static final int customer_avatar_image_loading = 2131099848;

    public static final int loading_error_description = 2131100196;

    public static final int loading_error_description_highlighted_action = 2131100197;

    public static final int market_black = 2131100311;

    public static final int market_blue = 2131100312;

    public static final int market_button_primary_text = 2131100313;

    public static final int market_button_secondary_text = 2131100314;

    public static final int market_critical_40 = 2131100331;

    public static final int market_emphasis_10 = 2131100332;

    public static final int market_emphasis_20 = 2131100333;

    public static final int market_emphasis_30 = 2131100334;

    public static final int market_emphasis_40 = 2131100335;

    public static final int market_emphasis_fill = 2131100336;

    public static final int market_emphasis_text = 2131100337;

    public static final int market_extended_green_40 = 2131100338;

    public static final int market_fill_40 = 2131100339;

    public static final int market_fill_success = 2131100340;

    public static final int market_gray = 2131100341;

    public static final int market_gray_dark = 2131100342;

    public static final int market_gray_light = 2131100343;

    public static final int market_gray_lighter = 2131100344;

    public static final int market_gray_lightest = 2131100345;

    public static final int market_neutral_gray_100 = 2131100346;

    public static final int market_neutral_gray_400 = 2131100347;

    public static final int market_red = 2131100348;

    public static final int market_text_10 = 2131100349;

    public static final int market_text_20 = 2131100350;

    public static final int market_text_30 = 2131100351;

    public static final int market_white = 2131100352;

    /**
     * Dialog background color.
     */
    public static final int messages_dialog_background_color = 2131100406;

    /**
     * Color for dialog's description text formatted as action.
     */
    public static final int messages_dialog_description_action_text_color = 2131100407;

    public static final int messages_item_ripple_color = 2131100408;

    public static final int utterance_card_view_background = 2131100898;

    public static final int utterance_card_view_border = 2131100899;

    public static final int utterance_card_view_border_error = 2131100900;

    public static final int utterance_card_view_border_normal = 2131100901;

    public static final int utterance_card_view_description_text = 2131100902;

    public static final int utterance_card_view_message_text = 2131100903;

    public static final int utterance_card_view_subtitle_text = 2131100904;

    public static final int utterance_card_view_title_text = 2131100905;

    public static final int utterance_photo_grid_item_default_background = 2131100906;

    public static final int utterance_photo_grid_item_foreground_ripple = 2131100907;

    public static final int utterance_photo_grid_item_selected_border = 2131100908;
  }

  public static final class dimen {
    private dimen() {}

    public static final int customer_avatar_medium_icon_background_size = 2131165588;

    public static final int customer_avatar_medium_icon_center_coordinates = 2131165589;

    public static final int customer_avatar_medium_icon_size = 2131165590;

    public static final int customer_avatar_size = 2131165591;

    public static final int customer_avatar_text_size = 2131165592;

    public static final int loading_error_title_margin_bottom = 2131165881;

    public static final int market_button_border_radius = 2131166109;

    public static final int market_button_height = 2131166110;

    public static final int market_button_padding_horizontal = 2131166111;

    public static final int market_button_padding_vertical = 2131166112;

    public static final int market_button_text_size = 2131166113;

    public static final int messages_action_icon_size = 2131166159;

    public static final int messages_dialog_button_height = 2131166160;

    public static final int messages_dialog_button_margin_bottom = 2131166161;

    public static final int messages_dialog_button_margin_end = 2131166162;

    public static final int messages_dialog_button_margin_start = 2131166163;

    public static final int messages_dialog_button_margin_top = 2131166164;

    public static final int messages_dialog_cancel_button_margin_end = 2131166165;

    public static final int messages_dialog_cancel_button_width = 2131166166;

    public static final int messages_dialog_confirm_action_button_width = 2131166167;

    public static final int messages_dialog_corner_radius = 2131166168;

    public static final int messages_dialog_description_margin_bottom = 2131166169;

    public static final int messages_dialog_description_margin_top = 2131166170;

    public static final int messages_dialog_dismiss_button_width = 2131166171;

    public static final int messages_dialog_horizontal_padding = 2131166172;

    public static final int messages_dialog_margin_horizontal = 2131166173;

    public static final int messages_dialog_title_margin_top = 2131166174;

    public static final int messages_dialog_width = 2131166175;

    public static final int messages_small_text_size = 2131166176;

    public static final int messages_small_text_size_responsive_12_14_20 = 2131166177;

    public static final int photo_grid_layout_item_view_border_width = 2131166732;

    public static final int photo_grid_layout_item_view_corner_radius = 2131166733;

    public static final int photo_grid_layout_item_view_size = 2131166734;

    public static final int photo_grid_layout_item_view_spacing = 2131166735;

    public static final int utterance_card_view_action_margin_top = 2131167176;

    public static final int utterance_card_view_action_progress_margin_end = 2131167177;

    public static final int utterance_card_view_border_width = 2131167178;

    public static final int utterance_card_view_corner_radius = 2131167179;

    public static final int utterance_card_view_description_margin_top = 2131167180;

    public static final int utterance_card_view_description_text_size = 2131167181;

    public static final int utterance_card_view_icon_margin_end = 2131167182;

    public static final int utterance_card_view_icon_size = 2131167183;

    public static final int utterance_card_view_message_margin_top = 2131167184;

    public static final int utterance_card_view_message_text_size = 2131167185;

    public static final int utterance_card_view_min_width = 2131167186;

    public static final int utterance_card_view_padding = 2131167187;

    public static final int utterance_card_view_subtitle_margin_top = 2131167188;

    public static final int utterance_card_view_subtitle_text_size = 2131167189;

    public static final int utterance_card_view_title_padding_end = 2131167190;

    public static final int utterance_card_view_title_text_size = 2131167191;
  }

  public static final class drawable {
    private drawable() {}

    public static final int icon_action_back = 2131231488;

    public static final int icon_action_close = 2131231489;

    public static final int icon_action_compose = 2131231490;

    public static final int icon_action_menu = 2131231491;

    public static final int icon_action_refresh = 2131231493;

    /**
     * Scheduled Appointment utterance photo.
     */
    public static final int icon_appointment_reservation = 2131231494;

    public static final int icon_facebook_messenger_background = 2131231534;

    public static final int icon_facebook_messenger_foreground = 2131231535;

    public static final int market_button_primary_background = 2131231901;

    public static final int market_button_secondary_background = 2131231902;

    public static final int messages_circular_ripple_selector = 2131231935;

    /**
     * Dialog background drawable.
     */
    public static final int messages_dialog_background = 2131231936;

    public static final int messages_item_ripple_selector = 2131231937;

    public static final int photo_grid_layout_item_background = 2131232204;

    public static final int photo_grid_layout_item_foreground = 2131232205;

    public static final int utterance_card_view_background = 2131232517;

    public static final int utterance_card_view_ripple_background = 2131232518;
  }

  public static final class id {
    private id() {}

    public static final int error_description = 2131363968;

    public static final int error_title = 2131363979;

    public static final int progress_bar = 2131365730;

    public static final int messages_dialog_buttons_barrier = 2131364905;

    public static final int messages_dialog_cancel_button = 2131364906;

    public static final int messages_dialog_confirm_action_button = 2131364907;

    public static final int messages_dialog_description = 2131364908;

    public static final int messages_dialog_description_action = 2131364909;

    public static final int messages_dialog_dismiss_button = 2131364910;

    public static final int messages_dialog_title = 2131364911;

    /**
     * Full-screen dialog used for showing a confirming action.
     */
    public static final int messages_confirming_action_dialog = 2131364904;

    /**
     * Full-screen dialog used for showing an error.
     */
    public static final int messages_error_dialog = 2131364912;

    public static final int photo_grid_layout_image_view = 2131365628;

    public static final int utterance_card_view_action_button = 2131366967;

    public static final int utterance_card_view_action_container = 2131366968;

    public static final int utterance_card_view_action_progress = 2131366969;

    public static final int utterance_card_view_description = 2131366970;

    public static final int utterance_card_view_icon = 2131366971;

    /**
     * Reference for aligning the bottom of {@link #utterance_card_view_icon} and the top of
     * {@link #utterance_card_view_subtitle}.
     */
    public static final int utterance_card_view_icon_and_subtitle_barrier = 2131366972;

    public static final int utterance_card_view_message = 2131366973;

    public static final int utterance_card_view_subtitle = 2131366974;

    public static final int utterance_card_view_title = 2131366975;
  }

  public static final class layout {
    private layout() {}

    /**
     * Full-screen dialog used for showing a confirming action.
     */
    public static final int messages_confirming_action_dialog = 2131559379;

    /**
     * Full-screen dialog used for showing an error.
     */
    public static final int messages_error_dialog = 2131559380;

    public static final int messages_loading = 2131559381;

    public static final int messages_loading_error = 2131559382;

    public static final int photo_grid_layout_item = 2131559672;

    public static final int utterance_card_view = 2131559996;
  }

  public static final class string {
    private string() {}

    public static final int utterances_list_loading_error_description = 2131895163;

    public static final int utterances_list_loading_error_description_highlighted_action = 2131895164;

    public static final int utterances_list_loading_error_title = 2131895165;

    /**
     * Default value for dialog's cancel button.
     */
    public static final int messages_dialog_cancel_button = 2131891358;

    /**
     * Default value for dialog's dismiss button.
     */
    public static final int messages_dialog_dismiss_button = 2131891359;
  }

  public static final class style {
    private style() {}

    public static final int Widget_MessagesMarket_Button_Primary = 2131953184;

    public static final int Widget_MessagesMarket_Button_Secondary = 2131953185;

    /**
     * Dialog style.
     */
    public static final int Widget_Messages_Dialog = 2131953177;

    /**
     * Dialog's cancel button style.
     */
    public static final int Widget_Messages_Dialog_Button_Cancel = 2131953178;

    /**
     * Dialog's confirm action button style.
     */
    public static final int Widget_Messages_Dialog_Button_ConfirmAction = 2131953179;

    /**
     * Dialog's dismiss button style.
     */
    public static final int Widget_Messages_Dialog_Button_Dismiss = 2131953180;

    public static final int Widget_Messages_Dialog_Description = 2131953181;

    /**
     * Dialog's description text formatted as action.
     */
    public static final int Widget_Messages_Dialog_DescriptionAction = 2131953182;

    /**
     * Dialog's title text style.
     */
    public static final int Widget_Messages_Dialog_Title = 2131953183;

    public static final int Widget_Utterance_CardView_Action_Button = 2131953353;

    public static final int Widget_Utterance_CardView_Action_Container = 2131953354;

    public static final int Widget_Utterance_CardView_Action_Progress = 2131953355;

    public static final int Widget_Utterance_CardView_Icon = 2131953356;

    public static final int Widget_Utterance_CardView_Text = 2131953357;

    public static final int Widget_Utterance_CardView_Text_Description = 2131953358;

    public static final int Widget_Utterance_CardView_Text_Message = 2131953359;

    public static final int Widget_Utterance_CardView_Text_Subtitle = 2131953360;

    public static final int Widget_Utterance_CardView_Text_Title = 2131953361;

    public static final int TextAppearance_Label_Item_Avatar = 2131952304;
  }

  public static final class styleable {
    private styleable() {}

    /**
     * Attributes that can be used with a PhotoGridLayout.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link com.squareup.messages.ui.common.views.R.attr#cardBackgroundColor com.squareup.messages.ui.common.views:cardBackgroundColor}</code></td><td>Custom background color.</td></tr>
     * <tr><td><code>{@link com.squareup.messages.ui.common.views.R.attr#singleRow com.squareup.messages.ui.common.views:singleRow}</code></td><td>{@code true} if all photos in the grid should be shown in a single row.</td></tr>
     * </table>
     * @see #PhotoGridLayout_cardBackgroundColor
     * @see #PhotoGridLayout_singleRow
     */
    public static final int[] PhotoGridLayout = { 2130968733, 2130969536 };

    /**
     * Custom background color.
     *
     * @attr name com.squareup.messages.ui.common.views:cardBackgroundColor
     */
    public static final int PhotoGridLayout_cardBackgroundColor = 0;

    /**
     * {@code true} if all photos in the grid should be shown in a single row.
     * {@code false} if multiple rows should be allowed.
     *
     * @attr name com.squareup.messages.ui.common.views:singleRow
     */
    public static final int PhotoGridLayout_singleRow = 1;

    /**
     * Attributes that can be used with a UtteranceCardView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link com.squareup.messages.ui.common.views.R.attr#singleLineTitle com.squareup.messages.ui.common.views:singleLineTitle}</code></td><td>{@code true} if a bigger, single-line title should be shown.</td></tr>
     * </table>
     * @see #UtteranceCardView_singleLineTitle
     */
    public static final int[] UtteranceCardView = { 2130969535 };

    public static final int UtteranceCardView_singleLineTitle = 0;
  }
}
