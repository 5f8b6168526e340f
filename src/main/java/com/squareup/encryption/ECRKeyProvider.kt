/*
 * Supplies the PAN and PIN secret keys from the Android Keystore, provisioning them from the
 * backend when they are absent or unreadable. getIpekKey looks up the alias and, on a miss or a
 * tolerated read failure, calls provisionIpekKey. That call reuses or generates an RSA wrapping
 * key pair and sends its public key and attestation chain, with a sealed ticket, to the hieroglyph
 * service. It then imports each returned wrapped key under its scope's alias. The keystore loaded
 * in init is shared by every method, and the nested wrapper classes supply the generator and specs
 * through the constructor so they can be replaced.
 */
package com.squareup.encryption

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties.BLOCK_MODE_ECB
import android.security.keystore.KeyProperties.DIGEST_SHA256
import android.security.keystore.KeyProperties.ENCRYPTION_PADDING_RSA_OAEP
import android.security.keystore.KeyProperties.KEY_ALGORITHM_RSA
import android.security.keystore.KeyProperties.PURPOSE_WRAP_KEY
import android.security.keystore.WrappedKeyEntry
import com.squareup.logging.RemoteLog
import com.squareup.ms.MinesweeperTicket
import com.squareup.protos.client.flipper.SealedTicket
import com.squareup.protos.hieroglyph.ClientPublicKey
import com.squareup.protos.hieroglyph.KeyScope
import com.squareup.protos.hieroglyph.RefreshKeyRequest
import com.squareup.protos.hieroglyph.RefreshKeyResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.logFailure
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.UnrecoverableEntryException
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateException
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.stream.Collectors
import javax.crypto.SecretKey
import okio.ByteString
import timber.log.Timber

