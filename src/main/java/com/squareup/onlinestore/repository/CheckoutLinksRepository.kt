/*
 * Declares the asynchronous contract for checkout and pay links, itemized item links, merchant and
 * direct-to-consumer settings, the customer-facing name, texting a link and email notification
 * preferences. Most calls return a nested result type whose cases callers branch on to tell
 * success from known failures. The link, merchant and settings calls return RxJava Single or Maybe
 * streams, while texting and email preferences are coroutine suspend functions. The interface
 * states no required call order.
 */
package com.squareup.onlinestore.repository

import com.squareup.onlinestore.analytics.OnlineStoreCreateLinkEvent
import com.squareup.onlinestore.api.squaresync.MerchantSquareSyncStatusResponse
import com.squareup.onlinestore.api.squaresync.OrderSource
import com.squareup.onlinestore.api.squaresync.PayLinkType
import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.Money
import com.squareup.protos.sms.EnqueueStatus
import com.squareup.shared.catalog.synthetictables.LibraryCursor
import io.reactivex.Maybe
import io.reactivex.Single

interface CheckoutLinksRepository {
  sealed class MerchantInfoResult {
    data class Success(val data: MerchantSquareSyncStatusResponse) : MerchantInfoResult()

    object NetworkError : MerchantInfoResult()
  }

  sealed class DTCSettingsResult {
    data class Success(
      val chargeUsTaxes: Boolean,
      val flatShippingFee: Long,
      val locationId: String,
      val hasValidAddress: Boolean
    ) : DTCSettingsResult()

    object Error : DTCSettingsResult()
  }

  sealed class CreatePayLinkResult {
    data class Success(val payLink: CheckoutLink) : CreatePayLinkResult()

    object AlreadyExists : CreatePayLinkResult()

    object OtherError : CreatePayLinkResult()
  }

  sealed class CreateLinkFromCartResult {
    data class Success(val url: String, val order: Order) : CreateLinkFromCartResult()

    /**
     * An Error built without arguments carries a null error, meaning an unclassified failure. Each
     * ErrorType pairs a known failure kind with an integer code.
     */
    data class Error(val error: ErrorType? = null) : CreateLinkFromCartResult() {
      enum class ErrorType(val code: Int) {
        INVALID_CART(422)
      }
    }
  }

  sealed class UpdatePayLinkResult {
    data class Success(val payLink: CheckoutLink) : UpdatePayLinkResult()

    object AlreadyExists : UpdatePayLinkResult()

    object OtherError : UpdatePayLinkResult()
  }

  sealed class PayLinksResult {
    data class Success(
      val payLinks: List<CheckoutLink>,
      val currentPage: Int,
      val hasMore: Boolean
    ) : PayLinksResult()

    /**
     * When no reason is supplied, errorReason defaults to the literal "Generic Error".
     */
    data class Error(val errorReason: String = "Generic Error") : PayLinksResult()
  }

  sealed class ItemizedLinksResult {
    data class Success(val cursor: LibraryCursor) : ItemizedLinksResult()

    object Error : ItemizedLinksResult()
  }

  /**
   * Error is a separate case from NotEligible, so a caller can tell a failed lookup from a
   * negative answer.
   */
  sealed class MerchantExistsResult {
    object Exists : MerchantExistsResult()

    object Eligible : MerchantExistsResult()

    object NotEligible : MerchantExistsResult()

    object Error : MerchantExistsResult()
  }

  /**
   * NewItem describes an item by name and Money amount, while ExistingItem points at a catalog
   * object by its token. In both, description may be left null.
   */
  sealed class ItemLinkType {
    data class NewItem(
      val name: String,
      val amount: Money,
      val description: String? = null
    ) : ItemLinkType()

    data class ExistingItem(
      val merchantCatalogObjectToken: String,
      val description: String? = null
    ) : ItemLinkType()
  }

