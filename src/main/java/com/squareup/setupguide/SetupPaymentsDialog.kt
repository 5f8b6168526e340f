/*
 * Defines a tree key for a prompt dialog about setting up payments. The DialogScreen annotation
 * ties the key to its Factory, which inflates the shared layout into a GlassDialog and binds it to
 * this key as the coordinator provider. The coordinator comes from the ParentComponent found
 * through the view. A Runner supplies the ScreenData stream and receives clicks and back
 * navigation, and ScreenData.Factory builds the preset texts.
 */
package com.squareup.setupguide

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.analytics.RegisterViewName
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.coordinators.Coordinators
import com.squareup.dagger.Components
import com.squareup.dialog.GlassDialog
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

@DialogScreen(SetupPaymentsDialog.Factory::class)
class SetupPaymentsDialog(private val parentTreeKey: RegisterTreeKey) : RegisterTreeKey(),
    MaybePersistent,
    CoordinatorProvider {
  /**
   * The click callbacks take Any keys, the same type as ScreenData.key.
   */
  interface Runner {
    fun setupPaymentsDialogScreenData(): Observable<ScreenData>
    fun onSetupPaymentsDialogPrimaryClicked(key: Any)

    fun onSetupPaymentsDialogSecondaryClicked(key: Any)

    fun goBackFromSetupPaymentsDialog()
  }

  interface ParentComponent {
    fun runner(): Runner
    fun setupPaymentsDialogCoordinator(): SetupPaymentsDialogCoordinator
  }

  override fun getParentKey() = parentTreeKey

  /**
   * The analytics name is the same for every preset.
   */
  override fun getAnalyticsName() = RegisterViewName.INVOICES_PROMPT_IDV

  override fun provideCoordinator(view: View): SetupPaymentsDialogCoordinator {
    return Components.component(view, ParentComponent::class.java)
        .setupPaymentsDialogCoordinator()
  }

  /**
   * Holds resource ids: the title and primary button are required, while the message, secondary
   * button and icon default to null.
   */
  data class ScreenData(
    val key: Any,
    @get:StringRes @param:StringRes val titleId: Int,
    @get:StringRes @param:StringRes val messageId: Int? = null,
    @get:StringRes @param:StringRes val primaryButtonId: Int,
    @get:StringRes @param:StringRes val secondaryButtonId: Int? = null,
    @get:DrawableRes @param:DrawableRes val iconId: Int? = null
  ) {
    /**
     * All four presets share the setup-payments primary button and no icon. They differ in title,
     * message and secondary label, and only the no-IDV preset uses the send-anyways string.
     */
    class Factory
    @Inject
    constructor() {
      fun forSetupPaymentsReminder(key: Any): ScreenData =
        ScreenData(
          key = key,
          titleId = R.string.onboarding_modal_idv_invoice_reminder_title,
          messageId = R.string.onboarding_modal_idv_invoice_reminder_message,
          primaryButtonId = R.string.onboarding_modal_button_setup_payments,
          secondaryButtonId = R.string.onboarding_modal_button_later,
          iconId = null
        )

      fun forSetupPaymentsPromptWhenSendingInvoice(key: Any): ScreenData =
        ScreenData(
          key = key,
          titleId = R.string.onboarding_modal_idv_invoice_error_title,
          messageId = R.string.onboarding_modal_idv_invoice_error_message,
          primaryButtonId = R.string.onboarding_modal_button_setup_payments,
          secondaryButtonId = R.string.onboarding_modal_button_later,
          iconId = null
        )

      fun forSetupPaymentsPromptWithNoIDVSendingEnabled(key: Any): ScreenData =
        ScreenData(
          key = key,
          titleId = R.string.onboarding_modal_send_with_no_idv_title,
          messageId = R.string.onboarding_modal_send_with_no_idv_message,
          primaryButtonId = R.string.onboarding_modal_button_setup_payments,
          secondaryButtonId = R.string.send_anyways,
          iconId = null
        )

      fun forSetupPaymentsPromptWhenSendingEstimate(key: Any): ScreenData =
        ScreenData(
          key = key,
          titleId = R.string.onboarding_modal_idv_estimate_error_title,
          messageId = R.string.onboarding_modal_idv_estimate_error_message,
          primaryButtonId = R.string.onboarding_modal_button_setup_payments,
          secondaryButtonId = R.string.onboarding_modal_button_later,
          iconId = null
        )
    }
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      // The dialog is built as soon as create is called, not when the Single is subscribed.
      return Single.just(createDialog(context))
    }

    private fun createDialog(context: Context): Dialog {
      val dialog = GlassDialog(context)
      val view = View.inflate(context, R.layout.setup_guide_dialog_layout, null)
      // The cast requires the context's tree key to be a SetupPaymentsDialog; binding makes this
      // key the view's coordinator provider.
      Coordinators.bind(view, RegisterTreeKey.get(context) as SetupPaymentsDialog)
      dialog.setContentView(view)
      // Stretches the dialog window to full width with content height, and is skipped when there
      // is no window.
      dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      return dialog
    }
  }
}
