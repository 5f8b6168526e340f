/*
 * Supplies the app-scope binding of SecureTouchFeature when nothing else is bound. All members
 * come from the delegate object except the two event streams overridden here.
 */
package com.squareup.securetouch

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.util.Objects
import io.reactivex.Observable
import javax.inject.Inject

/**
 * A [SecureTouchFeature] whose events never emit and whose other methods all throw.
 */
@ContributesBinding(AppScope::class)
class NoSecureTouchFeature @Inject constructor() : SecureTouchFeature by Objects.allMethodsThrowUnsupportedOperation(
    SecureTouchFeature::class.java,
    "No secure touch here!"
) {
  /**
   * Observable.never neither emits nor completes, so subscribers wait quietly instead of getting
   * an error.
   */
  override fun eventsFromReader(): Observable<SecureTouchFeatureEvent> = Observable.never()
  override fun eventsForReader(): Observable<SecureTouchApplicationEvent> = Observable.never()
}
