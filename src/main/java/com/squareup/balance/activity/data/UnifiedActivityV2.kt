/*
 * Wraps balance reporter protos so the activity UI can read them through UnifiedActivityData
 * properties. SingleItem adapts one BalanceReportItem, standalone or inside a bundle, and Bundle
 * adapts a BalanceReportBundle together with its already wrapped items. Every property is a getter
 * recomputed from the proto on each access, with proto Money converted to the v1 Money type. Both
 * classes write themselves to a Parcel by hand, so each CREATOR must read fields in exactly the
 * order writeToParcel writes them, and Bundle reuses SingleItem's writer and CREATOR for its
 * nested items.
 */
package com.squareup.balance.activity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.money.v2.toMoneyV1
import com.squareup.protos.balancereporter.BalanceReportItem
import com.squareup.protos.balancereporter.service.GetBalanceReportResponse.BalanceReportBundle
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel

/**
 * Wrapper class used to provide additional information on the UI that is not part of [BalanceReportItem]
 */
sealed class UnifiedActivityV2 : UnifiedActivityData() {

  /**
   * A single item can be either a standalone item or an item in a bundle
   * [subLabel] need to be different for bundle item in the bundle / standalone items
   */
  data class SingleItem(
    val item: BalanceReportItem,
    val isBundleItem: Boolean,
    override val subLabel: TextModel<CharSequence>
  ) : UnifiedActivityV2(), Parcelable {
    /**
     * Both id and activity_token return item.id, so the two values are always equal for a single
     * item.
     */
    override val id: String get() = item.id
    override val label: String get() = item.title
    override val amount: Money? get() = item.amount?.toMoneyV1()
    override val balance: Money? get() = item.balance?.toMoneyV1()
    override val merchant_image get() = item.image.toMerchantImage()
    override val latest_event_at: DateTime? get() = item.latest_event_at
    override val activity_token: String? get() = item.id

    /**
     * True only when the item state is VOIDED or DECLINED.
     */
    override val isVoidOrDeclined get() = UnifiedActivityV2Types.voidOrDeclinedTypes.contains(item.state)

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // The order here is item, flag as 1 or 0, then subLabel; createFromParcel reads in that same
      // order, and the cast fails if subLabel is not Parcelable.
      out.writeSerializable(item)
      out.writeInt(if (isBundleItem) 1 else 0)
      out.writeParcelable(subLabel as Parcelable, flags)
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<SingleItem> {
        override fun createFromParcel(parcel: Parcel) = SingleItem(
            parcel.readSerializable() as BalanceReportItem,
            parcel.readInt() != 0,
            parcel.readParcelable(SingleItem::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<SingleItem?>(size)

      }
    }
  }

  /**
   * A bundle of activities shown as a single entry, with its [activities] as [SingleItem]s
   */
  data class Bundle(
    val bundle: BalanceReportBundle,
    val activities: List<SingleItem>
  ) : UnifiedActivityData(), Parcelable {
    /**
     * Takes the first item's id, or an empty string when the bundle has no items.
     */
    override val id: String get() = bundle.balance_report_items.firstOrNull()?.id.orEmpty()
    override val label: String get() = bundle.display_data?.title.orEmpty()
    override val subLabel: TextModel<CharSequence>?
      get() = bundle.display_data?.description?.let { FixedText<CharSequence>(it) }
    /**
     * Throws if display_data or its amount is missing; balance below does the same.
     */
    override val amount: Money get() = bundle.display_data!!.amount!!.toMoneyV1()
    override val balance: Money get() = bundle.display_data!!.balance!!.toMoneyV1()
    override val merchant_image get() = bundle.display_data?.merchantImage
    override val latest_event_at: DateTime? get() = bundle.display_data?.display_date
    override val activity_token: String? get() = null

    override val isVoidOrDeclined get() = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Items are written after their count with no per-item header, so the reader must call
      // SingleItem.CREATOR exactly count times; for two items the parcel holds the bundle, 2, then
      // two item records.
      out.writeParcelable(bundle, flags)
      out.writeInt(activities.size)
      activities.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<Bundle> {
        override fun createFromParcel(parcel: Parcel): Bundle {
          val bundle = parcel.readParcelable<BalanceReportBundle>(Bundle::class.java.classLoader)!!
          val activitiesSize = parcel.readInt()
          val activities = ArrayList<SingleItem>(activitiesSize)
          (1..activitiesSize).forEach { activities.add(SingleItem.CREATOR.createFromParcel(parcel)) }
          return Bundle(bundle, activities)
        }

        override fun newArray(size: Int) = arrayOfNulls<Bundle?>(size)

      }
    }

  }
}
