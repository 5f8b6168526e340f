package com.squareup.balance.onboarding.auth.impl;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int auth_square_card_idv_cancel_leave = 2131886481;

        public static final int auth_square_card_idv_cancel_message = 2131886482;

        public static final int auth_square_card_idv_cancel_title = 2131886483;

        public static final int auth_square_card_idv_cancel_try_again = 2131886484;

        public static final int auth_square_card_idv_error_message = 2131886485;

        public static final int auth_square_card_idv_error_title = 2131886486;

        public static final int auth_square_card_idv_failure_close = 2131886487;

        public static final int auth_square_card_idv_failure_message = 2131886488;

        public static final int auth_square_card_idv_failure_title = 2131886489;

        public static final int auth_square_card_idv_failure_try_again = 2131886490;

        public static final int auth_square_card_idv_verifying = 2131886491;

        public static final int auth_square_card_missing_address_message = 2131886492;

        public static final int auth_square_card_missing_address_title = 2131886493;

        public static final int auth_square_card_missing_birthdate_message = 2131886494;

        public static final int auth_square_card_missing_birthdate_title = 2131886495;

        public static final int auth_square_card_missing_ssn_message = 2131886496;

        public static final int auth_square_card_missing_ssn_title = 2131886497;

        public static final int auth_square_card_owner_address_hint = 2131886498;

        public static final int auth_square_card_owner_address_label = 2131886499;

        public static final int auth_square_card_owner_birthdate_label = 2131886500;

        public static final int auth_square_card_owner_name_hint = 2131886501;

        public static final int auth_square_card_owner_name_label = 2131886502;

        public static final int auth_square_card_personal_info_header = 2131886503;

        public static final int auth_square_card_ssn_info_caption = 2131886504;

        public static final int auth_square_card_ssn_info_header = 2131886505;

        public static final int auth_square_card_ssn_info_label = 2131886506;

        public static final int auth_square_card_ssn_info_title = 2131886507;

        public static final int auth_square_card_title = 2131886508;

        public static final int kyb_add_beneficial_owner = 2131890777;

        public static final int kyb_add_business_manager = 2131890778;

        public static final int kyb_add_business_manager_description = 2131890779;

        public static final int kyb_address = 2131890780;

        public static final int kyb_also_beneficial_owner = 2131890781;

        public static final int kyb_beneficial_owner_description = 2131890782;

        public static final int kyb_beneficial_owner_title = 2131890783;

        public static final int kyb_business_address = 2131890784;

        public static final int kyb_business_and_personal_address_same = 2131890785;

        public static final int kyb_business_entity_select = 2131890786;

        public static final int kyb_business_entity_type = 2131890787;

        public static final int kyb_business_information = 2131890788;

        public static final int kyb_business_management_description = 2131890789;

        public static final int kyb_business_management_other_ownership = 2131890790;

        public static final int kyb_business_management_title = 2131890791;

        public static final int kyb_business_management_your_ownership = 2131890792;

        public static final int kyb_business_management_your_role_description = 2131890793;

        public static final int kyb_business_management_your_role_title = 2131890794;

        public static final int kyb_business_manager_description = 2131890795;

        public static final int kyb_business_manager_title = 2131890796;

        public static final int kyb_business_name = 2131890797;

        public static final int kyb_button_agree = 2131890798;

        public static final int kyb_button_next = 2131890799;

        public static final int kyb_confirm_deposit_account_terms = 2131890800;

        public static final int kyb_confirm_disclaimer = 2131890801;

        public static final int kyb_confirm_disclosures = 2131890802;

        public static final int kyb_confirm_e_sign_consent = 2131890803;

        public static final int kyb_confirm_general_terms = 2131890804;

        public static final int kyb_confirm_header_description = 2131890805;

        public static final int kyb_confirm_toolbar_title = 2131890806;

        public static final int kyb_done = 2131890807;

        public static final int kyb_edit = 2131890808;

        public static final int kyb_edit_business_info_header_description = 2131890809;

        public static final int kyb_edit_business_info_toolbar_title = 2131890810;

        public static final int kyb_employer_id_hint = 2131890811;

        public static final int kyb_employer_id_number = 2131890812;

        public static final int kyb_employer_id_number_confirm = 2131890813;

        public static final int kyb_entity_C_corporation = 2131890814;

        public static final int kyb_entity_LLC = 2131890815;

        public static final int kyb_entity_LLC_long_form = 2131890816;

        public static final int kyb_entity_LLC_or_partnership = 2131890817;

        public static final int kyb_entity_S_corporation = 2131890818;

        public static final int kyb_entity_partnership = 2131890819;

        public static final int kyb_entity_publicly_traded = 2131890820;

        public static final int kyb_entity_publicly_traded_company = 2131890821;

        public static final int kyb_form_1065 = 2131890822;

        public static final int kyb_form_1120 = 2131890823;

        public static final int kyb_form_1120S = 2131890824;

        public static final int kyb_generic_failure_description = 2131890825;

        public static final int kyb_generic_failure_header = 2131890826;

        public static final int kyb_legal_first_name = 2131890827;

        public static final int kyb_legal_last_name = 2131890828;

        public static final int kyb_legal_middle_name = 2131890829;

        public static final int kyb_not_eligible_for_checking = 2131890830;

        public static final int kyb_not_eligible_for_checking_description = 2131890831;

        public static final int kyb_option_no = 2131890832;

        public static final int kyb_option_yes = 2131890833;

        public static final int kyb_ownership_amount_hint = 2131890834;

        public static final int kyb_remove = 2131890835;

        public static final int kyb_review_business_information_header_description = 2131890836;

        public static final int kyb_review_business_information_toolbar_title = 2131890837;

        public static final int kyb_review_error_description = 2131890838;

        public static final int kyb_role_account_holder = 2131890839;

        public static final int kyb_role_beneficial_owner = 2131890840;

        public static final int kyb_role_business_manager = 2131890841;

        public static final int kyb_role_sole_proprietor = 2131890842;

        public static final int kyb_save = 2131890843;

        public static final int kyb_select_business_type_business = 2131890844;

        public static final int kyb_select_business_type_business_description = 2131890845;

        public static final int kyb_select_business_type_individual = 2131890846;

        public static final int kyb_select_business_type_individual_description = 2131890847;

        public static final int kyb_select_business_type_message = 2131890848;

        public static final int kyb_select_business_type_title = 2131890849;

        public static final int kyb_select_entity_type_description = 2131890850;

        public static final int kyb_select_entity_type_title = 2131890851;

        public static final int kyb_ssn_or_itin = 2131890852;

        public static final int kyb_submitting_information = 2131890853;

        public static final int kyb_toolbar_title = 2131890854;

        public static final int kyb_try_again = 2131890855;

        public static final int kyb_update_business_name_description = 2131890856;

        public static final int kyb_validation_error_description = 2131890857;

        public static final int kyb_validation_error_incomplete_address = 2131890858;

        public static final int kyb_validation_error_invalid_address = 2131890859;

        public static final int kyb_validation_error_invalid_dob = 2131890860;

        public static final int kyb_validation_error_invalid_ein = 2131890861;

        public static final int kyb_validation_error_invalid_name = 2131890862;

        public static final int kyb_validation_error_invalid_ssn_itin = 2131890863;

        public static final int kyb_validation_error_message = 2131890864;

        public static final int kyb_validation_error_missing_dob = 2131890865;

        public static final int kyb_validation_error_missing_ein = 2131890866;

        public static final int kyb_validation_error_missing_name = 2131890867;

        public static final int kyb_validation_error_missing_ssn_itin = 2131890868;

        public static final int kyb_validation_error_po_box_address = 2131890869;

        public static final int kyb_validation_error_text = 2131890870;

        public static final int kyb_verification_error_text = 2131890871;

        public static final int kyb_what_is_my_entity_type = 2131890872;

        public static final int kyb_what_is_my_entity_type_description = 2131890873;

        public static final int order_card_customization_idv_error_message = 2131891933;

        public static final int order_card_customization_idv_error_title = 2131891934;
    }

    public static final class style {
        private style() {
        }

        public static final int kyb_add_persona_icon = 2131953372;
    }

    public static final class color {
        private color() {
        }

        public static final int kyb_color_action = 2131100181;

        public static final int kyb_color_grey_background = 2131100182;

        public static final int kyb_color_helper_text = 2131100183;
    }

    public static final class layout {
        private layout() {
        }

        public static final int auth_square_card_personal_info_view = 2131558512;

        public static final int auth_square_card_ssn_info_view = 2131558513;
    }

    public static final class id {
        private id() {
        }

        public static final int auth_date_picker_field = 2131362374;

        public static final int auth_title = 2131362376;

        public static final int continue_button = 2131362993;

        public static final int owner_address = 2131365420;

        public static final int owner_birthdate = 2131365421;

        public static final int owner_name = 2131365422;

        public static final int owner_ssn = 2131365423;

        public static final int persona_screen = 2131365603;

        public static final int street = 2131366531;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int auth_fields_spacing = 2131165329;

        public static final int kyb_button_margin = 2131165868;

        public static final int kyb_horizontal_inset = 2131165869;

        public static final int kyb_row_spacing_large = 2131165870;

        public static final int kyb_row_spacing_medium = 2131165871;

        public static final int kyb_row_spacing_small = 2131165872;

        public static final int kyb_vertical_inset = 2131165873;
    }
}
