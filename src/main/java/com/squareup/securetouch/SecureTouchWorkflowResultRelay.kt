/*
 * Activity-scoped relay for secure-touch results: each value passed to finishWithResult is pushed
 * to whoever currently subscribes through secureTouchResult. A PublishRelay keeps no value, so a
 * result sent while nobody is subscribed is lost.
 */
package com.squareup.securetouch

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable

@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
object SecureTouchWorkflowResultRelay: SecureTouchResultRelay {
  private val secureTouchResults: PublishRelay<SecureTouchResult> = PublishRelay.create()

  override
  fun finishWithResult(result: SecureTouchResult) {
    secureTouchResults.accept(result)
  }

  override
  fun secureTouchResult(): Observable<SecureTouchResult> = secureTouchResults
}
