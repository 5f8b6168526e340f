package com.squareup.permissions;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/**
 * Action event for a passcode authorization prompt (shown, accepted, failed or canceled), carrying
 * the permissions it asked for.
 */
public class PasscodeAuthorizationEvent extends ActionEvent {
  public final String permissions;

  public PasscodeAuthorizationEvent(RegisterActionName action, String permissions) {
    super(action);
    this.permissions = permissions;
  }
}
