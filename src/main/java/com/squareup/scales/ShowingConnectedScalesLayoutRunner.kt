/*
 * Shows a list of connected scales: each rendering sets the back handler, refreshes the action bar
 * and rebuilds a Mosaic root holding a recycler. The recycler's data is a header row, one row per
 * scale, then a footer row, and its config maps each Row subtype to its own row spec. All three
 * specs share one LocalsExtensionSpec, which the first spec registers on the config and the later
 * ones find. Scale rows show the scale's name as the label and a description built from its
 * connection type and weight unit. The nested Factory and Binding tie this runner to its screen
 * key and layout.
 */
package com.squareup.scales

import android.view.View
import com.squareup.connectedscales.impl.R
import com.squareup.connectedscalesdata.ConnectedScale
import com.squareup.cycler.DataSource
import com.squareup.cycler.Recycler
import com.squareup.cycler.mosaic.LocalsExtensionSpec
import com.squareup.cycler.mosaic.MosaicRowSpec
import com.squareup.cycler.mosaic.RecyclerUiModel
import com.squareup.cycler.toDataSource
import com.squareup.mosaic.components.RowUiModel
import com.squareup.mosaic.components.label
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.phrase.Phrase
import com.squareup.scales.ScaleTracker.ConnectionType
import com.squareup.scales.ScaleTracker.ConnectionType.BLE
import com.squareup.scales.ScaleTracker.ConnectionType.INVALID
import com.squareup.scales.ScaleTracker.ConnectionType.USB
import com.squareup.scales.UnitOfMeasurement.G
import com.squareup.scales.UnitOfMeasurement.KG
import com.squareup.scales.UnitOfMeasurement.LB
import com.squareup.scales.UnitOfMeasurement.MG
import com.squareup.scales.UnitOfMeasurement.OZ
import com.squareup.settingsv2.legacy.SettingsActionBarConfig
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.mosaic.model
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.string
import com.squareup.util.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Keeps no rendering between calls; each showRendering rebuilds the list from the scales it is
 * given.
 */
