/*
 * Dialog screen shown when sign-out is blocked by pending payments. It carries a ready-made
 * message string that survives parceling. Its Factory reads the message from the current tree key
 * and builds an alert. The positive button starts the Activity applet.
 */
package com.squareup.signout

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.ui.activity.ActivityAppletStarter
import com.squareup.ui.main.InMainActivityScope
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single
import kotlin.jvm.JvmField

@DialogScreen(PendingPaymentsDialogScreen.Factory::class)
class PendingPaymentsDialogScreen(
  val pendingPaymentsMessage: String?
) : InMainActivityScope() {

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      // Assumes the context's tree key is this screen; any other key type throws
      // ClassCastException at this cast.
      val key = ContainerTreeKey.get(context) as PendingPaymentsDialogScreen
      val activityAppletStarter = Components.component(
          context, ActivityAppletStarter.ParentComponent::class.java).activityAppletStarter()

      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setTitle(R.string.cannot_sign_out)
              .setMessage(key.pendingPaymentsMessage)
              .setPositiveButton(R.string.payments) { _, _ -> activityAppletStarter.activateActivityApplet() }
              .setNegativeButton(com.squareup.common.strings.R.string.ok)
              .setCancelable(true)
              .create()
      )
    }
  }

  companion object {
    /**
     * Reads back the single string written by doWriteToParcel; a null message round-trips as null.
     */
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel: Parcel ->
      PendingPaymentsDialogScreen(
          parcel.readString()
      )
    }
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(pendingPaymentsMessage)
  }
}
