/*
 * Keeps rendered QR code bytes in memory keyed by URL, as one app-wide LruCache whose byte budget
 * is derived from the device's per-app memory class at construction.
 */
package com.squareup.qrcodegenerator

import android.app.ActivityManager
import android.app.Application
import android.util.LruCache
import androidx.core.content.ContextCompat
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
class MemoryQrCodeCache @Inject constructor(
  private val application: Application,
) : QrCodeCache {

  private val cache: LruCache<String, ByteArray>

  init {
    val cacheSize = calculateQrCodeCacheSize()
    // Entries are weighed by their byte count.
    cache = object : LruCache<String, ByteArray>(cacheSize) {
      override fun sizeOf(
        key: String?,
        value: ByteArray?
      ): Int = value?.size ?: 1
    }
  }

  /**
   * Called both at construction and on every put, so the limit is recomputed from the
   * ActivityManager each time.
   */
  private fun calculateQrCodeCacheSize(): Int {
    val maxCacheSizeMebibytes = ContextCompat.getSystemService(
        application.applicationContext, ActivityManager::class.java
    )?.memoryClass ?: 0
    // memoryClass is in MiB; the cache takes an eighth of it. For example, 256 gives 33,554,432 bytes.
    return maxCacheSizeMebibytes * 1024 * 1024 / 8
  }

  /**
   * Returns null when the URL was never stored or has been evicted; a hit marks the entry most
   * recently used.
   */
  override fun get(url: String): ByteArray? = cache[url]

  override fun put(
    url: String,
    qrCode: ByteArray
  ) {
    if (cache.size() == calculateQrCodeCacheSize()) {
      cache.evictAll()
    }
    cache.put(url, qrCode)
  }
}
