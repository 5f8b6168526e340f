package com.squareup.messages.ui.conversation.impl;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int automated_utterance_background = 0x7f060032;

    public static final int automated_utterance_status_text_color = 0x7f060033;

    public static final int customer_circle_background = 0x7f0600c9;

    public static final int customer_circle_text_color = 0x7f0600ca;

    public static final int customer_utterance_background = 0x7f0600cb;

    public static final int customer_utterance_text_color = 0x7f0600cc;

    public static final int empty_state_cta_text_color = 0x7f060127;

    public static final int icon_action_send_menu_background_color = 0x7f0601e7;

    public static final int icon_send = 0x7f0601e9;

    public static final int merchant_utterance_background = 0x7f0602e4;

    public static final int merchant_utterance_not_sent_background = 0x7f0602e5;

    public static final int merchant_utterance_status_text_color = 0x7f0602e6;

    public static final int message_input_border_color = 0x7f0602f5;

    public static final int outbound_utterance_text_color = 0x7f060416;

    public static final int send_button_disabled = 0x7f060474;

    public static final int send_button_enabled = 0x7f060475;

    public static final int utterance_timestamp_text_color = 0x7f0604ed;
  }

  public static final class dimen {
    private dimen() {}

    public static final int automated_utterance_lighting_icon_margin_end = 0x7f070093;

    public static final int automated_utterance_lighting_icon_margin_top = 0x7f070094;

    public static final int centered_utterance_vertical_end_guideline_percent = 0x7f070100;

    public static final int centered_utterance_vertical_start_guideline_percent = 0x7f070101;

    public static final int customer_circle_margin_end = 0x7f070199;

    public static final int customer_circle_margin_start = 0x7f07019a;

    public static final int customer_utterance_photos_vertical_guideline_percent = 0x7f07019b;

    public static final int customer_utterance_vertical_guideline_percent = 0x7f07019c;

    public static final int failed_to_load_more_utterances_row_cta_padding_vertical = 0x7f070205;

    public static final int failed_to_load_more_utterances_row_cta_text_size = 0x7f070206;

    public static final int failed_to_load_more_utterances_row_height = 0x7f070207;

    public static final int failed_to_load_more_utterances_row_icon_margin_vertical = 0x7f070208;

    public static final int loading_more_utterances_progress_bar_height = 0x7f0702ba;

    public static final int loading_more_utterances_progress_bar_margin_vertical = 0x7f0702bb;

    public static final int merchant_utterance_photos_vertical_guideline_percent = 0x7f0703ad;

    public static final int merchant_utterance_status_action_margin_start = 0x7f0703ae;

    public static final int merchant_utterance_status_action_margin_top = 0x7f0703af;

    public static final int message_input_bar_add_button_padding = 0x7f0703ba;

    public static final int message_input_bar_add_button_size = 0x7f0703bb;

    public static final int message_input_bar_add_icon_size = 0x7f0703bc;

    public static final int message_input_bar_button_touch_target_size = 0x7f0703bd;

    public static final int message_input_bar_container_margin_bottom = 0x7f0703be;

    public static final int message_input_bar_container_margin_end = 0x7f0703bf;

    public static final int message_input_bar_container_margin_start = 0x7f0703c0;

    public static final int message_input_bar_container_margin_top = 0x7f0703c1;

    public static final int message_input_bar_disabled_reason_line_height = 0x7f0703c2;

    public static final int message_input_bar_disabled_reason_padding_horizontal = 0x7f0703c3;

    public static final int message_input_bar_disabled_reason_padding_vertical = 0x7f0703c4;

    public static final int message_input_bar_input_min_height = 0x7f0703c5;

    public static final int message_input_bar_send_button_padding = 0x7f0703c6;

    public static final int message_input_bar_send_button_size = 0x7f0703c7;

    public static final int message_input_bar_send_icon_size = 0x7f0703c8;

    public static final int message_input_border_width = 0x7f0703c9;

    public static final int message_input_corner_radius = 0x7f0703ca;

    public static final int message_input_margin_horizontal = 0x7f0703cb;

    public static final int message_input_padding_horizontal = 0x7f0703cc;

    public static final int message_input_padding_vertical = 0x7f0703cd;

    public static final int outbound_utterance_margin_end = 0x7f0705c3;

    public static final int outbound_utterance_vertical_guideline_percent = 0x7f0705c4;

    public static final int utterance_corner_radius = 0x7f0707d8;

    public static final int utterance_list_empty_state_padding_horizontal = 0x7f0707d9;

    public static final int utterance_list_padding_bottom = 0x7f0707da;

    public static final int utterance_margin_top = 0x7f0707db;

    public static final int utterance_photos_gone_margin_top = 0x7f0707dc;

    public static final int utterance_photos_margin_top = 0x7f0707dd;

    public static final int utterance_status_margin_bottom = 0x7f0707de;

    public static final int utterance_status_margin_top = 0x7f0707df;

    public static final int utterance_status_text_size = 0x7f0707e0;

    public static final int utterance_text_content_padding_horizontal = 0x7f0707e1;

    public static final int utterance_text_content_padding_vertical = 0x7f0707e2;

    public static final int utterance_timestamp_padding_bottom = 0x7f0707e3;

    public static final int utterance_timestamp_padding_top = 0x7f0707e4;

    public static final int utterance_timestamp_text_size = 0x7f0707e5;
  }

  public static final class drawable {
    private drawable() {}

    public static final int icon_action_overflow = 0x7f080304;

    public static final int icon_automated_utterance_lightning = 0x7f080312;

    public static final int icon_coupon_amount = 0x7f080323;

    public static final int icon_coupon_percentage = 0x7f080324;

    public static final int icon_estimate = 0x7f08032c;

    public static final int icon_feedback_marketing = 0x7f080330;

    public static final int icon_feedback_negative_sentiment = 0x7f080331;

    public static final int icon_feedback_positive_sentiment = 0x7f080332;

    public static final int icon_feedback_receipt = 0x7f080333;

    public static final int icon_invoice = 0x7f080334;

    public static final int icon_message_actions = 0x7f08033f;

    public static final int icon_message_actions_plus = 0x7f080340;

    public static final int icon_order_notification = 0x7f080342;

    public static final int icon_paper_plane = 0x7f080343;

    public static final int icon_payment_link = 0x7f080344;

    public static final int icon_send = 0x7f080354;

    public static final int shape_customer_circle = 0x7f08064b;

    public static final int shape_message_input = 0x7f08064c;
  }

  public static final class id {
    private id() {}

    public static final int automated_circle = 0x7f0a2c41;

    public static final int automated_timeline_nub_view = 0x7f0a2c42;

    public static final int automated_utterance_container = 0x7f0a0255;

    public static final int automated_utterance_lightning_icon = 0x7f0a0256;

    public static final int automated_utterance_status = 0x7f0a0257;

    public static final int automated_utterance_text_content = 0x7f0a0258;

    public static final int avatar_image = 0x7f0a0262;

    public static final int banner = 0x7f0a0299;

    public static final int banner_stub = 0x7f0a02ae;

    public static final int centered_utterance_card_container = 0x7f0a03cb;

    public static final int centered_utterance_vertical_end_guideline = 0x7f0a03cc;

    public static final int centered_utterance_vertical_start_guideline = 0x7f0a03cd;

    public static final int content = 0x7f0a04ab;

    public static final int content_stub = 0x7f0a04ae;

    public static final int contextual_card_appointment_reservation_message = 0x7f0a2c43;

    public static final int customer_circle = 0x7f0a064c;

    public static final int customer_utterance_container = 0x7f0a0669;

    public static final int customer_utterance_photos = 0x7f0a066a;

    public static final int customer_utterance_photos_vertical_guideline = 0x7f0a066b;

    public static final int customer_utterance_text_content = 0x7f0a066c;

    public static final int customer_utterance_vertical_guideline = 0x7f0a066d;

    public static final int empty_state_container = 0x7f0a0859;

    public static final int empty_state_cta = 0x7f0a085a;

    public static final int empty_state_image = 0x7f0a085b;

    public static final int failed_to_load_more_utterances_row = 0x7f0a08b2;

    public static final int loading_more_utterances_row = 0x7f0a0b45;

    public static final int loading_more_utterances_row_progress_bar = 0x7f0a0b46;

    public static final int merchant_utterance_container = 0x7f0a0c14;

    public static final int merchant_utterance_photos = 0x7f0a0c15;

    public static final int merchant_utterance_photos_vertical_guideline = 0x7f0a0c16;

    public static final int merchant_utterance_status = 0x7f0a0c17;

    public static final int merchant_utterance_status_action = 0x7f0a0c18;

    public static final int merchant_utterance_text_content = 0x7f0a0c19;

    public static final int message_actions_button = 0x7f0a0c1e;

    public static final int message_input = 0x7f0a0c24;

    public static final int message_input_bar = 0x7f0a0c25;

    public static final int outbound_utterance_vertical_end_guideline = 0x7f0a0e1b;

    public static final int outbound_utterance_vertical_start_guideline = 0x7f0a0e1c;

    public static final int reason_for_message_input_disablement = 0x7f0a0fe9;

    public static final int send_button = 0x7f0a1171;

    public static final int service_name = 0x7f0a2c44;

    public static final int toolbar = 0x7f0a1371;

    public static final int toolbar_stub = 0x7f0a137a;

    public static final int utterance_service_thumbnail = 0x7f0a2c45;

    public static final int utterance_service_thumbnail_container = 0x7f0a2c46;

    public static final int utterance_text = 0x7f0a2c47;

    public static final int utterance_timestamp = 0x7f0a1440;

    public static final int utterances_recycler_view = 0x7f0a1441;
  }

  public static final class integer {
    private integer() {}

    public static final int toolbar_banner_slide_in_duration_ms = 0x7f0b0065;

    public static final int toolbar_banner_slide_in_start_delay_ms = 0x7f0b0066;
  }

  public static final class layout {
    private layout() {}

    public static final int contextual_card_appointment_reservation_row = 0x7f0d0681;

    public static final int conversation = 0x7f0d013d;

    public static final int get_more_utterances_failed_row = 0x7f0d0682;

    public static final int get_more_utterances_loading_row = 0x7f0d0683;

    public static final int include_outbound_utterance_vertical_guidelines = 0x7f0d032a;

    public static final int include_utterance_customer_circle = 0x7f0d032b;

    public static final int include_utterance_status = 0x7f0d032c;

    public static final int include_utterance_status_action = 0x7f0d032d;

    public static final int include_utterance_timestamp = 0x7f0d032e;

    public static final int message_input_bar = 0x7f0d03d1;

    public static final int utterance_list = 0x7f0d063d;

    public static final int utterance_row_automated = 0x7f0d063e;

    public static final int utterance_row_automated_card_view = 0x7f0d063f;

    public static final int utterance_row_automated_service = 0x7f0d0684;

    public static final int utterance_row_automated_text = 0x7f0d0685;

    public static final int utterance_row_centered_card_view = 0x7f0d0640;

    public static final int utterance_row_customer_card_view = 0x7f0d0641;

    public static final int utterance_row_customer_photos = 0x7f0d0642;

    public static final int utterance_row_customer_text = 0x7f0d0643;

    public static final int utterance_row_failed_to_load_more = 0x7f0d0644;

    public static final int utterance_row_loading_more = 0x7f0d0645;

    public static final int utterance_row_merchant_card_view = 0x7f0d0646;

    public static final int utterance_row_merchant_photos = 0x7f0d0647;

    public static final int utterance_row_merchant_text = 0x7f0d0648;
  }

  public static final class string {
    private string() {}

    public static final int appointment_reservation_staff_name_and_status = 0x7f120170;

    public static final int automated_utterance_invoice = 0x7f1201c3;

    public static final int automated_utterance_invoice_bank_transfer_completed = 0x7f1201c4;

    public static final int automated_utterance_invoice_bank_transfer_initiated = 0x7f1201c5;

    public static final int automated_utterance_invoice_canceled = 0x7f1201c6;

    public static final int automated_utterance_invoice_declined = 0x7f1201c7;

    public static final int automated_utterance_invoice_paid = 0x7f1201c8;

    public static final int automated_utterance_invoice_refunded = 0x7f1201c9;

    public static final int automated_utterance_invoice_updated = 0x7f1201ca;

    public static final int automated_utterance_new_invoice = 0x7f1201cb;

    public static final int automated_utterance_status = 0x7f1201cc;

    public static final int confirm_sms_consent_dialog_confirm_button = 0x7f120679;

    public static final int confirm_sms_consent_dialog_description = 0x7f12067a;

    public static final int confirm_sms_consent_dialog_description_with_phone_number = 0x7f12067b;

    public static final int confirm_sms_consent_dialog_title = 0x7f12067c;

    public static final int coupon_expiration = 0x7f1207ba;

    public static final int customer_utterance_feedback_negative = 0x7f1209f5;

    public static final int customer_utterance_feedback_positive = 0x7f1209f6;

    public static final int customer_utterance_feedback_reply_to_marketing = 0x7f1209f7;

    public static final int customer_utterance_feedback_reply_to_receipt = 0x7f1209f8;

    public static final int customer_utterance_feedback_sale_description = 0x7f1209f9;

    public static final int customer_utterance_feedback_view_campaign = 0x7f1209fa;

    public static final int customer_utterance_feedback_view_transaction = 0x7f1209fb;

    public static final int customer_utterance_marketing_campaign_sent_on = 0x7f1209fc;

    public static final int disabled_message_input_consent_requested = 0x7f120ae0;

    public static final int disabled_message_input_consent_revoked = 0x7f120ae1;

    public static final int disabled_message_input_consent_revoked_facebook = 0x7f120ae2;

    public static final int disabled_message_input_contact_method_email = 0x7f120ae3;

    public static final int disabled_message_input_contact_method_facebook = 0x7f120ae4;

    public static final int disabled_message_input_contact_method_not_available = 0x7f120ae5;

    public static final int disabled_message_input_contact_method_sms = 0x7f120ae6;

    public static final int disabled_message_input_medium_description_email = 0x7f120ae7;

    public static final int disabled_message_input_medium_description_facebook = 0x7f120ae8;

    public static final int disabled_message_input_medium_description_sms = 0x7f120ae9;

    public static final int disabled_message_input_no_mediums = 0x7f120aea;

    public static final int empty_state_cta = 0x7f120d0b;

    public static final int failed_to_load_more_utterances_row_cta = 0x7f120df0;

    public static final int failed_to_load_more_utterances_row_title = 0x7f120df1;

    public static final int mark_as_unread_overflow_action = 0x7f12141a;

    public static final int merchant_utterance_consent_requested_status = 0x7f121452;

    public static final int merchant_utterance_coupon_expires = 0x7f121453;

    public static final int merchant_utterance_customer_enters_amount = 0x7f121454;

    public static final int merchant_utterance_donation_request = 0x7f121455;

    public static final int merchant_utterance_estimate = 0x7f121456;

    public static final int merchant_utterance_estimate_accepted = 0x7f121457;

    public static final int merchant_utterance_estimate_canceled = 0x7f121458;

    public static final int merchant_utterance_estimate_created = 0x7f121459;

    public static final int merchant_utterance_estimate_invoice_amount_and_name = 0x7f12145a;

    public static final int merchant_utterance_estimate_updated = 0x7f12145b;

    public static final int merchant_utterance_failed_to_send_status = 0x7f12145c;

    public static final int merchant_utterance_not_delivered_status = 0x7f12145d;

    public static final int merchant_utterance_order = 0x7f12145e;

    public static final int merchant_utterance_order_amount_and_items = 0x7f12145f;

    public static final int merchant_utterance_order_confirmed = 0x7f121460;

    public static final int merchant_utterance_order_one_item = 0x7f121461;

    public static final int merchant_utterance_order_ready_for_pickup = 0x7f121462;

    public static final int merchant_utterance_order_shipped = 0x7f121463;

    public static final int merchant_utterance_order_x_items = 0x7f121464;

    public static final int merchant_utterance_payment_request = 0x7f121465;

    public static final int merchant_utterance_request_consent_status_action = 0x7f121466;

    public static final int merchant_utterance_resend_status_action = 0x7f121467;

    public static final int merchant_utterance_retry_status_action = 0x7f121468;

    public static final int merchant_utterance_sending_status = 0x7f121469;

    public static final int merchant_utterance_sent_status = 0x7f12146a;

    public static final int merchant_utterance_view_coupon = 0x7f12146b;

    public static final int merchant_utterance_view_donation_link = 0x7f12146c;

    public static final int merchant_utterance_view_estimate = 0x7f12146d;

    public static final int merchant_utterance_view_invoice = 0x7f12146e;

    public static final int merchant_utterance_view_order = 0x7f12146f;

    public static final int merchant_utterance_view_payment_link = 0x7f121470;

    public static final int message_input_bar_coupon_title = 0x7f121472;

    public static final int message_input_bar_message_actions_content_description = 0x7f121473;

    public static final int message_input_bar_send_content_description = 0x7f121474;

    public static final int message_input_bar_send_coupon_title = 0x7f121475;

    public static final int message_medium_email = 0x7f121476;

    public static final int message_medium_facebook = 0x7f121477;

    public static final int message_medium_sms = 0x7f121478;

    public static final int message_send_via_medium = 0x7f121479;

    public static final int messages_facet_ambiance = 0x7f1214a0;

    public static final int messages_facet_customer_service = 0x7f1214a1;

    public static final int messages_facet_driver = 0x7f1214a2;

    public static final int messages_facet_environment = 0x7f1214a3;

    public static final int messages_facet_event_length = 0x7f1214a4;

    public static final int messages_facet_invalid = 0x7f1214a5;

    public static final int messages_facet_location = 0x7f1214a6;

    public static final int messages_facet_movie_length = 0x7f1214a7;

    public static final int messages_facet_offerings = 0x7f1214a8;

    public static final int messages_facet_organization = 0x7f1214a9;

    public static final int messages_facet_other = 0x7f1214aa;

    public static final int messages_facet_performance_length = 0x7f1214ab;

    public static final int messages_facet_product_quality = 0x7f1214ac;

    public static final int messages_facet_product_selection = 0x7f1214ad;

    public static final int messages_facet_professionalism = 0x7f1214ae;

    public static final int messages_facet_quality = 0x7f1214af;

    public static final int messages_facet_route_taken = 0x7f1214b0;

    public static final int messages_facet_selection = 0x7f1214b1;

    public static final int messages_facet_service = 0x7f1214b2;

    public static final int messages_facet_thoroughness = 0x7f1214b3;

    public static final int messages_facet_timeliness = 0x7f1214b4;

    public static final int messages_facet_travel_time = 0x7f1214b5;

    public static final int messages_facet_undelivered = 0x7f1214b6;

    public static final int messages_facet_unknown_charge = 0x7f1214b7;

    public static final int messages_facet_unspecified = 0x7f1214b8;

    public static final int messages_facet_vehicle = 0x7f1214b9;

    public static final int messages_facet_wait_time = 0x7f1214ba;

    public static final int request_marketing_consent_dialog_description = 0x7f121d4e;

    public static final int request_marketing_consent_dialog_description_action = 0x7f121d4f;

    public static final int request_marketing_consent_dialog_request_button = 0x7f121d50;

    public static final int request_marketing_consent_dialog_title = 0x7f121d51;

    public static final int reservation_status_accepted = 0x7f121d53;

    public static final int reservation_status_cancelled_by_buyer = 0x7f121d54;

    public static final int reservation_status_cancelled_by_seller = 0x7f121d55;

    public static final int reservation_status_declined = 0x7f121d56;

    public static final int reservation_status_no_show = 0x7f121d57;

    public static final int reservation_status_pending = 0x7f121d58;

    public static final int reservation_status_temporary = 0x7f121d59;

    public static final int reservation_status_unknown = 0x7f121d5a;

    public static final int send_message_blocked_by_seller_dialog_description = 0x7f121ecb;

    public static final int send_message_blocked_by_seller_dialog_title = 0x7f121ecc;

    public static final int send_message_rate_limited_dialog_description = 0x7f121ecd;

    public static final int send_message_rate_limited_dialog_title = 0x7f121ece;

    public static final int utterance_timestamp_medium_appointments = 0x7f122370;

    public static final int utterance_timestamp_medium_description = 0x7f122371;

    public static final int utterance_timestamp_medium_email = 0x7f122372;

    public static final int utterance_timestamp_medium_facebook = 0x7f122373;

    public static final int utterance_timestamp_medium_sms = 0x7f122374;

    public static final int utterance_timestamp_time_since_days_ago = 0x7f122375;

    public static final int utterance_timestamp_time_since_hours_ago = 0x7f122376;

    public static final int utterance_timestamp_time_since_just_now = 0x7f122377;

    public static final int utterance_timestamp_time_since_minutes_ago = 0x7f122378;

    public static final int utterance_timestamp_time_since_one_hour_ago = 0x7f122379;

    public static final int utterance_timestamp_time_since_yesterday = 0x7f12237a;
  }

  public static final class style {
    private style() {}

    public static final int Widget_AutomatedUtterance_Status = 0x7f13046a;

    public static final int Widget_AutomatedUtterance_TextContent = 0x7f13046b;

    public static final int Widget_CenteredUtterance_CardContainer = 0x7f130473;

    public static final int Widget_CustomerUtterance_CardContainer = 0x7f130496;

    public static final int Widget_CustomerUtterance_TextContent = 0x7f130497;

    public static final int Widget_MerchantUtterance_StatusAction = 0x7f130611;

    public static final int Widget_MerchantUtterance_Status_NotDeliveredConsentRequested = 0x7f13060d;

    public static final int Widget_MerchantUtterance_Status_NotSent = 0x7f13060e;

    public static final int Widget_MerchantUtterance_Status_Sending = 0x7f13060f;

    public static final int Widget_MerchantUtterance_Status_Sent = 0x7f130610;

    public static final int Widget_MerchantUtterance_TextContent = 0x7f130612;

    public static final int Widget_OutboundUtterance_CardContainer = 0x7f1306b0;

    public static final int Widget_OutboundUtterance_TextContent = 0x7f1306b1;

    public static final int Widget_Utterance_CardContainer = 0x7f1306c8;

    public static final int Widget_Utterance_Status = 0x7f1306d2;

    public static final int Widget_Utterance_TextContent = 0x7f1306d3;

    public static final int Widget_Utterance_Timestamp = 0x7f1306d4;
  }
}
