package com.squareup.tenderpayment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The reader toast the tender payment workflow shows next; [ToastDataType.NONE] shows none. */
@Parcelize
data class ReaderToastData(
  val type: ToastDataType
) : Parcelable

enum class ToastDataType {
  NONE,
  CONTACTLESS_REENABLED,
  REMOVE_CHIP_CARD,
  SWIPE_STRAIGHT,
  TRY_AGAIN,
  PAYMENT_OUT_OF_RANGE,
  PAYMENT_OUT_OF_RANGE_GIFT_CARD
}