class ShowingConnectedScalesLayoutRunner(
  private val view: View,
  private val settingsActionBarConfig: SettingsActionBarConfig,
) : LayoutRunner<ShowingConnectedScalesScreen> {

  /**
   * Rows always appear in the order header, scales, footer, so the recycler config picks each
   * row's spec by subtype alone.
   */
  private sealed class Row {
    /** The scales header. */
    object ScalesHeaderRow : Row()

    /** Information about a connected scale. */
    data class ConnectedScaleRow(val label: String, val description: String) : Row()

    /** Scale footer. */
    object FooterRow : Row()
  }

  /**
   * Mosaic container in the inflated layout; each rendering replaces its whole model through
   * update.
   */
  private val root: Root = view.findViewById(R.id.connected_scales_container)

  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)

  /**
   * Null until the first rendering; holds the live back-button subscription so the next rendering
   * can dispose it before subscribing again.
   */
  private var backButtonSubscription: Disposable? = null

  /**
   * The title is set only here; later changes go through buildUpon, so they keep it.
   */
  init {
    actionBar.config = NohoActionBar.Config.Builder()
        .setTitle(ResourceString(R.string.scales_action_bar_title))
        .build()
  }

  override fun showRendering(
    rendering: ShowingConnectedScalesScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Registered again on every rendering so that back always calls the newest rendering's
    // onBackPressed.
    view.setBackHandler { rendering.onBackPressed() }
    updateActionBar(rendering)

    root.update {
      blueprint {
        inset(
            dimen(R.dimen.scales_container_horizontal_padding)
        ) {
          topInset = dimen(R.dimen.scales_container_top_padding)
          model {
            // A new recycler model is built each time with the shared config and the current
            // scales as data.
            add(RecyclerUiModel<_, Row>(createParams())
                .locals(locals)
                .apply {
                  config = recyclerConfig
                  data = rendering.connectedScales.toRowsDataSource()
                })
          }
        }
      }
    }
  }

  /**
   * Each call replaces the previous subscription; the latest one lives until the view detaches.
   */
  private fun updateActionBar(rendering: ShowingConnectedScalesScreen) {
    // buildUpon starts from the current config, so the title and up-button state survive this
    // change.
    actionBar.config = actionBar.config.buildUpon().apply {
      setTitleCentered(true)
    }.build()
    // Disposing first leaves only the newest subscription able to change the up button.
    backButtonSubscription?.dispose()
    // Each emission rebuilds from the current config, so centering and title stay. The up button
    // calls the rendering captured when this subscription was made.
    backButtonSubscription = settingsActionBarConfig.shouldShowBackButtonForPage.subscribe { showBackButton ->
      actionBar.config = actionBar.config.buildUpon().apply {
        if (showBackButton) {
          setUpButton(UpIcon.BACK_ARROW) {
            rendering.onBackPressed()
          }
        } else {
          hideUpButton()
        }
      }.build()
    }.also { it.disposeOnDetach(view) }
  }

  /**
   * Each row spec's predicate decides which Row subtype it draws, so each item matches exactly one
   * spec.
   */
  private val recyclerConfig: Recycler.Config<Row>.() -> Unit = {
    row(MosaicRowSpec<Row, Row.ScalesHeaderRow>(
        localsExtensionSpec()) {
      it is Row.ScalesHeaderRow
    }.apply {
      model { _, _ ->
        blueprint {
          inset {
            topInset = dimen(R.dimen.scales_list_header_vertical_padding)
            center(type = CenterBlock.Type.VERTICALLY) {
              scalesHeaderModel()
            }
          }
        }
      }
    })
    row(MosaicRowSpec<Row, Row.ConnectedScaleRow>(
        localsExtensionSpec()) {
      it is Row.ConnectedScaleRow
    }.apply {
      // Scale rows set edges to 10, while header and footer keep the default of 0 set by the
      // EdgesExtensionSpec below.
      edges = 10
      scaleRowModel()
    })
    row(MosaicRowSpec<Row, Row.FooterRow>(
        localsExtensionSpec()) {
      it is Row.FooterRow
    }.apply {
      model { _, _ ->
        blueprint {
          inset {
            topInset = ResourceDimen(R.dimen.scales_list_footer_vertical_padding)
            center {
              scalesFooter()
            }
          }
        }
      }
    })
    extension(EdgesExtensionSpec<Row>().apply { default = 0 })
  }

  /** Returns the config's [LocalsExtensionSpec], registering a new one if there is none yet. */
  private fun Recycler.Config<Row>.localsExtensionSpec(): LocalsExtensionSpec<Row> =
    extensionSpecs.filterIsInstance<LocalsExtensionSpec<Row>>().firstOrNull()
        ?: LocalsExtensionSpec<Row>().also { extensionSpecs.add(it) }

  /**
   * For two scales, A and B, this yields four rows: header, A, B, footer. An empty list yields
   * only the header and the footer.
   */
  private fun List<ConnectedScale>.toRowsDataSource(): DataSource<Row> {
    val scalesHeaderRow = listOf<Row>(Row.ScalesHeaderRow)
    val connectedScaleRows = map { it.toRow() }
    val footerRow = Row.FooterRow

    return (scalesHeaderRow + connectedScaleRows + footerRow).toDataSource()
  }

  /**
   * Fills the connection_type and weight_unit placeholders of the string pattern to make the
   * description shown under the scale's name.
   */
  private fun ConnectedScale.toRow(): Row.ConnectedScaleRow {
    val printedConnectionType = connectionType.toFullName()
    val printedUnitOfMeasurement = unitOfMeasurement.toAbbreviationString()
    return Row.ConnectedScaleRow(
        name, Phrase.from(view, R.string.connection_type_and_weight_unit_pattern)
        .put("connection_type", printedConnectionType)
        .put("weight_unit", printedUnitOfMeasurement)
        .format()
        .toString()
    )
  }

  private fun ConnectionType.toFullName(): String {
    val stringRes = when (this) {
      USB -> R.string.connection_type_usb
      BLE -> R.string.connection_type_bluetooth
      // A scale with an INVALID connection type makes this throw, and the exception escapes
      // through toRowsDataSource out of showRendering.
      INVALID -> throw IllegalStateException("Invalid connectivity type")
    }
    return view.context.getString(stringRes)
  }

  /**
   * The when covers all five units without an else branch, so every unit maps to its own lowercase
   * abbreviation resource.
   */
  private fun UnitOfMeasurement.toAbbreviationString(): String {
    val stringRes = when (this) {
      G -> R.string.weight_unit_abbreviation_gram_lowercase
      KG -> R.string.weight_unit_abbreviation_kilogram_lowercase
      LB -> R.string.weight_unit_abbreviation_pound_lowercase
      MG -> R.string.weight_unit_abbreviation_milligram_lowercase
      OZ -> R.string.weight_unit_abbreviation_ounce_lowercase
    }
    return view.context.getString(stringRes)
  }

  /**
   * Header label in the LABEL style, drawn inside the header row's vertically centered block.
   */
  private fun <P> BlueprintContext<P>.scalesHeaderModel() {
    model {
      label {
        type = NohoLabel.Type.LABEL
        text = string(R.string.scales_header_title_uppercase)
      }
    }
  }

  /**
   * Footer body text in the BODY_2 style, placed in a centered block below the last scale row.
   */
  private fun <P> BlueprintContext<P>.scalesFooter() {
    model {
      label {
        type = NohoLabel.Type.BODY_2
        text = string(R.string.connect_scale_using_usb_footer)
      }
    }
  }

  /**
   * The label and description strings come straight from the row data built in toRow.
   */
  private fun MosaicRowSpec<Row, Row.ConnectedScaleRow>.scaleRowModel() {
    model { _, dataItem ->
      add(RowUiModel(createParams())
          .apply {
            label = string(dataItem.label)
            description = string(dataItem.description)
          })
    }
  }

  /**
   * Hands the same injected SettingsActionBarConfig to every runner it creates.
   */
  class Factory @Inject constructor(
    private val settingsActionBarConfig: SettingsActionBarConfig
  ) {
    fun create(view: View): ShowingConnectedScalesLayoutRunner {
      return ShowingConnectedScalesLayoutRunner(view, settingsActionBarConfig)
    }
  }

  /**
   * Binds the screen key to the layout; each coordinator builds its runner through factory::create
   * from the inflated view.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      ShowingConnectedScalesScreen::class.asLegacyScreenKey(),
      R.layout.connected_scales_layout,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )
}
