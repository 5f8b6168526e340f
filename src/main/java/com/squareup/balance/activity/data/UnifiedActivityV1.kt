/*
 * Wraps a UnifiedActivity proto as UnifiedActivityData, with the display label and sublabel stored
 * alongside it. Id, amount, balance, image, timestamp and void/declined status are read from the
 * proto through getters on each access. Parceling writes the proto, label and sublabel in that
 * order, and CREATOR reads them back in the same order.
 */
package com.squareup.balance.activity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.bizbank.UnifiedActivity
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.DECLINED
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.VOIDED
import com.squareup.ui.model.resources.TextModel

data class UnifiedActivityV1 constructor(
  val unifiedActivity: UnifiedActivity,
  override val label: String,
  override val subLabel: TextModel<CharSequence>?
) : UnifiedActivityData() {

  /**
   * Throws if the proto has no activity token, whereas activity_token below returns it as
   * nullable.
   */
  override val id: String
    get() = unifiedActivity.activity_token!!
  override val amount
    get() = unifiedActivity.amount
  override val balance
    get() = unifiedActivity.balance
  override val merchant_image
    get() = unifiedActivity.merchant_image.toMerchantImage()
  override val latest_event_at
    get() = unifiedActivity.latest_event_at
  override val activity_token
    get() = unifiedActivity.activity_token
  /**
   * True only when the proto state is VOIDED or DECLINED. Any other state, including null, gives
   * false.
   */
  override val isVoidOrDeclined
    get() = unifiedActivity.activity_state in listOf(VOIDED, DECLINED)

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // This write order must match the read order in createFromParcel. Changing one without the
    // other breaks restoring from a parcel.
    parcel.writeParcelable(unifiedActivity, flags)
    parcel.writeString(label)
    parcel.writeParcelable(subLabel, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UnifiedActivityV1> = object : Parcelable.Creator<UnifiedActivityV1> {
      override fun createFromParcel(parcel: Parcel): UnifiedActivityV1 =
        UnifiedActivityV1(
            unifiedActivity = parcel.readParcelable(UnifiedActivityV1::class.java.classLoader)!!,
            label = parcel.readString()!!,
            subLabel = parcel.readParcelable(
                UnifiedActivityV1::class.java.classLoader
            )
        )

      override fun newArray(size: Int): Array<UnifiedActivityV1?> = arrayOfNulls(size)
    }
  }
}
