/*
 * Logs the outcome of customer barcode searches to analytics without attaching the raw barcode.
 * Each barcode is hashed with HMAC-SHA256 under a fixed key, Base64-encoded, and sent with a
 * peripheral-device scan event. Success events also carry the matched contact's token, and failure
 * events always record a customer-not-found error.
 */
package com.squareup.crm.buyerid

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.crm.events.CrmBuyerIdEvent
import com.squareup.dagger.LoggedInScope
import com.squareup.encryption.CryptoKeyAdapter
import com.squareup.encryption.HmacSha256Generator
import com.squareup.protos.client.rolodex.Contact
import com.squareup.util.Base64
import com.squareup.util.Strings
import java.security.InvalidKeyException
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class RealCustomerBarcodeSearchLogger @Inject constructor(
  private val analytics: Analytics
) : CustomerBarcodeSearchLogger {
  companion object {
    /**
     * Because the key is fixed, the same barcode always produces the same hash, so repeated scans
     * of one barcode can be matched in analytics.
     */
    private const val STATIC_HMAC_SHA256_KEY = "HMAC_SHA256_KEY_PLACEHOLDER"
  }

  /**
   * The generator is built once per logger and is reused for every hash.
   */
  private val generator = HmacSha256Generator(STATIC_HMAC_SHA256_KEY, SimpleKeyAdapter)

  /**
   * Throws a NullPointerException if the contact has no contact_token, because of the non-null
   * assertion.
   */
  override fun logCustomerBarcodeSearchSuccess(contact: Contact, barcode: String) {
    analytics.logEvent(
      CrmBuyerIdEvent.scanReferenceIdSuccess(
        CrmBuyerIdEvent.DeviceType.DEVICE_PERIPHERAL,
        createCryptographicHash(barcode),
        contact.contact_token!!
      )
    )
  }

  override fun logCustomerBarcodeSearchFailure(barcode: String) {
    analytics.logEvent(
      CrmBuyerIdEvent.scanReferenceIdFailure(
        CrmBuyerIdEvent.DeviceType.DEVICE_PERIPHERAL,
        createCryptographicHash(barcode),
        CrmBuyerIdEvent.ErrorType.CUSTOMER_NOT_FOUND
      )
    )
  }

  /**
   * Uses [HmacSha256Generator] to hash [source] with a fixed key and returns it Base64-encoded,
   * or an empty string if the key is rejected.
   */
  internal fun createCryptographicHash(source: String): String {
    return try {
      // NO_WRAP keeps the encoded hash on a single line without line breaks.
      Base64.encodeToString(generator.compute(source.toByteArray(Strings.UTF_8)).value, Base64.NO_WRAP)
    } catch (e: InvalidKeyException) {
      ""
    }
  }

  /**
   * Passes the key string's UTF-8 bytes to the generator, never reports the key as expired, and
   * gives it no key id.
   */
  private object SimpleKeyAdapter : CryptoKeyAdapter<String> {
    override fun getRawKey(key: String): ByteArray {
      return key.toByteArray(Strings.UTF_8)
    }

    override fun isExpired(key: String): Boolean {
      return false
    }

    override fun getKeyId(key: String): String? {
      return null
    }
  }
}
