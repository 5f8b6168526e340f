/*
 * Relays secure-touch traffic both ways while forwarding is on: application events go to whichever
 * card reader is active, and the reader's feature events and enabled state go back to
 * SecureTouchFeature. startForwardingEvents opens three independent subscriptions, and
 * stopForwardingEvents disposes all three, so start must run before stop.
 */
package com.squareup.securetouch

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.dagger.ActivityScope
import com.squareup.logging.RemoteLog
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

@ContributesBinding(ActivityScope::class)
class RealSecureTouchEventForwarding @Inject constructor(
  private val secureTouchFeature: SecureTouchFeature,
  private val cardReaderListeners: CardReaderListeners,
  private val activeCardReader: ActiveCardReader
) : SecureTouchEventForwarding {
  /**
   * These are assigned only in startForwardingEvents, so calling stopForwardingEvents first throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var eventsForReaderDisposable: Disposable
  private lateinit var secureTouchEventsDisposable: Disposable
  private lateinit var isSecureTouchEnabledDisposable: Disposable

  override fun startForwardingEvents() {
    eventsForReaderDisposable =
      secureTouchFeature.eventsForReader().subscribe { event: SecureTouchApplicationEvent ->
        Timber.tag("RealSecureTouchEventForwarding")
          .d("RealSecureTouchEventForwarding: secure touch event for reader: %s", event)
        // The reader is looked up again for each event rather than captured at subscribe time, so
        // every event goes to the reader that is active when it arrives.
        val cardReader: CardReader? = activeCardReader.activeCardReader
        if (cardReader != null) {
          cardReader.onSecureTouchApplicationEvent(event)
        } else {
          // This can happen when the user removes the card.
          RemoteLog.w(ActiveCardReaderNullException(event))
        }
      }
    secureTouchEventsDisposable =
      cardReaderListeners.secureTouchEvents()
        .subscribe { event: SecureTouchFeatureEvent ->
          Timber.tag("RealSecureTouchEventForwarding")
            .d("RealSecureTouchEventForwarding: secure touch event for app: %s", event)
          secureTouchFeature.onSecureTouchFeatureEvent(event)
        }
    isSecureTouchEnabledDisposable =
      cardReaderListeners.isSecureTouchEnabled()
        .subscribe { enabled: Boolean? ->
          Timber.tag("RealSecureTouchEventForwarding")
            .d("RealSecureTouchEventForwarding: isSecureTouchEnabled: %s", enabled)
          if (enabled!!) {
            secureTouchFeature.onSecureTouchEnabled()
          } else {
            secureTouchFeature.onSecureTouchDisabled()
          }
        }
  }

  override fun stopForwardingEvents() {
    eventsForReaderDisposable.dispose()
    secureTouchEventsDisposable.dispose()
    isSecureTouchEnabledDisposable.dispose()
  }

  /**
   * This exception is never thrown; it only carries the warning sent to RemoteLog, and its message
   * embeds the dropped event's toString.
   */
  private class ActiveCardReaderNullException(event: SecureTouchApplicationEvent) :
    Exception(
      "RA-35999: activeCardReader is null, likely because the user removed their card. " +
        "Dropping event: " +
        event
    )
}
