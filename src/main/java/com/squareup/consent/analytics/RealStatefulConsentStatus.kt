package com.squareup.consent.analytics

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.consent.status.ConsentCategory
import com.squareup.consent.status.ConsentStatus
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.asCoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import mortar.MortarScope
import mortar.Scoped

/**
 * A wrapper for [ConsentStatus] that keeps a [StateFlow] per [ConsentCategory] in sync
 * with the flows provided by [ConsentStatus.hasConsent].
 *
 * The analytics event filter policies want a non-suspend response, so rather than asking
 * the [ConsentStatus] each time, we listen to its flows and stay in sync, which lets us
 * read the current status as often as we want with no cost.
 */
@ContributesBinding(AppScope::class, StatefulConsentStatus::class, ignoreQualifier = true)
@ContributesMultibinding(AppScope::class, Scoped::class)
@ForScope(AppScope::class)
@SingleIn(AppScope::class)
internal class RealStatefulConsentStatus @Inject constructor(
  private val delegate: ConsentStatus
) : StatefulConsentStatus, Scoped {

  /**
   * For a given [ConsentCategory], what is the most current disposition for
   * the current user's consent. Every category starts out as consented until
   * the [delegate] reports otherwise.
   */
  private val consentStatusForCategory =
    ConsentCategory.values()
      .associateWith { MutableStateFlow(true) }

  /**
   * A cached entry for the current consent status. Returns a [StateFlow]
   * that will always have the current value. Provides the current status
   * for consent to the given category.
   *
   * The [MutableStateFlow]s here are updated by the [onEnterScope] method,
   * which feeds them from the flows provided by the [delegate].
   */
  override fun hasConsent(category: ConsentCategory): StateFlow<Boolean> {
    return consentStatusForCategory.getValue(category)
  }

  /**
   * Listens to changes in consent status and propagates them to our
   * map of [StateFlow]s.
   *
   * Note: these updates are not atomic across categories; other readers could read
   * from the [consentStatusForCategory] after we've set one, but before we've
   * set others, since the flows give us values in no particular order.
   */
  override fun onEnterScope(scope: MortarScope) {
    ConsentCategory.values().map { category ->
      delegate.hasConsent(category).map { hasConsent ->
        ConsentStatusForCategory(category, hasConsent)
      }
    }.merge()
      .onEach { (category, hasConsent) ->
        val consentState = consentStatusForCategory.getValue(category)
        consentState.value = hasConsent
      }
      .launchIn(scope.asCoroutineScope())
  }

  override fun onExitScope() = Unit

  private data class ConsentStatusForCategory(
    val category: ConsentCategory,
    val hasConsent: Boolean
  )
}
