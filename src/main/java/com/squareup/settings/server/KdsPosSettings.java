package com.squareup.settings.server;

import com.squareup.server.account.status.AccountStatusResponse;

/** Sending tickets to the kitchen display. */
public class KdsPosSettings {
  private final AccountStatusResponse response;
  private final Features features;

  public KdsPosSettings(AccountStatusResponse response, Features features) {
    this.response = response;
    this.features = features;
  }

  /** What the account's own setting says, whether or not this device may use the display. */
  public boolean getAccountStatusShouldSendToKds() {
    return response.kds_pos_settings != null
        && Boolean.TRUE.equals(response.kds_pos_settings.should_send_tickets_to_kds);
  }

  /** Tickets go to the display only when the account says so and the device may use it. */
  public boolean getShouldSendToKds() {
    return features.isEnabled(Features.Feature.USE_KDS) && getAccountStatusShouldSendToKds();
  }

  /** Ask for a ticket name before payment, for the kitchen display (the account's flag). */
  public boolean getShouldPromptCustomTicketIdentifierWithKds() {
    return features.isEnabled(Features.Feature.SHOULD_PROMPT_CUSTOM_TICKET_IDENTIFIER_WITH_KDS);
  }
}
