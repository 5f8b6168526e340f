/*
 * Defines the dialog that prompts the user about disputes and reports the user's choice back to
 * the tutorial as posted event names. The screen object is the key placed on the flow, and its
 * Factory builds the alert dialog. The dialog posts one of two strings to the TutorialCore from
 * the surrounding tutorial dialog component.
 */
package com.squareup.disputes

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R as CommonStrings
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.disputes.impl.R
import com.squareup.noho.R as NohoR
import com.squareup.tutorialv2.TutorialCore
import com.squareup.tutorialv2.TutorialV2DialogScreen
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

@DialogScreen(
  DisputesTutorialDialogScreen.Factory::class
)
object DisputesTutorialDialogScreen : RegisterTreeKey(), MaybePersistent {
  /**
   * Both values are posted to TutorialCore. CANCEL covers the dismiss button and any cancel, such
   * as back, so listeners cannot tell those two apart.
   */
  const val OPEN_DISPUTES = "DisputesTutorialDialog Open"
  const val CANCEL = "DisputesTutorialDialog Cancel"

  class Factory : DialogFactory {
    /**
     * The context must carry a TutorialV2DialogComponent, because the core is looked up from it.
     * The dialog is built right away and wrapped in a ready Single.
     */
    override fun create(context: Context): Single<Dialog> {
      return Single.just(
          createDialog(
              context,
              Components.component(
                  context,
                  TutorialV2DialogScreen.TutorialV2DialogComponent::class.java
              ).tutorialCore()
          )
      )
    }

    private fun createDialog(
      context: Context,
      core: TutorialCore
    ): Dialog {
      // Only the positive button leads to OPEN_DISPUTES. The dismiss button and the cancel
      // listener both post CANCEL, so each way of closing the dialog posts exactly one event.
      return ThemedAlertDialog.Builder(context)
          .setTitle(R.string.disputes_notification_dialog_title)
          .setMessage(R.string.disputes_notification_dialog_content)
          .setPositiveButton(R.string.disputes_notification_dialog_primary) { _, _ ->
            core.post(OPEN_DISPUTES)
          }
          .setPositiveButtonBackground(NohoR.drawable.noho_selector_primary_button_background)
          .setPositiveButtonTextColor(NohoR.color.noho_color_selector_primary_button_text)
          .setNegativeButton(CommonStrings.string.dismiss) { _, _ ->
            core.post(CANCEL)
          }
          .setOnCancelListener { core.post(CANCEL) }
          .create()
    }
  }
}
