package com.squareup.log.cart

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Logged when a sale with tax rules (taxes that depend on the dining option) is captured: how many
 * rules applied, whether every item had one applied, and whether the merchant set any item's taxes
 * by hand. The fields are the event's JSON data.
 */
@Suppress("PropertyName")
class TaxRuleAppliedInTransactionEvent(
  val applied_tax_rule_count: Int,
  val all_items_have_rules_applied: Boolean,
  val any_item_has_manually_set_rules: Boolean
) : EventStreamEvent(EventStream.Name.ACTION, "Tax Rule Applied In Transaction")
