/*
 * Uses real application resources to check the FailureMessage that FailureMessageFactory builds
 * for each kind of failure. Errors with no response body get fixed titles and resource texts. For
 * rejections and client errors, the caller's converter supplies message parts, and anything it
 * leaves out falls back to defaults. A last test checks that map changes only the carried response
 * and keeps the success or failure kind.
 */
package com.squareup.receiving

import com.squareup.receiving.ReceivedResponse.Error.ClientError
import com.squareup.receiving.ReceivedResponse.Error.NetworkError
import com.squareup.receiving.ReceivedResponse.Error.ServerError
import com.squareup.receiving.ReceivedResponse.Error.SessionExpired
import com.squareup.receiving.ReceivedResponse.Okay.Rejected
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.util.Res
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.squareup.common.strings.R as CommonR

/** FailureMessageFactory's message for each kind of failure, and SuccessOrFailure.map. */
@RunWith(RobolectricTestRunner::class)
class FailureMessageFactoryTest {
  /**
   * Resources of the Robolectric application, so the expected texts come from the same strings the
   * factory reads.
   */
  private val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
  private val factory = FailureMessageFactory(res)
  /**
   * A string resource id that the factory can use as the title when nothing else supplies one.
   */
  private val defaultTitle = CommonR.string.error_default

  @Test fun errorsWithoutResponseGetTheirOwnTexts() {
    // Network and server errors are retryable; the session-expired error below is not.
    assertEquals(
        FailureMessage("No network connection", res.getString(CommonR.string.network_error_message), true),
        factory.get(ShowFailure<String>(NetworkError), defaultTitle)
    )
    assertEquals(
        FailureMessage("Server error", res.getString(CommonR.string.server_error_message), true),
        factory.get(ShowFailure<String>(ServerError(503)), defaultTitle)
    )
    assertEquals(
        FailureMessage("Session expired", res.getString(CommonR.string.session_expired_message), false),
        factory.get(ShowFailure(SessionExpired<String>(null)), defaultTitle)
    )
  }

  @Test fun responsesSupplyPartsAndTheRestIsDefaulted() {
    // The converter sets only the title and retry flag, so the message text must come from the
    // factory's default.
    val toParts = { body: String -> FailureMessage.Parts(title = body, retryable = true) }
    // Title "declined" comes from the converter, the text from error_default, and retryable true
    // from the parts.
    assertEquals(
        FailureMessage("declined", res.getString(CommonR.string.error_default), true),
        factory.get(ShowFailure(Rejected("declined")), defaultTitle, toParts)
    )
    // A client error without a body gets the caller's title, the default text, and no retry.
    val defaulted = res.getString(CommonR.string.error_default)
    assertEquals(
        FailureMessage(defaulted, defaulted, false),
        factory.get(ShowFailure(ClientError<String>(null, 404)), defaultTitle, toParts)
    )
  }

  /**
   * Each response-carrying variant maps "hello" to 5, "no" to 2 and "bad" to 3, and stays the same
   * variant.
   */
  @Test fun mapTransformsTheResponseAndKeepsTheKind() {
    assertEquals(HandleSuccess(5), HandleSuccess("hello").map(String::length))
    assertEquals(ShowFailure(Rejected(2)), ShowFailure(Rejected("no")).map(String::length))
    assertEquals(ShowFailure(SessionExpired(3)), ShowFailure(SessionExpired("bad")).map(String::length))
    assertEquals(
        ShowFailure(ClientError<Int>(null, 400)),
        ShowFailure(ClientError<String>(null, 400)).map(String::length)
    )
    // NetworkError carries no response, so mapping leaves it as it was.
    assertEquals(ShowFailure(NetworkError), ShowFailure<String>(NetworkError).map(String::length))
  }
}
