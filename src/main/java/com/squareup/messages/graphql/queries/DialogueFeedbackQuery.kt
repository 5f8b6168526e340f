/*
 * Describes a GraphQL query for dialogue conversations whose last comment falls in a time range,
 * and rejects empty or inverted ranges when it is constructed.
 */
package com.squareup.messages.graphql.queries

import com.squareup.messages.graphql.DialogueFeedback
import com.squareup.messages.graphql.GraphQLQuery
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * A query to fetch [DialogueFeedback] for a certain time range.
 */
data class DialogueFeedbackQuery(
  val lastCommentStartAt: Long,
  val lastCommentEndAt: Long
) : GraphQLQuery<List<DialogueFeedback>> {
  init {
    // Equal bounds fail too, so a range like 5..5 throws IllegalArgumentException.
    require(lastCommentEndAt > lastCommentStartAt) {
      "End must be > start"
    }
  }

  override val queryName get() = "conversations"
  override val parentType get() = "dialogue"
  override val queryResponseType: KType get() = typeOf<List<DialogueFeedback>>()
}
