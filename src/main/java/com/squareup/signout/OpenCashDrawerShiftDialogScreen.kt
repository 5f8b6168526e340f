/*
 * Defines a data-free dialog screen that blocks sign-out while a cash drawer shift is open and
 * offers to end that shift. The @DialogScreen annotation ties the screen to its Factory. The
 * Factory looks up a ReportsAppletGateway through the activity-scoped Component and builds a
 * cancelable alert. Its positive button activates the current drawer report.
 */
package com.squareup.signout

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.container.ContainerTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.Components
import com.squareup.reportsapplet.ReportsAppletGateway
import com.squareup.ui.main.InMainActivityScope
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single
import kotlin.jvm.JvmField

@DialogScreen(OpenCashDrawerShiftDialogScreen.Factory::class)
object OpenCashDrawerShiftDialogScreen : InMainActivityScope(), MaybePersistent {

  // Stateless screen: restoring from a parcel always yields the single instance.
  @JvmField val CREATOR = object : ContainerTreeKey.PathCreator<OpenCashDrawerShiftDialogScreen>() {
    override fun doCreateFromParcel(source: Parcel): OpenCashDrawerShiftDialogScreen =
      OpenCashDrawerShiftDialogScreen

    // Parcelable array factory, returning an array of the requested size filled with nulls.
    override fun newArray(size: Int): Array<OpenCashDrawerShiftDialogScreen?> = arrayOfNulls(size)
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      val component = Components.component(context, Component::class.java)
      // The gateway is looked up once, when the dialog is built, and captured by the positive
      // button's click lambda.
      val tendersAppletGateway = component.reportsAppletGateway()
      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setTitle(R.string.cannot_sign_out)
              .setMessage(R.string.cannot_sign_out_message_open_cash_drawer_shift)
              .setPositiveButton(R.string.end_cash_drawer_shift) { _, _ ->
                tendersAppletGateway.activateCurrentDrawerReport()
              }
              .setNegativeButton(com.squareup.common.strings.R.string.cancel)
              .setCancelable(true)
              .create()
      )
    }
  }

  /**
   * Contributed to the activity scope so that Components.component can resolve this interface from
   * the dialog's context.
   */
  @ContributesTo(ActivityScope::class)
  interface Component {
    fun reportsAppletGateway(): ReportsAppletGateway
  }
}
