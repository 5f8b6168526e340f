/*
 * Tracks the checkout link status of the item being edited and publishes it as an Rx stream. One
 * MutableStateFlow holds the latest status and starts at Loading. checkCheckoutLinkStatus and
 * updateCheckoutLinkEnabled each build a Single from the current edit-item state and pass it to
 * emitCheckoutLinkStatus, whose subscription writes the result into that flow. When the
 * restriction flag selects the checkout links API, the status comes from the repository by
 * fetching, updating or creating a link. Otherwise it is built locally from the item's ecom flag
 * and a URL formatted from a string resource.
 */
package com.squareup.ui.items

import com.squareup.edititem.R
import com.squareup.http.Server
import com.squareup.onlinestore.analytics.OnlineStoreCreateLinkEvent
import com.squareup.onlinestore.repository.CheckoutLink.ItemLink
import com.squareup.onlinestore.repository.CheckoutLinksConnectV2Repository
import com.squareup.onlinestore.repository.CheckoutLinksConnectV2Repository.Result.Failure
import com.squareup.onlinestore.repository.CheckoutLinksConnectV2Repository.Result.Success
import com.squareup.onlinestore.repository.CheckoutLinksRepository.ItemLinkType.ExistingItem
import com.squareup.onlinestore.restrictions.OnlineStoreRestrictions
import com.squareup.thread.Main
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.asObservable

