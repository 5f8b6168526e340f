package com.squareup.log.deposits;

import com.squareup.eventstream.v2.AppEvent;

import java.util.Objects;

/**
 * Analytics event logged under the "deposits_impressions" catalog: a deposits screen was shown.
 * Equality and hash cover only the description.
 */
public class DepositsImpressionsEvent extends AppEvent {
  private static final String CATALOG_NAME = "deposits_impressions";

  // String --- Description of the impression
  private final String deposits_impressions_description;

  public DepositsImpressionsEvent(String deposits_impressions_description) {
    super(CATALOG_NAME);

    this.deposits_impressions_description = deposits_impressions_description;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    DepositsImpressionsEvent that = (DepositsImpressionsEvent) o;
    return Objects.equals(deposits_impressions_description, that.deposits_impressions_description);
  }

  @Override public int hashCode() {
    return Objects.hash(deposits_impressions_description);
  }
}
