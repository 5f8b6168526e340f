/*
 * Dialog screen within the edit-item scope that carries a flag for whether item variations are
 * saved using cogs. It writes its parent path and that flag to a Parcel, and CREATOR reads them
 * back in the same order. Factory finds the edit-item scope runner and this screen from the
 * context. It then builds a retry-style failure alert whose two callbacks call different save
 * paths on that runner.
 */
package com.squareup.ui.items

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.edititem.R
import com.squareup.register.widgets.FailureAlertDialogFactory
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

@DialogScreen(RetrieveVariationServerTokensErrorDialogScreen.Factory::class)
class RetrieveVariationServerTokensErrorDialogScreen(
  val parent: EditItemScope,
  val shouldSaveItemVariationsUsingCogs: Boolean
) : InEditItemScope(parent) {

  override fun doWriteToParcel(
    outState: Parcel,
    flags: Int
  ) {
    outState.run {
      // CREATOR must read in the same order: the path first, then the flag stored as 1 or 0.
      writeParcelable(editItemPath, flags)
      writeInt(if (shouldSaveItemVariationsUsingCogs) 1 else 0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: ContainerTreeKey.PathCreator<RetrieveVariationServerTokensErrorDialogScreen> =
      ContainerTreeKey.PathCreator.fromParcel { inState ->
        RetrieveVariationServerTokensErrorDialogScreen(
            inState.readParcelable<EditItemScope>(EditItemScope::class.java.classLoader)!!,
            inState.readInt() == 1
        )
      }
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      val runner =
        Components.component(context, EditItemScope.Component::class.java).scopeRunner()
      val resources: Resources = context.resources
      // Assumes the screen in this context is this dialog; any other type throws
      // ClassCastException.
      val screen = InEditItemScope.get(context) as RetrieveVariationServerTokensErrorDialogScreen

      return Single.just(
          FailureAlertDialogFactory.retry(
              resources.getString(R.string.assign_stock_error_title),
              resources.getString(R.string.assign_stock_error_message),
              resources.getString(com.squareup.common.strings.R.string.ok),
              resources.getString(com.squareup.cardreader.ui.R.string.try_again)
          ).createFailureAlertDialog(
              context,
              {
                // Saves the item and its variations first, then finishes saving.
                runner.run {
                  saveItemAndVariationsUsingCogs()
                  finishSavingItem()
                }
              },
              {
                // Retries using the flag stored on the screen.
                runner.saveItemAndInventoryAssignment(screen.shouldSaveItemVariationsUsingCogs)
              }
          )
      )
    }
  }
}
