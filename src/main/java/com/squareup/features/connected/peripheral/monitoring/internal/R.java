package com.squareup.features.connected.peripheral.monitoring.internal;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static final int bfd_applet_name = 2131886659;

    public static final int bfd_applet_status_disconnected = 2131886660;

    public static final int bfd_applet_status_error = 2131886661;

    public static final int bfd_applet_status_update_available = 2131886662;

    public static final int bfd_applet_status_updating = 2131886663;

    public static final int bfd_status_disconnected = 2131886664;

    public static final int bfd_status_error = 2131886665;

    public static final int bfd_status_unavailable_during_update = 2131886666;

    public static final int bfd_status_update_available = 2131886667;

    public static final int bfd_status_update_incoming_minutes = 2131886668;

    public static final int bfd_status_update_incoming_seconds = 2131886669;

    public static final int bfd_status_updating = 2131886670;

    public static final int bfd_status_updating_detail = 2131886671;

    public static final int cardreader_applet_name_r12 = 2131887258;

    public static final int cardreader_applet_name_r4 = 2131887259;

    public static final int cardreader_applet_name_r6 = 2131887260;

    public static final int cardreader_applet_status_bluetooth_off = 2131887261;

    public static final int cardreader_applet_status_disconnected = 2131887262;

    public static final int cardreader_applet_status_failed_to_connect = 2131887263;

    public static final int cardreader_applet_status_offline_mode_enabled = 2131887264;

    public static final int cardreader_applet_status_offline_mode_enabled_swipe_only = 2131887265;

    public static final int cardreader_applet_status_offlinemode = 2131887266;

    public static final int cardreader_applet_status_reader_damaged = 2131887267;

    public static final int cardreader_applet_status_rebooting = 2131887268;

    public static final int cardreader_applet_status_secure_session_denial = 2131887269;

    public static final int cardreader_applet_status_unavailable = 2131887270;

    public static final int cardreader_applet_status_update_failed = 2131887271;

    public static final int cardreader_applet_status_updating = 2131887272;

    public static final int cardreader_status_battery_low_or_dead = 2131887273;

    public static final int cardreader_status_checking_for_update = 2131887274;

    public static final int cardreader_status_connecting_to_reader = 2131887275;

    public static final int cardreader_status_fwup = 2131887276;

    public static final int cardreader_status_message_low_battery = 2131887277;

    public static final int cardreader_status_offline_mode = 2131887278;

    public static final int cardreader_status_press_button_to_connect = 2131887279;

    public static final int cardreader_status_reader_damaged = 2131887280;

    public static final int cardreader_status_reader_will_reboot = 2131887281;

    public static final int cardreader_status_turn_on_bluetooth = 2131887282;

    public static final int cardreader_status_unable_to_establish_secure_session = 2131887283;

    public static final int pos_status_message_offline = 2131892942;

    public static final int pos_status_message_offline_swipe_only = 2131892943;

    public static final int printer_applet_status_attached_cash_drawer_open = 2131893043;

    public static final int printer_applet_status_black_mark_error = 2131893044;

    public static final int printer_applet_status_busy = 2131893045;

    public static final int printer_applet_status_cover_open = 2131893046;

    public static final int printer_applet_status_cutter_error = 2131893047;

    public static final int printer_applet_status_failed_print_job = 2131893048;

    public static final int printer_applet_status_fatal_error = 2131893049;

    public static final int printer_applet_status_in_use = 2131893050;

    public static final int printer_applet_status_low_on_paper = 2131893051;

    public static final int printer_applet_status_mechanical_error = 2131893052;

    public static final int printer_applet_status_memory_error = 2131893053;

    public static final int printer_applet_status_not_configured = 2131893054;

    public static final int printer_applet_status_offline = 2131893055;

    public static final int printer_applet_status_out_of_paper = 2131893056;

    public static final int printer_applet_status_overheating = 2131893057;

    public static final int printer_applet_status_paper_jammed = 2131893058;

    public static final int printer_applet_status_print_head_error = 2131893059;

    public static final int printer_applet_status_system_error = 2131893060;

    public static final int printer_applet_status_thermometer_damaged = 2131893061;

    public static final int printer_applet_status_unrecoverable_error = 2131893062;

    public static final int printer_applet_status_voltage_error = 2131893063;

    public static final int scale_applet_status_calibration_error = 2131893841;

    public static final int scale_applet_status_connected = 2131893842;

    public static final int scale_applet_status_error = 2131893843;

    public static final int scale_applet_status_firmware_error = 2131893844;

    public static final int scale_applet_status_incompatible_unit = 2131893845;

    public static final int scale_applet_status_over_capacity = 2131893846;

    public static final int scale_applet_status_scale_unstable = 2131893847;

    public static final int scale_applet_status_under_capacity = 2131893848;

    public static final int scale_name_bluetooth = 2131893855;

    public static final int scale_name_unknown = 2131893856;

    public static final int scale_name_usb = 2131893857;

    public static final int scanner_applet_status_connected = 2131893861;

    public static final int scanner_applet_status_error = 2131893862;

    public static final int scanner_applet_status_security_mode = 2131893863;
  }
}
