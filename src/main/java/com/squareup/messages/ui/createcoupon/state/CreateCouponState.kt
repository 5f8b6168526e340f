package com.squareup.messages.ui.createcoupon.state

import android.os.Parcelable
import com.squareup.messages.ui.createcoupon.state.CreateCouponMode.FixedAmount
import com.squareup.messages.ui.createcoupon.state.CreateCouponMode.FixedPercentage
import com.squareup.protos.common.Money
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Percentage
import com.squareup.workflow.pos.ui.TextControllerParceler
import com.squareup.workflow1.ui.TextController
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * Sealed hierarchy representing the different states of the create coupon flow.
 */
sealed class CreateCouponState : Parcelable {
  /**
   * Every state exposes a mode, so code can branch on coupon type without checking which phase the
   * flow is in.
   */
  abstract val mode: CreateCouponMode

  /** Indicates that the user is currently editing the amount for a coupon. */
  @Parcelize
  @TypeParceler<TextController, TextControllerParceler>()
  /**
   * The defaults describe a fresh flow: fixed amount, empty input, send disabled and no error.
   * TextController is parceled through TextControllerParceler.
   */
  data class ConfiguringCoupon(
    override val mode: CreateCouponMode = FixedAmount,
    val currentInput: TextController = TextController(),
    val isSendEnabled: Boolean = false,
    val errorMessage: TextModel<CharSequence>? = null
  ) : CreateCouponState(), Parcelable

  /** Indicates that a fixed amount coupon is being created. */
  @Parcelize
  data class CreatingFixedAmountCoupon(
    val amount: Money
  ) : CreateCouponState(), Parcelable {
    /**
     * Mode comes from the subtype, not a constructor property, so it is not written to the parcel.
     */
    override val mode: CreateCouponMode
        get() = FixedAmount
  }

  /** Indicates that a percentage coupon is being created. */
  @Parcelize
  data class CreatingPercentageCoupon(
    val percentage: Percentage
  ) : CreateCouponState(), Parcelable {
    override val mode: CreateCouponMode
      get() = FixedPercentage
  }
}
