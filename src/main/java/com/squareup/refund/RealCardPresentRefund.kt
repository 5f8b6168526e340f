/*
 * Starts a contactless refund as an RxJava Single of ReaderResult. Each subscription wraps its
 * emitter in ReaderCancelingResultSingleEmitter, checks that a contactless reader can be used,
 * registers error, authorization and NFC listeners on the Mortar scope, then starts the refund
 * request on the readers. The private constructor is reached only through the nested Factory,
 * which supplies the injected dependencies plus a caller-chosen scope.
 */
package com.squareup.refund

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cardreader.CardReaderListeners
import com.squareup.dagger.ActivityScope
import com.squareup.protos.common.Money
import com.squareup.ui.NfcProcessor
import io.reactivex.Single
import javax.inject.Inject
import mortar.MortarScope

@ContributesBinding(scope = ActivityScope::class)
class RealCardPresentRefund private constructor(
  private val nfcProcessor: NfcProcessor,
  private val cardReaderListeners: CardReaderListeners,
  private val scope: MortarScope
) : CardPresentRefund {

  /**
   * Every path ends through the handler, which cancels the contactless readers once before
   * signalling the emitter.
   */
  override fun requestContactlessRefund(refundMoney: Money) = Single.create<ReaderResult> { emitter ->
    val eventHandler = ReaderCancelingResultSingleEmitter(nfcProcessor, emitter)
    try {
      if (!nfcProcessor.canUseContactlessReader()) {
        eventHandler.onReaderResult(ReaderResult.errorOf(CardPresentRefundMessageResources.fatalError()))
        return@create
      }

      // Register handlers for reader errors, authorization and NFC events on this scope.
      nfcProcessor.registerErrorListenerForScope(scope, nfcErrorHandler(eventHandler))
      nfcProcessor.registerNfcAuthDelegate(scope, nfcAuthDelegate(eventHandler))
      nfcProcessor.registerNfcListener(scope, nfcListenerOverrider(cardReaderListeners, eventHandler))

      // A false return ends the Single with a fatal-error result, while a null amount throws at !!
      // and is caught below as an error.
      if (!startRefundRequestOnReaders(
          eventHandler,
          nfcProcessor,
          refundMoney.amount!!
        )
      ) {
        eventHandler.onReaderResult(ReaderResult.errorOf(CardPresentRefundMessageResources.fatalError()))
      }
    } catch (t: Throwable) {
      eventHandler.onReaderError(t)
    }
  }

  @ContributesBinding(scope = ActivityScope::class)
  class Factory @Inject constructor(
    private val nfcProcessor: NfcProcessor,
    private val cardReaderListeners: CardReaderListeners,
  ) :
    CardPresentRefundFactory {
    override fun cardPresentRefund(
      scope: MortarScope
    ): RealCardPresentRefund {
      return RealCardPresentRefund(nfcProcessor, cardReaderListeners, scope)
    }
  }
}
