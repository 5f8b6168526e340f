/*
 * Implements the Connect V2 checkout links repository with no backend: every operation immediately
 * reports Failure.GenericError, either wrapped in an already-completed Single for the Rx methods
 * or returned directly from the suspend methods. No arguments are read and no state is kept, so
 * callers see the same failure on every call regardless of input.
 */
package com.squareup.onlinestore

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.onlinestore.analytics.OnlineStoreCreateLinkEvent
import com.squareup.onlinestore.repository.Amount
import com.squareup.onlinestore.repository.CheckoutLink
import com.squareup.onlinestore.repository.CheckoutLink.DonationLink
import com.squareup.onlinestore.repository.CheckoutLink.ItemLink
import com.squareup.onlinestore.repository.CheckoutLink.PaymentLink
import com.squareup.onlinestore.repository.CheckoutLinksConnectV2Repository
import com.squareup.onlinestore.repository.CheckoutLinksConnectV2Repository.CheckoutLinkSalesReport
import com.squareup.onlinestore.repository.CheckoutLinksConnectV2Repository.CheckoutLinksPage
import com.squareup.onlinestore.repository.CheckoutLinksConnectV2Repository.ItemsPage
import com.squareup.onlinestore.repository.CheckoutLinksConnectV2Repository.Result
import com.squareup.onlinestore.repository.CheckoutLinksConnectV2Repository.Result.Failure
import com.squareup.onlinestore.repository.CheckoutLinksRepository
import com.squareup.protos.connect.v2.merchant_catalog.resources.CheckoutLinkType
import io.reactivex.Single
import javax.inject.Inject

/**
 * Anvil binds this class to CheckoutLinksConnectV2Repository in AppScope, so injection of that
 * interface receives it.
 */
@ContributesBinding(AppScope::class)
class NoOpCheckoutLinksConnectV2Repository @Inject constructor() : CheckoutLinksConnectV2Repository {

  override fun createPaymentLink(
    amount: Amount,
    name: String?,
    description: String?,
    allowTipping: Boolean?,
    source: OnlineStoreCreateLinkEvent.LinkSource
  ): Single<Result<PaymentLink>> {
    // Single.just emits the failure synchronously on subscribe, so subscribers get onSuccess with
    // a Failure value rather than onError.
    return Single.just(Failure.GenericError)
  }

  override fun createDonationLink(
    name: String,
    description: String?,
    source: OnlineStoreCreateLinkEvent.LinkSource
  ): Single<Result<DonationLink>> {
    return Single.just(Failure.GenericError)
  }

  override fun createItemLink(
    itemLinkType: CheckoutLinksRepository.ItemLinkType,
    source: OnlineStoreCreateLinkEvent.LinkSource
  ): Single<Result<ItemLink>> {
    return Single.just(Failure.GenericError)
  }

  /**
   * Deletion also reports failure, so callers never observe a successful delete from this class.
   */
  override fun deleteCheckoutLink(catalogObjectId: String): Single<Result<Boolean>> {
    return Single.just(Failure.GenericError)
  }

  override fun updateCheckoutLink(
    checkoutLink: CheckoutLink
  ): Single<Result<CheckoutLink>> {
    return Single.just(Failure.GenericError)
  }

  override fun getItemLinkIfExists(
    id: String
  ): Single<Result<ItemLink?>> {
    return Single.just(Failure.GenericError)
  }

  /**
   * Returns without suspending; the link types and the paging arguments limit, searchKeyword and
   * cursor are ignored.
   */
  override suspend fun getCheckoutLinks(
    linkTypes: List<CheckoutLinkType>,
    limit: Int,
    searchKeyword: String,
    cursor: String
  ): Result<CheckoutLinksPage> {
    return Failure.GenericError
  }

  override suspend fun getItemsWithoutExistingCheckoutLinks(
    limit: Int,
    searchKeyword: String,
    cursor: String
  ): Result<ItemsPage> {
    return Failure.GenericError
  }

  /**
   * Returns a failure, not a null report, so the nullable success case never occurs here.
   */
  override suspend fun getTotalSales(): Result<CheckoutLinkSalesReport?> {
    return Failure.GenericError
  }
}
