package com.squareup.ui.crm.eventnotifiers

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Hands the outcome of keeping a card on file, started from an invoice being edited, back to the
 * invoice editor.
 */
@SingleIn(ActivityScope::class)
class AddCardOnFileForEditInvoiceCallback @Inject constructor() {
  private val results = PublishRelay.create<Result>()

  /** Each outcome from now on. */
  fun result(): Observable<Result> = results

  fun sendResult(result: Result) {
    results.accept(result)
  }

  /** The card was kept ([Success], with its token and the email given), or not. */
  sealed class Result {
    data class Success(val instrumentToken: String?, val email: String?) : Result()

    object Cancel : Result()
  }
}
