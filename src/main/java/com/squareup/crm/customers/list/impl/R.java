package com.squareup.crm.customers.list.impl;

// Aapt generated file
public final class R {

  private R() {}

  public static final class dimen {
    public static final int contact_list_avatar_dimens = 2131165508;

    public static final int contact_list_row_horizontal_spacing = 2131165510;

    public static final int contact_list_row_middle_spacing = 2131165511;

    public static final int contact_list_row_primary_display_font_size = 2131165512;

    public static final int contact_list_row_secondary_display_font_size = 2131165513;

    private dimen() {}
  }

  public static final class drawable {
    public static final int contact_list_person = 2131231064;

    private drawable() {}
  }

  public static final class id {
    public static final int contact_list_recycler = 2131362975;

    public static final int end_of_list_listener = 2131363951;

    private id() {}
  }

  public static final class string {
    public static final int contact_list_contact_info_description = 2131887766;

    public static final int contact_list_display_name_description = 2131887767;

    private string() {}
  }
}
