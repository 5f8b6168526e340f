package com.squareup.onboardingv1legacy.impl;

public final class R {

  private R() {
  }

  public static final class color {
    /**
     * Warning background for onboarding components
     */
    public static final int onboarding_warning_background=2131100669;

    public static final int social_distancing_step_banner_background=2131100811;

    private color() {
    }
  }

  public static final class dimen {
    public static final int onboarding_image_size_large=2131166520;

    public static final int onboarding_image_size_medium=2131166521;

    public static final int onboarding_image_size_small=2131166522;

    public static final int onboarding_paragraph_no_padding=2131166526;

    public static final int onboarding_paragraph_padded=2131166527;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int bottom_light_gray_border_white_background_1px=2131230962;

    public static final int circle_calendar_month_today=2131231027;

    public static final int circle_hand_fingers_snapping=2131231037;

    public static final int how_custom=2131231371;

    public static final int how_preset=2131231373;

    public static final int onboarding_paragraph_error=2131232122;

    public static final int onboarding_paragraph_info=2131232123;

    public static final int top_light_gray_border_white_background_1px=2131232426;

    private drawable() {
    }
  }

  public static final class id {
    public static final int additional_info_view=2131362226;

    public static final int birth_date=2131362510;

    public static final int birth_date_header=2131362511;

    public static final int business_address_different_as_home=2131362579;

    public static final int business_address_label=2131362584;

    public static final int business_address_mobile_business=2131362585;

    public static final int business_address_mobile_business_label=2131362586;

    public static final int business_address_same_as_home=2131362587;

    public static final int business_address_same_as_home_group=2131362588;

    public static final int business_address_view=2131362590;

    public static final int business_info_business_address=2131362594;

    public static final int business_info_container=2131362595;

    public static final int business_name=2131362596;

    public static final int ein_form=2131363869;

    public static final int ein_radios=2131363870;

    public static final int ein_text=2131363871;

    public static final int first_button=2131364065;

    public static final int full_ssn=2131364118;

    public static final int glyph=2131364182;

    public static final int has_ein=2131364224;

    public static final int income_radios=2131364378;

    public static final int intent_how_custom=2131364409;

    public static final int intent_how_custom_message=2131364410;

    public static final int intent_how_preset=2131364411;

    public static final int intent_how_preset_message=2131364412;

    public static final int itemization_radios=2131364541;

    public static final int last_name=2131364593;

    public static final int layout_content=2131364595;

    public static final int location_computer=2131364685;

    public static final int location_invoice=2131364686;

    public static final int location_phone=2131364688;

    public static final int location_radios=2131364689;

    public static final int location_tablet=2131364691;

    public static final int location_website=2131364692;

    public static final int merchant_category_container=2131364876;

    public static final int message=2131364893;

    public static final int modified_warning=2131364925;

    public static final int no_ein=2131365012;

    public static final int onboarding_address=2131365090;

    public static final int onboarding_address_title=2131365091;

    public static final int onboarding_bank_account=2131365092;

    public static final int onboarding_bank_account_title=2131365093;

    public static final int onboarding_button_destructive=2131365094;

    public static final int onboarding_button_primary=2131365095;

    public static final int onboarding_button_root=2131365096;

    public static final int onboarding_button_secondary=2131365097;

    public static final int onboarding_date_picker=2131365098;

    public static final int onboarding_date_title=2131365099;

    public static final int onboarding_first_name=2131365100;

    public static final int onboarding_hardware_disclaimer=2131365101;

    public static final int onboarding_hardware_image=2131365102;

    public static final int onboarding_hardware_items=2131365103;

    public static final int onboarding_hardware_subtitle=2131365104;

    public static final int onboarding_hardware_title=2131365105;

    public static final int onboarding_image=2131365106;

    public static final int onboarding_last_name=2131365107;

    public static final int onboarding_multi_list=2131365108;

    public static final int onboarding_multi_list_title=2131365109;

    public static final int onboarding_person_name_title=2131365110;

    public static final int onboarding_prompt_view=2131365112;

    public static final int onboarding_spinner=2131365115;

    public static final int onboarding_text_field=2131365116;

    public static final int onboarding_text_title=2131365117;

    public static final int panel_components=2131365452;

    public static final int panel_error=2131365453;

    public static final int panel_error_button=2131365454;

    public static final int panel_error_message=2131365455;

    public static final int panel_error_support=2131365456;

    public static final int panel_error_title=2131365457;

    public static final int panel_message=2131365458;

