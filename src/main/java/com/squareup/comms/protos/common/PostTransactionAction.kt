package com.squareup.comms.protos.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * What the seller chose to do after a transaction, as told to the buyer-facing display. The code
 * names no value of it, so none is listed: every number decodes to null.
 */
enum class PostTransactionAction(override val value: Int) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PostTransactionAction> = ProtoAdapter_PostTransactionAction()

    @JvmStatic
    fun fromValue(value: Int): PostTransactionAction? = values().firstOrNull { it.value == value }
  }

  private class ProtoAdapter_PostTransactionAction :
    EnumAdapter<PostTransactionAction>(PostTransactionAction::class, Syntax.PROTO_2, null) {
    override fun fromValue(value: Int): PostTransactionAction? = PostTransactionAction.fromValue(value)
  }
}
