/*
 * Keeps two slots, short-lived for payments and long-lived for bills, each holding a parsed public
 * key and a cached JweEncryptor. Every read of encryptor or billEncryptor first pulls the current
 * keys from StoreAndForwardKeyProvider. A key whose id differs from the stored one is validated
 * and parsed. The getter then returns the cached encryptor, or builds a new one from an unexpired
 * key, logging an analytics event for each failure. Accepting a key schedules checkEncryptor on
 * the main thread for the key's expiration time, and exiting the scope cancels it. The getters,
 * clearKeys and setEncryptionKey all synchronize on the instance.
 */
package com.squareup.payment.offline

import com.squareup.analytics.StoreAndForwardAnalytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.encryption.JweEncryptor
import com.squareup.logging.RemoteLog
import com.squareup.payment.OfflineModeMonitor
import com.squareup.settings.QueueBertStoreAndForwardKey
import com.squareup.settings.StoreAndForwardKeyProvider
import com.squareup.thread.executor.MainThread
import com.squareup.util.Clock
import com.squareup.util.Times
import dagger.Lazy
import java.security.cert.CertificateException
import java.text.ParseException
import javax.inject.Inject
import mortar.MortarScope
import okio.ByteString.Companion.decodeBase64
import timber.log.Timber

/**
 * Manages the public keys used to encrypt offline transactions.
 *
 * Important: keys expire occasionally. [setEncryptionKey] will automatically schedule a task to
 * call [OfflineModeMonitor.checkEncryptor] whenever an encryption key expires.
 */
