/*
 * Navigation key for a cancelable alert dialog over the reports master screen that asks the user
 * for a review. Its factory builds the dialog with an app-name title and reports the pressed
 * button to the ReviewPromptDialogStatusRunner taken from ReportsMasterScreen's Component.
 */
package com.squareup.reports.applet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

@DialogScreen(ReviewPromptDialog.Factory::class)
object ReviewPromptDialog : RegisterTreeKey(), Parcelable {
  /**
   * The key is an object, so unparceling reads nothing and returns the same instance.
   */
  @JvmField val CREATOR: Parcelable.Creator<ReviewPromptDialog> =
    object : ContainerTreeKey.PathCreator<ReviewPromptDialog>() {
      override fun newArray(size: Int): Array<ReviewPromptDialog?> = arrayOfNulls(size)

      override fun doCreateFromParcel(source: Parcel): ReviewPromptDialog = ReviewPromptDialog
    }

  /**
   * Nests the dialog under the reports master screen.
   */
  override fun getParentKey(): Any = ReportsMasterScreen.INSTANCE

  class Factory : DialogFactory {
    override fun create(
      context: Context
    ): Single<Dialog> = Single.just(getDialog(context))

    private fun getDialog(context: Context): Dialog {
      return ThemedAlertDialog.Builder(context)
          .setTitle(
              context.getAppNameFormatter()
                  .getStringWithAppName(R.string.review_prompt_dialog_title)
          )
          .setMessage(R.string.review_prompt_dialog_message)
          .setCancelable(true)
          .setPrimaryButton(DialogInterface.BUTTON_POSITIVE)
          .setPositiveButton(R.string.review_prompt_dialog_positive_button) { _, _ ->
            context.getRunner()
                .onReviewPromptDialogStatus(ReviewPromptDialogStatusRunner.Status.RateNowChosen)
          }
          .setNegativeButton(R.string.review_prompt_dialog_negative_button) { _, _ ->
            context.getRunner()
                .onReviewPromptDialogStatus(ReviewPromptDialogStatusRunner.Status.LaterChosen)
          }
          .create()
    }
  }
}
