package com.squareup.cardreaders

import com.f2prateek.rx.preferences2.Preference
import com.squareup.cardreader.CardReaderOracleInitializer
import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendPublicRsaKey
import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import com.squareup.cardreaders.CardreaderIdentifier.EmbeddedCardreaderIdentifier
import com.squareup.cdx.payment.CardreaderPayments
import com.squareup.protos.common.CurrencyCode
import com.squareup.settings.PublicRsaKeyProvider
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import timber.log.Timber

/**
 * Starts the card readers for the logged-in session and stops them when it ends: the reader
 * oracle first (following the v2 readers' state when the v2 readers are on), then [cardreaders]
 * with the phone reader's setting and whether the merchant may take card payments. Each phone
 * reader that connects is given the POS public RSA key, and again whenever the key changes.
 *
 * The payment layer and the v2 shim are taken so that they exist before the first reader does.
 */
class CardreadersInitializer @Inject constructor(
  private val cardreaders: Cardreaders,
  private val cardreaderPayments: CardreaderPayments,
  private val currencyCode: CurrencyCode,
  private val accountStatusSettings: AccountStatusSettings,
  private val features: Features,
  private val v2ApiShim: V2ApiShim,
  private val cardReaderOracle: CardReaderOracleInitializer,
  private val useV2CardreadersFlag: UseV2CardreadersFlag,
  @EcrEnabled private val ecrEnabled: Preference<Boolean>,
  private val publicRsaKeyProvider: PublicRsaKeyProvider
) : Scoped {
  private val subs = CompositeDisposable()

  override fun onEnterScope(scope: MortarScope) {
    Timber.tag("CardreadersInitializer").d("Starting readers (%s)", currencyCode)
    cardReaderOracle.initialize(useV2CardreadersFlag.v2CardreadersEnabled, cardreaders)
    cardreaders.initialize(
      CardreaderInitParameters(
        ecrEnabled = ecrEnabled,
        eligibleForSquareCardProcessing =
          accountStatusSettings.paymentSettings.eligibleForSquareCardProcessing()
      )
    )

    val phoneReaders: Observable<List<ConnectedSmart>> = cardreaders.cardreadersState
      .map { state ->
        state.cardreaders.filterIsInstance<ConnectedSmart>()
          .filter { it.identifier is EmbeddedCardreaderIdentifier }
      }
      .distinctUntilChanged { old, new -> old.map { it.identifier } == new.map { it.identifier } }
    subs.add(
      Observable.combineLatest(phoneReaders, publicRsaKeyProvider.publicRsaKey()) { readers, key ->
        readers to key
      }.subscribe { (readers, key) ->
        readers.forEach { it.sendMessage(SendPublicRsaKey(key.modulus, key.exponent, key.keyId)) }
      }
    )
  }

  override fun onExitScope() {
    subs.clear()
    cardreaders.destroy()
    cardReaderOracle.destroy()
  }
}
