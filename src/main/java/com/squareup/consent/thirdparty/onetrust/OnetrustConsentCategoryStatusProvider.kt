package com.squareup.consent.thirdparty.onetrust

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.squareup.consent.ConsentBannerHistory
import com.squareup.consent.ConsentCategoryStatusProvider
import com.squareup.consent.status.ConsentCategory
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.asCoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import mortar.MortarScope
import mortar.Scoped

/**
 * High level service to provide consumers access to the latest received event on users category
 * consent statuses. It provides a specific boolean flag to indicate a user's consent status for
 * the given category.
 *
 * Internally, it reads the statuses from OneTrust and listens for changes via a
 * [BroadcastReceiver] registered while in scope. Statuses are also refreshed whenever the user
 * interacts with the consent banner.
 */
@SingleIn(AppScope::class)
class OnetrustConsentCategoryStatusProvider @Inject constructor(
  private val application: Application,
  private val onetrust: OTPublishersHeadlessSDK,
  private val bannerHistory: ConsentBannerHistory
) : ConsentCategoryStatusProvider, Scoped {
  // Internally store the updated state of each category in its own StateFlow instance. These values
  // will be updated either during initialisation or whenever there is an update from OneTrust.
  private val consentStatusForCategory = ConsentCategory
    .values()
    .associate { category ->
      val status = OnetrustStatusValue.values()
        .first { it.intValue == onetrust.getConsentStatusForGroupId(category.categoryId) }
      // Seeded with the status read at construction, so consumers have a value before any
      // broadcast. first() throws if OneTrust returns an int with no OnetrustStatusValue.
      val stateFlow = MutableStateFlow(status.hasConsent)
      category to stateFlow
    }

  /**
   * Exposes Read only StateFlow for a given area that may be used by their consumers.
   */
  override fun hasConsentForCategory(
    category: ConsentCategory
  ): StateFlow<Boolean> {
    // getValue cannot throw here, since the map has an entry for every ConsentCategory.
    return consentStatusForCategory.getValue(category)
  }

  /**
   * Collects the event raised by OneTrust on any category consent change, the notifications are
   * received at the app process level.
   */
  private val onetrustBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(
      context: Context,
      intent: Intent
    ) {
      // Ignores intents whose action is not a category id.
      val category = ConsentCategory.values()
        .firstOrNull { it.categoryId == intent.action } ?: return
      // A missing or unmapped status extra leaves the flow unchanged.
      val status = OnetrustStatusValue.values()
        .firstOrNull { it.intValue == intent.getIntExtra("OTT_EVENT_STATUS", -1) } ?: return
      consentStatusForCategory.getValue(category)
        .value = status.hasConsent
    }
  }

  /**
   * Register the listener to the OneTrust system events, to be notified on real time, and refresh
   * the statuses whenever the banner interaction changes.
   */
  override fun onEnterScope(scope: MortarScope) {
    // One action per category id, so each category's change arrives as its own broadcast.
    val intentFilter = IntentFilter().apply {
      ConsentCategory.values()
        .forEach {
          addAction(it.categoryId)
        }
    }
    // Not exported, so other apps cannot send these broadcasts. Paired with the unregister in
    // onExitScope.
    ContextCompat.registerReceiver(
      application,
      onetrustBroadcastReceiver,
      intentFilter,
      ContextCompat.RECEIVER_NOT_EXPORTED
    )
    val coroutineScope = scope.asCoroutineScope()
    coroutineScope.launch {
      // drop(1) skips the first emission, which the construction-time read already covers; only
      // later changes trigger a refresh.
      bannerHistory.hasInteractionWithBanner
        .drop(1)
        .collect {
          forceRefreshLatestStatus()
        }
    }
  }

  /**
   * Rereads every category from OneTrust, catching changes that came without a broadcast. Throws,
   * like initialisation, on an unmapped status.
   */
  internal fun forceRefreshLatestStatus() {
    ConsentCategory.values()
      .forEach { category ->
        val status = OnetrustStatusValue.values()
          .first { it.intValue == onetrust.getConsentStatusForGroupId(category.categoryId) }
        consentStatusForCategory.getValue(category)
          .value = status.hasConsent
      }
  }

  override fun onExitScope() {
    application.unregisterReceiver(onetrustBroadcastReceiver)
  }

  /**
   * Helper property, to map OneTrust status to a simple binary property.
   */
  private val OnetrustStatusValue.hasConsent: Boolean
    get() = when (this) {
      OnetrustStatusValue.ConsentNotGiven -> false // Consent has not been granted.
      else -> true
    }
}
