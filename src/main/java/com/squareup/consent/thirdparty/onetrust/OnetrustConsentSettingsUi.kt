/*
 * Drives the OneTrust preference center on the latest created activity and publishes whether it is
 * on screen. After scope entry, each new activity replaces the stored one and rechecks visibility;
 * show and hide act on that activity and then update isShowing. With no usable activity, show and
 * hide leave the UI alone.
 */
package com.squareup.consent.thirdparty.onetrust

import androidx.appcompat.app.AppCompatActivity
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.consent.thirdparty.ThirdPartyConsentSettingsUi
import com.squareup.consent.thirdparty.ThirdPartyUiState
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.subscribeWith
import com.squareup.util.ForegroundActivityProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import mortar.MortarScope

/**
 * OneTrust implementation of scoped user interface to directly manage action events affecting the
 * View
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class, boundType = ThirdPartyUiState::class)
class OnetrustConsentSettingsUi @Inject constructor(
  private val onetrust: OTPublishersHeadlessSDK,
  private val activityProvider: ForegroundActivityProvider
) : ThirdPartyConsentSettingsUi, ThirdPartyUiState {

  private var maybeActivity: AppCompatActivity? = null
  /**
   * Runs while maybeActivity is still null, so the flow starts as false.
   */
  private val showingStatus = MutableStateFlow(isOnetrustUiVisible())
  override val isShowing: MutableStateFlow<Boolean> = showingStatus

  override fun show() {
    maybeActivity?.let {
      onetrust.showPreferenceCenterUI(it)
    }
    // Re-queried rather than set to true, because with no activity nothing was shown.
    showingStatus.value = isOnetrustUiVisible()
  }

  override fun hide() {
    maybeActivity?.let {
      onetrust.dismissUI(it)
    }
    showingStatus.value = false
  }

  override fun onEnterScope(scope: MortarScope) {
    activityProvider.latestCreatedActivity().subscribeWith(scope) {
      // A missing or non-AppCompat activity clears the reference, so later calls skip OneTrust.
      maybeActivity = it.valueOrNull as? AppCompatActivity
      showingStatus.value = isOnetrustUiVisible()
    }
  }

  private fun isOnetrustUiVisible(): Boolean {
    return maybeActivity?.let {
      onetrust.isOTUIPresent(it)
    } ?: false
  }

  override fun onExitScope() = Unit
}
