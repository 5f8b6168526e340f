/*
 * Declares a singleton dialog key in seller scope whose Factory inflates a three-button view
 * inside a themed alert dialog. Button handlers reach the edit-item gateway and its event notifier
 * through ParentComponent, which is looked up from the view's context, so that component must be
 * reachable there. Create item starts a new regular-item flow, create discount starts a new
 * discount, and dismiss closes the dialog and reports a cancellation.
 */
package com.squareup.ui.main

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.squareup.api.items.Item
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.orderentry.R
import com.squareup.ui.items.EditItemGateway
import com.squareup.ui.items.edititemgateway.EditItemGatewayEventNotifier
import com.squareup.ui.seller.InSellerScope
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

@DialogScreen(LibraryCreateNewItemDialog.Factory::class)
object LibraryCreateNewItemDialog : InSellerScope(), Parcelable {

  /**
   * Because the key is an object, doCreateFromParcel reads nothing and returns the one instance.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<LibraryCreateNewItemDialog> =
    object : ContainerTreeKey.PathCreator<LibraryCreateNewItemDialog>() {
      override fun doCreateFromParcel(source: Parcel): LibraryCreateNewItemDialog {
        return LibraryCreateNewItemDialog
      }

      override fun newArray(size: Int): Array<LibraryCreateNewItemDialog?> {
        return arrayOfNulls(size)
      }
    }

  interface ParentComponent {
    fun editItemGateway(): EditItemGateway
    fun editItemGatewayEventNotifier(): EditItemGatewayEventNotifier
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      val view =
        LayoutInflater.from(context).inflate(R.layout.library_create_new_item_dialog_view, null, false)
      val dialog = ThemedAlertDialog.Builder(context).setView(view).create()
      setupView(view, dialog)
      // The dialog is built synchronously, so the Single emits at once.
      return Single.just(dialog)
    }

    private fun setupView(
      view: View,
      dialog: Dialog
    ) {
      val context = view.context
      val component = Components.component(context, ParentComponent::class.java)
      val gateway = component.editItemGateway()
      val notifier = component.editItemGatewayEventNotifier()
      view.findViewById<Button>(R.id.create_item_button)!!
          .setOnClickListener { gateway.startEditNewItemFlow(Item.Type.REGULAR) }
      view.findViewById<Button>(R.id.create_discount_button)!!
          .setOnClickListener { gateway.startNewDiscount() }
      // Only this handler closes the dialog itself; the other two leave it open here.
      view.findViewById<Button>(R.id.dismiss_button)!!.setOnClickListener {
        dialog.dismiss()
        notifier.cancelled()
      }
    }
  }
}
