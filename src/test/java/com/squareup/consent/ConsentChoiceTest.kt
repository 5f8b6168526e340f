package com.squareup.consent

import android.app.Application
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.squareup.consent.thirdparty.onetrust.OnetrustConsentDataProvider
import com.squareup.consent.thirdparty.onetrust.OnetrustConsentRecorder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The consent banner's "allow all" goes through the committed recorder and is kept. */
@RunWith(RobolectricTestRunner::class)
class ConsentChoiceTest {
  private val application: Application = RuntimeEnvironment.getApplication()

  private fun startedSdk() = OTPublishersHeadlessSDK(application).apply {
    startSDK("cdn", "app", "en", null, object : OTCallback {
      override fun onSuccess(response: OTResponse) = Unit
      override fun onFailure(response: OTResponse) = Unit
    })
  }

  @Test fun bannerIsDueUntilConsentIsGivenAndTheChoiceIsKept() {
    val sdk = startedSdk()
    val data = OnetrustConsentDataProvider(sdk, application)
    assertTrue(data.requiresConsentCollectionNow)
    assertFalse(data.hasInteractionWithThirdPartyUi)

    OnetrustConsentRecorder(sdk).provideConsentForAllCategories()

    // A new SDK over the same storage, as after a restart of the app.
    val restarted = OnetrustConsentDataProvider(startedSdk(), application)
    assertFalse(restarted.requiresConsentCollectionNow)
    assertTrue(restarted.hasInteractionWithThirdPartyUi)
  }
}
