// Part of the back-end stand-in: conversations with customers (Customers › Feedback, a customer's
// Send message). Each signed-in account keeps its conversations by token: one is started with a
// message to a customer of the directory (RolodexEndpoints), and the merchant adds comments and
// coupons (a discount) to it. A retried request (the same request key for the same call) adds
// nothing twice. The list gives each conversation's last comment, newest first, and whether the
// merchant has opened it (started it, or fetched it).
package com.squareup.fakeserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.client.dialogue.Comment
import com.squareup.protos.client.dialogue.Commenter
import com.squareup.protos.client.dialogue.Conversation
import com.squareup.protos.client.dialogue.ConversationListItem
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
import com.squareup.protos.client.dialogue.Message
import com.squareup.protos.common.time.DateTime
import com.squareup.wire.ProtoAdapter
import java.util.UUID

object DialogueEndpoints : Endpoints {
  private val OK = Status(true, null, null)

  private fun failed(title: String) = Status(false, title, null)

  /** One account's conversations. */
  class Conversations {
    val byToken = LinkedHashMap<String, Conversation>()
    /** The conversations the merchant has seen: started or fetched. */
    val opened = HashSet<String>()
    /** The conversation each call's request key changed, by call, so a retry changes nothing. */
    val done = HashMap<Pair<String, String>, String>()
  }

  class Store {
    private val accounts = HashMap<String, Conversations>()

    @Synchronized
    fun <T> with(account: String, block: (Conversations) -> T): T =
      block(accounts.getOrPut(account) { Conversations() })
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  private fun now(): DateTime = DateTime.Builder().instant_usec(System.currentTimeMillis() * 1000).build()

  private fun merchantComment(text: String?): Message {
    val at = now()
    return Message.Builder()
        .type(Message.Type.COMMENT)
        .created_at(at)
        .data_(Message.Data.Builder()
            .comment(Comment.Builder().content(text).created_at(at).commenter(Commenter.MERCHANT).build())
            .build())
        .build()
  }

  /**
   * Runs [change] on the conversation [token] of [all] once for [key] of [call]: a repeated key
   * answers the conversation as it is. Answers null when the conversation is unknown.
   */
  private fun change(
    all: Conversations, call: String, key: String?, token: String?, change: (Conversation) -> Conversation
  ): Conversation? {
    val earlier = key?.let { all.done[call to it] }
    if (earlier != null) return all.byToken[earlier]
    val conversation = all.byToken[token] ?: return null
    val changed = change(conversation)
    all.byToken[changed.token] = changed
    key?.let { all.done[call to it] = changed.token }
    return changed
  }

  private fun <Q : Any, A : Any> FakeServer.rpc(
    name: String,
    requests: ProtoAdapter<Q>,
    answers: ProtoAdapter<A>,
    handle: (String, Conversations, Q) -> A
  ) {
    route("POST", "/1.0/dialogue/$name", authenticated = true) { request ->
      val body = request.proto(requests)
      val account = request.session!!.account
      val answer = store(this).with(account) { handle(account, it, body) }
      protoReply(answers, answer)
    }
  }

  override fun install(server: FakeServer) {
    server.rpc(
        "create-conversation", CreateConversationRequest.ADAPTER, CreateConversationResponse.ADAPTER
    ) { account, all, req ->
      all.done["create-conversation" to (req.request_uuid ?: "")]?.let {
        return@rpc CreateConversationResponse(OK, all.byToken[it])
      }
      if (req.message.isNullOrBlank()) return@rpc CreateConversationResponse(failed("No message"), null)
      val contact = RolodexEndpoints.store(server).with(account) { it.contacts[req.contact_token] }
          ?: return@rpc CreateConversationResponse(failed("Customer not found"), null)
      val conversation = Conversation.Builder()
          .token(UUID.randomUUID().toString())
          .created_at(now())
          .messages(listOf(merchantComment(req.message)))
          .allow_merchant_response(true)
          .contact_token(contact.contact_token)
          .contact(Conversation.Contact.Builder().contact_token(contact.contact_token).name(contact.display_name).build())
          .build()
      all.byToken[conversation.token] = conversation
      all.opened += conversation.token
      req.request_uuid?.let { all.done["create-conversation" to it] = conversation.token }
      CreateConversationResponse(OK, conversation)
    }
    server.rpc("create-comment", CreateCommentRequest.ADAPTER, CreateCommentResponse.ADAPTER) { _, all, req ->
      if (req.comment.isNullOrBlank()) return@rpc CreateCommentResponse(failed("No message"), null)
      val changed = change(all, "create-comment", req.request_uuid, req.conversation_token) {
        it.newBuilder().messages(it.messages + merchantComment(req.comment)).build()
      }
      if (changed == null) CreateCommentResponse(failed("Conversation not found"), null)
      else CreateCommentResponse(OK, changed)
    }
    server.rpc("create-coupon", CreateCouponRequest.ADAPTER, CreateCouponResponse.ADAPTER) { _, all, req ->
      val discount = req.discount ?: return@rpc CreateCouponResponse(failed("No discount"), null)
      val changed = change(all, "create-coupon", req.unique_key, req.conversation_token) {
        val coupon = Coupon.Builder().coupon_id(UUID.randomUUID().toString()).discount(discount).build()
        val message = Message.Builder()
            .type(Message.Type.COUPON)
            .created_at(now())
            .data_(Message.Data.Builder().coupon(coupon).build())
            .build()
        it.newBuilder().messages(it.messages + message).build()
      }
      if (changed == null) CreateCouponResponse(failed("Conversation not found"), null)
      else CreateCouponResponse(OK, changed)
    }
    server.rpc("get-conversation", GetConversationRequest.ADAPTER, GetConversationResponse.ADAPTER) { _, all, req ->
      val conversation = all.byToken[req.token]
          ?: return@rpc GetConversationResponse(failed("Conversation not found"), null)
      all.opened += conversation.token
      GetConversationResponse(
          OK, if (req.include_messages == true) conversation else conversation.newBuilder().messages(emptyList()).build()
      )
    }
    server.rpc(
        "list-conversations", ListConversationsRequest.ADAPTER, ListConversationsResponse.ADAPTER
    ) { _, all, req ->
      val items = all.byToken.values.map { conversation ->
        val last = conversation.messages.lastOrNull { it.type == Message.Type.COMMENT }?.data_?.comment
        ConversationListItem.Builder()
            .token(conversation.token)
            .last_comment_content(last?.content)
            .last_comment_created_at(last?.created_at ?: conversation.created_at)
            .opened(conversation.token in all.opened)
            .build()
      }.sortedByDescending { it.last_comment_created_at?.instant_usec ?: 0L }
      val start = req.paging_key?.toIntOrNull()?.coerceIn(0, items.size) ?: 0
      val end = minOf(items.size, start + (req.limit?.takeIf { it > 0 } ?: items.size))
      ListConversationsResponse.Builder()
          .items(items.subList(start, end))
          .paging_key(if (end < items.size) end.toString() else null)
          .build()
    }
  }
}
