/*
 * Analytics event for the "bizbank_impressions" catalog that carries one description string, and
 * equality and hashing depend only on that string.
 */
package com.squareup.log.balance;

import com.squareup.eventstream.v2.AppEvent;

import java.util.Objects;

public class BizbankImpressionsEvent extends AppEvent {
  private static final String CATALOG_NAME = "bizbank_impressions";

  // String --- Description of imp action
  private final String bizbank_impressions_imp_description;

  public BizbankImpressionsEvent(
      String bizbank_impressions_imp_description
  ) {
    super(CATALOG_NAME);

    this.bizbank_impressions_imp_description = bizbank_impressions_imp_description;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing classes, not using instanceof, means an instance of a subclass never equals an
    // instance of this class.
    if (o == null || getClass() != o.getClass()) return false;
    BizbankImpressionsEvent that = (BizbankImpressionsEvent) o;
    return Objects.equals(bizbank_impressions_imp_description, that.bizbank_impressions_imp_description);
  }

  @Override public int hashCode() {
    return Objects.hash(bizbank_impressions_imp_description);
  }
}
