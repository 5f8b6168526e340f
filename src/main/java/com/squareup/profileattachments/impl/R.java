package com.squareup.profileattachments.impl;

public final class R {

  private R() {
  }

  public static final class id {
    public static final int crm_profile_attachments_image_preview_image = 2131363266;
    public static final int crm_profile_attachments_image_preview_progress_bar = 2131363267;
    public static final int crm_profile_attachments_list = 2131363268;
    public static final int crm_profile_attachments_progress_bar = 2131363269;
    public static final int crm_profile_attachments_upload_progress_bar = 2131363270;
    public static final int crm_profile_attachments_upload_subtitle = 2131363271;
    public static final int crm_profile_attachments_upload_title = 2131363272;
    public static final int delete_item = 2131363485;
    public static final int download_item = 2131363641;
    public static final int failed_glyph_message = 2131364017;
    public static final int rename_edit_text = 2131365965;
    public static final int rename_item = 2131365966;
    public static final int success_glyph_message = 2131366548;
    public static final int take_photo = 2131366598;
    public static final int upload_photo = 2131366947;

    private id() {
    }
  }

  public static final class layout {
    public static final int action_bar_no_background = 2131558437;
    public static final int crm_profile_attachments_image_preview = 2131558788;
    public static final int crm_profile_attachments_overflow_bottom_sheet_dialog = 2131558789;
    public static final int crm_profile_attachments_rename_file = 2131558790;
    public static final int crm_profile_attachments_upload = 2131558791;
    public static final int crm_profile_attachments_upload_bottom_sheet = 2131558792;
    public static final int crm_profile_attachments_view = 2131558793;

    private layout() {
    }
  }

  public static final class string {
    public static final int crm_profile_attachments_delete = 2131888475;
    public static final int crm_profile_attachments_delete_cancelled = 2131888476;
    public static final int crm_profile_attachments_delete_file_fallback_name = 2131888477;
    public static final int crm_profile_attachments_delete_file_message = 2131888478;
    public static final int crm_profile_attachments_delete_file_title = 2131888479;
    public static final int crm_profile_attachments_delete_success = 2131888480;
    public static final int crm_profile_attachments_download = 2131888481;
    public static final int crm_profile_attachments_general_failure = 2131888483;
    public static final int crm_profile_attachments_header = 2131888484;
    public static final int crm_profile_attachments_options = 2131888486;
    public static final int crm_profile_attachments_rename = 2131888487;
    public static final int crm_profile_attachments_rename_file_cancelled = 2131888488;
    public static final int crm_profile_attachments_rename_file_hint = 2131888489;
    public static final int crm_profile_attachments_rename_file_message = 2131888490;
    public static final int crm_profile_attachments_rename_file_title = 2131888491;
    public static final int crm_profile_attachments_take_a_photo = 2131888492;
    public static final int crm_profile_attachments_upload_failed = 2131888493;
    public static final int crm_profile_attachments_upload_in_progress = 2131888495;
    public static final int crm_profile_attachments_upload_photo = 2131888496;
    public static final int crm_profile_attachments_upload_succeeded = 2131888497;
    public static final int download_file_error_description = 2131888993;
    public static final int download_file_error_title = 2131888994;
    public static final int download_file_error_title_default = 2131888995;
    public static final int file_type_image = 2131889698;
    public static final int file_type_pdf = 2131889699;
    public static final int no_file_viewer_description_default = 2131891569;
    public static final int no_file_viewer_description_image = 2131891570;
    public static final int no_file_viewer_description_pdf = 2131891571;
    public static final int no_file_viewer_title = 2131891572;
    public static final int no_file_viewer_title_default = 2131891573;

    private string() {
    }
  }
}
