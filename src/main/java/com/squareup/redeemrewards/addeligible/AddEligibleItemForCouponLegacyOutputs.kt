package com.squareup.redeemrewards.addeligible

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Hands the outcomes of choosing a coupon's item, from the workflows that run it, to the screens
 * that wait for them (the sale adds the chosen item).
 */
@SingleIn(ActivityScope::class)
class AddEligibleItemForCouponLegacyOutputs @Inject constructor() {
  private val outputs = PublishRelay.create<AddEligibleItemForCouponOutput>()

  /** Each outcome from now on. */
  fun getOutput(): Observable<AddEligibleItemForCouponOutput> = outputs

  fun emitOutput(output: AddEligibleItemForCouponOutput) {
    outputs.accept(output)
  }
}
