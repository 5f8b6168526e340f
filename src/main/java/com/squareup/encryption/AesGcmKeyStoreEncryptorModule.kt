/*
 * Provides the app-wide KeystoreEncryptor as a single instance per AppScope. It builds an
 * AndroidKeyStore-backed AES-GCM encryptor only on non-emulator devices at API M or later whose
 * manufacturer is not denylisted. Every other case, and any exception while building it, yields
 * NoKeystoreEncryptor.
 */
package com.squareup.encryption

import android.os.Build
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.logging.RemoteLog
import dagger.Module
import dagger.Provides
import java.util.Locale

@ContributesTo(AppScope::class)
@Module
object AesGcmKeyStoreEncryptorModule {

  private const val ANDROID_KEY_STORE = "AndroidKeyStore"
  private const val KEY_ALIAS = "CacheKey"

  /**
   * Each entry is matched as a substring of the lowercased manufacturer, so "HUAWEI" becomes
   * "huawei" and matches.
   */
  private val DENYLISTED_MANUFACTURER_SUBSTRINGS: List<String> = listOf("huawei", "square")

  /**
   * Each clause is checked against Build fields, and any single match counts as an emulator.
   */
  private val isEmulator: Boolean get() {
    return Build.FINGERPRINT.startsWith("generic") ||
      Build.MODEL.contains("google_sdk") ||
      Build.MODEL.contains("Emulator") ||
      Build.MODEL.contains("Android SDK built for x86") ||
      Build.DEVICE.startsWith("emulator") ||
      "google_sdk" == Build.PRODUCT
  }

  @Provides
  @SingleIn(AppScope::class)
  fun provideEncryptor(): KeystoreEncryptor {
    return try {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isEmulator) {
        NoKeystoreEncryptor()
      } else {
        // Locale.US keeps the lowercasing the same whatever the device locale is, so the denylist
        // match does not change with the user's language.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.US)
        val deviceIsDenylisted = DENYLISTED_MANUFACTURER_SUBSTRINGS.any { manufacturer.contains(it) }
        if (deviceIsDenylisted)
          NoKeystoreEncryptor()
        else
          AesGcmKeystoreEncryptor(
            AesGcmSecretKeyProvider(
              ANDROID_KEY_STORE,
              KEY_ALIAS
            )
          )
      }
    } catch (e: Exception) {
      RemoteLog.w(e, "Failed to initialize an AesGcmKeystoreEncryptor")
      NoKeystoreEncryptor()
    }
  }
}
