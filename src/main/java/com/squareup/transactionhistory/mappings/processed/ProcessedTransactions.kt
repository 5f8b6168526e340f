/*
 * Turns server responses into processed-transaction types: a bill-families response becomes one
 * full transaction, built by Bills.toBill with the void/comp setting and the multiple-coupons
 * feature flag, and a transaction list becomes summary rows. It expects at least one bill family,
 * since first() throws on an empty list.
 */
@file:JvmName("ProcessedTransactions")

package com.squareup.transactionhistory.mappings.processed

import com.squareup.billhistory.Bills
import com.squareup.protos.client.bills.GetBillFamiliesResponse
import com.squareup.protos.transactionsfe.ListTransactionsResponse
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.transactionhistory.processed.ProcessedTransaction
import com.squareup.transactionhistory.processed.ProcessedTransactionSummary
import com.squareup.util.ProtoTimes
import com.squareup.util.Res
import java.util.Date
import java.util.Locale

/** The first bill family of the response (the one asked for), as its bill history. */
fun GetBillFamiliesResponse.toProcessedTransaction(
  features: Features,
  res: Res,
  voidCompSettings: VoidCompSettings,
  categoryFactory: CatalogModelCategoryFactory
): ProcessedTransaction = ProcessedTransaction(
  Bills.toBill(
    bill_family.first(), res, voidCompSettings.isVoidCompAllowed(),
    features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS), categoryFactory
  )
)

/** The page's transactions as rows; their times are read in [locale]. Missing ids are empty. */
fun ListTransactionsResponse.toProcessedTransactionSummaries(
  locale: Locale
): List<ProcessedTransactionSummary> = transactions.map {
  // Absent fields get defaults here, so a row is never dropped: a missing created_at becomes
  // Date(0), a null has_card_tender or has_expiring_tip counts as false, and total stays null.
  ProcessedTransactionSummary(
    clientId = it.client_id ?: "",
    serverId = it.server_id ?: "",
    tenderId = it.tender_id ?: "",
    date = it.created_at?.let { time -> ProtoTimes.asDate(time, locale) } ?: Date(0),
    includesCardTender = it.has_card_tender == true,
    hasExpiringTip = it.has_expiring_tip == true,
    total = it.total_money,
    description = it.description ?: ""
  )
}
