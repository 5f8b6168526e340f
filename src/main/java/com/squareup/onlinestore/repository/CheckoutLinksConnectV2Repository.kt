/*
 * Defines the contract for listing, creating, updating and deleting checkout links, plus a sales
 * total. Paged reads are suspend functions, while single-link calls return RxJava Single streams.
 * Every call wraps its outcome in the nested Result type, either Success with a value or the
 * GenericError failure. Page types carry an opaque cursor, and a non-empty cursor signals another
 * page. ItemInfo and CheckoutLinkSalesReport implement Parcelable by hand, so each one's write
 * order and read order must stay matched.
 */
package com.squareup.onlinestore.repository

import android.os.Parcel
import android.os.Parcelable
import com.squareup.onlinestore.analytics.OnlineStoreCreateLinkEvent.LinkSource
import com.squareup.onlinestore.repository.CheckoutLink.DonationLink
import com.squareup.onlinestore.repository.CheckoutLink.ItemLink
import com.squareup.onlinestore.repository.CheckoutLink.PaymentLink
import com.squareup.onlinestore.repository.CheckoutLinksRepository.ItemLinkType
import com.squareup.protos.common.Money
import com.squareup.protos.connect.v2.merchant_catalog.resources.CheckoutLinkType
import io.reactivex.Single
import java.io.Serializable

/**
 * Data Layer repository for creating, reading, updating and deleting Checkout Links
 * through Connect v2, wrapping its responses in [Result].
 */
interface CheckoutLinksConnectV2Repository {

    /**
     * To fetch the next page, pass the cursor from a previous CheckoutLinksPage; searchKeyword and
     * cursor default to empty strings.
     */
    suspend fun getCheckoutLinks(
        linkTypes: List<CheckoutLinkType>,
        limit: Int,
        searchKeyword: String = "",
        cursor: String = ""
    ): Result<CheckoutLinksPage>

    /**
     * Pages through catalog items the same way as getCheckoutLinks, returning an ItemsPage whose
     * cursor feeds the next call.
     */
    suspend fun getItemsWithoutExistingCheckoutLinks(
        limit: Int,
        searchKeyword: String = "",
        cursor: String = ""
    ): Result<ItemsPage>

    /**
     * Returns on API [Result.Success] an item with pre-filled information if already exists in
     * catalog. If there is no item, it will been sent back just [Result.Success.value] as null.
     */
    fun getItemLinkIfExists(id: String): Single<Result<ItemLink?>>

    /**
     * @param source journey where the link creation was started.
     */
    fun createItemLink(
        itemLinkType: ItemLinkType,
        source: LinkSource
    ): Single<Result<ItemLink>>

    /**
     * Takes only a name and an optional description; source is the journey where link creation was
     * started, as for the other create calls.
     */
    fun createDonationLink(
        name: String,
        description: String? = null,
        source: LinkSource
    ): Single<Result<DonationLink>>

    /**
     * @param source journey where the link creation was started.
     */
    fun createPaymentLink(
        amount: Amount,
        name: String? = null,
        description: String? = null,
        allowTipping: Boolean? = null,
        source: LinkSource
    ): Single<Result<PaymentLink>>

    /**
     * Takes the whole link object rather than an id, and a successful result carries a
     * CheckoutLink.
     */
    fun updateCheckoutLink(checkoutLink: CheckoutLink): Single<Result<CheckoutLink>>

    /**
     * Addresses the link by its catalog object id, and Success carries a Boolean instead of the
     * deleted link.
     */
    fun deleteCheckoutLink(catalogObjectId: String): Single<Result<Boolean>>

    /**
     * Success may hold null, so callers must handle a successful call that has no report.
     */
    suspend fun getTotalSales(): CheckoutLinksConnectV2Repository.Result<CheckoutLinkSalesReport?>

    /**
     * The out variance lets Failure, a Result<Nothing>, stand in for a Result of any type, so the
     * one GenericError object serves every call.
     */
    sealed class Result<out T> {
        /**
         * NOTE: We only support [Failure.GenericError] now.
         */
        sealed class Failure : Result<Nothing>() {
            object GenericError : Failure()
        }

        data class Success<T>(val value: T) : Result<T>()
    }

    /**
     * Here cursor is the first constructor parameter, while ItemsPage takes it last, so positional
     * construction differs between the two page types.
     */
    data class CheckoutLinksPage(
        val cursor: String,
        val checkoutLinks: List<CheckoutLink>
    ) {

        /**
         * A non-empty `cursor` means another page can be requested.
         */
        val hasNextPage: Boolean
            get() = cursor.isNotEmpty()
    }

    data class ItemsPage(
        val items: List<ItemInfo>,
        val cursor: String
    ) {

        /**
         * Data Layer DTO item property for
         * catalog item.
         */
        data class ItemInfo(
            val id: String,
            val name: String,
            val abbreviation: String,
            val price: ItemizedLinkPrice,
            val imageUrl: String,
            val color: String,
            val description: String
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Fields are written in declaration order, and createFromParcel reads them back in
             * that same order, so adding or reordering a field means changing both together.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeString(abbreviation)
                parcel.writeParcelable(price, flags)
                parcel.writeString(imageUrl)
                parcel.writeString(color)
                parcel.writeString(description)
            }

            companion object CREATOR : Parcelable.Creator<ItemInfo> {
                override fun createFromParcel(parcel: Parcel): ItemInfo {
                    // Each readString result is cast to a non-null String, so reading back a null
                    // string throws; price is restored through ItemInfo's class loader.
                    return ItemInfo(
                        parcel.readString() as String, parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readParcelable(ItemInfo::class.java.classLoader) as ItemizedLinkPrice,
                        parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readString() as String
                    )
                }

                /**
                 * Returns a null-filled array of the requested size, as the Parcelable.Creator
                 * contract expects.
                 */
                override fun newArray(size: Int): Array<ItemInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class CheckoutLinkSalesReport(val totalSales: Money) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The cast requires the Money instance to be Serializable, or writing fails with a
            // ClassCastException.
            parcel.writeSerializable(totalSales as Serializable)
        }

        companion object CREATOR : Parcelable.Creator<CheckoutLinkSalesReport> {
            override fun createFromParcel(parcel: Parcel): CheckoutLinkSalesReport {
                // Reads the single serialized value and casts it back to Money, mirroring
                // writeToParcel.
                return CheckoutLinkSalesReport(parcel.readSerializable() as Money)
            }

            override fun newArray(size: Int): Array<CheckoutLinkSalesReport?> {
                return arrayOfNulls(size)
            }
        }
    }
}
