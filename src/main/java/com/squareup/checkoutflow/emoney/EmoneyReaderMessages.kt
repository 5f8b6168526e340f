package com.squareup.checkoutflow.emoney

import com.squareup.cardreader.lcr.CrsTmnMessage
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_INSUFFICIENT_BALANCE
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_RETAP_WAITING
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_WAITING
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.CurrentBalanceMessage
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.ReaderMessage
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money

/**
 * A balance or amount as the reader reports it (whole units of [currency] in decimal digits) as
 * money; null when the reader sent none or something else.
 */
fun money(
  amount: String?,
  currency: CurrencyCode
): Money? = amount?.trim()?.toLongOrNull()?.let { MoneyBuilder.of(it, currency) }

/**
 * What to tell the buyer about the reader's [readerResponse], which ended a transaction with
 * [brand]'s card: an insufficient balance names the card's balance when the reader sent it (only
 * the prepaid brand, Suica, holds one; the others are postpaid), the reader waiting for the card
 * again means a poll that timed out (or a retap), anything else is a card error.
 */
fun readerMessage(
  readerResponse: CrsTmnMessage,
  brand: EmoneyBrand,
  merchantCurrencyBalance: Money?
): EmoneyErrorMessage = when (readerResponse) {
  TMN_MSG_INSUFFICIENT_BALANCE ->
    if (brand is EmoneyBrand.Suica && merchantCurrencyBalance != null) {
      CurrentBalanceMessage(merchantCurrencyBalance, fromMiryo = false)
    } else {
      ReaderMessage.GenericError
    }
  TMN_MSG_RETAP_WAITING -> ReaderMessage.RetapWaiting
  TMN_MSG_WAITING -> ReaderMessage.PollingTimeout
  else -> ReaderMessage.GenericError
}
