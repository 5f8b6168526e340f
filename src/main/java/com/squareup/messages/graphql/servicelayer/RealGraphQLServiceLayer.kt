/*
 * Runs GraphQL queries and mutations against the messages service for the injected merchant and
 * returns typed results. Each public method builds a query or mutation object, and the engine
 * renders it to a string. executeGraphQlRequest then sends that string in an ExecuteGraphQLRequest
 * with a fresh random request token, and the engine parses the success payload into the result
 * type. On failure, the errors array of any returned body becomes the message of an
 * IllegalStateException; otherwise the raw received response is reported.
 */
package com.squareup.messages.graphql.servicelayer

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.squareup.messages.MessagesService
import com.squareup.messages.graphql.AppointmentReservation
import com.squareup.messages.graphql.DialogueFeedback
import com.squareup.messages.graphql.GraphQLEngine
import com.squareup.messages.graphql.GraphQLGson
import com.squareup.messages.graphql.GraphQLMutation
import com.squareup.messages.graphql.GraphQLQuery
import com.squareup.messages.graphql.GraphQLServiceLayer
import com.squareup.messages.graphql.toMoneyInput
import com.squareup.messages.graphql.mutations.CreateCouponMutation
import com.squareup.messages.graphql.mutations.toMetadataCoupon
import com.squareup.messages.graphql.queries.AppointmentsReservationsQuery
import com.squareup.messages.graphql.queries.DialogueFeedbackQuery
import com.squareup.protos.connect.v2.common.Money
import com.squareup.protos.messenger.v2.ExecuteGraphQLRequest
import com.squareup.protos.messenger.v2.ExecuteGraphQLResponse
import com.squareup.protos.messenger.v2.Utterance
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.user.MerchantToken
import java.util.UUID
import javax.inject.Inject

