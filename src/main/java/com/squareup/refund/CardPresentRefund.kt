package com.squareup.refund

import com.squareup.protos.common.Money
import io.reactivex.Single

/** Asks the contactless readers to take a card for a refund of a given amount. */
interface CardPresentRefund {
  /** Emits the reader's one result; disposing cancels the request on the readers. */
  fun requestContactlessRefund(refundMoney: Money): Single<ReaderResult>
}
