package com.squareup.configure.item.employee

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.staff.assign.AssignStaffOutput
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Hands the assign-employee workflow's outputs on to the legacy configure-item screens.
 */
@SingleIn(ActivityScope::class)
class AssignEmployeeLegacyOutputs @Inject constructor() {
  private val outputs = PublishRelay.create<AssignStaffOutput>()

  /** Each output from now on. */
  fun outputs(): Observable<AssignStaffOutput> = outputs

  fun emitOutput(output: AssignStaffOutput) {
    outputs.accept(output)
  }
}
