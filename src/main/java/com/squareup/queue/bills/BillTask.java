/*
 * Serves as the base for queued bill requests that may come from an open ticket. After a
 * successful response on the main thread, it records the bill's id on that ticket through the
 * injected Tickets. Subclasses supply getBillId, and sanityCheck lets them compare a cart with its
 * tenders. That check rebuilds the cart's pre-tip total from line items minus returns, then throws
 * or reports on a mismatch.
 */
package com.squareup.queue.bills;

import com.squareup.analytics.Analytics;
import com.squareup.api.items.Fee;
import com.squareup.logging.RemoteLog;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.bills.ReturnSurchargeLineItem;
import com.squareup.protos.client.bills.ReturnTipLineItem;
import com.squareup.protos.client.bills.SurchargeLineItem;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.queue.PaymentTask;
import com.squareup.queue.TransactionRetrofit2Task;
import com.squareup.server.SimpleResponse;
import com.squareup.settings.server.Features;
import com.squareup.tickets.Tickets;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class BillTask extends TransactionRetrofit2Task<SimpleResponse> implements PaymentTask {

  /** The ID of the ticket that this payment came from if applicable */
  protected final String ticketId;

  /**
   * Because it is transient, it is left out of the task's serialized state and must be injected
   * again before handleResponseOnMainThread uses it.
   */
  @Inject
  transient Tickets tickets;

  protected BillTask(String ticketId) {
    this.ticketId = ticketId;
  }

  /**
   * getBillId is called only when the task has a ticket and the response succeeded; in every case
   * the response is returned unchanged.
   */
  @Override
  protected SimpleResponse handleResponseOnMainThread(SimpleResponse response) {
    // Remember the bill id on the ticket once the server has accepted the bill.
    if (ticketId != null && response.isSuccessful()) {
      tickets.updateTerminalId(ticketId, getBillId());
    }
    return response;
  }

  @Override
  public String getTicketId() {
    return ticketId;
  }

  /**
   * Each subclass supplies this; it is read here only after a successful response for a ticketed
   * task.
   */
  public abstract IdPair getBillId();

  /**
   * Throws IllegalStateException when tender money or tender tips disagree with the cart. A
   * line-item mismatch throws only when CRASH_IN_BILL_TASK_IF_CART_CALCULATION_MISMATCH is
   * enabled; otherwise it is reported and the method returns normally.
   */
  void sanityCheck(Cart cart, Money tenderTotal, Money tenderTipTotal, Features features,
      Analytics analytics) {

    Money totalMoney;
    Money tipMoney;

    // The net total in amount_details takes precedence; cart.amounts is read only when
    // amount_details is absent, and it must then be set.
    if (cart.amount_details != null) {
      totalMoney = cart.amount_details.net.total_money;
    } else {
      totalMoney = cart.amounts.total_money;
    }

    // The tip falls back on its own terms, so a cart with amount_details but no sale takes its
    // total from amount_details.net and its tip from cart.amounts.
    if (cart.amount_details != null && cart.amount_details.sale != null) {
      tipMoney = cart.amount_details.sale.tip_money;
    } else {
      tipMoney = cart.amounts.tip_money;
    }

    CurrencyCode currencyCode = totalMoney.currency_code;

    if (!MoneyMath.isEqual(tenderTotal, totalMoney)) {
      throw new IllegalStateException("Tender amounts do not sum to cart total");
    }
    // When the tenders carry no tip, a cart tip that is null or zero passes and only a positive
    // one fails; for example, a cart tip of 150 with a null tenderTipTotal throws.
    if (tenderTipTotal != null) {
      if (!MoneyMath.isEqual(tenderTipTotal, tipMoney)) {
        throw new IllegalStateException("Tender tips do not sum to cart total tips");
      }
    } else if (tipMoney != null && tipMoney.amount > 0) {
      throw new IllegalStateException("Cart includes a tip, but tenders do not");
    }

    Money calculatedTotal = MoneyBuilder.of(0L, currencyCode);

    if (cart.line_items != null) {
      for (Itemization itemization : cart.line_items.itemization) {
        calculatedTotal = MoneyMath.sum(calculatedTotal, itemization.amounts.total_money);
      }

      if (cart.line_items.rounding_adjustment != null) {
        calculatedTotal = MoneyMath.sum(calculatedTotal, cart.line_items.rounding_adjustment.amounts.applied_money);
      }

      if (cart.line_items.surcharge != null) {
        for (SurchargeLineItem surcharge : cart.line_items.surcharge) {
          calculatedTotal = MoneyMath.sum(calculatedTotal, surcharge.amounts.applied_money);
          for (FeeLineItem fee : surcharge.fee) {
            Fee.InclusionType inclusionType = fee.write_only_backing_details.fee.inclusion_type;

            // Inclusive fees add nothing, additive fees are added on top, and any other inclusion
            // type aborts the check.
            switch (inclusionType) {
              case INCLUSIVE:
                break;
              case ADDITIVE:
                calculatedTotal = MoneyMath.sum(calculatedTotal, fee.amounts.applied_money);
                break;
              default:
                throw new IllegalStateException(
                    String.format("Unhandled surcharge fee with inclusion type %s", inclusionType.toString()));
            }
          }
        }
      }
    }

    // Returns take away the same kinds of amounts: items, tips, surcharges with their fees, and
    // rounding. Unlike the sale side, every return surcharge fee that is not INCLUSIVE is
    // subtracted, and no type raises an error.
    if (cart.return_line_items != null) {
      for (Cart.ReturnLineItems returnItem : cart.return_line_items) {
        for (Cart.ReturnLineItems.ReturnItemization itemization : returnItem.return_itemization) {
          calculatedTotal = MoneyMath.subtract(calculatedTotal, itemization.itemization.amounts.total_money);
        }

        if (returnItem.return_tip_line_item != null) {
          for (ReturnTipLineItem tip : returnItem.return_tip_line_item) {
            calculatedTotal = MoneyMath.subtract(calculatedTotal, tip.tip_line_item.amounts.applied_money);
          }
        }

        if (returnItem.return_surcharge_line_item != null) {
          for (ReturnSurchargeLineItem surcharge : returnItem.return_surcharge_line_item) {
            calculatedTotal = MoneyMath.subtract(calculatedTotal, surcharge.surcharge_line_item.amounts.applied_money);
            for (FeeLineItem fee : surcharge.surcharge_line_item.fee) {
              if (fee.write_only_backing_details.fee.inclusion_type != Fee.InclusionType.INCLUSIVE) {
                calculatedTotal = MoneyMath.subtract(calculatedTotal, fee.amounts.applied_money);
              }
            }
          }
        }

        if (returnItem.rounding_adjustment != null) {
          calculatedTotal = MoneyMath.subtract(calculatedTotal, returnItem.rounding_adjustment.amounts.applied_money);
        }
      }
    }

    // Worked case: items of 1000 and 500, a rounding of -2 and a 200 tip give a calculatedTotal of
    // 1498 and a cart total of 1698. That total becomes 1498 once the tip is removed, so the check
    // passes.
    Money itemizationsTotal = totalMoney;

    if (tipMoney != null) {
      // calculatedTotal does not include the tip. cart total_money does.
      itemizationsTotal = MoneyMath.subtract(itemizationsTotal, tipMoney);
      Timber.tag("BillTask").d("ONCALL-109446: sanityCheck with totalMoney: %d and saleTip: %d",
          totalMoney.amount, tipMoney.amount);
    } else {
      Timber.tag("BillTask").d("ONCALL-109446: sanityCheck with totalMoney: %d and no tip",
          totalMoney.amount);
    }

    // The same message text is built for the throw and for the remote warning; the analytics event
    // carries both amounts and the whole cart.
    if (!MoneyMath.isEqual(calculatedTotal, itemizationsTotal)) {
      if (features.isEnabled(Features.Feature.CRASH_IN_BILL_TASK_IF_CART_CALCULATION_MISMATCH)) {
        throw new IllegalStateException(
            String.format("Itemization amounts (%d) do not sum to cart total (%d)", calculatedTotal.amount,
                itemizationsTotal.amount));
      }

      RemoteLog.w(new IllegalStateException(
          String.format("Itemization amounts (%d) do not sum to cart total (%d)", calculatedTotal.amount,
              itemizationsTotal.amount)));
      analytics.logEvent(new InvalidCartEvent(calculatedTotal.amount, itemizationsTotal.amount, cart));
    }
  }
}
