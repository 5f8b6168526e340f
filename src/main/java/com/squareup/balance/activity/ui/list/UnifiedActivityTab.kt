/*
 * Models the tabs of a unified balance activity list as a sealed family of four variants. Each
 * variant carries a tab identifier, a label and the BalanceActivityType the tab stands for, with
 * defaults taken from resources. Each variant saves itself to a Parcel as identifier, then label,
 * then type name, and its CREATOR reads them back in that same order. The writer and reader of a
 * variant must therefore change together.
 */
package com.squareup.balance.activity.ui.list

import android.os.Parcel
import android.os.Parcelable
import com.squareup.balance.activity.data.BalanceActivityType
import com.squareup.balance.activity.impl.R
import com.squareup.mosaic.components.MarketTabItem
import com.squareup.mosaic.components.TabPill
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel

/**
 * The base class fixes tabPill to null, and no variant shown here overrides it, so none of these
 * tabs shows a pill.
 */
sealed class UnifiedActivityTab : MarketTabItem {
  override val tabPill: TabPill? = null
  /**
   * Maps a tab to one activity category, and the mapping is not always by name: Sales maps to
   * PAYMENT_PROCESSING.
   */
  abstract val tabType: BalanceActivityType

  /**
   * The default tab, covering every activity type through BalanceActivityType.ALL.
   */
  data class All(
    override val identifier: Int = R.id.unified_activity_tab_all,
    override val text: TextModel<CharSequence> = ResourceString(R.string.balance_activity_tab_all),
    override val tabType: BalanceActivityType = BalanceActivityType.ALL
  ) : UnifiedActivityTab(), Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
      return 0
    }

    /**
     * The label must be a Parcelable implementation of TextModel, since the cast throws
     * ClassCastException otherwise.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(identifier)
      dest.writeParcelable(text as Parcelable, flags)
      // The enum is stored by its name, so reading it back depends on that constant name still
      // existing.
      dest.writeString(tabType.name)
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<All> {
        // Reads fields in write order. The label is cast back to TextModel, and valueOf throws
        // IllegalArgumentException for an unknown name.
        override fun createFromParcel(source: Parcel) = All(
          identifier = source.readInt(),
          text = source.readParcelable<Parcelable>(All::class.java.classLoader) as TextModel<CharSequence>,
          tabType = BalanceActivityType.valueOf(source.readString()!!)
        )

        // Parcelable's required array factory, giving a nulls-filled array of the requested size.
        override fun newArray(size: Int) = arrayOfNulls<All>(size)
      }
    }
  }

  /**
   * Sales tab, whose type is PAYMENT_PROCESSING.
   */
  data class Sales(
    override val identifier: Int = R.id.unified_activity_tab_sales,
    override val text: TextModel<CharSequence> = ResourceString(R.string.balance_activity_tab_sales),
    override val tabType: BalanceActivityType = BalanceActivityType.PAYMENT_PROCESSING
  ) : UnifiedActivityTab(), Parcelable {

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Uses the same identifier, label, type-name layout as All.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(identifier)
      dest.writeParcelable(text as Parcelable, flags)
      dest.writeString(tabType.name)
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<Sales> {
        override fun createFromParcel(source: Parcel) = Sales(
          identifier = source.readInt(),
          text = source.readParcelable<Parcelable>(Sales::class.java.classLoader) as TextModel<CharSequence>,
          tabType = BalanceActivityType.valueOf(source.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<Sales>(size)
      }
    }
  }

  /**
   * Card spend tab, mapped to CARD_SPEND.
   */
  data class CardSpend(
    override val identifier: Int = R.id.unified_activity_tab_card_spend,
    override val text: TextModel<CharSequence> = ResourceString(R.string.balance_activity_tab_card_spend),
    override val tabType: BalanceActivityType = BalanceActivityType.CARD_SPEND
  ) : UnifiedActivityTab(), Parcelable {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(identifier)
      dest.writeParcelable(text as Parcelable, flags)
      dest.writeString(tabType.name)
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<CardSpend> {
        // Mirrors writeToParcel's order, so the three reads must stay aligned with the three
        // writes.
        override fun createFromParcel(source: Parcel) = CardSpend(
          identifier = source.readInt(),
          text = source.readParcelable<Parcelable>(
            CardSpend::class.java.classLoader
          ) as TextModel<CharSequence>,
          tabType = BalanceActivityType.valueOf(source.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<CardSpend>(size)
      }
    }
  }

  /**
   * Transfers tab, mapped to TRANSFERS.
   */
  data class Transfers(
    override val identifier: Int = R.id.unified_activity_tab_transfers,
    override val text: TextModel<CharSequence> = ResourceString(R.string.balance_activity_tab_card_transfers),
    override val tabType: BalanceActivityType = BalanceActivityType.TRANSFERS
  ) : UnifiedActivityTab(), Parcelable {

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Uses the same three-field layout as the other variants.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(identifier)
      dest.writeParcelable(text as Parcelable, flags)
      dest.writeString(tabType.name)
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<Transfers> {
        // The type name read here must match a BalanceActivityType constant, or valueOf throws.
        override fun createFromParcel(source: Parcel) = Transfers(
          identifier = source.readInt(),
          text = source.readParcelable<Parcelable>(
            Transfers::class.java.classLoader
          ) as TextModel<CharSequence>,
          tabType = BalanceActivityType.valueOf(source.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<Transfers>(size)
      }
    }
  }
}
