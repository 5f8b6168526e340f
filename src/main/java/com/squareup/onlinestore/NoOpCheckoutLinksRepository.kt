/*
 * Implements the checkout links repository without contacting any service: each call returns a
 * fixed value chosen by its result type. Rx methods emit an error, false or not-eligible result
 * immediately, except getMerchant, which reports success with an empty status response, and the
 * two Maybe methods, which never emit or complete. The suspend methods return their error result
 * directly. Nothing is stored, so repeated calls give the same answers.
 */
package com.squareup.onlinestore

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.onlinestore.analytics.OnlineStoreCreateLinkEvent.LinkSource
import com.squareup.onlinestore.api.squaresync.MerchantSquareSyncStatusResponse
import com.squareup.onlinestore.api.squaresync.OrderSource
import com.squareup.onlinestore.api.squaresync.PayLinkType
import com.squareup.onlinestore.repository.Amount
import com.squareup.onlinestore.repository.CheckoutLink
import com.squareup.onlinestore.repository.CheckoutLinksRepository
import com.squareup.onlinestore.repository.CheckoutLinksRepository.CreateLinkFromCartResult
import com.squareup.onlinestore.repository.CheckoutLinksRepository.CreatePayLinkResult
import com.squareup.onlinestore.repository.CheckoutLinksRepository.CustomerFacingNameResult
import com.squareup.onlinestore.repository.CheckoutLinksRepository.DTCSettingsResult
import com.squareup.onlinestore.repository.CheckoutLinksRepository.EmailNotificationPreferencesResult
import com.squareup.onlinestore.repository.CheckoutLinksRepository.ItemIdOrItemLink
import com.squareup.onlinestore.repository.CheckoutLinksRepository.ItemizedLinksResult
import com.squareup.onlinestore.repository.CheckoutLinksRepository.MerchantExistsResult
import com.squareup.onlinestore.repository.CheckoutLinksRepository.PayLinksResult
import com.squareup.onlinestore.repository.CheckoutLinksRepository.UpdatePayLinkResult
import com.squareup.onlinestore.repository.EmailRegistryCategory
import com.squareup.protos.client.bills.Cart
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class NoOpCheckoutLinksRepository @Inject constructor() : CheckoutLinksRepository {
  /**
   * The only success result here: a default-constructed status response, whose field values depend
   * on that type's defaults.
   */
  override fun getMerchant(): Single<CheckoutLinksRepository.MerchantInfoResult> {
    return Single.just(
      CheckoutLinksRepository.MerchantInfoResult.Success(
        MerchantSquareSyncStatusResponse()
      )
    )
  }

  override fun getDTCSettings(): Single<DTCSettingsResult> {
    return Single.just(DTCSettingsResult.Error)
  }

  /**
   * All settings arguments are ignored; no settings are persisted, and the result is the same
   * Error as the getter.
   */
  override fun setDTCSettings(
    chargeUsTaxes: Boolean,
    flatShippingFee: Long,
    locationId: String,
    hasValidAddress: Boolean
  ): Single<DTCSettingsResult> {
    return Single.just(DTCSettingsResult.Error)
  }

  /**
   * false tells the caller the item was not synced.
   */
  override fun syncItemWithSquareSync(merchantCatalogObjectToken: String): Single<Boolean> {
    return Single.just(false)
  }

  override fun createPayLink(
    amount: Amount,
    name: String?,
    description: String?,
    allowTipping: Boolean?,
    source: LinkSource
  ): Single<CreatePayLinkResult> {
    // OtherError, not a more specific failure, is returned for any amount, name or tipping choice.
    return Single.just(CreatePayLinkResult.OtherError)
  }

  override fun createDonationLink(
    name: String,
    description: String?,
    source: LinkSource
  ): Single<CreatePayLinkResult> {
    return Single.just(CreatePayLinkResult.OtherError)
  }

  /**
   * Update and delete both fail, and the link passed in is not modified.
   */
  override fun updatePayLink(payLink: CheckoutLink): Single<UpdatePayLinkResult> {
    return Single.just(UpdatePayLinkResult.OtherError)
  }

  override fun deletePayLink(payLinkId: String): Single<Boolean> {
    return Single.just(false)
  }

  /**
   * A new Error instance per call, since Error is constructed here rather than shared.
   */
  override fun getPayLinks(
    page: Int,
    perPageCount: Int,
    linkTypes: List<PayLinkType>
  ): Single<PayLinksResult> {
    return Single.just(PayLinksResult.Error())
  }

  override fun createItemLink(
    itemLinkType: CheckoutLinksRepository.ItemLinkType,
    source: LinkSource
  ): Maybe<ItemIdOrItemLink> {
    // Maybe.never neither emits, completes nor errors, so a subscriber waits indefinitely unless
    // it applies its own timeout or disposes.
    return Maybe.never();
  }

  override fun createCheckoutLinkFromCart(
    cart: Cart,
    orderSource: OrderSource
  ): Single<CreateLinkFromCartResult> {
    return Single.just(CreateLinkFromCartResult.Error())
  }

  override fun disableItemLink(merchantCatalogObjectToken: String): Single<Boolean> {
    return Single.just(false)
  }

  /**
   * NotEligible is a distinct result from an error; no lookup takes place.
   */
  override fun merchantExists(): Single<MerchantExistsResult> {
    return Single.just(MerchantExistsResult.NotEligible)
  }

  override fun getItemizedLinks(
    eligibleOnly: Boolean,
    searchKeyword: String
  ): Single<ItemizedLinksResult> {
    return Single.just(ItemizedLinksResult.Error)
  }

  /**
   * Like createItemLink, this Maybe never signals, so a name is never delivered.
   */
  override fun getCustomerFacingName(): Maybe<String> {
    return Maybe.never()
  }

  override fun saveCustomerFacingName(
    name: String
  ): Single<CustomerFacingNameResult> {
    return Single.just(CustomerFacingNameResult.Error)
  }

  /**
   * No text message is sent; phoneNumber and message are unused and a fresh Error is returned.
   */
  override suspend fun textCheckoutLink(
    phoneNumber: String,
    message: String
  ): CheckoutLinksRepository.TextCheckoutLinkResult {
    return CheckoutLinksRepository.TextCheckoutLinkResult.Error()
  }

  override suspend fun getEmailNotificationPreferences(): EmailNotificationPreferencesResult {
    return EmailNotificationPreferencesResult.Error
  }

  /**
   * The preferences map is not saved; the same Error value as the getter is returned.
   */
  override suspend fun saveEmailNotificationPreferences(
    preferences: Map<EmailRegistryCategory, Boolean>
  ): EmailNotificationPreferencesResult {
    return EmailNotificationPreferencesResult.Error
  }
}