    public static final int panel_primary_buttons=2131365459;

    public static final int panel_root=2131365460;

    public static final int panel_success=2131365461;

    public static final int paragraph_text=2131365464;

    public static final int paragraph_title=2131365465;

    public static final int personal_info_birth_date=2131365604;

    public static final int personal_info_first_name=2131365605;

    public static final int personal_info_last_4_header=2131365606;

    public static final int personal_info_last_name=2131365607;

    public static final int personal_info_last_ssn=2131365608;

    public static final int personal_info_personal_address=2131365609;

    public static final int personal_info_phone_number=2131365610;

    public static final int personal_info_view=2131365611;

    public static final int phone_number=2131365613;

    public static final int question_divider=2131365785;

    public static final int question_radios=2131365789;

    public static final int question_title=2131365790;

    public static final int radios=2131365832;

    public static final int scroll_content=2131366151;

    public static final int second_button=2131366191;

    public static final int shipping_address=2131366286;

    public static final int shipping_name=2131366289;

    public static final int spacer=2131366355;

    public static final int street=2131366531;

    public static final int subtitle=2131366547;

    public static final int title=2131366747;

    public static final int uncorrectable_warning=2131366891;

    public static final int unsupported_text_view=2131366921;

    public static final int vector=2131366994;

    private id() {
    }
  }

  public static final class layout {
    public static final int activate_via_web_view=2131558441;

    public static final int activate_your_account_view=2131558443;

    public static final int activation_retry_view=2131558444;

    public static final int additional_info_view=2131558482;

    public static final int business_address_view=2131558579;

    public static final int business_info_view=2131558580;

    public static final int confirm_identity_question=2131558706;

    public static final int confirm_identity_view=2131558707;

    public static final int confirm_magstripe_address_view=2131558708;

    public static final int intent_how_view=2131559220;

    public static final int intent_where_view=2131559221;

    public static final int loading_view=2131559320;

    public static final int merchant_category_view=2131559367;

    public static final int merchant_subcategory_view=2131559373;

    public static final int onboarding_component_address=2131559477;

    public static final int onboarding_component_bank_account=2131559478;

    public static final int onboarding_component_button=2131559479;

    public static final int onboarding_component_click_list_item=2131559480;

    public static final int onboarding_component_date_picker=2131559481;

    public static final int onboarding_component_dropdown=2131559482;

    public static final int onboarding_component_hardware_list=2131559483;

    public static final int onboarding_component_image=2131559484;

    public static final int onboarding_component_list=2131559485;

    public static final int onboarding_component_multi_list_item=2131559486;

    public static final int onboarding_component_paragraph=2131559487;

    public static final int onboarding_component_person_name=2131559488;

    public static final int onboarding_component_single_list_item=2131559489;

    public static final int onboarding_component_text_field=2131559490;

    public static final int onboarding_component_title=2131559491;

    public static final int onboarding_component_unsupported_view=2131559492;

    public static final int onboarding_error_view=2131559493;

    public static final int onboarding_finished_view=2131559494;

    public static final int onboarding_panel_view=2131559496;

    public static final int onboarding_silent_exit=2131559498;

    public static final int personal_info_view=2131559667;

    public static final int category_view_content=2131558650;

    public static final int onboarding_prompt_view_content=2131559497;

    private layout() {
    }
  }

  public static final class string {
    public static final int accept_credit_subtitle_no_free_reader=2131886116;

    public static final int accept_credit_subtitle_non_payment=2131886117;

    public static final int activation_declined_explanation=2131886212;

    public static final int activation_declined_explanation_contact_support=2131886213;

    public static final int activation_declined_title=2131886214;

    public static final int additional_info_subtitle=2131886332;

    public static final int additional_info_subtitle_vague=2131886333;

    public static final int awaiting_bank_account_verification=2131886555;

    public static final int awaiting_bank_account_verification_card_skip_message=2131886556;

    public static final int awaiting_bank_account_verification_message=2131886557;

    public static final int awaiting_bank_account_verification_schedule_failure_message=2131886558;

    public static final int awaiting_bank_account_verification_schedule_success_message=2131886559;

    public static final int awaiting_verification=2131886563;

    public static final int back=2131886564;

    public static final int bank_confirmation_approved_headline=2131886636;

    public static final int bank_confirmation_approved_prompt=2131886637;

    public static final int bank_confirmation_headline=2131886638;

    public static final int bank_confirmation_prompt=2131886639;

    public static final int bank_failed_prompt=2131886640;

