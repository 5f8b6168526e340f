package com.squareup.cardreader.ble

import com.squareup.analytics.ReaderEventName
import org.junit.Test

class BleEventLogFilterTest {
  @Test fun eventAfterEveryLoggerIsReleasedIsDropped() {
    // Analytics is never reached: a stranded event must be dropped before anything is logged.
    val filter = BleEventLogFilter(null)
    val logger = filter.getLogger()
    filter.releaseLogger(logger)

    logger.logEvent(ReaderEventName.BLE_CONNECTION_DISCONNECTED)
  }
}
