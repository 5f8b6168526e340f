package com.squareup.crm.settings.configureprofiles.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int action_bar = 2131362138;

    public static final int configure_field_progress_bar = 2131362923;

    public static final int configure_field_recycler_view = 2131362924;

    public static final int configure_field_ui_event_blocking_view = 2131362925;

    public static final int configure_profiles_loading_error_message_view = 2131362950;

    public static final int configure_profiles_progress_bar = 2131362951;

    public static final int configure_profiles_recycler_view = 2131362952;

    public static final int configure_profiles_ui_event_blocking_view = 2131362953;

    public static final int on_clear_lambda = 2131365089;

    public static final int show_fieldname_not_unique_error = 2131366295;

    public static final int stable_action_bar = 2131366490;

    private id() {
    }
  }

  public static final class integer {
    public static final int configure_profile_field_name_max_length = 2131427348;

    private integer() {
    }
  }

  public static final class layout {
    public static final int configure_profile_field = 2131558701;

    public static final int configure_profiles = 2131558702;

    public static final int error_loading_initial_configuration = 2131559070;

    private layout() {
    }
  }

  public static final class string {
    public static final int configure_field_add_choice_button_label = 2131887659;

    public static final int configure_field_add_custom_field_title = 2131887660;

    public static final int configure_field_custom_field_title = 2131887661;

    public static final int configure_field_delete_confirm_cancel = 2131887662;

    public static final int configure_field_delete_confirm_delete = 2131887663;

    public static final int configure_field_delete_confirm_message = 2131887664;

    public static final int configure_field_delete_confirm_title = 2131887665;

    public static final int configure_field_delete_custom_field_button_label = 2131887666;

    public static final int configure_field_discard_changes = 2131887667;

    public static final int configure_field_duplicate_name_error = 2131887668;

    public static final int configure_field_name_hint = 2131887669;

    public static final int configure_field_name_label = 2131887670;

    public static final int configure_field_no_exit = 2131887671;

    public static final int configure_field_remove_choice_link = 2131887672;

    public static final int configure_field_save_button_label = 2131887673;

    public static final int configure_field_selection_choice_label_and_hint = 2131887674;

    public static final int configure_field_selection_choices_header = 2131887675;

    public static final int configure_field_type_address = 2131887676;

    public static final int configure_field_type_boolean = 2131887677;

    public static final int configure_field_type_date = 2131887678;

    public static final int configure_field_type_email = 2131887679;

    public static final int configure_field_type_enum_many = 2131887680;

    public static final int configure_field_type_enum_single = 2131887681;

    public static final int configure_field_type_header = 2131887682;

    public static final int configure_field_type_label = 2131887683;

    public static final int configure_field_type_number = 2131887684;

    public static final int configure_field_type_phone = 2131887685;

    public static final int configure_field_type_text = 2131887686;

    public static final int configure_field_type_unknown = 2131887687;

    public static final int configure_field_unsaved_changes_messages = 2131887688;

    public static final int configure_field_unsaved_changes_title = 2131887689;

    public static final int configure_field_update_error_retry_later_message = 2131887690;

    public static final int configure_field_update_error_title = 2131887691;

    public static final int configure_field_visibility_label = 2131887692;

    public static final int configure_profiles_add_custom_field_button = 2131887699;

    public static final int configure_profiles_hidden_fields_header = 2131887700;

    public static final int configure_profiles_learn_more_url = 2131887701;

    public static final int configure_profiles_loading_action_bar = 2131887702;

    public static final int configure_profiles_loading_error_button_text = 2131887703;

    public static final int configure_profiles_loading_error_message = 2131887704;

    public static final int configure_profiles_loading_error_title = 2131887705;

    public static final int configure_profiles_screen_summary = 2131887706;

    public static final int configure_profiles_screen_summary_eu_uk = 2131887707;

    public static final int configure_profiles_screen_summary_learnmore = 2131887708;

    public static final int configure_profiles_screen_title = 2131887709;

    public static final int configure_profiles_update_error_cancel = 2131887711;

    public static final int configure_profiles_update_error_retry = 2131887712;

    public static final int configure_profiles_update_error_retry_later_message = 2131887713;

    public static final int configure_profiles_update_error_retry_now_message = 2131887714;

    public static final int configure_profiles_update_error_title = 2131887715;

    public static final int configure_profiles_visible_fields_header = 2131887716;

    private string() {
    }
  }
}
