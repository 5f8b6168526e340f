/*
 * Binds an activity-scoped HasSeparatedPrintouts that reports no separated printouts for every
 * check, whatever order, ticket or voided items are passed.
 */
package com.squareup.separatedprintouts

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.CartItem
import com.squareup.dagger.ActivityScope
import com.squareup.payment.OrderSnapshot
import com.squareup.separatedprintouts.api.HasSeparatedPrintouts
import com.squareup.tickets.OpenTicket
import javax.inject.Inject

/**
 * Definitely doesn't have "separated printouts" - always returns false.
 */
@ContributesBinding(ActivityScope::class)
class NeverHasSeparatedPrintouts @Inject constructor() : HasSeparatedPrintouts {

  /**
   * All three arguments are ignored, so an empty or non-empty voidedItems list gives the same
   * false.
   */
  override fun hasPrintoutsForUnsavedOpenTicket(
    order: OrderSnapshot,
    openTicket: OpenTicket,
    voidedItems: List<CartItem>
  ): Boolean = false

  /**
   * Returns false with or without a paper receipt, matching the method below.
   */
  override fun hasPrintoutsWithPaperReceipt(): Boolean = false

  override fun hasPrintoutsWithNoPaperReceipt(): Boolean = false
}
