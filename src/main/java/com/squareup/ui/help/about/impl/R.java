package com.squareup.ui.help.about.impl;

public final class R {
  public static final class id {
    public static final int libraries = 2131364614;
    public static final int libraries_row = 2131364615;
    public static final int license_group_header = 2131364628;
    public static final int licenses_text = 2131364629;
    public static final int ntep_certification_number = 2131365068;
    public static final int ntep_company = 2131365069;
    public static final int ntep_model = 2131365070;
    public static final int ntep_row = 2131365071;
    public static final int ntep_version = 2131365072;
    public static final int secure_cash_register_row = 2131366213;
    public static final int spoc_version_row = 2131366424;
    public static final int version_row = 2131367013;

    private id() {}
  }

  public static final class layout {
    public static final int about = 2131558428;
    public static final int libraries = 2131559300;
    public static final int libraries_footer = 2131559301;
    public static final int license_group_header = 2131559307;
    public static final int license_group_divider = 2131559306;
    public static final int licenses = 2131559308;
    public static final int ntep = 2131559476;

    private layout() {}
  }

  public static final class string {
    public static final int about = 2131886108;
    public static final int about_help = 2131886113;
    public static final int libraries = 2131890918;
    public static final int ntep_certification_number = 2131891648;
    public static final int ntep_model = 2131891649;
    public static final int ntep_title = 2131891650;
    public static final int secure_cash_register = 2131893901;
    public static final int spoc_version = 2131894219;
    public static final int support_version = 2131894485;
    public static final int version = 2131895195;

    private string() {}
  }

  private R(){}
}
