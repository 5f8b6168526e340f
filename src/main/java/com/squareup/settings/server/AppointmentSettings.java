/*
 * Captures the status's appointment_settings once, at construction, so a later status needs a new
 * instance.
 */
package com.squareup.settings.server;

import com.squareup.server.account.status.AccountStatusResponse;

/** The appointments part of the account status. */
public class AppointmentSettings {
  private final com.squareup.server.account.status.AppointmentSettings settings;

  public AppointmentSettings(AccountStatusResponse response) {
    this.settings = response.appointment_settings;
  }
}
