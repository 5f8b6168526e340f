/*
 * Holds the detail view of one balance activity item and flattens it into an Android Parcel by
 * hand. writeToParcel writes the fields in a fixed order, and CREATOR's createFromParcel reads
 * them back in exactly that order, so any change to one must be mirrored in the other. The
 * nullable pill carries a 0/1 presence flag, and the details list is prefixed with its size.
 */
package com.squareup.balance.activity.data.v2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.balance.activity.data.MerchantImage
import com.squareup.protos.balancereporter.BalanceReportItemDetail
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.connect.v2.common.Money

data class UnifiedActivityV2Details(
  val id: String,
  val transactionToken: String,
  val title: String,
  val amount: Money,
  val isVoidOrDeclined: Boolean,
  val image: MerchantImage,
  val latest_event_at: DateTime,
  val pill: PillDetail?,
  val details: List<UnifiedActivityV2DetailEntry>,
  val footer: BalanceReportItemDetail.Footer?,
  val redirectAction: DetailRedirectAction?
): Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) = out.run {
    writeString(id)
    writeString(transactionToken)
    writeString(title)
    writeSerializable(amount)
    // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
    writeInt(if (isVoidOrDeclined) 1 else 0)
    image.writeToParcel(this, flags)
    writeSerializable(latest_event_at)
    // This marker tells the reader whether a PillDetail payload follows. Without it, the later
    // reads would fall out of step.
    if(pill == null) {
      writeInt(0)
    } else {
      writeInt(1)
      pill.writeToParcel(this, flags)
    }
    // The size prefix drives the reader's loop. For example, two entries write 2 and then two
    // parcelables, so repeat runs twice.
    writeInt(details.size)
    details.forEach {
      writeParcelable(it, flags)
    }
    // The footer may be null here, which is why the reader casts to the nullable type.
    writeSerializable(footer)
    // Unlike pill, a null redirectAction needs no flag, because writeParcelable records it and
    // readParcelable returns null.
    writeParcelable(redirectAction, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UnifiedActivityV2Details> =
      object : Parcelable.Creator<UnifiedActivityV2Details> {
        override fun createFromParcel(parcel: Parcel): UnifiedActivityV2Details {
          parcel.run {
            return UnifiedActivityV2Details(
              readString(),
              readString(),
              readString(),
              readSerializable() as Money,
              readInt() != 0,
              kotlinx.parcelize.parcelableCreator<MerchantImage>().createFromParcel(this),
              readSerializable() as DateTime,
              if (readInt() == 0) null else kotlinx.parcelize.parcelableCreator<PillDetail>().createFromParcel(this),
              mutableListOf<UnifiedActivityV2DetailEntry>().apply {
                repeat(readInt()) {
                  // This class's own class loader resolves the concrete entry types.
                  add(readParcelable(UnifiedActivityV2Details::class.java.classLoader))
                }
              },
              readSerializable() as BalanceReportItemDetail.Footer?,
              readParcelable(UnifiedActivityV2Details::class.java.classLoader)
            )
          }
        }

        override fun newArray(size: Int): Array<UnifiedActivityV2Details?> {
          return arrayOfNulls(size)
        }
      }
  }
}
