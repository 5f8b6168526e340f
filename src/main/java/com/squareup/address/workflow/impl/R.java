package com.squareup.address.workflow.impl;

public final class R {
  private R() {
  }

  public static final class id {

    public static final int address_workflow_address_label = 0x7f0a01d5;

    public static final int address_workflow_apartment = 0x7f0a01d6;

    public static final int address_workflow_apartment_error_label = 0x7f0a01d7;

    public static final int address_workflow_apartment_label = 0x7f0a01d8;

    public static final int address_workflow_city = 0x7f0a01d9;

    public static final int address_workflow_city_error_label = 0x7f0a01da;

    public static final int address_workflow_city_label = 0x7f0a01db;

    public static final int address_workflow_container = 0x7f0a01dc;

    public static final int address_workflow_country = 0x7f0a01dd;

    public static final int address_workflow_country_label = 0x7f0a01de;

    public static final int address_workflow_postal = 0x7f0a01df;

    public static final int address_workflow_postal_error_label = 0x7f0a01e0;

    public static final int address_workflow_postal_label = 0x7f0a01e1;

    public static final int address_workflow_state = 0x7f0a01e2;

    public static final int address_workflow_state_error_label = 0x7f0a01e3;

    public static final int address_workflow_state_label = 0x7f0a01e4;

    public static final int address_workflow_street = 0x7f0a01e5;

    public static final int address_workflow_street_error_label = 0x7f0a01e6;

    public static final int address_workflow_street_label = 0x7f0a01e7;

    public static final int allow_city_picker = 0x7f0a021c;

    public static final int confirm_address_layout = 0x7f0a048b;

    public static final int country = 0x7f0a04c9;

    public static final int original_address = 0x7f0a0dfe;

    public static final int original_address_layout = 0x7f0a0dff;

    public static final int original_option = 0x7f0a0e00;

    public static final int recommended_address = 0x7f0a100a;

    public static final int recommended_address_layout = 0x7f0a100b;

    public static final int recommended_option = 0x7f0a100c;

    public static final int scrubber = 0x7f0a110d;

    private id() {
    }
  }

  public static final class layout {

    public static final int confirm_address = 0x7f0d0130;

    public static final int workflow_address_layout_mosaic = 0x7f0d0659;

    private layout() {
    }
  }

  public static final class string {

    public static final int confirm_address_original = 0x7f120666;

    public static final int confirm_address_recommended = 0x7f120667;

    public static final int confirm_shipping_address_title = 0x7f120678;

    private string() {
    }
  }

  public static final class style {

    public static final int AddressLabelStyle = 0x7f130004;

    private style() {
    }
  }
}
