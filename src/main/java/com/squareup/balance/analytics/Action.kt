package com.squareup.balance.analytics

/** What the seller did that a balance [Event] records: saw a screen or a part of it, or tapped. */
enum class Action {
  VIEW,
  CLICK,
}
