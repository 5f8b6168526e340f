/*
 * Checks that FeatureFlagFeatures.isEnabled answers from the FlagsAndPermissions carried in the
 * current AccountStatusResponse. The features object reads the response through a lambda over a
 * mutable field. Each test therefore changes the flags by reassigning response and asks again,
 * without building a new features object.
 */
package com.squareup.settings.server

import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.settings.server.Features.Feature
import com.squareup.util.Device
import com.squareup.util.DeviceScreenSizeInfo
import dagger.Lazy
import io.reactivex.Observable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FeatureFlagFeaturesTest {
  private var response = AccountStatusResponse.Builder().build()

  private val phone = object : Device {
    override val currentScreenSize = DeviceScreenSizeInfo(360, false, false, 1.8f, 34)
    override val screenSize: Observable<DeviceScreenSizeInfo> = Observable.just(currentScreenSize)
  }

  /**
   * The AccountStatusProvider Lazy throws if it is ever read, so these tests also show that
   * isEnabled, for the features checked here, never touches it.
   */
  private val features = FeatureFlagFeatures(
    { response },
    FeatureServiceVertical.IPos.INSTANCE,
    Lazy<AccountStatusProvider> { error("not read by isEnabled") },
    phone,
    false
  )

  @Test fun flagSetInTheAccountStatusShowsAsEnabled() {
    // withFlags takes a builder block, so several flags can be chained in one response.
    response = withFlags { accept_third_party_gift_cards(true).fast_checkout(true) }
    assertTrue(features.isEnabled(Feature.ACCEPT_THIRD_PARTY_GIFT_CARDS))
    assertTrue(features.isEnabled(Feature.FAST_CHECKOUT))

    response = withFlags { accept_third_party_gift_cards(false) }
    assertFalse(features.isEnabled(Feature.ACCEPT_THIRD_PARTY_GIFT_CARDS))
    // A flag the server left out falls back to its registered default.
    assertFalse(features.isEnabled(Feature.FAST_CHECKOUT))
  }

  @Test fun emailSupportLedgerFollowsTheServerElseTheReleaseDefault() {
    val release = FeatureFlagFeatures(
      { response },
      FeatureServiceVertical.IPos.INSTANCE,
      Lazy<AccountStatusProvider> { error("not read by isEnabled") },
      phone,
      EmailSupportLedgerModule.provideEmailSupportLedgerEnabled()
    )
    response = withFlags { this }
    // With no ledger flag sent, the answer falls back to the value from
    // provideEmailSupportLedgerEnabled, which is false in this build.
    assertFalse(release.isEnabled(Feature.EMAIL_SUPPORT_LEDGER))

    response = withFlags { email_transaction_ledger(true) }
    // A ledger flag sent by the server overrides that fallback.
    assertTrue(release.isEnabled(Feature.EMAIL_SUPPORT_LEDGER))
  }

  /**
   * Builds a response whose features hold only the flags the block sets; every other flag stays
   * unset in the proto.
   */
  private fun withFlags(set: FlagsAndPermissions.Builder.() -> FlagsAndPermissions.Builder) =
    AccountStatusResponse.Builder().features(FlagsAndPermissions.Builder().set().build()).build()
}
