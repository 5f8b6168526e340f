package com.squareup.externalpayments.paywithsquarecash.state

/** Makes the ids that tell one Cash App payment request from another. */
interface TransactionIdGenerator {
  /** A new id on each call. */
  fun generate(): String
}
