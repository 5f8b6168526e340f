/*
 * Reports that the Quick Amounts tutorial can never be shown by emitting a single false and then
 * completing.
 */
package com.squareup.quickamounts.ui

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class NoQuickAmountsTutorialVisibility @Inject constructor() : QuickAmountsTutorialVisibility {
  override fun canShow(): Observable<Boolean> = Observable.just(false)
}
