package com.squareup.securetouch

import io.reactivex.Observable

/** Carries how secure touch PIN entry ended to whoever waits for it. */
interface SecureTouchResultRelay {
  fun finishWithResult(result: SecureTouchResult)

  /** The results given from now on. */
  fun secureTouchResult(): Observable<SecureTouchResult>
}
