package com.squareup.common.authenticator.locationswitching.impl;

public final class R {
  private R() {
  }

  public static final class drawable {

    public static final int misc_store = 0x7f0804d8;

    public static final int spinner = 0x7f080653;

    private drawable() {
    }
  }

  public static final class string {

    public static final int authenticator_default_loading_message = 0x7f1201ad;

    public static final int authenticator_generic_network_error_message = 0x7f1201ae;

    public static final int authenticator_generic_network_error_title = 0x7f1201af;

    public static final int authenticator_generic_server_error_message = 0x7f1201b0;

    public static final int authenticator_generic_server_error_title = 0x7f1201b1;

    public static final int locationswitching_blocked_message_open_cash_drawer_shift = 0x7f121334;

    public static final int locationswitching_blocked_message_pending_transactions_plural = 0x7f121335;

    public static final int locationswitching_blocked_message_pending_transactions_singular = 0x7f121336;

    public static final int locationswitching_blocked_title_generic = 0x7f121337;

    public static final int locationswitching_button_cancel = 0x7f121338;

    public static final int locationswitching_button_continue = 0x7f121339;

    public static final int locationswitching_button_okay = 0x7f12133a;

    public static final int locationswitching_button_retry = 0x7f12133b;

    public static final int locationswitching_confirmation_message_unsynced_open_tickets_plural = 0x7f12133c;

    public static final int locationswitching_confirmation_message_unsynced_open_tickets_singular = 0x7f12133d;

    public static final int locationswitching_confirmation_title_unsynced_open_tickets = 0x7f12133e;

    public static final int locationswitching_fetching_locations_message = 0x7f12133f;

    public static final int locationswitching_fetching_session_message = 0x7f121340;

    public static final int locationswitching_generic_error_message = 0x7f121341;

    public static final int locationswitching_generic_error_title = 0x7f121342;

    public static final int locationswitching_nolocations_message = 0x7f121343;

    public static final int locationswitching_nolocations_title = 0x7f121344;

    public static final int locationswitching_picklocation_title = 0x7f121345;

    private string() {
    }
  }
}
