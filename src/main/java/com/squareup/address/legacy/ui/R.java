package com.squareup.address.legacy.ui;

public final class R {
  private R() {}

  public static final class id {
     public static final int address_apartment = 0x7f0a01bc;
     public static final int address_apartment_scrubber = 0x7f0a01bd;
     public static final int address_city = 0x7f0a01be;
     public static final int address_city_scrubber = 0x7f0a01bf;
     public static final int address_city_state_row = 0x7f0a01c0;
     public static final int address_country = 0x7f0a01c1;
     public static final int address_country_scrubber = 0x7f0a01c2;
     public static final int address_postal = 0x7f0a01c8;
     public static final int address_postal_scrubber = 0x7f0a01ca;
     public static final int address_state = 0x7f0a01d0;
     public static final int address_state_scrubber = 0x7f0a01d1;
     public static final int address_street = 0x7f0a01d2;
     public static final int address_street_scrubber = 0x7f0a01d3;

    private id() {}
  }

  public static final class layout {

    public static final int marin_address_layout = 0x7f0d03bf;
    public static final int noho_address_layout = 0x7f0d0411;

    private layout() {}
  }

}
