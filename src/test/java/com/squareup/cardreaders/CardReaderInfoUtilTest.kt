/*
 * Checks that CardReaderInfo.getCardreader picks out, from the state a Cardreaders instance
 * reports, the reader that belongs to the info, and that it throws NullPointerException when there
 * is none. FixedCardreaders supplies a single-value Observable of one CardreadersState built from
 * its varargs. All its other members do nothing: Bluetooth calls return BtNotSupported,
 * initialization reports NOT_INITIALIZED and updateReaderName returns false.
 */
package com.squareup.cardreaders

import com.squareup.btscan.BtOperationResult
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderInfo.ConnectionType
import com.squareup.cardreaders.Cardreader.Disconnected.Idle
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.InternalCardreaderIdentifier
import com.squareup.cardreaders.Cardreaders.CardreadersState
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason.NoChange
import com.squareup.cardreaders.Cardreaders.InitializationStatus
import io.reactivex.Observable
import org.junit.Assert.assertSame
import org.junit.Test

class CardReaderInfoUtilTest {
  /** Readers that only report a fixed state. */
  private class FixedCardreaders(vararg readers: Cardreader) : Cardreaders {
    /**
     * Built once at construction, so every subscription to getCardreadersState gets the same list
     * of the same reader instances, which lets the test compare with assertSame.
     */
    private val state = CardreadersState(readers.toList(), NoChange)

    override fun getCardreadersState(): Observable<CardreadersState> = Observable.just(state)

    override fun getInitializationState(): Observable<InitializationStatus> =
      Observable.just(InitializationStatus.NOT_INITIALIZED)

    override val isInitialized: Boolean get() = false
    override fun initialize(params: CardreaderInitParameters) = Unit
    override fun destroy() = Unit
    override fun retrySecureSession() = Unit
    override fun discoverBleCardreaders(
      timeoutMillis: Int
    ): BtOperationResult<Observable<List<BleCardreaderIdentifier>>> =
      BtOperationResult.Failed.BtNotSupported
    override fun cancelBleDiscovery() = Unit
    override fun connect(cardreader: BleCardreaderIdentifier): BtOperationResult<Observable<PairingState>> =
      BtOperationResult.Failed.BtNotSupported
    override fun disconnect(cardreader: BleCardreaderIdentifier) = Unit
    override fun forget(cardreader: BleCardreaderIdentifier) = Unit
    override fun updateReaderName(cardreader: BleCardreaderIdentifier, name: String) = false
  }

  @Test fun aReaderInfoFindsItsReaderInTheLatestStateOrFailsWithout() {
    // A reader whose type is not known yet counts as the audio reader.
    val info = CardReaderInfo(CardReaderId(1), ConnectionType.AUDIO, null, null)
    // The expected reader wraps the info's own identifier, and the test wants this exact Idle
    // instance back, not an equal copy.
    val audio = Idle(info.cardReaderIdentifier!!)
    val internal = Idle(InternalCardreaderIdentifier("Square Reader"))

    // The internal reader comes first, so the lookup must skip a reader that doesn't match instead
    // of returning the first one.
    assertSame(audio, info.getCardreader(FixedCardreaders(internal, audio)))

    try {
      // With only the internal reader in the state nothing matches. The AssertionError below fails
      // the test if getCardreader returns normally, and the catch block does not catch it.
      info.getCardreader(FixedCardreaders(internal))
      throw AssertionError("expected a NullPointerException")
    } catch (expected: NullPointerException) {
    }
  }
}
