/*
 * Declares the asynchronous calls for customer conversations; each returns a Single that succeeds
 * once with a SuccessOrFailure, so server failures arrive as values rather than as errors.
 */
package com.squareup.crm.services

import com.squareup.api.items.Discount
import com.squareup.protos.client.dialogue.CreateCommentResponse
import com.squareup.protos.client.dialogue.CreateConversationResponse
import com.squareup.protos.client.dialogue.CreateCouponResponse
import com.squareup.protos.client.dialogue.GetConversationResponse
import com.squareup.protos.client.dialogue.ListConversationsResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import java.util.UUID

/** The messages with customers: conversations, their comments, and coupons sent in them. */
interface DialogueServiceHelper {
  /**
   * The caller supplies requestUuid, so a retry can reuse the same one.
   */
  fun createComment(
    conversationToken: String,
    comment: String,
    requestUuid: UUID
  ): Single<SuccessOrFailure<CreateCommentResponse>>

  fun createConversation(
    contactToken: String,
    message: String,
    requestUuid: UUID
  ): Single<SuccessOrFailure<CreateConversationResponse>>

  fun getConversation(conversationToken: String): Single<SuccessOrFailure<GetConversationResponse>>

  /**
   * Both the paging key and the limit may be null.
   */
  fun listConversations(
    pagingKey: String?,
    limit: Int?
  ): Single<SuccessOrFailure<ListConversationsResponse>>

  /**
   * uniqueKey is supplied by the caller, as with the other create calls.
   */
  fun createCoupon(
    conversationToken: String,
    discount: Discount,
    uniqueKey: UUID
  ): Single<SuccessOrFailure<CreateCouponResponse>>
}
