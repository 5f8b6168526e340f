/*
 * Holds one Boolean per activity scope that says whether the receipt screen can be skipped. It is
 * seeded from settings when created, and it replays the latest value to each new subscriber, such
 * as page visibility.
 */
package com.squareup.ui.settings.signatureAndReceipt

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class SkipReceiptScreenState @Inject constructor(
  skipReceiptScreen: SkipReceiptScreenSettings
) {
  private val state = BehaviorRelay.createDefault(skipReceiptScreen.canSkipReceiptScreen())
  fun state(): BehaviorRelay<Boolean> = state
  fun update(isChecked: Boolean) {
    state.accept(isChecked)
  }
}