class RealGraphQLServiceLayer @Inject constructor(
  private val messagesService: MessagesService,
  @MerchantToken private val merchantToken: String,
  private val graphQlEngine: GraphQLEngine,
  @GraphQLGson private val gson: Gson
) : GraphQLServiceLayer {

  /**
   * Millisecond bounds are multiplied by 1000, so 1_000..2_000 ms becomes 1_000_000..2_000_000 µs.
   * An end that is not after the start throws from DialogueFeedbackQuery's init before any request
   * is sent.
   */
  override suspend fun queryDialogueFeedback(
    customerToken: String,
    lastCommentStartAtMillis: Long,
    lastCommentEndAtMillis: Long
  ): List<DialogueFeedback> {
    // The query expects microseconds.
    return executeGraphQuery(
      customerToken = customerToken,
      query = DialogueFeedbackQuery(
        lastCommentStartAt = lastCommentStartAtMillis * 1000L,
        lastCommentEndAt = lastCommentEndAtMillis * 1000L
      )
    )
  }

  /**
   * Converts the range the same way; an inverted range fails inside AppointmentsReservationsQuery
   * before the network call.
   */
  override suspend fun queryAppointmentReservations(
    customerToken: String,
    occurrenceStartAtMillis: Long,
    occurrenceEndAtMillis: Long
  ): List<AppointmentReservation> {
    // The query expects microseconds.
    return executeGraphQuery(
      customerToken = customerToken,
      query = AppointmentsReservationsQuery(
        occurrenceStartAt = occurrenceStartAtMillis * 1000L,
        occurrenceEndAt = occurrenceEndAtMillis * 1000L
      )
    )
  }

  override suspend fun createCoupon(
    customerToken: String,
    amount: Money?,
    percentage: Int?,
    expirationMillis: Long?
  ): Utterance.Metadata.Coupon {
    // Money is converted to the GraphQL money input form only when present; a null amount,
    // percentage or expiration is passed on as null.
    val createCouponGraphMutation = CreateCouponMutation(
      amount = amount?.toMoneyInput(),
      percentage = percentage,
      expirationMillis = expirationMillis
    )

    // The raw mutation result is mapped to the coupon metadata type before it is returned.
    return executeGraphMutation(customerToken, createCouponGraphMutation)
      .toMetadataCoupon()
  }

  private suspend fun <R> executeGraphQuery(
    customerToken: String?,
    query: GraphQLQuery<R>
  ): R {
    val queryString = graphQlEngine.render(query)
    // On success the response field is parsed, and the !! requires it to be non-null. The failure
    // branch always throws, because handleGraphQlErrorResponse returns Nothing.
    return when (val response = executeGraphQlRequest(customerToken, queryString)) {
      is SuccessOrFailure.HandleSuccess -> graphQlEngine.parseResponse(query, response.response.response!!)
      is SuccessOrFailure.ShowFailure -> handleGraphQlErrorResponse(response.received)
    }
  }

  private suspend fun <R> executeGraphMutation(
    customerToken: String?,
    mutation: GraphQLMutation<R>
  ): R {
    val mutationString = graphQlEngine.render(mutation)
    // Works like executeGraphQuery but for mutations; both share the same request building and
    // error handling.
    return when (val response = executeGraphQlRequest(customerToken, mutationString)) {
      is SuccessOrFailure.HandleSuccess -> graphQlEngine.parseResponse(mutation, response.response.response!!)
      is SuccessOrFailure.ShowFailure -> handleGraphQlErrorResponse(response.received)
    }
  }

  private suspend fun executeGraphQlRequest(
    customerToken: String?,
    query: String
  ): SuccessOrFailure<ExecuteGraphQLResponse> {
    // Each call gets a new random UUID as request_token, so repeated identical queries are sent as
    // distinct requests; customerToken may be null.
    return messagesService.executeGraphQL(
      ExecuteGraphQLRequest(
        request_token = UUID.randomUUID().toString(),
        merchant_token = merchantToken,
        customer_token = customerToken,
        query = query
      )
    ).awaitSuccessOrFailure()
  }

  private fun handleGraphQlErrorResponse(
    received: ReceivedResponse<ExecuteGraphQLResponse>
  ): Nothing {
    // Only some ReceivedResponse cases carry a body. Network and server errors yield null and fall
    // through to the generic message.
    val errorBody = getWrapped(received)?.response

    if (errorBody != null) {
      // A body with no errors array gives null here, so the generic exception below is thrown
      // instead.
      parseGraphQLErrorMessage(errorBody)?.let { message ->
        throw IllegalStateException(message)
      }
    }
    throw IllegalStateException("GraphQL request failed: $received")
  }

  /**
   * Returns the [ExecuteGraphQLResponse] carried by [received], or null when there is none.
   */
  private fun getWrapped(
    received: ReceivedResponse<ExecuteGraphQLResponse>
  ): ExecuteGraphQLResponse? = when (received) {
    is ReceivedResponse.Error.ClientError -> received.response
    is ReceivedResponse.Error.SessionExpired -> received.response
    is ReceivedResponse.Okay.Accepted -> received.response
    is ReceivedResponse.Okay.Rejected -> received.response
    // These two cases carry no ExecuteGraphQLResponse.
    ReceivedResponse.Error.NetworkError,
    is ReceivedResponse.Error.ServerError -> null
  }

  /**
   * Parses the error message from a GraphQL response JSON string.
   * JSON should look like this:
   * ```
   * {
   *    "errors": [
   *        {
   *            "message": "..."
   *        },
   *        {
   *            "message": "..."
   *        }
   *    ]
   * }
   * ```
   *
   * @param json The JSON string containing the GraphQL response, as [ExecuteGraphQLResponse.response]
   * @return The concatenated error message, or null if no errors were found
   */
  private fun parseGraphQLErrorMessage(json: String): String? {
    // The whole body is read as one JSON object; when the errors member is missing, getAsJsonArray
    // returns null.
    val errors = gson.fromJson<JsonObject>(json, object : TypeToken<JsonObject>() {}.type)
      .getAsJsonArray("errors")
    // Two errors with messages a and b produce "GraphQL request failed with: [a, b]".
    return errors?.joinToString(
      separator = ", ",
      prefix = "GraphQL request failed with: [",
      postfix = "]"
    ) { error ->
      error.asJsonObject["message"].asString
    }
  }
}