    public static final int business_address_different_as_home=2131886754;

    public static final int business_address_heading=2131886755;

    public static final int business_address_mobile_business=2131886757;

    public static final int business_address_mobile_business_help=2131886758;

    public static final int business_address_same_as_home=2131886759;

    public static final int business_address_warning_no_po_box_allowed_message=2131886761;

    public static final int business_address_warning_no_po_box_allowed_title=2131886762;

    public static final int business_address_warning_try_again=2131886763;

    public static final int business_address_warning_try_again_message=2131886764;

    public static final int business_info_heading=2131886769;

    public static final int business_info_subheading=2131886770;

    public static final int business_name_hint=2131886777;

    public static final int card_not_supported=2131887195;

    public static final int card_not_supported_bank_pending_message=2131887196;

    public static final int card_not_supported_bank_success_message=2131887197;

    public static final int choose_a_category=2131887568;

    public static final int confirm_identity_heading=2131887730;

    public static final int confirm_identity_subheading=2131887731;

    public static final int contact_support_reapply=2131887768;

    public static final int content_description_date_of_birth=2131887809;

    public static final int content_description_enter_first_name=2131887813;

    public static final int content_description_enter_full_ssn=2131887814;

    public static final int content_description_enter_last_four_ssn=2131887815;

    public static final int content_description_enter_last_name=2131887816;

    public static final int content_description_enter_name=2131887817;

    public static final int content_description_enter_phone_number=2131887818;

    public static final int could_not_enable_same_day_deposit=2131887860;

    public static final int could_not_enable_same_day_deposit_message=2131887861;

    public static final int date_hint=2131888674;

    public static final int deposit_speed_subtitle=2131888734;

    public static final int deposit_speed_title=2131888735;

    public static final int help_url=2131889855;

    public static final int intent_how_custom=2131890097;

    public static final int intent_how_custom_description=2131890098;

    public static final int intent_how_preset=2131890099;

    public static final int intent_how_preset_description=2131890100;

    public static final int intent_how_title=2131890101;

    public static final int intent_where_computer=2131890102;

    public static final int intent_where_invoice=2131890103;

    public static final int intent_where_phone=2131890104;

    public static final int intent_where_subtitle=2131890105;

    public static final int intent_where_tablet=2131890106;

    public static final int intent_where_title=2131890107;

    public static final int intent_where_website=2131890108;

    public static final int invalid_ein=2131890117;

    public static final int invalid_ein_length=2131890118;

    public static final int invalid_last4_ssn_message=2131890124;

    public static final int invalid_last4_ssn_message_with_itin=2131890125;

    public static final int invalid_phone_number=2131890128;

    public static final int invalid_phone_number_message=2131890129;

    public static final int invalid_postal_code=2131890130;

    public static final int invalid_ssn=2131890136;

    public static final int invalid_ssn_length=2131890137;

    public static final int link_bank_account_failed=2131890933;

    public static final int link_bank_account_subtitle=2131890935;

    public static final int link_debit_card_subtitle=2131890937;

    public static final int merchant_category_heading=2131891234;

    public static final int missing_address_fields=2131891406;

    public static final int missing_date_of_birth=2131891409;

    public static final int missing_debit_card_info=2131891410;

    public static final int missing_debit_card_info_message=2131891411;

    public static final int missing_ein=2131891412;

    public static final int missing_ein_body=2131891413;

    public static final int missing_name_fields=2131891414;

    public static final int missing_personal_fields=2131891415;

    public static final int missing_personal_fields_with_itin=2131891416;

    public static final int missing_phone_number_field=2131891417;

    public static final int missing_required_field=2131891418;

    public static final int onboarding_accept_cash_only=2131891699;

    public static final int onboarding_actionbar_cancel=2131891700;

    public static final int onboarding_actionbar_continue=2131891701;

    public static final int onboarding_actionbar_later=2131891702;

    public static final int onboarding_actionbar_save=2131891703;

    public static final int onboarding_actionbar_save_address=2131891704;

    public static final int onboarding_actionbar_send=2131891705;

    public static final int onboarding_activate_on_web=2131891708;

    public static final int onboarding_alternative_activate_in_app=2131891711;

    public static final int onboarding_alternative_activate_message=2131891712;

    public static final int onboarding_answer_all=2131891713;

    public static final int onboarding_answers_fail=2131891714;

    public static final int onboarding_answers_progress=2131891715;

    public static final int onboarding_apply_failure_title=2131891716;

    public static final int onboarding_apply_progress_title=2131891717;