  /**
   * Because the result is a Maybe, the stream can complete without emitting anything. When it does
   * emit, the value is either a bare item id or a full item link.
   */
  fun createItemLink(
    itemLinkType: ItemLinkType,
    source: OnlineStoreCreateLinkEvent.LinkSource
  ): Maybe<ItemIdOrItemLink>

  sealed class ItemIdOrItemLink {
    data class ItemId(val id: String) : ItemIdOrItemLink()

    data class ItemLink(val itemLink: CheckoutLink.ItemLink) : ItemIdOrItemLink()
  }

  /**
   * Success echoes currentPage and hasMore, so a caller can request page + 1 only while hasMore is
   * true.
   */
  fun getPayLinks(
    page: Int,
    perPageCount: Int,
    linkTypes: List<PayLinkType>
  ): Single<PayLinksResult>

  /**
   * Every optional argument defaults to null, so a caller can pass only amount and source.
   */
  fun createPayLink(
    amount: Amount,
    name: String? = null,
    description: String? = null,
    allowTipping: Boolean? = null,
    source: OnlineStoreCreateLinkEvent.LinkSource
  ): Single<CreatePayLinkResult>

  fun createDonationLink(
    name: String,
    description: String? = null,
    source: OnlineStoreCreateLinkEvent.LinkSource
  ): Single<CreatePayLinkResult>

  fun updatePayLink(payLink: CheckoutLink): Single<UpdatePayLinkResult>

  /**
   * orderSource defaults to OrderSource.NONE when the caller does not tag the cart.
   */
  fun createCheckoutLinkFromCart(
    cart: Cart,
    orderSource: OrderSource = OrderSource.NONE
  ): Single<CreateLinkFromCartResult>

  /**
   * The Boolean reports whether deletion succeeded, with no failure detail.
   */
  fun deletePayLink(payLinkId: String): Single<Boolean>

  fun merchantExists(): Single<MerchantExistsResult>

  fun getItemizedLinks(eligibleOnly: Boolean, searchKeyword: String): Single<ItemizedLinksResult>

  fun getMerchant(): Single<MerchantInfoResult>

  fun getDTCSettings(): Single<DTCSettingsResult>

  fun setDTCSettings(
    chargeUsTaxes: Boolean,
    flatShippingFee: Long,
    locationId: String,
    hasValidAddress: Boolean
  ): Single<DTCSettingsResult>

  fun getCustomerFacingName(): Maybe<String>

  fun saveCustomerFacingName(name: String): Single<CustomerFacingNameResult>

  /**
   * This is a plain interface, not a sealed class, so a when over it needs an else branch.
   */
  interface CustomerFacingNameResult {
    data class Success(val name: String) : CustomerFacingNameResult

    object Error : CustomerFacingNameResult
  }

  sealed class TextCheckoutLinkResult {
    object Success : TextCheckoutLinkResult()

    /**
     * The status may be null when the failure carries no enqueue status.
     */
    data class Error(val status: EnqueueStatus? = null) : TextCheckoutLinkResult()
  }

  sealed class EmailNotificationPreferencesResult {
    data class Success(
      val preferences: Map<EmailRegistryCategory, Boolean>
    ) : EmailNotificationPreferencesResult()

    object Error : EmailNotificationPreferencesResult()
  }

  /**
   * Unlike the Rx calls above, this suspends and returns its result directly.
   */
  suspend fun textCheckoutLink(phoneNumber: String, message: String): TextCheckoutLinkResult

  suspend fun getEmailNotificationPreferences(): EmailNotificationPreferencesResult

  /**
   * On success the returned map holds the preferences as saved.
   */
  suspend fun saveEmailNotificationPreferences(
    preferences: Map<EmailRegistryCategory, Boolean>
  ): EmailNotificationPreferencesResult

  /**
   * Like deletePayLink, disabling and syncing report only a Boolean outcome.
   */
  fun disableItemLink(merchantCatalogObjectToken: String): Single<Boolean>

  fun syncItemWithSquareSync(merchantCatalogObjectToken: String): Single<Boolean>
}
