/*
 * Provides an inert LegacyOrderEntryScreenState, bound through Anvil in the activity scope. Only
 * the library search text flag and the cash drawer dialog flag keep what is set; every other
 * setter does nothing. Each Observable here is Observable.never(), which neither emits nor
 * completes, so subscribers never receive a value.
 */
package com.squareup.orderentry

import android.view.View
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.orderentry.internal.NoBundler
import io.reactivex.Observable
import javax.inject.Inject
import mortar.bundler.Bundler

@ContributesBinding(ActivityScope::class)
class NoLegacyOrderEntryScreenState @Inject constructor() : LegacyOrderEntryScreenState {
  override val bundler: Bundler? = NoBundler
  override var lastItemEntryMethod: LegacyOrderEntryScreenState.ItemEntryMethod? = null
  /**
   * Starts empty, and no method here fills it, so hasUsableData stays false.
   */
  override val flyByAnimationData: LegacyOrderEntryScreenState.FlyByAnimationData= LegacyOrderEntryScreenState.FlyByAnimationData.buildEmptyAnimationData()
  /**
   * No method here sets this to true, so isFlyByAnimationEnqueued reports false.
   */
  private var isFlyByAnimationEnqueued: Boolean = false
  private var isShowingCashDrawerDialog: Boolean = false
  private var hasLibrarySearchText: Boolean = false

  /**
   * Delegates to the public getter, which returns the flag stored by setHasLibrarySearchText.
   */
  override fun hasLibrarySearchText(): Boolean = getHasLibrarySearchText()
  fun getHasLibrarySearchText(): Boolean = hasLibrarySearchText
  override fun setHasLibrarySearchText(hasSearchText: Boolean) {
    this.hasLibrarySearchText = hasSearchText
  }
  override fun isLibrarySearchActive(): Boolean = false
  override fun librarySearchIsActive(): Observable<Boolean> = Observable.never()
  override fun setLibrarySearchActive(isActive: Boolean) {}
  override fun startEditing() {}
  override fun endEditing() {}
  override fun interactionMode(): Observable<LegacyOrderEntryScreenState.InteractionMode> = Observable.never()
  /**
   * Always reports SALE; startEditing and endEditing do not change it.
   */
  override val interactionMode: LegacyOrderEntryScreenState.InteractionMode
    get() = LegacyOrderEntryScreenState.InteractionMode.SALE
  override val isInteractionModeAnimating: Boolean
    get() = false
  override fun interactionModeIsAnimating(): Observable<Boolean> = Observable.never()
  override fun setInteractionModeAnimating(isAnimating: Boolean) {}
  override fun isFlyByAnimationEnqueued(): Boolean = isFlyByAnimationEnqueued
  override fun enqueueFlyByAnimationForItem(
    abbreviation: String?,
    color: String?,
    sourceView: View?
  ) {}
  override fun enqueueFlyByAnimationForDiscount(sourceView: View?,
    useDiscountDrawable: Boolean
  ) {}
  override fun clearFlyByAnimationData() {}
  override fun isShowingCashDrawerDialog(): Boolean = isShowingCashDrawerDialog
  override fun setShowingCashDrawerDialog(showing: Boolean) {
    this.isShowingCashDrawerDialog = showing
  }
  override fun ticketSavedAlertIsPending(): Observable<Boolean> = Observable.never()
  override fun setPendingTicketSavedAlert() {}
  override fun clearPendingTicketSavedAlert() {}
}
