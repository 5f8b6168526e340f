package com.squareup.readertenderpayment

import java.util.UUID
import javax.inject.Inject

/** Gives each reader session a new random id. */
class ReaderSessionIdGenerator @Inject constructor() {
  fun generate(): UUID = UUID.randomUUID()
}
