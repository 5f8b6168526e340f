/*
 * Decides whether a carousel should be shown and records when it has been. shouldShow checks two
 * feature flags and a stored boolean preference. It then takes one of two paths: the local path
 * asks for the card status, and the remote path refreshes modal content and keeps only unread,
 * eligible message units. Those kept units are shared state, so carouselShown resolves content
 * only if it runs after a remote check.
 */
package com.squareup.balance.squarecard.carousel

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.squarecard.CardStatus
import com.squareup.balance.squarecard.SquareCardDataRequester
import com.squareup.commsplatform.modal.CommsPlatformModalContentRepository
import com.squareup.dagger.ActivityScope
import com.squareup.protos.messageservice.service.MessageUnit
import com.squareup.protos.messageservice.service.State
import com.squareup.settings.LoggedInSettings
import com.squareup.settings.server.Features
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await

@ContributesBinding(ActivityScope::class)
class RealCarouselVisibility @Inject constructor(
  private val features: Features,
  private val squareCardDataRequester: SquareCardDataRequester,
  @LoggedInSettings private val sharedPreferences: RxSharedPreferences,
  private val commsPlatformModalContentRepository: CommsPlatformModalContentRepository,
  private val crouselModalContentResolver: CarouselModalContentResolver
) : CarouselVisibility {

  /**
   * Once true, shouldShow returns false without any fetch.
   */
  private val carouselShownPref: Preference<Boolean> =
    sharedPreferences.getBoolean(CAROUSEL_SHOWN_KEY, false)
  /**
   * Replaced on each remote check and left empty on the local path, so carouselShown then resolves
   * nothing.
   */
  private var messageUnits: List<MessageUnit> = listOf()

  private val isFeatureEnabled
    get() = features.isEnabled(Features.Feature.BIZBANK_SHOW_CHECKING_REBRAND)
  private val isRemoteLogicEnabled
    get() = features.isEnabled(Features.Feature.BIZBANK_REMOTE_CHECKING_CAROUSEL)

  /**
   * The flag and preference checks come first, so they skip all card and content requests.
   */
  override suspend fun shouldShow(): Boolean {
    return coroutineScope {
      when {
        !isFeatureEnabled -> {
          false
        }
        carouselShownPref.get() -> {
          false
        }
        !isRemoteLogicEnabled -> {
          shouldShowCarouselFromLocal()
        }
        else -> {
          shouldShowCarouselFromRemote()
        }
      }
    }
  }

  private suspend fun shouldShowCarouselFromRemote(): Boolean {
    val result =
      commsPlatformModalContentRepository.refreshContent(MODAL_TEMPLATE_ID).await()
    // A unit is kept only if it is unread and its message_id is eligible; for example, two unread
    // units where one has an ineligible id leave one unit, so the result is true.
    messageUnits = result.modalCarousel.messageUnits.filter {
      it.state == State.UNREAD && eligibleMessageIds.contains(it.message_id)
    }
    return messageUnits.isNotEmpty()
  }

  private suspend fun shouldShowCarouselFromLocal(): Boolean {
    return if (hasOrHadSquareCard()) {
      delay(500)
      true
    } else {
      // A merchant without a card is marked as shown here, so later calls stop at the preference
      // check.
      carouselShown()
      false
    }
  }

  private suspend fun hasOrHadSquareCard(): Boolean {
    return when (val status = squareCardDataRequester.fetchCardStatus().await()) {
      is CardStatus.Activated,
      is CardStatus.Ordered -> true
      is CardStatus.Ordering -> {
        // An ordering card counts only when both flags are true.
        status.isStoredBalance && status.previouslyHadCard
      }
      // A failed status fetch counts as no card.
      CardStatus.Failure -> false
    }
  }

  override fun carouselShown() {
    carouselShownPref.set(true)
    if (messageUnits.isNotEmpty()) {
      crouselModalContentResolver.resolve(MODAL_TEMPLATE_ID, messageUnits)
    }
  }

  companion object {
    private const val CAROUSEL_SHOWN_KEY = "checking_info_carousel_shown"
    private const val MODAL_TEMPLATE_ID = "61129fa4-fb1c-4c28-94ec-33e6afa31c12"
    private val eligibleMessageIds = listOf(
      "38d1a097-64fc-4302-b4b5-04aef6a58f39",
      "0b9015c3-fc29-4fff-8ea4-80553d9aa040"
    )
  }
}
