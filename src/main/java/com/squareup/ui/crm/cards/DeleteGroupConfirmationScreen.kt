/*
 * Defines a dialog screen that asks the user to confirm deleting a group. The Factory finds this
 * screen's key in the context, gets a Controller from the screen's Dagger subcomponent, and builds
 * an alert that cannot be cancelled. The red positive button sends the screen's flow to
 * confirmDeleteGroup, and the negative button calls cancelDeleteGroup. The key survives parceling:
 * doWriteToParcel writes parentKey and then flow, and CREATOR reads them back in that same order.
 */
package com.squareup.ui.crm.cards

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Parcel
import android.os.Parcelable

import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.crm.analytics.DirectoryEntryFlow
import com.squareup.crmscreens.R
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.ui.WithComponent
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory

import dagger.Subcomponent

import io.reactivex.Single

@DialogScreen(DeleteGroupConfirmationScreen.Factory::class)
@WithComponent(DeleteGroupConfirmationScreen.Component::class)
class DeleteGroupConfirmationScreen(
  private val parentKey: RegisterTreeKey,
  private val flow: DirectoryEntryFlow
) : RegisterTreeKey() {

  override fun getParentKey(): RegisterTreeKey = parentKey

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    super.doWriteToParcel(parcel, flags)
    // The write order here must match the read order in doCreateFromParcel, or the two values are
    // restored into the wrong fields.
    parcel.writeParcelable(parentKey, flags)
    parcel.writeParcelable(flow, flags)
  }

  interface Controller {
    val groupDeleteConfirmationMessage: CharSequence
    fun confirmDeleteGroup(flow: DirectoryEntryFlow)
    fun cancelDeleteGroup()
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // This requires a DeleteGroupConfirmationScreen key to be current for this context, because
      // the button handler reads its flow.
      val screen = RegisterTreeKey.get<DeleteGroupConfirmationScreen>(context)
      val controller =
        Components.component(context, DeleteGroupConfirmationScreen.Component::class.java).controller()

      // Because of setCancelable(false), back presses and outside touches do not dismiss the
      // dialog, so it ends only through one of the two buttons and a Controller call.
      val dialog = ThemedAlertDialog.Builder(context)
          .setTitle(com.squareup.crm.applet.R.string.crm_delete_group_confirm_dialog_title)
          .setMessage(controller.groupDeleteConfirmationMessage)
          .setPositiveButton(com.squareup.crm.applet.R.string.crm_delete_group_label) { _: DialogInterface?, _: Int ->
            controller.confirmDeleteGroup(screen.flow)
          }
          .setPositiveButtonBackground(com.squareup.marin.R.drawable.marin_selector_red)
          .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
          .setNegativeButton(R.string.crm_cancel) { _: DialogInterface?, _: Int -> controller.cancelDeleteGroup() }
          .setCancelable(false)
          .create()

      // The dialog is built synchronously, so the Single only wraps the finished instance.
      return Single.just(dialog)
    }
  }

  @SingleIn(DeleteGroupConfirmationScreen::class)
  @Subcomponent
  interface Component {
    fun controller(): Controller
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<DeleteGroupConfirmationScreen> =
      object : ContainerTreeKey.PathCreator<DeleteGroupConfirmationScreen>() {
        override fun doCreateFromParcel(source: Parcel): DeleteGroupConfirmationScreen {
          // The parent key is read first and the flow second, mirroring doWriteToParcel; the !!
          // makes a missing value fail with an exception instead of producing a screen with null
          // fields.
          return DeleteGroupConfirmationScreen(
              source.readParcelable(RegisterTreeKey::class.java.classLoader)!!,
              source.readParcelable<DirectoryEntryFlow>(DirectoryEntryFlow::class.java.classLoader)!!
          )
        }

        override fun newArray(size: Int): Array<DeleteGroupConfirmationScreen?> {
          return arrayOfNulls(size)
        }
      }
  }
}
