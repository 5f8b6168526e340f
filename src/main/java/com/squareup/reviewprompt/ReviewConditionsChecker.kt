package com.squareup.reviewprompt

import io.reactivex.Observable

/** Whether the merchant may be asked to review the app now. */
interface ReviewConditionsChecker {
  fun areConditionsSatisfied(): Observable<Boolean>
}
