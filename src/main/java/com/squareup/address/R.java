package com.squareup.address;

public final class R {
  private R() {}

  public static final class array {
    public static final int ca_province_abbrevs = 0x7f030016;
    public static final int ca_provinces = 0x7f030017;
    public static final int es_province_abbrevs = 0x7f030025;
    public static final int es_provinces = 0x7f030026;
    public static final int ie_counties = 0x7f030029;
    public static final int us_state_abbrevs = 0x7f030077;
    public static final int us_states = 0x7f030078;

    private array() {}
  }

  public static final class string {
    public static final int postal_other = 0x7f121ad2;
    public static final int postal_pick = 0x7f121ad3;

    private string() {}
  }

}
