package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.MonetaryAmount;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

/**
 * The cart line behind a {@link Source}.
 */
public interface SourceCandidateDetails {

  enum SourceType {
    ITEMIZATION,
    SURCHARGE
  }

  SourceType getType();

  ClientServerIds getClientServerIds();

  BigDecimal getQuantity();

  MonetaryAmount getUnitPrice();

  /** Whether the line is not backed by a catalog variation. */
  boolean isCustom();

  boolean isFractional();

  Set<String> getExistingAutoDiscounts();

  /** When the line was added, or null. */
  Date getAddedAt();
}
