/*
 * Models the rows of a balance activity list as a sealed family of parcelable types: section
 * titles, activity rows, an error row, a message row with an optional click action, and a
 * load-more row. Each row carries a stableId. The fixed row kinds default it to an id generated
 * once in the outer companion, while activity rows default it to the id of their
 * UnifiedActivityData. Each subclass writes its fields to a Parcel in one order, and its CREATOR
 * reads them back in exactly that order, so a field change must update both sides together.
 */
package com.squareup.balance.activity.ui.list.displaying

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.squareup.balance.activity.data.UnifiedActivityData
import com.squareup.balance.activity.ui.common.Amount
import com.squareup.shared.catalog.utils.UUID
import com.squareup.ui.model.resources.TextModel

sealed class UiBalanceActivity : Parcelable {
  /**
   * Every subclass declares this as a constructor property, so it is parceled and restored as
   * written rather than recomputed from its default.
   */
  abstract val stableId: String

  data class Title(
    val type: TitleType,
    override val stableId: String = when (type) {
      TitleType.PENDING -> PENDING_ROW_ID
      TitleType.COMPLETED -> COMPLETED_ROW_ID
    }
  ) : UiBalanceActivity() {
    enum class TitleType {
      PENDING, COMPLETED
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // The enum travels by name; on read, valueOf throws for a name that is not a TitleType
      // constant, and the !! throws if the string is null.
      out.writeString(type.name)
      out.writeString(stableId)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Title> {
        override fun createFromParcel(parcel: Parcel): Title =
          Title(TitleType.valueOf(parcel.readString()!!), parcel.readString()!!)

        override fun newArray(size: Int): Array<Title?> = arrayOfNulls(size)
      }
    }
  }

  data class BalanceRow(
    val label: CharSequence,
    val subLabel: TextModel<CharSequence>?,
    val transactionAmount: Amount,
    val runningBalance: CharSequence? = null,
    val unifiedActivity: UnifiedActivityData,
    val rowState: RowState,
    override val stableId: String = unifiedActivity.id
  ) : UiBalanceActivity() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // TextUtils keeps CharSequence spans across the parcel; the matching CHAR_SEQUENCE_CREATOR
      // reads in createFromParcel must stay in the same position.
      TextUtils.writeToParcel(label, out, flags)
      out.writeParcelable(subLabel, flags)
      out.writeParcelable(transactionAmount, flags)
      // runningBalance may be null; TextUtils writes a marker for that case, and the paired read
      // restores it as null.
      TextUtils.writeToParcel(runningBalance, out, flags)
      out.writeParcelable(unifiedActivity, flags)
      out.writeString(rowState.name)
      out.writeString(stableId)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<BalanceRow> {
        // Reads follow writeToParcel field by field; BalanceRow's class loader is passed so
        // readParcelable can resolve the classes of nested values.
        override fun createFromParcel(parcel: Parcel): BalanceRow = BalanceRow(
            label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            subLabel = parcel.readParcelable<TextModel<CharSequence>>(
                BalanceRow::class.java.classLoader
            ),
            transactionAmount = parcel.readParcelable(BalanceRow::class.java.classLoader)!!,
            runningBalance = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            unifiedActivity = parcel.readParcelable(BalanceRow::class.java.classLoader)!!,
            rowState = RowState.valueOf(parcel.readString()!!),
            stableId = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<BalanceRow?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * ErrorRow, MessageRow and LoadMore all default to a shared companion id, so any two default
   * instances of the same kind have the same stableId.
   */
  data class ErrorRow(override val stableId: String = ERROR_ROW_ID) : UiBalanceActivity() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeString(stableId)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ErrorRow> {
        override fun createFromParcel(parcel: Parcel): ErrorRow = ErrorRow(parcel.readString()!!)

        override fun newArray(size: Int): Array<ErrorRow?> = arrayOfNulls(size)
      }
    }
  }

  data class MessageRow(
    val message: Int,
    val clickAction: ClickAction = ClickAction.NoAction,
    override val stableId: String = MESSAGE_ROW_ID
  ) : UiBalanceActivity() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // message is parceled as a plain Int and read back with readInt in the same position.
      out.writeInt(message)
      out.writeParcelable(clickAction, flags)
      out.writeString(stableId)
    }

    /**
     * Each action is a singleton object, and its CREATOR returns that same object, so a restored
     * action compares by identity with the original.
     */
    sealed class ClickAction : Parcelable {
      object NoAction : ClickAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(
          out: Parcel,
          flags: Int
        ) {
          // This placeholder int gives the object a body in the parcel; its CREATOR reads and
          // discards it so the reads stay aligned with the writes.
          out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NoAction> {
          override fun createFromParcel(parcel: Parcel): NoAction {
            parcel.readInt()
            return NoAction
          }

          override fun newArray(size: Int): Array<NoAction?> = arrayOfNulls(size)
        }
      }

      object OpenTransferReports : ClickAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(
          out: Parcel,
          flags: Int
        ) {
          out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenTransferReports> {
          override fun createFromParcel(parcel: Parcel): OpenTransferReports {
            parcel.readInt()
            return OpenTransferReports
          }

          override fun newArray(size: Int): Array<OpenTransferReports?> = arrayOfNulls(size)
        }
      }
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<MessageRow> {
        override fun createFromParcel(parcel: Parcel): MessageRow = MessageRow(
            message = parcel.readInt(),
            clickAction = parcel.readParcelable(MessageRow::class.java.classLoader)!!,
            stableId = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<MessageRow?> = arrayOfNulls(size)
      }
    }
  }

  data class LoadMore(override val stableId: String = LOADMORE_ROW_ID) : UiBalanceActivity() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeString(stableId)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<LoadMore> {
        override fun createFromParcel(parcel: Parcel): LoadMore = LoadMore(parcel.readString()!!)

        override fun newArray(size: Int): Array<LoadMore?> = arrayOfNulls(size)
      }
    }
  }

  companion object {
    /**
     * These ids are generated when the class is initialized and stay fixed for the life of the
     * process. A row restored from a parcel keeps the id it was written with, which can differ
     * from the current default after the process restarts.
     */
    val PENDING_ROW_ID: String = UUID.generateId()
    val COMPLETED_ROW_ID: String = UUID.generateId()
    val ERROR_ROW_ID: String = UUID.generateId()
    val MESSAGE_ROW_ID: String = UUID.generateId()
    val LOADMORE_ROW_ID: String = UUID.generateId()
  }
}
