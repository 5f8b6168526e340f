package com.squareup.ui.systempermissions;

final public class R {
  private R() { }

  public final static class string {
    public static final int system_permission_contacts_body = 2131894510;

    public static final int system_permission_contacts_button = 2131894512;

    public static final int system_permission_contacts_title = 2131894513;

    public static final int system_permission_location_body = 2131894514;

    public static final int system_permission_location_button = 2131894515;

    public static final int system_permission_location_title = 2131894516;

    public static final int system_permission_mic_body = 2131894517;

    public static final int system_permission_mic_button = 2131894518;

    public static final int system_permission_mic_title = 2131894519;

    public static final int system_permission_phone_body = 2131894520;

    public static final int system_permission_phone_button = 2131894521;

    public static final int system_permission_phone_title = 2131894522;

    public static final int system_permission_storage_body = 2131894524;

    public static final int system_permission_storage_button = 2131894525;

    public static final int system_permission_storage_title = 2131894526;

    private string() { }
  }
}
