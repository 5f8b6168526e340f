/*
 * Provides a PassesServiceHelper for the logged-in scope whose three requests each return a Single
 * that never emits a result or an error.
 */
package com.squareup.passes.impl.noop

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.passes.PassesServiceHelper
import com.squareup.protos.client.passes.CreatePersonalizablePassUrlResponse
import com.squareup.protos.client.passes.DecryptLoyaltyPassResponse
import com.squareup.protos.client.passes.LinkBillToPersonalizablePassRequest
import com.squareup.protos.client.passes.LinkBillToPersonalizablePassResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class NoopPassesServiceHelper @Inject constructor() : PassesServiceHelper {

    /**
     * Since Single.never never terminates, no SuccessOrFailure ever arrives, and callers waiting
     * on any of these calls move on only if they apply their own timeout or dispose the
     * subscription.
     */
    override fun createPersonalizableUrl(): Single<SuccessOrFailure<CreatePersonalizablePassUrlResponse>> = Single.never()

    override fun registerPersonalizableUrl(
        request: LinkBillToPersonalizablePassRequest
    ): Single<SuccessOrFailure<LinkBillToPersonalizablePassResponse>> = Single.never()

    override fun decryptLoyaltyPass(payloadHexString: String): Single<SuccessOrFailure<DecryptLoyaltyPassResponse>> = Single.never()

}
