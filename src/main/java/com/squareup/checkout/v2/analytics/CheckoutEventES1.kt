/*
 * Defines the checkout analytics events sent through the event stream, as one sealed hierarchy of
 * subclasses of CheckoutEventES1. Each subclass passes a fixed category (ACTION, TAP or TIMING)
 * and a readable value string up to EventStreamEvent. Singleton objects carry no data. Data
 * classes carry extra fields for the event payload. Constructor parameters marked @Transient are
 * left out of Gson serialization and are turned into snake_case string fields instead.
 */
package com.squareup.checkout.v2.analytics

import com.google.gson.annotations.SerializedName
import com.squareup.eventstream.v1.EventStream.Name
import com.squareup.eventstream.v1.EventStreamEvent

sealed class CheckoutEventES1(name: Name, value: String) :
  EventStreamEvent(name, value) {

  //region In-Transaction Events
  object TransactionChargeabilityES1 :
    CheckoutEventES1(Name.ACTION, "Transaction Chargeability: Transaction is Chargeable")

  data class TransactionUnchargeabilityES1(
    @SerializedName("duration_since_transaction_chargeable_in_seconds")
    val secondsElapsed: Long
  ) : CheckoutEventES1(Name.TIMING, "Transaction Chargeability: Transaction is Not Chargeable")

  /**
   * Recorded under the TIMING category, but this event has no duration field, unlike the two data
   * classes around it.
   */
  object ReviewSaleButtonPressedES1 :
    CheckoutEventES1(Name.TIMING, "Transaction Chargeability: Review Sale Was Pressed")

  data class ChargeButtonPressedES1(
    @SerializedName("duration_since_transaction_chargeable_in_seconds")
    val secondsElapsed: Long
  ) : CheckoutEventES1(Name.TIMING, "Transaction Chargeability: Charge Button Was Pressed")
  //endregion

  //region Quick Add Events
  object AddItemFromConfigurationEditorES1 :
    CheckoutEventES1(Name.TAP, "Itemization Editor: Add")
  //endregion

  //region Item Grid Events
  object EnterEditFavoritesModeES1 :
    CheckoutEventES1(Name.TAP, "Item Grid: Long tap placeholder cell to enter editing mode")

  object AddItemToFavoritesGridES1 :
    CheckoutEventES1(Name.TAP, "Item Grid: Add to Item Grid")

  object MoveItemInFavoritesGridES1 :
    CheckoutEventES1(Name.ACTION, "Item Grid: Moved")

  object RemoveItemFromFavoritesGridES1 :
    CheckoutEventES1(Name.ACTION, "Item Grid: Delete Cell")

  /**
   * Gson skips the nullable token and serializes the non-null contact_token built from it.
   */
  data class AddCustomerToSaleES1(@Transient val contactToken: String?) :
    CheckoutEventES1(Name.ACTION, "Customer Management: Add Customer to Sale") {
    /**
     * A missing token becomes an empty string, so the field is present in every payload: null
     * gives "" and "abc" gives "abc".
     */
    val contact_token: String = contactToken ?: ""
  }
  //endregion

  //region Search Bar Events
  object TapSearchBarES1 :
    CheckoutEventES1(Name.TAP, "Items Library Search Items")

  object SearchTermChangedES1 :
    CheckoutEventES1(Name.TAP, "Items Library Search Items")

  data class TapItemInLibraryES1(
    @Transient val searchUsed: Boolean,
    @Transient val currentLibrary: LibraryListElementType,
    @Transient val elementType: LibraryListElementType
  ) : CheckoutEventES1(Name.TAP, "Item Library: Tap Item") {
    /**
     * Sends the flag as text rather than a JSON boolean: true becomes "yes" and false becomes
     * "no".
     */
    val search_used: String = if (searchUsed) "yes" else "no"
    /**
     * Sends the enum constant's declared name, so renaming a constant in LibraryListElementType
     * changes the logged value.
     */
    val current_library = currentLibrary.name
    val item_type = elementType.name
  }
  //endregion
  //region legacy header logging
  data class CustomTabTappedES1(val identifier: String) :
    CheckoutEventES1(Name.TAP, "Checkout: Custom Tab ($identifier) Tapped")

  object KeypadTabTappedES1 :
    CheckoutEventES1(Name.TAP, "Checkout: Keypad Tab Tapped")

  object LibraryTabTappedES1 :
    CheckoutEventES1(Name.TAP, "Checkout: Library Tab Tapped")

  object FavoritesTabTappedES1 :
    CheckoutEventES1(Name.TAP, "Checkout: Favorites Tab Tapped")

  object QuickAddCreateItemES1 :
    CheckoutEventES1(Name.TAP, "Checkout: Quick Add: Create Item")

  object QuickAddCreateDiscountES1 :
    CheckoutEventES1(Name.TAP, "Checkout: Quick Add: Create Discount")

  object QuickAddCreateServiceES1 :
    CheckoutEventES1(Name.TAP, "Checkout: Quick Add: Create Service")

  object QuickAddEditFavoritesES1 :
    CheckoutEventES1(Name.TAP, "Checkout: Quick Add: Edit Favorites")

  object DiningOptionChangeCartLevelES1 :
    CheckoutEventES1(Name.TAP, "Dining Option: Cart Level Changed")

  /**
   * Both page numbers are serialized under snake_case keys, while the element type is sent only as
   * its name in item_type.
   */
  data class TapItemInFavoritesES1(
    @SerializedName("page_index")
    val pageIndex: Int,
    @SerializedName("total_pages")
    val totalPages: Int,
    @Transient val elementType: LibraryListElementType
  ) : CheckoutEventES1(Name.ACTION, "Item Grid: Tap Item") {
    val item_type = elementType.name
  }
}
//endregion
