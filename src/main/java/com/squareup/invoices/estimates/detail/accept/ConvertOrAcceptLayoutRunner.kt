/*
 * Shows a selectable list of estimate packages, an optional notify-recipients switch with a
 * footer, an action bar and a bottom button, with each press handed back to the current rendering.
 * The constructor sets up the recycler and its row specs once. Each showRendering call then
 * rebuilds the row list from rendering.data and swaps in that rendering's callbacks. It also sets
 * the glass spinner from the busy flag, and the spinner is hidden again when the view detaches.
 * Binding ties the screen key to the layout and builds one runner per inflated view.
 */
package com.squareup.invoices.estimates.detail.accept

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.container.spot.Spots
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptLayoutRunner.RowType.NotifyRecipientsMessageRow
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptLayoutRunner.RowType.NotifyRecipientsToggleRow
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptLayoutRunner.RowType.PackageRow
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptLayoutRunner.RowType.SelectPackageMessageRow
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptLayoutRunner.RowType.SpacerRow
import com.squareup.invoices.estimates.detail.impl.R
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marketfont.MarketButton
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.protos.common.Money
import com.squareup.recycler.RecyclerFactory
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.util.onDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * LayoutRunner that shows a multi-package [Recycler] of packages to select for acceptance or
 * conversion, along with some configurable bottom button.
 */
