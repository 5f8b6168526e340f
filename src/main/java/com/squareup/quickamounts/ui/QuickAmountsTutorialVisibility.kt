package com.squareup.quickamounts.ui

import io.reactivex.Observable

/** Client that determines whether the Quick Amounts tutorial can be viewed. */
interface QuickAmountsTutorialVisibility {
  /**
   * Emits true when the Quick Amounts tutorial may be shown.
   */
  fun canShow(): Observable<Boolean>
}
