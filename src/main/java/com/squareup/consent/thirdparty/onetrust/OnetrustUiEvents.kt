package com.squareup.consent.thirdparty.onetrust

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.squareup.consent.thirdparty.ThirdPartyConsentUiEvent
import com.squareup.consent.thirdparty.ThirdPartyConsentUiEvents
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import mortar.MortarScope

/**
 * The OneTrust UI's events, as [ThirdPartyConsentUiEvent]s: an [OnetrustEventsObserver] listens to
 * the SDK while the app's scope lives and forwards what the preference center reports.
 */
@SingleIn(AppScope::class)
class OnetrustUiEvents @Inject constructor(
  private val onetrust: OTPublishersHeadlessSDK
) : ThirdPartyConsentUiEvents {
  private val channel = Channel<ThirdPartyConsentUiEvent>(Channel.BUFFERED)
  private val observer = OnetrustEventsObserver(channel)

  override val events: Flow<ThirdPartyConsentUiEvent> = channel.receiveAsFlow()

  override fun onEnterScope(scope: MortarScope) {
    onetrust.addEventListener(observer)
  }

  override fun onExitScope() {
    onetrust.removeEventListener(observer)
  }
}
