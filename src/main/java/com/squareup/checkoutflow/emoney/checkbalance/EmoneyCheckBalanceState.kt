package com.squareup.checkoutflow.emoney.checkbalance

import com.squareup.checkoutflow.emoney.EmoneyErrorMessage
import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent
import com.squareup.protos.common.Money

/** Where a balance check stands. */
sealed class EmoneyCheckBalanceState {
  /** The reader is being readied for the check. */
  object ReaderNotReady : EmoneyCheckBalanceState()

  /** No reader able to take e-money is there. */
  object ReaderDisconnected : EmoneyCheckBalanceState()

  /** The reader waits for the card. */
  object WaitingForTap : EmoneyCheckBalanceState()

  /** The reader waits for the card again; [errorMessage] says why. */
  data class WaitingForRetap(val errorMessage: EmoneyErrorMessage?) : EmoneyCheckBalanceState()

  /** The card holds [balance]. */
  data class CheckBalanceComplete(val balance: Money) : EmoneyCheckBalanceState()

  /** The card was read and the check runs. */
  sealed class CheckingBalance : EmoneyCheckBalanceState() {
    /** Neither the server nor the reader answered yet to the reader's [displayRequest]. */
    data class NoAuthOrReaderResponse(
      val displayRequest: OnTmnDisplayRequestEvent
    ) : CheckingBalance()

    /** An error the check may recover from came in; its message is on the way. */
    object ReceivedRetryableErrorMessage : CheckingBalance()
  }

  /** The check failed with [errorMessage]; it may be tried again. */
  data class CheckBalanceError(val errorMessage: EmoneyErrorMessage) : EmoneyCheckBalanceState()
}
