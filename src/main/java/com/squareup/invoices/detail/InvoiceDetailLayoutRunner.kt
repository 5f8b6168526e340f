/*
 * Renders the invoice detail screen into an inflated view binding, switching an animator between a
 * progress bar, an error message and the content container according to the rendering's screen
 * data. Each showRendering call first wires the action bar up button and the root view's back
 * handler to the rendering's onBack. Only for loaded data does it then rebuild the action bar and
 * lay out the section data through a section container factory. The nested Factory holds the
 * injected dependencies, and Binding uses it to create runners for an inflated binding through a
 * LayoutRunnerCoordinator.
 */
package com.squareup.invoices.detail

import com.squareup.common.invoices.R
import com.squareup.features.invoices.widgets.DetailStyleWidget
import com.squareup.features.invoices.widgets.SectionContainerView
import com.squareup.features.invoices.widgets.setOn
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.applet.impl.R as InvoicesR
import com.squareup.invoices.applet.impl.databinding.InvoiceDetailViewBinding
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.util.Res
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import javax.inject.Inject

class InvoiceDetailLayoutRunner(
  private val view: InvoiceDetailViewBinding,
  private val invoiceDetailEventHandlerFactory: InvoiceDetailEventHandlerFactory,
  private val res: Res,
  private val sectionContainerViewFactory: SectionContainerView.Factory
) : LayoutRunner<Screen> {

  /**
   * Looked up once from the root at construction; both setupActionBarBack and initActionBar write
   * its config, and the later call wins.
   */
  private val actionBarPresenter: MarinActionBar = ActionBarView.findIn(view.root)

  override fun showRendering(
    rendering: Screen,
    viewEnvironment: ViewEnvironment
  ) {
    // Runs for every state, so the up button and back press work during loading and error too; for
    // loaded data, initActionBar then replaces this config entirely.
    setupActionBarBack(rendering.screenData.onBack)

    view.root.setBackHandler(rendering.screenData.onBack)

    view.invoiceDetailAnimator.setDisplayedChildById(
        when (rendering.screenData) {
          is ScreenData.Loading -> view.invoiceDetailProgressBar.id
          is ScreenData.Error -> view.invoiceDetailErrorMessage.id
          is ScreenData.Loaded -> view.invoiceDetailContentContainer.id
        }
    )
    if (rendering.screenData is ScreenData.Loaded) {
      initActionBar(rendering.screenData as ScreenData.Loaded)
      // A new event handler is created from the current screen data on each loaded rendering, so
      // its callbacks act on the latest data.
      rendering.screenData.sectionData.setOn(
          view.invoiceDetailContent,
          sectionContainerViewFactory,
          invoiceDetailEventHandlerFactory.create(
              rendering.screenData
          )
      )
    }
  }

  private fun setupActionBarBack(onBack: () -> Unit) {
    // buildUpon keeps whatever title and buttons the current config has and only enables the up
    // button.
    actionBarPresenter.setConfig(
        actionBarPresenter.config.buildUpon()
            .setUpButtonEnabled(true)
            .showUpButton { onBack() }.build()
    )
  }

  private fun initActionBar(screenData: ScreenData.Loaded) {
    val invoice = screenData.displayDetails.invoice
    // A DisplayDetails.Invoice gets the single-invoice title; any other subtype gets the series
    // title.
    val defaultTitle =
      when (screenData.displayDetails) {
        is DisplayDetails.Invoice -> R.string.invoice_detail_title
        else -> InvoicesR.string.invoice_detail_series_title
      }

    // Blank names such as spaces also fall through to the formatted title, with the merchant
    // invoice number put into the phrase's number key.
    val invoiceName = if (!invoice.invoice_name.isNullOrBlank()) {
      invoice.invoice_name
    } else {
      // If no invoice name show default title followed by invoice number.
      res.phrase(defaultTitle).put("number", invoice.merchant_invoice_number).format()
    }

    val builder = MarinActionBar.Config.Builder()
        .setUpButtonTextBackArrow(invoiceName)
        .setUpButtonEnabled(true)
        .showUpButton { screenData.onBack() }
    when {
      // readOnly is checked first, so when both flags are set only the show-full-invoice button
      // appears; with neither flag set, no extra button is shown.
      screenData.readOnly -> {
        builder.setPrimaryButtonText(res.getString(R.string.invoice_detail_show_full_invoice))
        builder.showPrimaryButton {
          screenData.events.onViewFullInvoice(invoice.id_pair.server_id)
        }
      }
      screenData.editButtonEnabled -> {
        builder.setSecondaryButtonTextNoGlyph(res.getString(InvoicesR.string.invoice_detail_edit_button))
        builder.showSecondaryButton { screenData.events.onEditInvoice() }
      }
    }
    actionBarPresenter.setConfig(builder.build())
  }

  /**
   * Registers the layout under the Screen class's legacy key and inflates
   * InvoiceDetailViewBinding; the coordinator builds runners through the factory, casting the
   * binding it is given.
   */
  class Binding(
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealAndroidViewBindingLayoutBinding(
      key = Screen::class.asLegacyScreenKey(),
      bindingInflater = InvoiceDetailViewBinding::inflate,
      hint = ScreenHint(),
      screensCoordinator = { binding, screens, hints ->
        LayoutRunnerCoordinator(
            screens,
            { factory.create(binding = binding as InvoiceDetailViewBinding) },
            hints
        )
      }
  )

  class Factory @Inject constructor(
    private val invoiceDetailEventHandlerFactory: InvoiceDetailEventHandlerFactory,
    private val res: Res,
    @DetailStyleWidget private val sectionContainerViewFactory: SectionContainerView.Factory
  ) {
    fun create(binding: InvoiceDetailViewBinding): InvoiceDetailLayoutRunner {
      return InvoiceDetailLayoutRunner(
          binding,
          invoiceDetailEventHandlerFactory,
          res,
          sectionContainerViewFactory
      )
    }
  }
}