    public static final int onboarding_bank_account_confirm_later=2131891719;

    public static final int onboarding_bank_add_failure_title=2131891720;

    public static final int onboarding_bank_add_progress=2131891721;

    public static final int onboarding_card_reader_options_have=2131891723;

    public static final int onboarding_card_reader_options_send=2131891724;

    public static final int onboarding_confirm_address_title=2131891725;

    public static final int onboarding_confirm_magstripe_title=2131891726;

    public static final int onboarding_confirm_same_day_deposit_fee_message=2131891727;

    public static final int onboarding_confirm_same_day_deposit_fee_title=2131891728;

    public static final int onboarding_country=2131891729;

    public static final int onboarding_federal_has_ein=2131891733;

    public static final int onboarding_federal_no_ein=2131891734;

    public static final int onboarding_finalize_account_setup=2131891748;

    public static final int onboarding_finished_heading=2131891749;

    public static final int onboarding_finished_subheading=2131891750;

    public static final int onboarding_get_web_link_fail=2131891751;

    public static final int onboarding_panel_error_button=2131891764;

    public static final int onboarding_panel_error_link=2131891765;

    public static final int onboarding_panel_error_support=2131891766;

    public static final int onboarding_panel_error_title=2131891767;

    public static final int onboarding_panel_processing=2131891768;

    public static final int onboarding_panel_unknown_component=2131891769;

    public static final int onboarding_quiz_timeout_explanation=2131891770;

    public static final int onboarding_quiz_timeout_title=2131891771;

    public static final int onboarding_reader_on_the_way=2131891772;

    public static final int onboarding_retry_message=2131891773;

    public static final int onboarding_retry_title=2131891774;

    public static final int onboarding_send_reader=2131891776;

    public static final int onboarding_shipping_confirm_have_reader_button=2131891780;

    public static final int onboarding_shipping_confirm_have_reader_cancel_button=2131891781;

    public static final int onboarding_shipping_confirm_have_reader_message=2131891782;

    public static final int onboarding_shipping_confirm_have_reader_title=2131891783;

    public static final int onboarding_shipping_confirm_later=2131891784;

    public static final int onboarding_status_failure_title=2131891785;

    public static final int onboarding_status_progress_title=2131891786;

    public static final int personal_info_heading=2131892879;

    public static final int personal_info_subheading=2131892880;

    public static final int phone_number_content_description=2131892883;

    public static final int select_an_option=2131893918;

    public static final int select_an_option_detail=2131893919;

    public static final int setup_failed=2131894018;

    public static final int skip_for_now=2131894124;

    public static final int underwriting_error_explanation=2131895006;

    public static final int underwriting_error_title=2131895007;

    public static final int uppercase_header_business_name=2131895083;

    public static final int uppercase_header_date_of_birth=2131895086;

    public static final int uppercase_header_do_you_have_ein=2131895087;

    public static final int uppercase_header_estimated_revenue=2131895088;

    public static final int uppercase_header_last_4_ssn=2131895089;

    public static final int uppercase_header_last_4_ssn_with_itin=2131895090;

    public static final int uppercase_header_ssn=2131895092;

    public static final int uppercase_header_what_is_your_ein=2131895093;

    public static final int uppercase_header_your_business_address=2131895094;

    public static final int uppercase_header_your_home_address=2131895095;

    public static final int uppercase_header_your_legal_name=2131895096;

    public static final int uppercase_header_your_phone_number=2131895097;

    public static final int what_is_ein_hint=2131895271;

    public static final int you_are_set_up_for_same_day_deposits=2131895291;

    public static final int you_are_set_up_for_same_day_deposits_footer=2131895292;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_Marin_HeaderTitle_Margin=2131952317;

    public static final int TextAppearance_Marin_SubText_Grey_WhiteBackground_Padding=2131952364;

    public static final int TextAppearance_Marin_SubText_Grey_WhiteBackground_Padding_BottomLine=2131952365;

    public static final int Widget_DepositSpeedIcon=2131952792;

    public static final int Widget_DepositSpeedLayout=2131952793;

    public static final int Widget_IntentHowIcon=2131952811;

    public static final int Widget_IntentHowLayout=2131952812;

    public static final int Widget_IntentHowLayout_Responsive=2131952813;

    public static final int Widget_Marin_ListItem_Checked_WhiteBackground_TopLine=2131952996;

    public static final int Widget_Onboarding_SubHeader=2131953327;

    private style() {
    }
  }
}
