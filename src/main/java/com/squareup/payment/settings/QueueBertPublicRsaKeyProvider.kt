/*
 * Turns the store-and-forward encryptor's RSA public key into a key info holding modulus, exponent
 * and key id, and publishes it whenever account settings report availability. Each settings
 * emission re-reads the manager's encryptor, so a key that appears later is picked up on the next
 * emission.
 */
package com.squareup.payment.settings

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.offline.QueueBertPublicKeyManager
import com.squareup.settings.PublicRsaKeyInfo
import com.squareup.settings.PublicRsaKeyProvider
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.rx2.mapNotNull
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class QueueBertPublicRsaKeyProvider @Inject constructor(
  private val accountStatusProvider: AccountStatusSettings,
  private val queueBertPublicKeyManager: QueueBertPublicKeyManager,
) : PublicRsaKeyProvider {

  override fun publicRsaKey(): Observable<PublicRsaKeyInfo> {
    return accountStatusProvider.settingsAvailable()
        .mapNotNull {
          // A null encryptor maps to null, which mapNotNull drops, so subscribers receive nothing
          // until an encryptor exists.
          val encryptor = queueBertPublicKeyManager.encryptor
          encryptor?.let {
            PublicRsaKeyInfo(
                modulus = it.publicKey.modulus.toByteArray(),
                exponent = it.publicKey.publicExponent.toByteArray(),
                keyId = it.keyId
            )
          }
        }
        .distinctUntilChanged()
  }
}