class ECRKeyProvider(
  private val hieroglyph: HieroglyphService,
  private val minesweeperTicket: MinesweeperTicket,
  private val keyPairGeneratorTestWrapper: KeyPairGeneratorTestWrapper,
  private val keyGenAlgorithmParameterSpecTestWrapper: KeyGenAlgorithmParameterSpecTestWrapper,
  private val wrappedKeyAlgorithmParameterSpecTestWrapper: WrappedKeyAlgorithmParameterSpecTestWrapper
) {

  /**
   * If getInstance fails in init, this stays unassigned and any later access throws
   * UninitializedPropertyAccessException; if only load fails, keystore calls throw
   * KeyStoreException.
   */
  lateinit var keyStore: KeyStore

  init {
    try {
      keyStore = KeyStore.getInstance("AndroidKeyStore")
      // AndroidKeyStore is loaded with no input stream or password.
      keyStore.load(null)
    } catch (e: Exception) {
      RemoteLog.w(e)
      Timber.tag("ECRKeyProvider").e(e, e.message)
      // Only these four checked types are swallowed after logging; any other exception escapes the
      // constructor.
      if (e is KeyStoreException ||
        e is CertificateException ||
        e is IOException ||
        e is NoSuchAlgorithmException) {
        // keystore setup failures are logged and tolerated
      }
      else {
        throw e
      }
    }
  }


  enum class IPEK_TYPE {
    PIN_KEY, PAN_KEY,
  }

  /**
   * An existing key under the alias is reused as is, so wrappingKeySize and the validity window
   * apply only when a new pair is generated.
   */
  private fun getWrappingKeyPairCertificate(wrappingKeySize: Int): Certificate {
    val masterComponentKeyAlias : String = WRAPPING_KEY_ALIAS

    if (keyStore.containsAlias(masterComponentKeyAlias)) {
      return keyStore.getCertificate(masterComponentKeyAlias)
    }

    val startTime = Calendar.getInstance()
    val startTimeDate = startTime.time
    // The certificate is valid from now until 365 days later; its expiry is not checked when the
    // alias is reused.
    startTime.add(Calendar.DATE, 365)
    val endTimeDate = startTime.time

    val keyGen = keyPairGeneratorTestWrapper.getInstance(KEY_ALGORITHM_RSA,keyStore.provider)

    val keyPairAlgorithmParameterSpec = keyGenAlgorithmParameterSpecTestWrapper.getKeyPairAlgorithmParameterSpec(
      startTimeDate,
      endTimeDate,
      wrappingKeySize,
      masterComponentKeyAlias
    )

    keyGen.initialize(keyPairAlgorithmParameterSpec)
    keyGen.generateKeyPair() // forces keystore storage to persist newly generated keys

    return keyStore.getCertificate(masterComponentKeyAlias)
  }

  /**
   * Each refreshed key is unwrapped inside the keystore by the pair under "ECR-wrapping-key", the
   * same string as WRAPPING_KEY_ALIAS, using RSA OAEP. A missing ciphertext throws
   * NullPointerException, and an unknown scope throws UnknownKeyTypeException, which stops the
   * loop and leaves keys imported earlier in place.
   */
  private fun importEncryptedHieroglyphKey(
    response: RefreshKeyResponse
  ) {
    val wrappedKeyAlgorithmParameterSpec = wrappedKeyAlgorithmParameterSpecTestWrapper.getWrappedKeyAlgorithmParameterSpec(
      WRAPPING_KEY_SIZE,
      WRAPPING_KEY_ALIAS
    )

    response.keys.forEach { refreshedKey ->
      val entry = WrappedKeyEntry(
        refreshedKey.key_ciphertext!!.toByteArray(),
        "ECR-wrapping-key",
        "RSA/ECB/OAEPPadding",
        wrappedKeyAlgorithmParameterSpec
      )

      val keyAlias = when (refreshedKey.key_scope) {
        KeyScope.ECR_PAN -> IPEK_PAN_ALIAS
        KeyScope.ECR_PIN -> IPEK_PIN_ALIAS
        else -> throw UnknownKeyTypeException(refreshedKey.key_scope!!.name)
      }
      // A failed import is logged and the loop moves on, so one bad key does not block the other
      // scope.
      try {
        keyStore.setEntry(keyAlias, entry, null)
      } catch (e: KeyStoreException) {
        RemoteLog.w(e)
        Timber.tag("ECRKeyProvider").w(e, "keystore import of wrapped key failed: ${e.message}")
      }
    }
  }

  private fun provisionIpekKey() {
    val wrappingKeyPairCert = getWrappingKeyPairCertificate(WRAPPING_KEY_SIZE)
    val publicKeyByteString = ByteString.of(*wrappingKeyPairCert.publicKey.encoded)

    // Each certificate in the attestation chain is encoded; one that fails to encode becomes an
    // empty ByteString, which keeps the list length equal to the chain length.
    val publicKeyCertChain = Arrays.stream(keyStore.getCertificateChain(WRAPPING_KEY_ALIAS))
      .map { certificate ->
        try {
          ByteString.of(*certificate.encoded)
        } catch (e: CertificateEncodingException) {
          RemoteLog.w(e)
          Timber.tag("ECRKeyProvider").e(e, e.message)
          ByteString.EMPTY
        }
      }.collect(Collectors.toList())

    // An IOException or InterruptedException yields a ticket with empty ciphertext and zero times,
    // and the request is still sent with it; other failures propagate.
    val sealedTicket : SealedTicket = try {
      SealedTicket.ADAPTER.decode(minesweeperTicket.freshTicket)
    } catch (e: Exception) {
      RemoteLog.w(e)
      Timber.tag("ECRKeyProvider").e(e, e.message)
      when (e) {
        is IOException, is InterruptedException -> SealedTicket.Builder()
          .ciphertext(ByteString.EMPTY)
          .expiration(0)
          .creation(0)
          .build()
        else -> throw e
      }
    }

    // The request object is built once and reused for every attempt in the loop below.
    val request = hieroglyph.refreshKey(
      RefreshKeyRequest.Builder()
        .client_key(
          ClientPublicKey.Builder()
            .public_key(publicKeyByteString)
            .attestation_certs(publicKeyCertChain)
            .build()
        )
        .scopes(
          listOf(
            KeyScope.ECR_PAN,
            KeyScope.ECR_PIN
          )
        )
        .ticket(sealedTicket)
        .build()
    )

    val initialRequestTimestamp = System.currentTimeMillis()
    var retryCount = 0

    // simple timeout limit and number of retries for the request
    while (System.currentTimeMillis() - initialRequestTimestamp < TIMEOUT_PERIOD_MILLIS &&
      retryCount < MAX_RETRIES) {
      val response = request.blockingSuccessOrFailure()

      // Success imports the keys and returns; a failure is logged and counted; any other result
      // type ends provisioning with an exception.
      when (response) {
        is SuccessOrFailure.HandleSuccess ->
          return importEncryptedHieroglyphKey(response.response)
        is SuccessOrFailure.ShowFailure -> {
          response.logFailure("Provisioning IPEK keys")
          retryCount++
        }
        else -> throw RequestFailureException("Unknown response")
      }
    }

    // Reached after five failures or once the time budget has run out.
    throw RequestFailureException("Couldn't get a successful response")
  }

  /**
   * A null entry or one that is not a secret key fails the cast, and getIpekKey does not tolerate
   * that exception, so it propagates.
   */
  private fun fetchIpekSecretKeyFromKeyStore(ipekAlias: String): SecretKey =
    (keyStore.getEntry(ipekAlias, NO_KEY_PROTECTION_SPEC) as KeyStore.SecretKeyEntry).secretKey

  private fun getKeyAliasFromType(type: IPEK_TYPE) = when (type) {
    IPEK_TYPE.PAN_KEY -> IPEK_PAN_ALIAS
    IPEK_TYPE.PIN_KEY -> IPEK_PIN_ALIAS
  }

  /**
   * Tries the keystore, then provisioning, then the keystore again. Only the listed checked
   * exceptions at each stage move on to the next stage. For example, an
   * UnrecoverableEntryException on the first read leads to provisioning and a second read.
   */
  fun getIpekKey(keyType: IPEK_TYPE): SecretKey {
    val ipekAlias = getKeyAliasFromType(keyType)

    if (keyStore.containsAlias(ipekAlias)) {
      try {
        return fetchIpekSecretKeyFromKeyStore(ipekAlias)
      } catch (e: Exception) {
        RemoteLog.w(e)
        Timber.tag("ECRKeyProvider").w(e, "Failed to fetch existing key: ${e.message}")
        when (e) {
          is UnrecoverableEntryException,
          is NoSuchAlgorithmException,
          is KeyStoreException -> { /* dropthrough to key re-provisioning path */ }
          else -> throw e
        }
      }
    }

    // RequestFailureException, UnknownKeyTypeException and other unlisted exceptions from
    // provisioning propagate to the caller.
    try {
      provisionIpekKey()
    } catch (e: Exception) {
      RemoteLog.w(e)
      Timber.tag("ECRKeyProvider").w(e, "Failed to fetch existing key: ${e.message}")
      when (e) {
        is InvalidAlgorithmParameterException,
        is NoSuchAlgorithmException,
        is KeyStoreException -> { /* dropthrough to the keystore lookup below */ }
        else -> throw e
      }
    }

    if (keyStore.containsAlias(ipekAlias)) {
      try {
        return fetchIpekSecretKeyFromKeyStore(ipekAlias)
      } catch (e: Exception) {
        RemoteLog.w(e)
        Timber.tag("ECRKeyProvider").w(e, "Failed to fetch existing key: ${e.message}")
        when (e) {
          is UnrecoverableEntryException,
          is NoSuchAlgorithmException,
          is KeyStoreException -> { /* dropthrough to KeyNotPresentException */ }
          else -> throw e
        }
      }
    }

    // Reached when the alias is still absent after provisioning or the second read failed with a
    // tolerated exception.
    throw KeyNotPresentException(ipekAlias)
  }

  /**
   * These are inner classes, so each instance holds a reference to its provider.
   */
  inner class RequestFailureException(keyTypeName: String) : Exception("Couldn't provision key material from backend: $keyTypeName")

  inner class UnknownKeyTypeException(keyTypeName: String) : Exception("Unhandled key type: $keyTypeName")

  inner class KeyNotPresentException(keyAlias: String) : Exception("Key not present for alias $keyAlias after re-provisioning")

  companion object {

    const val WRAPPING_KEY_ALIAS = "ECR-wrapping-key"

    const val IPEK_PAN_ALIAS = "IPEK-pan-key"
    const val IPEK_PIN_ALIAS = "IPEK-pin-key"

    const val WRAPPING_KEY_SIZE = 2048

    /**
     * The budget runs from the first provisioning attempt, not from each retry.
     */
    const val TIMEOUT_PERIOD_MILLIS = 5000
    const val MAX_RETRIES = 5

    /**
     * Entries are read with no protection parameter.
     */
    val NO_KEY_PROTECTION_SPEC: KeyStore.ProtectionParameter? = null

  }

  class KeyPairGeneratorTestWrapper {
    fun getInstance(algorithm: String, keystoreProvider: Provider?): KeyPairGenerator = KeyPairGenerator.getInstance(algorithm, keystoreProvider)
  }

  class KeyGenAlgorithmParameterSpecTestWrapper {
    /**
     * Builds the spec for an RSA key pair that can only wrap keys, with OAEP padding, SHA-256
     * digests, ECB mode and no StrongBox backing. The start date's string form serves as the
     * attestation challenge.
     */
    fun getKeyPairAlgorithmParameterSpec(start: Date, end: Date, keySize: Int, keyAlias: String): KeyGenParameterSpec {
      return KeyGenParameterSpec.Builder(
        keyAlias,
        PURPOSE_WRAP_KEY
      )
        .setDigests(DIGEST_SHA256)
        .setEncryptionPaddings(ENCRYPTION_PADDING_RSA_OAEP)
        .setBlockModes(BLOCK_MODE_ECB)
        .setIsStrongBoxBacked(false)
        .setKeySize(keySize)
        .setCertificateNotBefore(start)
        .setCertificateNotAfter(end)
        .setAttestationChallenge(start.toString().toByteArray()) // required for generating an attestation cert chain
        .build()
    }
  }

  class WrappedKeyAlgorithmParameterSpecTestWrapper {
    /**
     * This spec accompanies each WrappedKeyEntry; a null alias throws at the !! assertion.
     */
    fun getWrappedKeyAlgorithmParameterSpec(keySize: Int, keyAlias: String?): KeyGenParameterSpec {
      return KeyGenParameterSpec.Builder(
        keyAlias!!,
        PURPOSE_WRAP_KEY
      )
        .setDigests(DIGEST_SHA256)
        .setKeySize(keySize)
        .build()
    }
  }
}
