package com.squareup.crm.settings.configureprofiles;

public final class R {
  private R() {
  }

  public static final class array {
    public static final int configure_profiles_settings_page_search_tags_all_regions;

    static {
      configure_profiles_settings_page_search_tags_all_regions = 2130903066;
    }

    private array() {
    }
  }

  public static final class string {
    public static final int configure_profiles_settings_page_title;
    public static final int crm_customer_directory_settings_configure_profiles_section_title = 2131888290;

    static {
      configure_profiles_settings_page_title = 2131887710;
    }

    private string() {
    }
  }
}
