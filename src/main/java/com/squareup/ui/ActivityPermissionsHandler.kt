package com.squareup.ui

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Hands on the answers to the app's requests for runtime permissions, as the running activity
 * reports them with [onRequestPermissionsResult], to whoever waits for them on [results].
 */
@SingleIn(AppScope::class)
class ActivityPermissionsHandler @Inject constructor() {
  /** One answer: the request code, the permissions asked for and whether each was granted. */
  class PermissionsResult(
    val requestCode: Int,
    val permissions: Array<String>,
    val grantResults: IntArray
  )

  private val results = PublishRelay.create<PermissionsResult>()

  /** Emits each answer reported from now on. */
  fun results(): Observable<PermissionsResult> = results

  fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    results.accept(PermissionsResult(requestCode, permissions, grantResults))
  }
}
