/*
 * Shows a dialog that asks whether to cancel a pending bank account verification. The factory
 * finds the deposit settings scope runner through the context, takes the first screen data it
 * emits and builds a themed alert whose message includes the account suffix. The destructive
 * positive button calls the runner's cancelVerification, and the negative button runs no action.
 * The object itself is the screen key in the deposits section.
 */
package com.squareup.ui.settings.instantdeposits

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.container.layer.InSection
import com.squareup.dagger.Components
import com.squareup.noho.R as NohoR
import com.squareup.phrase.Phrase
import com.squareup.settingsapplet.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

@DialogScreen(BankAccountCancelVerificationDialog.Factory::class)
object BankAccountCancelVerificationDialog : InDepositSettingsScope(), InSection {
  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      val component = Components.component(context, DepositSettingsScope.Component::class.java)
      val runner = component.scopeRunner()

      return runner.bankAccountCancelVerificationScreenData()
          .firstOrError()
          .map {
            val cancelMessage =
              Phrase.from(context.resources, R.string.cancel_verification_message)
                .put("suffix", it.suffix)
                .format()

            ThemedAlertDialog.Builder(context)
              .setTitle(R.string.cancel_verification_title)
              .setMessage(cancelMessage)
              .setVerticalButtonOrientation()
              .setPositiveButtonBackground(NohoR.drawable.noho_selector_destructive_button_background)
              .setPositiveButtonTextColor(NohoR.color.noho_color_selector_destructive_button_text)
              .setPositiveButton(R.string.cancel_bank_verification) { _, _ ->
                 runner.cancelVerification()
              }
              .setNegativeButton(R.string.continue_verification) { _, _ -> }
              .setCancelable(false)
              .create()
          }
    }
  }

  override fun getSection(): Class<*> = DepositsSection::class.java
  @JvmField val CREATOR: Parcelable.Creator<BankAccountCancelVerificationDialog> =
    object : ContainerTreeKey.PathCreator<BankAccountCancelVerificationDialog>() {
    // Every parcel restores to this same object, since the screen holds no state.
    override fun doCreateFromParcel(source: Parcel): BankAccountCancelVerificationDialog =
      BankAccountCancelVerificationDialog
    override fun newArray(size: Int): Array<BankAccountCancelVerificationDialog?> {
      return arrayOfNulls(size)
    }
  }

  class ScreenData(val suffix: String)
}
