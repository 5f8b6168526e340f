/*
 * Represents rows of a details screen as text pairs; both subtypes hold the same two fields, so
 * only the subtype tells a consumer how a row is meant to be treated.
 */
package com.squareup.balance.activity.ui.detail.market.success

import com.squareup.ui.model.resources.TextModel

/**
 * A label and value pair.
 */
internal sealed class ItemizedDetail {
  abstract val label: TextModel<CharSequence>
  abstract val value: TextModel<CharSequence>

  data class DefaultDetail(
    override val label: TextModel<CharSequence>,
    override val value: TextModel<CharSequence>
  ) : ItemizedDetail()

  data class TransactionDetail(
    override val label: TextModel<CharSequence>,
    override val value: TextModel<CharSequence>
  ) : ItemizedDetail()
}
