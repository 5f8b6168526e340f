/*
 * Writes surcharges, with their tax fee lines, either into a given Order or into the current
 * transaction through TransactionWrapper. It can also look up a catalog surcharge and its default
 * fees through CogsRequestWrapper. A null order sends a change to the transaction, and a non-null
 * order receives it directly. Every fee amount it creates uses the single zero Money built at
 * construction.
 */
package com.squareup.prices.service

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.dagger.ActivityScope
import com.squareup.money.MoneyBuilder
import com.squareup.payment.Order
import com.squareup.payment.OrderEntryEvents
import com.squareup.prices.SurchargeUpdateProps
import com.squareup.prices.cogs.CogsRequestWrapper
import com.squareup.prices.transaction.TransactionWrapper
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.models.CatalogSurcharge
import javax.inject.Inject
import javax.inject.Provider

/**
 * Anvil binds this class as the SurchargeTaxesService implementation in ActivityScope.
 */
@ContributesBinding(ActivityScope::class)
class RealSurchargeTaxesService @Inject constructor(
  private val cogsWrapper: CogsRequestWrapper,
  private val transactionWrapper: TransactionWrapper,
  currencyCodeProvider: Provider<CurrencyCode>
) : SurchargeTaxesService {

  /**
   * A Money instance at zero in the provided currency code.
   */
  private val zero: Money = MoneyBuilder.of(0L, currencyCodeProvider.get())

  override suspend fun updateExistingSurchargeByIndex(
    surchargeUpdateProps: SurchargeUpdateProps,
    order: Order?,
  ) {
    // The props build the replacement surcharge, using zero for any amount they need to fill in.
    val updatedSurcharge = surchargeUpdateProps.updatedSurcharge(zero)
    if (order == null) {
      // Replaces the surcharge at the index carried by the props and records the change source
      // given there.
      transactionWrapper.replaceSurcharge(
        updatedSurcharge, surchargeUpdateProps.changeSource, surchargeUpdateProps.surchargeIndex
      )
    } else {
      // With an order present, the surcharge is added to it, and surchargeIndex and changeSource
      // go unused.
      order.addSurcharge(updatedSurcharge)
    }
  }

  /**
   * Delegates the lookup directly to the catalog wrapper, with no caching or transformation here.
   */
  override suspend fun findCatalogSurchargeWithDefaultFees(
    surchargeId: String
  ): Pair<CatalogSurcharge, List<FeeLineItem>> =
    cogsWrapper.findCatalogSurchargeWithDefaultFees(surchargeId)

  /**
   * Converts our [Tax]s into [FeeLineItem]s with no calculated amounts on the
   * [SurchargeLineItem] proto [lineItem], and replaces the resulting [Surcharge]
   * in the [TransactionWrapper].
   */
  override fun updateSurchargeInTransaction(
    lineItem: SurchargeLineItem,
    taxes: List<Tax>,
    changeSource: OrderEntryEvents.ChangeSource,
  ) {
    // Passes -1 as the index, where updateExistingSurchargeByIndex passes the index carried by its
    // props.
    transactionWrapper.replaceSurcharge(
      updateWithTaxes(lineItem, taxes), changeSource, -1
    )
  }

  override fun updateSurchargeInOrder(
    order: Order,
    lineItem: SurchargeLineItem,
    taxes: List<Tax>,
  ) {
    order.addSurcharge(updateWithTaxes(lineItem, taxes))
  }

  /**
   * Keeps the list order and turns each tax into a fee line with all three amounts set to zero. An
   * empty list yields no fee lines.
   */
  private fun List<Tax>.toFeeLineItems(): List<FeeLineItem> = map {
    it.buildFeeLineItem(zero, zero, zero)
  }

  /**
   * Builds a copy of the proto whose fee list is set to the converted taxes, so the caller's
   * lineItem is left unchanged. The copy is then converted into a Surcharge.
   */
  private fun updateWithTaxes(
    lineItem: SurchargeLineItem,
    taxes: List<Tax>,
  ) = lineItem.newBuilder()
    .fee(taxes.toFeeLineItems())
    .build().run(Surcharge.Companion::fromProto)
}
