package com.squareup.api

import android.os.Bundle
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The API transaction state saves before any API request has been recorded. */
@RunWith(RobolectricTestRunner::class)
class ApiTransactionStateTest {
  @Test fun savesWithNoRequestRecorded() {
    val outState = Bundle()
    ApiTransactionState(false).bundler.onSave(outState)
    assertFalse(outState.getBoolean("CHARGE_REQUEST", true))
  }
}
