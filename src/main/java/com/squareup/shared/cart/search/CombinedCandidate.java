/*
 * Treats an ordered list of candidates as one candidate, answering each Candidate question from
 * its children: quantities, applications and unit values add up, caps take the lowest, offsets
 * take the first, and the split, fractional and pre-matched flags hold only when every child
 * agrees. canJoin checks a newcomer against the combined applications and join appends it to the
 * same list, so every answer changes as children are added. take builds a new combined candidate
 * from a leading part of the children under the same id.
 */
package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.util.MapUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Candidates joined by a junction set into one match of its product set.
 */
class CombinedCandidate implements Candidate {
  private final String cogsID;
  /**
   * The list given to the constructor, appended to in place by join.
   */
  private final List<Candidate> children;

  CombinedCandidate(String cogsID, List<Candidate> children) {
    this.cogsID = cogsID;
    this.children = children;
  }

  String getCogsID() {
    return cogsID;
  }

  /**
   * A candidate may join while the quantities joined so far plus its own stay within its caps.
   */
  boolean canJoin(Candidate candidate) {
    return !MapUtils.capacityExceeded(candidate.getCaps(),
        MapUtils.add(getApplications(), candidate.getApplications()));
  }

  void join(Candidate candidate) {
    // Appends without a cap check; canJoin is that check.
    children.add(candidate);
  }

  @Override public Map<ClientServerIds, BigDecimal> getApplications() {
    // Recomputed on every call from the children, so it reflects joins made since.
    Map<ClientServerIds, BigDecimal> applications = new HashMap<>();
    for (Candidate child : children) {
      applications = MapUtils.add(applications, child.getApplications());
    }
    return applications;
  }

  /** Each line's offset is the one of the first child holding that line. */
  @Override public Map<ClientServerIds, BigDecimal> getOffsets() {
    Map<ClientServerIds, BigDecimal> offsets = new HashMap<>();
    for (Candidate child : children) {
      for (Map.Entry<ClientServerIds, BigDecimal> entry : child.getOffsets().entrySet()) {
        // For example, offsets 0 then 2 for one line give 0.
        offsets.putIfAbsent(entry.getKey(), entry.getValue());
      }
    }
    return offsets;
  }

  /** Each line's cap is the lowest any child gives it. */
  @Override public Map<ClientServerIds, BigDecimal> getCaps() {
    Map<ClientServerIds, BigDecimal> caps = new HashMap<>();
    for (Candidate child : children) {
      for (Map.Entry<ClientServerIds, BigDecimal> entry : child.getCaps().entrySet()) {
        BigDecimal current = caps.get(entry.getKey());
        // Caps 5 and 3 for one line give 3.
        caps.put(entry.getKey(),
            current == null ? entry.getValue() : current.min(entry.getValue()));
      }
    }
    return caps;
  }

  @Override public boolean canSplit() {
    for (Candidate child : children) {
      if (!child.canSplit()) {
        return false;
      }
    }
    // An empty list can split, as no child forbids it.
    return true;
  }

  @Override public BigDecimal getQuantity() {
    BigDecimal quantity = BigDecimal.ZERO;
    for (Candidate child : children) {
      quantity = quantity.add(child.getQuantity());
    }
    return quantity;
  }

  @Override public boolean getFractional() {
    for (Candidate child : children) {
      if (!child.getFractional()) {
        return false;
      }
    }
    return true;
  }

  /** Takes the quantity from the children in order, the last one taken in part. */
  @Override public Candidate take(BigDecimal quantity) {
    List<Candidate> taken = new ArrayList<>();
    BigDecimal left = quantity;
    for (Candidate child : children) {
      if (left.compareTo(BigDecimal.ZERO) <= 0) {
        break;
      }
      BigDecimal part = left.min(child.getQuantity());
      // A child taken whole is reused as is rather than split.
      taken.add(part.compareTo(child.getQuantity()) == 0 ? child : child.take(part));
      left = left.subtract(part);
    }
    return new CombinedCandidate(cogsID, taken);
  }

  @Override public long getMinUnitPrice() {
    long min = Long.MAX_VALUE;
    for (Candidate child : children) {
      min = Math.min(min, child.getMinUnitPrice());
    }
    // An empty list gives 0 instead of the Long.MAX_VALUE seed.
    return children.isEmpty() ? 0L : min;
  }

  @Override public long getMaxUnitPrice() {
    long max = Long.MIN_VALUE;
    for (Candidate child : children) {
      max = Math.max(max, child.getMaxUnitPrice());
    }
    return children.isEmpty() ? 0L : max;
  }

  @Override public long getUnitValue() {
    long value = 0L;
    for (Candidate child : children) {
      // Unit values 150 and 200 give 350.
      value += child.getUnitValue();
    }
    return value;
  }

  /** Pre-matched only when every child is. */
  @Override public boolean getPreMatched() {
    for (Candidate child : children) {
      if (!child.getPreMatched()) {
        return false;
      }
    }
    // An empty list is not pre-matched.
    return !children.isEmpty();
  }

  @Override public boolean alreadyHasAutoDiscount(String discountId) {
    for (Candidate child : children) {
      if (child.alreadyHasAutoDiscount(discountId)) {
        return true;
      }
    }
    return false;
  }

  /** The least tiebreakers of the children. */
  @Override public Tiebreakers getTiebreakers() {
    Tiebreakers least = null;
    for (Candidate child : children) {
      Tiebreakers next = child.getTiebreakers();
      if (least == null || next.compareTo(least) < 0) {
        least = next;
      }
    }
    // With no children, tiebreakers with no time and no client id, which sort after any carrying
    // either.
    return least == null ? new Tiebreakers(null, null) : least;
  }

  List<Candidate> getChildren() {
    // A read-only view of the live list, so later joins show through it.
    return Collections.unmodifiableList(children);
  }
}
