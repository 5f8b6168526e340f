package com.squareup.calculator.kmp.util

import com.squareup.order.models.kmp.core.BigDeci
import com.squareup.order.models.kmp.util.BigDecimalHelper

/**
 * A mutable map of [BigDeci] values in which a missing key reads as zero.
 *
 * Attempting get and remove with null key will not modify the collection (get then reads zero).
 *
 * Requesting a non-existent key entry stores BigDecimalHelper.ZERO under that key and returns it.
 *
 * Removing from map will remove the entry only if the key exist, else it will behave exactly like
 * a regular kotlin.collections.Map.
 *
 * This class is NOT thread safe.
 */
class BigDeciZeroedMap<K : Any>(
  private val map: MutableMap<K, BigDeci> = mutableMapOf()
) : MutableMap<K, BigDeci> {

  override fun containsKey(key: K): Boolean {
    // K is bounded by Any, so this only matters for callers that get past Kotlin's null checks.
    if (key == null) return false
    return map.containsKey(key)
  }

  override fun containsValue(value: BigDeci) = map.containsValue(value)

  /**
   * These are the backing map's own views, so edits through them change this map, and reads
   * through them never insert zeros.
   */
  override val entries: MutableSet<MutableMap.MutableEntry<K, BigDeci>>
    get() = map.entries

  override val keys: MutableSet<K>
    get() = map.keys

  override val size: Int
    get() = map.size

  override val values: MutableCollection<BigDeci>
    get() = map.values

  /**
   * A missing key is stored as ZERO before it is returned, so reading grows size, keys and
   * entries, and containsKey is true afterwards.
   */
  override fun get(key: K): BigDeci {
    if (key == null) return BigDecimalHelper.ZERO

    // Values are non-null BigDeci, so the !! cannot fail once containsKey is true.
    return if (map.containsKey(key)) {
      map[key]!!
    } else {
      BigDecimalHelper.ZERO.also { map[key] = it }
    }
  }

  override fun isEmpty() = map.isEmpty()

  override fun clear() = map.clear()

  override fun put(
    key: K,
    value: BigDeci
  ): BigDeci? = map.put(key, value)

  override fun putAll(
    from: Map<out K, BigDeci>
  ) = map.putAll(from)

  override fun remove(key: K): BigDeci? {
    if (key == null) return null
    return map.remove(key)
  }
}
