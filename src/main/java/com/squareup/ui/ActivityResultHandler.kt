package com.squareup.ui

import android.content.Intent
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Hands on the results of the activities that the app starts for a result, as the running
 * activity reports them with [onActivityResult], to whoever waits for them on [results] (each
 * keeps those of its own request code).
 */
@SingleIn(AppScope::class)
class ActivityResultHandler @Inject constructor() {
  /** One result: the request code it was asked with, the result code, and its data if any. */
  data class IntentResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
  )

  private val results = PublishRelay.create<IntentResult>()

  /** Emits each result reported from now on. */
  fun results(): Observable<IntentResult> = results

  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    results.accept(IntentResult(requestCode, resultCode, data))
  }
}
