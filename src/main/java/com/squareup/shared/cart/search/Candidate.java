package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * A quantity of one or more cart lines that a rule may be applied to.
 */
public interface Candidate {
  /** Quantity per cart line. */
  Map<ClientServerIds, BigDecimal> getApplications();

  /** Per cart line, the units already matched before this candidate's units. */
  Map<ClientServerIds, BigDecimal> getOffsets();

  /** Per cart line, the most quantity that may be applied in all. */
  Map<ClientServerIds, BigDecimal> getCaps();

  /** Whether a part of this candidate may be taken. */
  boolean canSplit();

  BigDecimal getQuantity();

  /** Whether a fraction of a unit may be taken. */
  boolean getFractional();

  /** A candidate of the given part of this one's quantity. */
  Candidate take(BigDecimal quantity);

  long getMinUnitPrice();

  long getMaxUnitPrice();

  /** The discount value of one unit. */
  long getUnitValue();

  /** Whether the candidate lies in the subset already matched. */
  boolean getPreMatched();

  boolean alreadyHasAutoDiscount(String discountId);

  Tiebreakers getTiebreakers();

  /**
   * The last ordering of candidates: lines added earlier first (a line without a time last), then
   * by client id.
   */
  final class Tiebreakers implements Comparable<Tiebreakers> {
    private final Date addedAt;
    private final String clientId;

    public Tiebreakers(Date addedAt, String clientId) {
      this.addedAt = addedAt;
      this.clientId = clientId;
    }

    @Override public int compareTo(Tiebreakers other) {
      if (addedAt != null && other.addedAt != null) {
        int byTime = addedAt.compareTo(other.addedAt);
        if (byTime != 0) {
          return byTime;
        }
      } else if (addedAt != null) {
        return -1;
      } else if (other.addedAt != null) {
        return 1;
      }
      if (clientId == null) {
        return other.clientId == null ? 0 : 1;
      }
      return other.clientId == null ? -1 : clientId.compareTo(other.clientId);
    }
  }
}
