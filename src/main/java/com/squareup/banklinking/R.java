package com.squareup.banklinking;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static final int bank_account_types = 2130903055;
    }

    public static final class color {
        private color() {
        }

        public static final int bank_fields_icon_failure = 2131099709;

        public static final int bank_fields_icon_success = 2131099710;

        public static final int field_error_indicator = 2131099951;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int bank_logo_error_shadow_fudge = 2131165352;

        public static final int bank_logo_error_shadow_radius = 2131165353;

        public static final int field_error_text_size = 2131165711;
    }

    public static final class id {
        private id() {
        }

        public static final int primary_institution_number = 2131365692;

        public static final int secondary_institution_number = 2131366199;

        public static final int status = 2131366512;

        public static final int title = 2131366747;

        public static final int account_number_field = 2131362128;

        public static final int account_holder_name = 2131362125;

        public static final int estimated_completion_date = 2131363989;

        public static final int transit_number_field = 2131366823;

        public static final int account_number = 2131362127;

        public static final int account_type = 2131362132;

        public static final int routing_number_field = 2131366033;

        public static final int institution_number_field = 2131364405;
    }

    public static final class layout {
        private layout() {
        }

        public static final int bank_account_view_contents = 2131558545;

        public static final int bank_account_fields_us = 2131558543;

        public static final int bank_account_fields_ca = 2131558542;
    }

    public static final class string {
        private string() {
        }

        public static final int link_account = 2131890926;

        public static final int account = 2131886144;

        public static final int checking = 2131887507;

        public static final int savings = 2131893823;

        public static final int business_checking = 2131886767;

        public static final int bank_account_linked = 2131886620;

        public static final int account_holder = 2131886187;

        public static final int bank_account_holder_hint = 2131886619;

        public static final int bank_account_number = 2131886622;

        public static final int bank_account_number_confirm = 2131886623;

        public static final int bank_account_verification_in_progress = 2131886630;

        public static final int status = 2131894446;

        public static final int field_validation_error = 2131889697;

        public static final int missing_account_holder = 2131891403;

        public static final int missing_account_number = 2131891404;

        public static final int bank_account_verification_in_progress_message = 2131886631;

        public static final int link_bank_account_url = 2131890936;

        public static final int bank_account_troubleshooting_url = 2131886629;

        public static final int transfers_settings_url = 2131894811;

        public static final int routing_account_number_match_headline = 2131893637;

        public static final int routing_account_number_match_prompt = 2131893638;

        public static final int check_your_inbox = 2131887505;

        public static final int check_your_inbox_message = 2131887506;

        public static final int missing_account_type = 2131891405;

        public static final int missing_required_info_field = 2131891419;
    }
}
