/*
 * Turns plain arguments into dialogue request protos, sends them through DialogueService and maps
 * each reply into SuccessOrFailure with successOrFailure(). createComment and getConversation also
 * check the reply and reject a response that carries no conversation. The other calls pass the
 * server's result through as it is. UUID keys are sent in their string form.
 */
package com.squareup.crm.services

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.api.items.Discount
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.dialogue.CreateCommentRequest
import com.squareup.protos.client.dialogue.CreateCommentResponse
import com.squareup.protos.client.dialogue.CreateConversationRequest
import com.squareup.protos.client.dialogue.CreateConversationResponse
import com.squareup.protos.client.dialogue.CreateCouponRequest
import com.squareup.protos.client.dialogue.CreateCouponResponse
import com.squareup.protos.client.dialogue.GetConversationRequest
import com.squareup.protos.client.dialogue.GetConversationResponse
import com.squareup.protos.client.dialogue.ListConversationsRequest
import com.squareup.protos.client.dialogue.ListConversationsResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class RealDialogueServiceHelper @Inject constructor(
  private val dialogue: DialogueService,
) : DialogueServiceHelper {

  override fun createComment(
    conversationToken: String,
    comment: String,
    requestUuid: UUID
  ): Single<SuccessOrFailure<CreateCommentResponse>> {
    // The arguments are positional and all Strings, so swapping the UUID, comment or token would
    // still compile but fill the wrong proto fields.
    val request = CreateCommentRequest(
      requestUuid.toString(),
      comment,
      conversationToken
    )

    return dialogue.createComment(request)
      .successOrFailure()
      .map {
        // A reply that succeeds but has a null conversation becomes a failure here, so on success
        // callers can read the conversation without a null check.
        SuccessOrFailure.rejectIfNot(it) { response -> response.conversation != null }
      }
  }

  override fun createConversation(
    contactToken: String,
    message: String,
    requestUuid: UUID
  ): Single<SuccessOrFailure<CreateConversationResponse>> {
    val request = CreateConversationRequest(
        requestUuid.toString(),
        message,
        contactToken
    )

    return dialogue.createConversation(request)
        .successOrFailure()
  }

  override fun getConversation(
    conversationToken: String,
  ): Single<SuccessOrFailure<GetConversationResponse>> {
    // The second argument is positional, so true is set on whichever field comes second in the
    // proto constructor.
    val request = GetConversationRequest(
      conversationToken,
      true
    )

    return dialogue.getConversation(request).successOrFailure().map {
      SuccessOrFailure.rejectIfNot(it) { response -> response.conversation != null }
    }
  }

  override fun listConversations(
    pagingKey: String?,
    limit: Int?,
  ): Single<SuccessOrFailure<ListConversationsResponse>> {
    // Named arguments leave every other field at its default, and a null pagingKey or limit leaves
    // that field unset in the request.
    val request = ListConversationsRequest(
      limit = limit,
      paging_key = pagingKey
    )

    return dialogue
      .listConversations(request)
      .successOrFailure()
  }

  override fun createCoupon(
    conversationToken: String,
    discount: Discount,
    uniqueKey: UUID
  ): Single<SuccessOrFailure<CreateCouponResponse>> {
    // The order is the unique key string, then the conversation token, then the discount. It must
    // match the proto constructor's order.
    val request = CreateCouponRequest(
      uniqueKey.toString(),
      conversationToken,
      discount
    )

    return dialogue
      .createCoupon(request)
      .successOrFailure()
  }
}
