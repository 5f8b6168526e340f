/*
 * Suspends on awaitReceivedResponse, then turns the received response into a SuccessOrFailure
 * through toSuccessOrFailure.
 */
package telleno

import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.toSuccessOrFailure
import com.squareup.server.AcceptedResponse

suspend fun <T : Any> AcceptedResponse<T>.awaitSuccessOrFailureWithoutSession(): SuccessOrFailure<T> =
    awaitReceivedResponse().toSuccessOrFailure()
