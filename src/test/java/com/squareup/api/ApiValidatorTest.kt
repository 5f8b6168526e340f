/*
 * Reads API requests from intents and runs each one through a validator as a logged-out user,
 * collecting the error result carried by the validation failure. The cases cover a missing
 * version, a native charge with no calling package, a legacy request that is upgraded and then
 * stopped at login, and a version 1.0 legacy request whose customer id is dropped.
 */
package com.squareup.api

import android.content.Intent
import com.squareup.account.LoggedInStatusProvider
import io.reactivex.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An API request read from its intent is refused with the error its first failing check names. */
@RunWith(RobolectricTestRunner::class)
class ApiValidatorTest {
  private val loggedOut = object : LoggedInStatusProvider {
    override val isLoggedIn = false
  }

  /**
   * The error is read right after subscribe, so only a failure delivered during subscribe is seen;
   * otherwise the result is null.
   */
  private fun errorFor(params: RequestParams): ApiErrorResult? {
    val validator = ApiValidator(null, loggedOut, null, true, null, null)
    validator.createValidation(params)
    var error: ApiErrorResult? = null
    // The failure is cast to ApiValidationException, so any other error type fails the test.
    validator.subscribe(Consumer { }, Consumer { e -> error = (e as ApiValidationException).errorResult })
    return error
  }

  @Test fun chargeWithoutVersionIsRefused() {
    val intent = Intent("com.squareup.pos.action.CHARGE")
        .putExtra("com.squareup.pos.CLIENT_ID", "client")
    assertEquals(ApiErrorResult.MISSING_API_VERSION, errorFor(RequestParams(intent, "com.example")))
  }

  @Test fun nativeChargeNeedsCallingPackage() {
    val intent = Intent("com.squareup.pos.action.CHARGE")
        .putExtra("com.squareup.pos.API_VERSION", "v2.0")
        .putExtra("com.squareup.pos.CLIENT_ID", "client")
    // The same charge, now with a version but with a null calling package, is refused for how it
    // was started.
    assertEquals(ApiErrorResult.INVALID_START_METHOD, errorFor(RequestParams(intent, null)))
  }

  @Test fun legacyChargeIsUpgradedThenNeedsLogin() {
    val intent = Intent("com.squareup.register.action.CHARGE")
        .putExtra("com.squareup.register.API_VERSION", "v1.3")
        .putExtra("com.squareup.register.CLIENT_ID", "client")
        .putExtra("com.squareup.register.CURRENCY_CODE", "USD")
    val params = RequestParams(intent, "com.example")
    // The register extras are read as a charge with their client id and currency, so validation
    // gets past the checks that failed above and stops at login.
    assertTrue(params.isChargeRequest)
    assertEquals("client", params.clientInfo.clientId)
    assertEquals("USD", params.transactionParams.currencyCode)
    assertEquals(ApiErrorResult.USER_NOT_LOGGED_IN, errorFor(params))
  }

  @Test fun version1_0ChargeDropsItsRegisterCustomerId() {
    val intent = Intent("com.squareup.register.action.CHARGE")
        .putExtra("com.squareup.register.API_VERSION", "1.0")
        .putExtra("com.squareup.register.CLIENT_ID", "client")
        .putExtra("com.squareup.register.CUSTOMER_ID", "customer")
    assertNull(RequestParams(intent, "com.example").transactionParams.customerId)
  }
}
