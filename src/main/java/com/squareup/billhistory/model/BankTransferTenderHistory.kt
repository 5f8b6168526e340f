/*
 * Models a bank-transfer tender in bill history: its builder fixes the type to BANK_TRANSFER, and
 * it reports a fixed description string and icon.
 */
package com.squareup.billhistory.model

import com.squareup.billhistory.R
import com.squareup.util.Res

class BankTransferTenderHistory(builder: Builder) :
  TenderHistory(builder) {
  class Builder : TenderHistory.Builder<BankTransferTenderHistory, Builder>(Type.BANK_TRANSFER) {

    public override fun build(): BankTransferTenderHistory {
      return BankTransferTenderHistory(this)
    }
  }
  override fun getDescription(res: Res): String {
    return res.getString(R.string.payment_type_bank_transfer)
  }

  override fun getImageResId(): Int {
    return com.squareup.vectoricons.R.drawable.sq_product_capital_24
  }

  /**
   * Copies this tender's fields into a new Builder so that an edited copy can be built.
   */
  override fun buildUpon(): Builder {
    return Builder().from(this)
  }
}
