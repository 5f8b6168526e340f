package com.squareup.messages.model

import com.squareup.util.ComparisonChain

/**
 * A [Comparator] that sorts [ConversationSummary]s by [ConversationSummary.previewModel]s' [ConversationSummary.PreviewModel.createdAt] in descending order so the latest one comes first.
 * [ConversationSummary]s without a preview model are ordered first.
 * In case of 2 [ConversationSummary]s having preview models with the same createdAt, they are sorted further by [ConversationSummary.id] in descending order.
 */
object ConversationSummaryComparator : Comparator<ConversationSummary> {
  /**
   * Each step passes right before left, so larger values sort first. Booleans order false before
   * true, so a left with no preview (true) comes first. For example, createdAt 200 sorts before
   * 100.
   */
  override fun compare(
    left: ConversationSummary,
    right: ConversationSummary
  ): Int {
    // Order conversations where there's no preview model before conversations that do
    return ComparisonChain.start()
      .compare(right.previewModel == null, left.previewModel == null)
      .compare(right.previewModel.getCreatedAt(), left.previewModel.getCreatedAt())
      .compare(right.id, left.id)
      .result()
  }

  // A missing preview model counts as the newest.
  private fun ConversationSummary.PreviewModel?.getCreatedAt(): Long {
    return this?.createdAt ?: Long.MAX_VALUE
  }
}