class ConvertOrAcceptLayoutRunner(
  private val view: View,
  private val res: Res,
  private val glassSpinner: GlassSpinner,
  private val moneyFormatter: Formatter<Money>,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<ConvertOrAcceptWFScreen> {

  private val actionBar: ActionBarView =
    view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
  private val bottomButton: MarketButton = view.findViewById(R.id.accept_button)
  private val recyclerView: RecyclerView = view.findViewById(R.id.package_recycler)
  private val nohoGap16 = res.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_gap_16)
  private val nohoGap8 = res.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_gap_8)
  private val gap24 = res.getDimensionPixelSize(R.dimen.mark_as_accepted_spacing)

  /**
   * Bound rows call through these fields rather than capturing a rendering, so rows bound during
   * an earlier render still reach the newest handlers; they do nothing until the first
   * showRendering.
   */
  private var onPackageSelected: (String) -> Unit = {}
  private var onNotifyChanged: (Boolean) -> Unit = {}

  private val recycler: Recycler<RowType>

  init {
    // showRendering may leave a busy spinner up, so it is cleared when the view leaves the window.
    view.onDetach {
      glassSpinner.setSpinnerState(view.context, GlassSpinnerState.Factory.hideSpinner())
    }
    recyclerView.layoutManager = LinearLayoutManager(view.context)
    // The order of the row specs below does not set the display order; each spec claims items by
    // type check, and the order comes from the list built in showRendering.
    recycler = Recycler.adopt<RowType>(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher
      row(
          BinderRowSpec<RowType, SelectPackageMessageRow, NohoLabel>(
              { it is SelectPackageMessageRow },
              { creatorContext ->
                NohoLabel(creatorContext.context).also { it.apply(NohoLabel.Type.BODY) }
              }
          ).apply {
            bind { _, item, label ->
              label.text = res.getString(item.textId)
              // Top padding is the larger spacing gap and bottom padding is 16, separating the
              // prompt from the first package row.
              label.setPadding(0, gap24, 0, nohoGap16)
            }
            // This overrides the extension default of 10 set below for this row type only.
            edges = 8
          }
      )
      row(
          BinderRowSpec<RowType, PackageRow, NohoCheckableRow>(
              { it is PackageRow },
              { creatorContext ->
                NohoCheckableRow(creatorContext.context).apply {
                  type = CheckType.RADIO
                }
              }
          ).apply {
            bind { _, item, row ->
              row.apply {
                label = titleOrDefault(item.estimatePackage, item.packageIndex)
                description = moneyFormatter.format(item.estimatePackage.cart.amounts.total_money)
                // The listener is cleared before isChecked is set, so setting the state of a
                // reused row does not report a selection the user never made.
                onCheckedChange = null
                isChecked = item.isSelected
                // Only a row becoming checked reports its token; the row losing the radio
                // selection stays silent.
                onCheckedChange { _, checked ->
                  if (checked) {
                    onPackageSelected(item.estimatePackage.token)
                  }
                }
              }
            }
          }
      )
      row(
          StandardRowSpec<RowType, SpacerRow, View> { it is SpacerRow }.apply {
            create { context ->
              view = View(context).apply {
                minimumHeight = nohoGap16
              }
            }
          }
      )

      row(
          BinderRowSpec<RowType, NotifyRecipientsToggleRow, NohoCheckableRow>(
              { it is NotifyRecipientsToggleRow },
              { creatorContext ->
                NohoCheckableRow(creatorContext.context).apply {
                  type = CheckType.SWITCH
                }
              }
          ).apply {
            bind { _, item, row ->
              row.apply {
                label = res.getString(com.squareup.invoices.applet.R.string.cancel_invoice_notify_recipients)
                // The listener is cleared before setting the state here too, so rebinding does not
                // call onNotifyChanged.
                onCheckedChange = null
                isChecked = item.isChecked
                // Only the Disabled visibility builds a row with disabled = true, and that row is
                // also unchecked.
                isEnabled = !item.disabled
                onCheckedChange { _, checked -> onNotifyChanged(checked) }
              }
            }
          }
      )

      row(
          BinderRowSpec<RowType, NotifyRecipientsMessageRow, NohoLabel>(
              { it is NotifyRecipientsMessageRow },
              { creatorContext ->
                NohoLabel(creatorContext.context).also { it.apply(NohoLabel.Type.BODY) }
              }
          ).apply {
            bind { _, messageRow, label ->
              label.text = messageRow.message
              // The footer's padding is the reverse of the prompt's: small gap above and the large
              // gap below.
              label.setPadding(0, nohoGap8, 0, gap24)
            }
          }
      )
      extension(
          EdgesExtensionSpec<RowType>().apply {
            default = 10
          }
      )
    }
  }

  override fun showRendering(
    rendering: ConvertOrAcceptWFScreen,
    viewEnvironment: ViewEnvironment
  ) {
    val data = rendering.data
    // The back handler, action bar and button listener are all set again on each render so they
    // call the latest rendering's callbacks.
    view.setBackHandler { rendering.onBack() }
    configureActionBar(rendering)
    bottomButton.setText(res.getString(data.bottomButtonTextId))
    glassSpinner.setSpinnerState(
        view.context, GlassSpinnerState.Factory.showNonDebouncedSpinner(data.isBusy)
    )
    onPackageSelected = rendering.packageSelected
    onNotifyChanged = rendering.notifyRecipientsCheckChanged
    recycler.update {
      val rows = mutableListOf<RowType>()
      if (data.showPackages) {
        // packageMessageId must be non-null whenever showPackages is true; otherwise the !! throws
        // here.
        rows += SelectPackageMessageRow(data.packageMessageId!!)
        // The list index becomes the default title number. A row is checked only when its token
        // equals selectedPackageToken, so a null token or one matching no package leaves every
        // radio unchecked.
        val packageRows = data.packages.mapIndexed { i, estimatePackage ->
          PackageRow(
              estimatePackage,
              i,
              estimatePackage.token == data.selectedPackageToken
          )
        }
        rows += packageRows
      }

      // Worked case: with two packages shown and Show, the rows are prompt, two packages, spacer,
      // switch, footer. That makes six rows, and the spacer appears only when packages sit above
      // the switch. Any other visibility adds no notify rows.
      when (data.notifyRecipientsVisibilty) {
        is ConvertOrAcceptState.NotifyRecipientsVisibility.Show -> {
          if (data.showPackages) {
            rows += SpacerRow
          }
          val checked = data.notifyRecipientsVisibilty.notifyRecipientsChecked
          val message = res.getString(R.string.notify_recipients_accept_footer)

          rows += listOf(NotifyRecipientsToggleRow(checked), NotifyRecipientsMessageRow(message))
        }
        ConvertOrAcceptState.NotifyRecipientsVisibility.Disabled -> {
          val message = res.getString(R.string.notify_recipients_no_email_message)

          rows += listOf(NotifyRecipientsToggleRow(isChecked = false, disabled = true), NotifyRecipientsMessageRow(message))
        }
        else -> {
        }
      }

      // Assigning a new data source is what makes the recycler show the rebuilt rows; building the
      // list alone changes nothing on screen.
      this.data = rows.toDataSource()
    }
    // The debounced listener drops rapid repeat taps, so a double tap yields a single
    // onBottomButton call.
    bottomButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(it: View) {
        rendering.onBottomButton()
      }
    })
  }

  private fun configureActionBar(rendering: ConvertOrAcceptWFScreen) {
    // buildUpon starts from the action bar's current config, and the change takes effect only when
    // the built config is assigned back below.
    val builder = actionBar.presenter.config.buildUpon()
    builder.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(rendering.data.titleId))
        .setUpButtonEnabled(true)
        .showUpButton { rendering.onBack() }
    actionBar.presenter.config = builder.build()
  }

  /**
   * Returns the package's title, or a numbered default title when it is missing or blank.
   */
  private fun titleOrDefault(
    estimatePackage: EstimatePackage,
    index: Int
  ): String {
    // A null or blank title falls back to the numbered phrase; for example a blank title at index
    // 0 becomes the default title with number 1.
    return estimatePackage.title?.takeUnless { it.isBlank() }
        ?: res.phrase(R.string.package_default_title)
            .put("number", index + 1)
            .format()
            .toString()
  }

  /**
   * One subtype per row spec above; the data classes compare by value, which lets the recycler
   * tell unchanged rows from changed ones between updates.
   */
  sealed class RowType {
    data class SelectPackageMessageRow(val textId: Int) : RowType()
    data class PackageRow(
      val estimatePackage: EstimatePackage,
      val packageIndex: Int,
      val isSelected: Boolean
    ) : RowType()
    object SpacerRow : RowType()

    /**
     * disabled defaults to false, so the Show branch gets an enabled switch without naming the
     * flag.
     */
    data class NotifyRecipientsToggleRow(val isChecked: Boolean, val disabled: Boolean = false) :
        RowType()

    data class NotifyRecipientsMessageRow(val message: String) : RowType()
  }

  /**
   * Dependencies are injected here and passed into each runner. The delegated binding keys on the
   * screen class, inflates convert_or_accept_view, places it in the BELOW spot, and wraps each new
   * view in a LayoutRunnerCoordinator that creates this runner.
   */
  class Binding @Inject constructor(
    private val res: Res,
    private val glassSpinner: GlassSpinner,
    private val moneyFormatter: Formatter<Money>,
    private val recyclerFactory: RecyclerFactory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      ConvertOrAcceptWFScreen::class.asLegacyScreenKey(),
      R.layout.convert_or_accept_view,
      ScreenHint(spot = Spots.BELOW),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(
            screens,
            { view: View ->
              ConvertOrAcceptLayoutRunner(view, res, glassSpinner, moneyFormatter, recyclerFactory)
            },
            viewEnvironment
        )
      }
  )
}
