/*
 * Confirmation dialog screen whose title and message are set by SignOutRunner. It stores both
 * strings and parcels them in a fixed order. Its Factory reads them back from the current tree key
 * and builds a cancelable alert. The positive button calls doSignOut with the dialog's context.
 */
package com.squareup.signout

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single
import kotlin.jvm.JvmField

@DialogScreen(SignoutDialogScreen.Factory::class)
class SignoutDialogScreen(
  private val signOutTitle: String?,
  private val signOutMessage: String?
) : InMainActivityScope() {

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      // Assumes the current tree key is this screen; any other key type throws ClassCastException
      // here.
      val key = ContainerTreeKey.get(context) as SignoutDialogScreen
      // Resolves the activity-scoped runner through its ParentComponent, so the button acts on the
      // same SignOutRunner that showed the dialog.
      val signOutRunner = Components.component(context, SignOutRunner.ParentComponent::class.java).signOutRunner()

      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setTitle(key.signOutTitle)
              .setMessage(key.signOutMessage)
              .setPositiveButton(R.string.sign_out) { _, _ -> signOutRunner.doSignOut(context) }
              .setNegativeButton(com.squareup.common.strings.R.string.cancel)
              .setCancelable(true)
              .create()
      )
    }
  }

  companion object {
    /**
     * Reads the title first, then the message, matching the order in which doWriteToParcel writes
     * them.
     */
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel: Parcel ->
      SignoutDialogScreen(
          parcel.readString(),
          parcel.readString()
      )
    }
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(signOutTitle)
    parcel.writeString(signOutMessage)
  }
}
