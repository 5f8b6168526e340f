/*
 * Holds the outcome of applying automatic discounts. The nested Builder counts each add, remove
 * and split one step at a time and groups replacement cart items under their client id. build
 * hands the counters and the map to the constructor, which exposes the map read-only. anyChanged
 * looks only at the three counters, so a result holding replacements but zero counts still reports
 * no change.
 */
package com.squareup.payment;

import com.squareup.checkout.CartItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Counts of discounts added, removed and split, and replacement items keyed by client id.
 */
public class ApplyAutomaticDiscountsResult {

  private final int added;
  private final int removed;
  private final int split;
  private final Map<String, List<CartItem>> replacements;

  public ApplyAutomaticDiscountsResult(int added, int removed, int split,
      Map<String, List<CartItem>> replacements) {
    this.added = added;
    this.removed = removed;
    this.split = split;
    // This is a read-only view over the given map, not a copy, and the lists inside it are not
    // wrapped, so they stay modifiable.
    this.replacements = Collections.unmodifiableMap(replacements);
  }

  public int getAdded() {
    return added;
  }

  public int getRemoved() {
    return removed;
  }

  public int getSplit() {
    return split;
  }

  public Map<String, List<CartItem>> getReplacements() {
    return replacements;
  }

  /**
   * True when at least one counter is positive, for example added=0, removed=0, split=1 gives
   * true.
   */
  public boolean anyChanged() {
    return added > 0
        || removed > 0
        || split > 0;
  }

  public static class Builder {
    private int added = 0;
    private int removed = 0;
    private int split = 0;
    /**
     * TreeMap keeps client ids in ascending string order and throws NullPointerException for a
     * null key.
     */
    private Map<String, List<CartItem>> replacements = new TreeMap<>();

    public Builder() {
    }

    public Builder incrementAdded() {
      ++added;
      return this;
    }

    public Builder incrementRemoved() {
      ++removed;
      return this;
    }

    public Builder incrementSplit() {
      ++split;
      return this;
    }

    public Builder addReplacement(String clientId, CartItem replacement) {
      // The list is created on the first use of a client id, so two replacements for id "a" give
      // one key with a two-item list, in the order they were added.
      if (!replacements.containsKey(clientId)) {
        replacements.put(clientId, new ArrayList<CartItem>());
      }
      final List<CartItem> list = replacements.get(clientId);
      list.add(replacement);
      return this;
    }

    /**
     * The builder's own map is passed in, so the built result views that same map.
     */
    public ApplyAutomaticDiscountsResult build() {
      return new ApplyAutomaticDiscountsResult(added, removed, split, replacements);
    }
  }
}