@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
open class RealQueueBertPublicKeyManager @Inject internal constructor(
  private val storeAndForwardKeyProvider: StoreAndForwardKeyProvider,
  private val analytics: StoreAndForwardAnalytics,
  private val mainThread: MainThread,
  offlineModeMonitorLazy: dagger.Lazy<OfflineModeMonitor>,
  private val clock: Clock
) : QueueBertPublicKeyManager {
  // Asks the OfflineModeMonitor to check the encryptor once a key expires.
  private val checkEncryptor = Runnable { offlineModeMonitorLazy.get().checkEncryptor() }

  // Short-lived key for general store-and-forward payments.
  private var shortLivedEncryptor: EncryptorInfo? = EncryptorInfo()

  // Long-lived key for storing bills offline.
  private var longLivedEncryptor: EncryptorInfo? = EncryptorInfo()

  /**
   * The slot field is read under the lock, so it cannot interleave with clearKeys.
   */
  override val encryptor: JweEncryptor<ParsedStoreAndForwardKey>? @Synchronized get() =
    getEncryptor(shortLivedEncryptor)

  override val billEncryptor: JweEncryptor<ParsedStoreAndForwardKey>? @Synchronized get() =
    getEncryptor(longLivedEncryptor)

  /**
   * Refreshes keys, then returns the cached encryptor, a newly built one, or null.
   */
  @Synchronized
  private fun getEncryptor(info: EncryptorInfo?): JweEncryptor<ParsedStoreAndForwardKey>? {
    // Refresh the stored keys before looking up the encryptor.
    updateEncryptionKeys()
    // A null slot means clearKeys has run; from then on both getters return null.
    if (info == null) {
      analytics.logNoEncryptor()
      return null
    }
    val encryptor = info.encryptor
    // A cached encryptor is reused until it reports itself expired.
    if (encryptor != null && !encryptor.isExpired) {
      return encryptor
    }

    // Getting the encryptor failed because either it didn't exist or expired.
    info.encryptor = null
    // Rebuild from the stored public key, but only while that key is unexpired.
    val publicKey = info.publicKey
    if (publicKey != null && !publicKey.isExpired) {
      try {
        // Certificate parsing can throw CertificateException; the slot is then left without an
        // encryptor.
        info.encryptor = JweEncryptor(publicKey, ParsedStoreAndForwardKey.ADAPTER)
      } catch (e: CertificateException) {
        RemoteLog.w(e, "Bad QueueBert public key certificate")
        analytics.logBadCertificate()
      }
    } else {
      Timber.tag("RealQueueBertPublicKeyManager").d("Invalid or expired QueueBert public key")
      analytics.logInvalidKey()
    }
    // This is logged on top of the specific bad-certificate or invalid-key event.
    if (info.encryptor == null) {
      analytics.logNoEncryptor()
    }
    return info.encryptor
  }

  @Synchronized override fun clearKeys() {
    shortLivedEncryptor = null
    longLivedEncryptor = null
  }

  /**
   * Runs on every getter call, so a rotated key from the provider is picked up on the next lookup.
   */
  private fun updateEncryptionKeys() {
    updateKey(storeAndForwardKeyProvider.provideStoreAndForwardKey(), shortLivedEncryptor)
    updateKey(storeAndForwardKeyProvider.provideStoreAndForwardBillKey(), longLivedEncryptor)
  }

  private fun updateKey(
    key: QueueBertStoreAndForwardKey?,
    encryptorInfo: EncryptorInfo?
  ) {
    if (key != null) {
      setEncryptionKey(encryptorInfo, key)
    } else {
      // The slot is left unchanged, so a key parsed earlier stays in use until it expires.
      analytics.logBadAccountStatus()
    }
  }

  @Synchronized
  private fun setEncryptionKey(
    info: EncryptorInfo?,
    key: QueueBertStoreAndForwardKey
  ) {
    // Check nulls.
    val bletchleyKeyId = key.bletchley_key_id
    val expiration = key.expiration
    val rawCertificate = key.raw_certificate
    // Missing or blank fields reject the key and keep whatever the slot held.
    if (bletchleyKeyId.isNullOrBlank() ||
        expiration.isNullOrBlank() ||
        rawCertificate.isNullOrBlank()) {
      RemoteLog.w(NullPointerException("Invalid public key $key"))
      analytics.logInvalidKey()
      return
    }

    // Check if we already have this key.
    info?.publicKey?.let {
      // A match on key id alone skips re-parsing and rescheduling, even if the expiration text
      // differs.
      if (bletchleyKeyId == it.bletchleyKeyId) {
        return
      }
    }

    // Parse the expiration date.
    val expirationEpochMillis: Long = try {
      // The ISO 8601 expiration is converted to epoch millis, used both by the key and for the
      // delay below.
      Times.parseIso8601Date(expiration).time
    } catch (e: ParseException) {
      RemoteLog.w(e, "Bad public key expiration date: $expiration")
      analytics.logInvalidKeyExpiration()
      return
    }

    // Decode the certificate.
    val rawCertificateBytes = rawCertificate.decodeBase64()
    // decodeBase64 returns null for text that is not valid base64.
    if (rawCertificateBytes == null) {
      RemoteLog.w(
          IllegalArgumentException("Cannot decode raw certificate: ${key.raw_certificate}"))
      analytics.logInvalidKey()
      return
    }

    // Success. Save the public key and schedule a job to run when it expires.
    info?.publicKey = ParsedStoreAndForwardKey(
        clock, key.bletchley_key_id, rawCertificateBytes.toByteArray(), expirationEpochMillis)
    // Dropping the cached encryptor forces the next lookup to build one from the new key.
    info?.encryptor = null
    // With an expiration 90 000 ms after the current clock time, checkEncryptor runs about 90 s
    // from now.
    val millisUntilExpiration = expirationEpochMillis - clock.currentTimeMillis
    // The same Runnable instance is passed every time, which is the instance that onExitScope
    // passes to cancel.
    mainThread.executeDelayed(checkEncryptor, millisUntilExpiration)
  }

  /**
   * A mutable pair, updated in place under the manager's lock.
   */
  class EncryptorInfo {
    var publicKey: ParsedStoreAndForwardKey? = null
    var encryptor: JweEncryptor<ParsedStoreAndForwardKey>? = null
  }

  /**
   * Stops a pending expiration check from reaching OfflineModeMonitor after the scope ends.
   */
  override fun onExitScope() {
    mainThread.cancel(checkEncryptor)
  }

  /**
   * Nothing loads here; keys are read from the provider on the first getter call.
   */
  override fun onEnterScope(scope: MortarScope) { }
}
