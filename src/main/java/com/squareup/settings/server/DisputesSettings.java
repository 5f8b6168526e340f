package com.squareup.settings.server;

import com.squareup.server.account.status.AccountStatusResponse;

/** Whether the merchant sees disputes, and whether any are open. */
public class DisputesSettings {
  private final AccountStatusResponse response;
  private final Features features;

  public DisputesSettings(AccountStatusResponse response, Features features) {
    this.response = response;
    this.features = features;
  }

  public boolean canSeeDisputes() {
    return features.isEnabled(Features.Feature.DISPUTES);
  }

  /** A status without the disputes part has none open. */
  public boolean hasActiveDisputes() {
    return response.disputes != null && Boolean.TRUE.equals(response.disputes.has_active_disputes);
  }
}
