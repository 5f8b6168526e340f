/*
 * Provides an AnonymousPassProvider for the logged-in scope in which every method returns without
 * doing anything.
 */
package com.squareup.passes.impl.noop

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.passes.AnonymousPassProvider
import com.squareup.passes.AppleVasConfig
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class NoopAnonymousPassProvider @Inject constructor() : AnonymousPassProvider {

    override fun ensurePersonalizableUrlsAreAvailable() = Unit

    /**
     * Observable.never neither emits nor completes, so subscribers to anonymous passes receive no
     * configs and no terminal event.
     */
    override val anonymousPasses: Observable<AppleVasConfig>
        get() = Observable.never()

    override fun anonymousPassPushed(passUrl: String) = Unit
    override fun registerAnonymousPassFromVasPaymentCheckin(
        billServerToken: String,
        passToken: String
    ) = Unit
    override fun maybeRegisterAnonymousPass(billServerToken: String) = Unit

}
