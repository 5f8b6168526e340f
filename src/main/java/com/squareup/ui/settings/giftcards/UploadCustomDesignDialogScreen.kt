/*
 * Shows a one-button alert whose title reports whether a custom gift card design upload succeeded
 * or failed. The Factory gets the runner from RealGiftCardsComponent, waits for the first item of
 * its upload result stream, and builds the dialog from that item's success flag. The screen is a
 * singleton, and its Parcelable creator rebuilds that same instance.
 */
package com.squareup.ui.settings.giftcards

import android.app.Dialog
import android.content.Context
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.ui.settings.giftcards.GiftCardsSettingsSection.InGiftCardSettingsScreen
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Observable
import io.reactivex.Single

@DialogScreen(UploadCustomDesignDialogScreen.Factory::class)
class UploadCustomDesignDialogScreen : InGiftCardSettingsScreen() {

  override fun getParentKey(): Any {
    return CropCustomDesignSettingsScreen.INSTANCE
  }

  interface Runner {
    fun uploadCustomDesignDialogScreenData(): Observable<UploadCustomDesignDialogScreenData>
  }

  data class UploadCustomDesignDialogScreenData(val success: Boolean)

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      return Components.component(context, RealGiftCardsComponent::class.java).scopeRunner()
          .uploadCustomDesignDialogScreenData()
          .take(1)
          .singleOrError()
          .map { createDialog(context, it) }
    }

    private fun createDialog(
      context: Context,
      data: UploadCustomDesignDialogScreenData
    ): Dialog {
      return ThemedAlertDialog.Builder(context)
          .setTitle(
              if (data.success) R.string.giftcards_settings_egiftcard_designs_upload_custom_success
              else R.string.giftcards_settings_egiftcard_designs_upload_custom_failed
          )
          .setMessage("" as CharSequence)
          .setPositiveButton(com.squareup.common.strings.R.string.ok)
          .create()
    }
  }

  companion object {
    val INSTANCE = UploadCustomDesignDialogScreen()

    /**
     * JvmField exposes CREATOR as the static field that Parcelable lookup needs, and forSingleton
     * makes unparceling hand back INSTANCE rather than a new screen.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<UploadCustomDesignDialogScreen> =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE)
  }
}
