package com.squareup.banklinking.impl;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int bank_logo_ally = 0x7f0800cc;

    public static final int bank_logo_bankofamerica = 0x7f0800cd;

    public static final int bank_logo_bankofthewest = 0x7f0800ce;

    public static final int bank_logo_bnymellon = 0x7f0800cf;

    public static final int bank_logo_branchbankingandtrust = 0x7f0800d0;

    public static final int bank_logo_capitalone = 0x7f0800d1;

    public static final int bank_logo_chase = 0x7f0800d2;

    public static final int bank_logo_citibank = 0x7f0800d3;

    public static final int bank_logo_citizensfinancialbank = 0x7f0800d4;

    public static final int bank_logo_compass = 0x7f0800d5;

    public static final int bank_logo_etrade = 0x7f0800d6;

    public static final int bank_logo_fifththird = 0x7f0800d7;

    public static final int bank_logo_harris = 0x7f0800d8;

    public static final int bank_logo_hsbc = 0x7f0800d9;

    public static final int bank_logo_huntington = 0x7f0800da;

    public static final int bank_logo_ing = 0x7f0800db;

    public static final int bank_logo_key = 0x7f0800dc;

    public static final int bank_logo_manufacturersandtraderstrust = 0x7f0800dd;

    public static final int bank_logo_northerntrust = 0x7f0800de;

    public static final int bank_logo_pnc = 0x7f0800df;

    public static final int bank_logo_rbc = 0x7f0800e0;

    public static final int bank_logo_rbscitizens = 0x7f0800e1;

    public static final int bank_logo_regions = 0x7f0800e2;

    public static final int bank_logo_sovereign = 0x7f0800e3;

    public static final int bank_logo_statestreetbankandtrust = 0x7f0800e4;

    public static final int bank_logo_suntrust = 0x7f0800e5;

    public static final int bank_logo_td = 0x7f0800e6;

    public static final int bank_logo_union = 0x7f0800e7;

    public static final int bank_logo_us = 0x7f0800e8;

    public static final int bank_logo_usaa = 0x7f0800e9;

    public static final int bank_logo_wellsfargo = 0x7f0800ea;

    public static final int direct_debit_logo = 0x7f08019f;
  }

  public static final class id {
    private id() {}

    public static final int account_holder_field = 0x7f0a014c;

    public static final int account_number = 0x7f0a014f;

    public static final int account_number_field = 0x7f0a0150;

    public static final int account_type = 0x7f0a0154;

    public static final int account_type_field = 0x7f0a0155;

    public static final int address = 0x7f0a01ba;

    public static final int bank_list = 0x7f0a0298;

    public static final int business_checking = 0x7f0a0321;

    public static final int cancel_verification_failure_message = 0x7f0a0359;

    public static final int cancel_verification_success_message = 0x7f0a035a;

    public static final int change_instrument_warning = 0x7f0a03d5;

    public static final int check_bank_account_info_view = 0x7f0a03e3;

    public static final int check_password_view = 0x7f0a03e6;

    public static final int checking = 0x7f0a03ee;

    public static final int continue_button = 0x7f0a04b1;

    public static final int direct_debit_guarantee = 0x7f0a06ff;

    public static final int direct_debit_logo = 0x7f0a0700;

    public static final int email = 0x7f0a0820;

    public static final int error_message = 0x7f0a0881;

    public static final int failure_view = 0x7f0a08b3;

    public static final int fine_print = 0x7f0a08dd;

    public static final int holder_name = 0x7f0a099b;

    public static final int investment = 0x7f0a0a48;

    public static final int jp_bank = 0x7f0a0ad1;

    public static final int jp_bank_information = 0x7f0a0ad2;

    public static final int jp_branch = 0x7f0a0ad3;

    public static final int loading_view = 0x7f0a0b4c;

    public static final int name = 0x7f0a0c6b;

    public static final int organization = 0x7f0a0dfd;

    public static final int password_field = 0x7f0a0e8f;

    public static final int primary_institution_number = 0x7f0a0f3c;

    public static final int primary_institution_number_field = 0x7f0a0f3d;

    public static final int progress_bar = 0x7f0a0f62;

    public static final int reference = 0x7f0a101c;

    public static final int resend_email_failure_message = 0x7f0a105b;

    public static final int resend_email_success_message = 0x7f0a105c;

    public static final int savings = 0x7f0a10ea;

    public static final int search_bar = 0x7f0a111c;

    public static final int secondary_institution_number = 0x7f0a1137;

    public static final int secondary_institution_number_field = 0x7f0a1138;

    public static final int show_result_view = 0x7f0a119a;

    public static final int sort_code = 0x7f0a11d2;

    public static final int spinner = 0x7f0a11d8;

    public static final int submit_button = 0x7f0a1291;

    public static final int success_view = 0x7f0a1295;
  }

  public static final class layout {
    private layout() {}

    public static final int cancel_verification_failure_view = 0x7f0d00cb;

    public static final int cancel_verification_success_view = 0x7f0d00cc;

    public static final int canceling_verification_view = 0x7f0d00ce;

    public static final int change_instrument_warning_view = 0x7f0d00fd;

    public static final int check_bank_account_info_view = 0x7f0d00ff;

    public static final int check_password_view = 0x7f0d0101;

    public static final int get_direct_debit_info_view = 0x7f0d02bf;

    public static final int jp_bank_view = 0x7f0d0375;

    public static final int resend_email_failure_view = 0x7f0d0533;

    public static final int resend_email_success_view = 0x7f0d0534;

    public static final int resending_email_view = 0x7f0d0535;

    public static final int select_bank_view = 0x7f0d0561;

    public static final int show_result_view = 0x7f0d0580;
  }

  public static final class string {
    private string() {}

    public static final int account_password = 0x7f12006e;

    public static final int account_type = 0x7f120071;

    public static final int account_update = 0x7f120072;

    public static final int address = 0x7f12010c;

    public static final int bank = 0x7f120212;

    public static final int bank_account_fine_print = 0x7f120216;

    public static final int bank_account_fine_print_au = 0x7f120217;

    public static final int bank_account_fine_print_continued = 0x7f120218;

    public static final int bank_account_fine_print_gb = 0x7f120219;

    public static final int bank_account_linking_failed = 0x7f12021d;

    public static final int bank_account_verified = 0x7f120228;

    public static final int bank_account_verified_message = 0x7f120229;

    public static final int bank_information = 0x7f120231;

    public static final int bank_linking_learn_more = 0x7f120232;

    public static final int bank_or_building_society_information = 0x7f120236;

    public static final int bank_verification_canceled = 0x7f12023b;

    public static final int branch = 0x7f12027a;

    public static final int cancel_verification_failed = 0x7f1203c8;

    public static final int canceling_bank_verification = 0x7f1203df;

    public static final int change_bank_account_warning_message = 0x7f12057c;

    public static final int change_bank_account_warning_title = 0x7f12057d;

    public static final int change_debit_card_warning_message = 0x7f12057e;

    public static final int change_debit_card_warning_title = 0x7f12057f;

    public static final int confirm_bank_account_failed = 0x7f120668;

    public static final int direct_debit_guarantee_url = 0x7f120ad8;

    public static final int direct_debit_logo = 0x7f120ad9;

    public static final int direct_debit_request = 0x7f120ada;

    public static final int email = 0x7f120c84;

    public static final int get_direct_debit_info_failure_message = 0x7f120e4c;

    public static final int get_direct_debit_info_failure_title = 0x7f120e4d;

    public static final int holder_name = 0x7f120ec2;

    public static final int instruction_to_your_bank_or_building_society_body = 0x7f120fad;

    public static final int instruction_to_your_bank_or_building_society_title = 0x7f120fae;

    public static final int invalid_account_holder_name_message = 0x7f120fbf;

    public static final int invalid_account_holder_name_title = 0x7f120fc0;

    public static final int invalid_password = 0x7f120fce;

    public static final int invalid_password_subtext = 0x7f120fcf;

    public static final int investment = 0x7f120fdd;

    public static final int learn_more_url_gb = 0x7f1212c7;

    public static final int learn_more_with_arrow = 0x7f1212c8;

    public static final int link_a_debit_card = 0x7f1212ec;

    public static final int link_bank_account_continue = 0x7f1212f0;

    public static final int load_bank_account_error_title = 0x7f12130e;

    public static final int managing_bank_building_society_body = 0x7f12140d;

    public static final int managing_bank_building_society_title = 0x7f12140e;

    public static final int name_on_bank_account = 0x7f121537;

    public static final int organization = 0x7f1218ed;

    public static final int password_helper_hint = 0x7f1219bc;

    public static final int password_helper_text = 0x7f1219bd;

    public static final int read_the_direct_debit_guarantee = 0x7f121c0a;

    public static final int reference = 0x7f121cca;

    public static final int resending_email = 0x7f121d52;

    public static final int rtp_unsupported_has_debit_card_message = 0x7f121d89;

    public static final int rtp_unsupported_no_debit_card_message = 0x7f121d8a;

    public static final int rtp_unsupported_title = 0x7f121d8b;

    public static final int search = 0x7f121e73;

    public static final int select_a_bank = 0x7f121e95;

    public static final int select_a_branch = 0x7f121e96;

    public static final int select_bank = 0x7f121ea0;

    public static final int select_branch = 0x7f121ea1;

    public static final int service_user_number_body = 0x7f121ee9;

    public static final int service_user_number_title = 0x7f121eea;

    public static final int square_seller_agreement = 0x7f122084;

    public static final int square_seller_agreement_url_au = 0x7f122085;

    public static final int squareup_europe_limited_body = 0x7f12208d;

    public static final int squareup_europe_limited_title = 0x7f12208e;

    public static final int submit = 0x7f1220be;

    public static final int submit_your_information_body = 0x7f1220c2;

    public static final int submit_your_information_title = 0x7f1220c3;

    public static final int your_information = 0x7f1223fd;
  }
}
