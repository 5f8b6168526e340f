/*
 * Contract for exchange support during refunds: a flag for whether exchanges are on, a per-scope
 * check, access to the refund context, and the hooks for adding returned items and resetting.
 * NoExchangesHost is an injectable implementation with exchanges disabled.
 */
package com.squareup.ui.activity;

import com.squareup.ui.main.RegisterTreeKey;

import javax.inject.Inject;

public interface ExchangesHost {
  boolean exchangesEnabled();

  void onReturnItemsAddedToCart(IssueRefundScope.RefundContext refundContext);

  void reset();

  boolean exchangesAllowedInScope(RegisterTreeKey parentKey);

  IssueRefundScope.RefundContext getRefundContext();

  /**
   * Queries report disabled (false or null), while the two mutating calls throw. Callers should
   * check exchangesEnabled or exchangesAllowedInScope before calling onReturnItemsAddedToCart or
   * reset.
   */
  class NoExchangesHost implements ExchangesHost {

    @Inject public NoExchangesHost() {
    }

    @Override public void onReturnItemsAddedToCart(IssueRefundScope.RefundContext refundContext) {
      throw new UnsupportedOperationException("Exchanges are not enabled.");
    }

    @Override public void reset() {
      throw new UnsupportedOperationException("Exchanges are not enabled.");
    }

    @Override public boolean exchangesAllowedInScope(RegisterTreeKey parentKey) {
      return false;
    }

    @Override public boolean exchangesEnabled() {
      return false;
    }

    /**
     * No refund context exists when exchanges are off, so callers must handle null.
     */
    @Override public IssueRefundScope.RefundContext getRefundContext() {
      return null;
    }
  }
}
