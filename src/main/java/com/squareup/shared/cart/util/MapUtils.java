package com.squareup.shared.cart.util;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Arithmetic on maps of quantities keyed by cart line.
 */
public final class MapUtils {
  private MapUtils() {
  }

  /** The value for the key, or the fallback when the map has none. */
  public static <K, V> V fetch(Map<K, V> map, K key, V fallback) {
    V value = map == null ? null : map.get(key);
    return value == null ? fallback : value;
  }

  /** A new map holding, for every key of either map, the sum of both values. */
  public static <K> Map<K, BigDecimal> add(Map<K, BigDecimal> a, Map<K, BigDecimal> b) {
    Map<K, BigDecimal> sum = new HashMap<>(a);
    for (Map.Entry<K, BigDecimal> entry : b.entrySet()) {
      sum.put(entry.getKey(), fetch(sum, entry.getKey(), BigDecimal.ZERO).add(entry.getValue()));
    }
    return sum;
  }

  /** Whether any key of the caps has more applied than its cap allows. */
  public static <K> boolean capacityExceeded(Map<K, BigDecimal> caps, Map<K, BigDecimal> applied) {
    for (Map.Entry<K, BigDecimal> cap : caps.entrySet()) {
      BigDecimal used = applied.get(cap.getKey());
      if (used != null && used.compareTo(cap.getValue()) > 0) {
        return true;
      }
    }
    return false;
  }
}
