/*
 * Declares the passes service's calls as Singles that wrap each response in SuccessOrFailure, so a
 * caller receives a failed call as a value it can check rather than as an error in the stream.
 */
package com.squareup.passes

import com.squareup.protos.client.passes.CreatePersonalizablePassUrlResponse
import com.squareup.protos.client.passes.DecryptLoyaltyPassResponse
import com.squareup.protos.client.passes.LinkBillToPersonalizablePassRequest
import com.squareup.protos.client.passes.LinkBillToPersonalizablePassResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single

/** The passes service's calls. */
interface PassesServiceHelper {
  fun createPersonalizableUrl(): Single<SuccessOrFailure<CreatePersonalizablePassUrlResponse>>

  fun registerPersonalizableUrl(
    request: LinkBillToPersonalizablePassRequest
  ): Single<SuccessOrFailure<LinkBillToPersonalizablePassResponse>>

  fun decryptLoyaltyPass(payloadHexString: String): Single<SuccessOrFailure<DecryptLoyaltyPassResponse>>
}
