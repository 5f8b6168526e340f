/*
 * Defines a dialog screen in the buyer scope that reports an unexpected change to the seller cart.
 * Its Factory gets the buyer scope's runner from the context and builds an alert whose dismissal
 * cancels the bill through that runner. The parcel writer and CREATOR round-trip the screen by
 * storing only its buyer scope.
 */
package com.squareup.ui.buyer

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.ContextThemeWrapper
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.ui.main.InBuyerScope
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

/**
 * Error shown when the seller cart has unexpectedly changed and the buyer flow can't proceed.
 * Dismissing it drops the payment, ending the buyer flow.
 */
@DialogScreen(value = CartMismatchErrorScreen.Factory::class)
class CartMismatchErrorScreen(
  buyerScope: BuyerScope
) : InBuyerScope(buyerScope) {
  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      val buyerScopeComponent =
        Components.component(context, BuyerScopeComponent::class.java)
      val runner = buyerScopeComponent.scopeRunner()
      val dialog = ThemedAlertDialog.Builder(ContextThemeWrapper(context, com.squareup.noho.R.style.Theme_Noho))
        .setTitle(com.squareup.ui.buyerflow.R.string.buyer_checkout_error_title)
        .setMessage(com.squareup.ui.buyerflow.R.string.buyer_checkout_error_message)
        .setPositiveButton(com.squareup.common.strings.R.string.okay)
        .setCancelable(true)
        .setOnDismissListener {
          // Tapping OK, pressing back (the dialog is cancelable) and any other dismissal all reach
          // this listener, so every way out of the dialog drops the payment as CANCEL_BILL_OTHER.
          runner.dropPayment(
            CancelBillRequest.CancelBillType.CANCEL_BILL_OTHER,
            "The order has been modified external to the checkout flow"
          )
        }
        .create()
      // The dialog is built synchronously and returned in an already-completed Single.
      return Single.just(dialog)
    }
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    super.doWriteToParcel(parcel, flags)
    // The creator below reads this value back as the BuyerScope to rebuild the screen, so its type
    // and position must match what is written here.
    parcel.writeParcelable(buyerPath, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CartMismatchErrorScreen> =
      object : ContainerTreeKey.PathCreator<CartMismatchErrorScreen>() {
        override fun doCreateFromParcel(source: Parcel): CartMismatchErrorScreen {
          // The !! throws if no BuyerScope comes back from the parcel, instead of building a
          // screen with no scope.
          val buyerScope = source.readParcelable<BuyerScope>(BuyerScope::class.java.classLoader)!!
          return CartMismatchErrorScreen(buyerScope)
        }

        override fun newArray(size: Int): Array<CartMismatchErrorScreen?> = arrayOfNulls(size)
      }
  }
}