class CheckoutLinkStatusHelper @Inject constructor(
  private val checkoutLinksConnectV2Repository: CheckoutLinksConnectV2Repository,
  private val scopeRunner: EditItemScopeRunner,
  private val onlineStoreRestrictions: OnlineStoreRestrictions,
  @Main private val mainDispatcher: CoroutineDispatcher,
  private val server: Server,
  private val res: Res,
) {
  /**
   * Holds the latest status for every observer; a StateFlow keeps only the newest value, and a new
   * collector gets the current value at once.
   */
  private val checkoutLinkStatus = MutableStateFlow<CheckoutLinkStatus>(CheckoutLinkStatus.Loading)

  /**
   * Re-emits each value of the state flow, run on mainDispatcher, so subscribers get Loading or
   * the last known status first.
   */
  fun getCheckoutLinkStatus(): Observable<CheckoutLinkStatus> = flow {
    checkoutLinkStatus.collect { emit(it) }
  }.asObservable(mainDispatcher)

  fun checkCheckoutLinkStatus(): Disposable {
    val checkoutLinkStatusSingle: Single<CheckoutLinkStatus> = scopeRunner.editItemState().flatMap { state ->
      if (onlineStoreRestrictions.useCheckoutLinksApiForItemCatalog()) {
        val id = state.itemData.item.merchantCatalogObjectToken
        checkoutLinksConnectV2Repository.getItemLinkIfExists(
          id = id
        ).map { result ->
          when (result) {
            is Success -> {
              // A Success with a null value means the item has no link yet, giving enabled false,
              // an empty url and exists false.
              CheckoutLinkStatus.CheckoutLinkData(
                isEnabled = (result.value as ItemLink?)?.enabled ?: false,
                url = (result.value as ItemLink?)?.url ?: "",
                exists = result.value != null
              )
            }
            Failure.GenericError -> CheckoutLinkStatus.Error.CheckStatusError
          }
        }
      } else {
        // Without the API, the URL is formatted from the catalog token, and enabled mirrors the
        // item's isEcomAvailable flag.
        Single.just(state).map {
          CheckoutLinkStatus.CheckoutLinkData(
            url = getCheckoutLinkUrl(state),
            isEnabled = state.itemData.item.isEcomAvailable
          )
        }
      }
    }

    return emitCheckoutLinkStatus(checkoutLinkStatusSingle)
  }

  private fun createCheckoutLink(
    merchantCatalogObjectToken: String
  ): Single<CheckoutLinkStatus> {
    return checkoutLinksConnectV2Repository.createItemLink(
      ExistingItem(merchantCatalogObjectToken),
      OnlineStoreCreateLinkEvent.LinkSource.CATALOG
    ).map { createCheckoutLinkResult ->
      when (createCheckoutLinkResult) {
        is Success -> {
          CheckoutLinkStatus.CheckoutLinkData(
            isEnabled = (createCheckoutLinkResult.value as ItemLink).enabled,
            url = (createCheckoutLinkResult.value as ItemLink).url,
            exists = true
          )
        }
        Failure.GenericError -> CheckoutLinkStatus.Error.UpdateStatusError
      }
    }
  }

  fun updateCheckoutLinkEnabled(checkoutLinkData: CheckoutLinkStatus.CheckoutLinkData): Disposable {
    val updateCheckoutLinkEnabledSingle = scopeRunner.editItemState().flatMap { state ->
      if (onlineStoreRestrictions.useCheckoutLinksApiForItemCatalog()) {
        // Loading is set only on the API path, once the edit state emits and before any repository
        // call, so the UI can show progress while the link is fetched, updated or created.
        checkoutLinkStatus.value = CheckoutLinkStatus.Loading
        val merchantCatalogObjectToken = state.itemData.item.merchantCatalogObjectToken
        // exists picks between updating a known link and creating a new one. The link is fetched
        // again first so that the update sends the current link with only enabled changed.
        if (checkoutLinkData.exists) {
          checkoutLinksConnectV2Repository.getItemLinkIfExists(
            id = merchantCatalogObjectToken
          ).flatMap { fetchCheckoutLinkResult ->
            when (fetchCheckoutLinkResult) {
              is Success -> {
                (fetchCheckoutLinkResult.value as ItemLink?)?.let {
                  checkoutLinksConnectV2Repository
                    .updateCheckoutLink(
                      checkoutLink = it.copy(enabled = checkoutLinkData.isEnabled)
                    )
                    .map { updateCheckoutLinkResult ->
                      when (updateCheckoutLinkResult) {
                        is Success -> {
                          with(updateCheckoutLinkResult.value as ItemLink) {
                            CheckoutLinkStatus.CheckoutLinkData(
                              url = url,
                              isEnabled = enabled,
                              exists = true
                            )
                          }
                        }
                        Failure.GenericError -> CheckoutLinkStatus.Error.UpdateStatusError
                      }
                    }
                } ?: Single.just(CheckoutLinkStatus.Error.UpdateStatusError)
              }
              Failure.GenericError -> Single.just(CheckoutLinkStatus.Error.UpdateStatusError)
            }
          }
        } else {
          // The new link's enabled value comes from the create response, not from
          // checkoutLinkData.isEnabled.
          createCheckoutLink(
            merchantCatalogObjectToken,
          )
        }
      } else {
        Single.just(state).map {
          // Without the API, the item in the edit state is changed in place, and the requested
          // data is echoed back as the new status.
          it.itemData.item.isEcomAvailable = checkoutLinkData.isEnabled
          checkoutLinkData
        }
      }
    }

    return emitCheckoutLinkStatus(updateCheckoutLinkEnabledSingle)
  }

  private fun getCheckoutLinkUrl(state: EditItemState): String {
    val merchantCatalogObjectToken = state.itemData.item.merchantCatalogObjectToken
    // A null token gives an empty item_id in the formatted URL.
    val itemId = merchantCatalogObjectToken.orEmpty()

    return res.phrase(getCheckoutLinkUrlResIdBasedOnEndpoint())
      .put("item_id", itemId)
      .format().toString()
  }

  /**
   * Picks the checkout link URL format matching the server endpoint in use (production or
   * staging).
   */
  private fun getCheckoutLinkUrlResIdBasedOnEndpoint() = if (server.isProduction) {
    R.string.checkout_link_with_item_id
  } else {
    R.string.checkout_link_staging_with_item_id
  }

  private fun <T : CheckoutLinkStatus> emitCheckoutLinkStatus(
    checkoutLinkStatus: Single<T>
  ): Disposable {
    // Only success values are written. An error signal writes nothing, so the flow keeps its
    // previous status, which may still be Loading.
    return checkoutLinkStatus.subscribe { result ->
      this@CheckoutLinkStatusHelper.checkoutLinkStatus.value = result
    }
  }
}
