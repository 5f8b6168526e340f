/*
 * Rebuilds an order snapshot from a queued payment task: its total, plus cart items and
 * adjustments converted from the task's messages, with the ticket id as the second value of an
 * IdPair whose first is null.
 */
package com.squareup.payment;

import com.squareup.checkout.CartItem;
import com.squareup.protos.client.IdPair;
import com.squareup.queue.PaymentTask;
import com.squareup.server.payment.AdjusterMessages;

import java.util.Collections;

public final class OrderTaskHelper {

  public static OrderSnapshot orderSnapshotForTask(PaymentTask pt) {
    return new RealOrderSnapshot(pt.getTotal(),
        CartItem.of(AdjusterMessages.fromItemizationMessages(pt.getItemizations())),
        OrderAdjustment.of(AdjusterMessages.fromAdjustmentMessages(pt.getAdjustments())),
        new IdPair(null, pt.getTicketId()),
        null,
        Collections.emptyMap(),
        null);
  }

  private OrderTaskHelper() {
    // Throws so the class cannot be instantiated, even reflectively.
    throw new AssertionError();
  }

}
