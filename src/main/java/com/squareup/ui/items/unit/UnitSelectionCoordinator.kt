/*
 * Renders a unit-selection screen: each screen emitted by the observable rebuilds a list of radio
 * rows followed by a create-unit row, and resets the action bar and back handler. attach looks up
 * the action bar, builds the recycler once, then subscribes, so both lateinit fields are set
 * before any update reads them. Every row tap, the create button, save, discard and back send an
 * event through the current screen's onEvent callback. A row is checked when its id equals the
 * state's selected unit id. The subscription is disposed when the view detaches.
 */
package com.squareup.ui.items.unit

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.coordinators.Coordinator
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.items.unit.SelectableUnit
import com.squareup.items.unit.ui.RecyclerViewTopSpacingDecoration
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.quantity.localizedName
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.LinkSpan
import com.squareup.ui.items.unit.UnitSelectionScreen.Event.CreateUnitTapped
import com.squareup.ui.items.unit.UnitSelectionScreen.Event.DefaultStandardUnitSelected
import com.squareup.ui.items.unit.UnitSelectionScreen.Event.DiscardButtonTapped
import com.squareup.ui.items.unit.UnitSelectionScreen.Event.SaveButtonTapped
import com.squareup.ui.items.unit.UnitSelectionScreen.Event.UnitSelected
import com.squareup.ui.items.unit.impl.R
import com.squareup.util.Res
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject

class UnitSelectionCoordinator @Inject constructor(
  private val screens: @JvmSuppressWildcards Observable<out Screen<*, *>>,
  private val recyclerFactory: RecyclerFactory,
  private val res: Res
) : Coordinator() {
  private lateinit var actionBar: ActionBarView
  private lateinit var recycler: Recycler<UnitType>

  override fun attach(view: View) {
    super.attach(view)
    bindView(view)
    createRecycler(view)
    // The cast throws ClassCastException if the unwrapped rendering is not a UnitSelectionScreen.
    screens.subscribe { s -> update(view, s.unwrapLayerRendering as UnitSelectionScreen) }
        .disposeOnDetach(view)
  }

  private fun update(
    view: View,
    screen: UnitSelectionScreen
  ) {
    // Re-registered on every update so the handler captures the latest screen; back sends the save
    // event, not discard.
    view.setBackHandler { saveButtonTapped(screen) }
    configureActionBar(screen)
    val shouldDisableUnitCreation = screen.state.shouldDisableUnitCreation
    val hardcodedUnitsList = screen.state.selectableUnits.map { selectableUnit ->
      UnitType.PerUnit(screen, selectableUnit)
    }

    // With unit creation disabled, default standard units are left out, so the list holds only the
    // item or service row and the state's selectable units.
    val defaultStandardUnitsList = if (shouldDisableUnitCreation) {
      emptyList()
    } else {
      screen.state.defaultStandardUnits.map { measurementUnit ->
        val localizedUnitName = measurementUnit.localizedName(res)
        UnitType.PerDefaultStandardUnit(screen, measurementUnit, localizedUnitName)
      }
    }

    recycler.update {
      val itemAsUnit = when (screen.itemType) {
        ItemType.ITEM -> UnitType.PerItem(screen)
        ItemType.SERVICE -> UnitType.PerService(screen)
      }

      // Merges both lists and sorts by displayed name with case-sensitive String ordering, so a
      // state unit "box" and a default unit "gram" interleave alphabetically. Only PerUnit and
      // PerDefaultStandardUnit are built above, and the else branch throws if that ever stops
      // holding.
      val data = (hardcodedUnitsList + defaultStandardUnitsList).sortedBy { unitType ->
        when (unitType) {
          is UnitType.PerUnit -> unitType.selectableUnit.name
          is UnitType.PerDefaultStandardUnit -> unitType.localizedUnitName
          else -> throw IllegalStateException("Unexpected row in the list: $unitType")
        }
      }

      // Inject in the top of the list the row that represent an item or service as a unit type.
      this.data = (listOf(itemAsUnit) + data).toDataSource()
      // Rendered after all data rows; it carries the callback and the disable flag so its binder
      // needs no screen.
      extraItem = CreateUnitButtonRow(screen.onEvent, screen.state.shouldDisableUnitCreation)
    }
  }

  private fun createRecycler(coordinatorView: View) {
    val view = coordinatorView.findById<RecyclerView>(R.id.selectable_unit_list)
    recycler = recyclerFactory.adopt(view) {
      // Recycler row identity comes from the hash of each UnitType's id string.
      stableId { it.id.hashCode().toLong() }

      // Every unit type is shown as a radio row.
      row(
        BinderRowSpec<UnitType, UnitType, NohoCheckableRow>({ it is UnitType }) { creatorContext ->
          NohoCheckableRow(creatorContext.context).apply { type = CheckType.RADIO }
        }.apply {
          bind { _, unitType, row ->
            val screen = unitType.screen
            row.label =
              when (unitType) {
                is UnitType.PerItem -> row.context.getString(R.string.assign_unit_item_unit_type_default)
                is UnitType.PerService -> row.context.getString(R.string.assign_unit_service_unit_type_default)
                is UnitType.PerUnit -> res.phrase(R.string.assign_unit_unit_type_value)
                    .put("unit_name", unitType.selectableUnit.name)
                    .put("precision", unitType.selectableUnit.displayPrecision)
                    .format()
                is UnitType.PerDefaultStandardUnit -> res.phrase(R.string.assign_unit_unit_type_default_standard_unit_value)
                    .put("unit_name", unitType.localizedUnitName)
                    .format()
              }

            // Default standard unit ids are the prefix plus the localized name, e.g. "Gram" gives
            // "PerDefaultStandardUnitGram", so the selected id must take that form for such a row
            // to show as checked.
            row.isChecked = screen.state.selectedUnitId == unitType.id
            row.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                // Default standard units send the MeasurementUnit itself instead of their built
                // id; the other three variants send UnitSelected with their id.
                when (unitType) {
                  is UnitType.PerItem -> screen.onEvent(UnitSelected(unitType.id))
                  is UnitType.PerService -> screen.onEvent(UnitSelected(unitType.id))
                  is UnitType.PerUnit -> screen.onEvent(UnitSelected(unitType.id))
                  is UnitType.PerDefaultStandardUnit -> screen.onEvent(
                    DefaultStandardUnitSelected(unitType.defaultStandardUnit)
                  )
                }
              }
            })
          }
        }
      )

      extraItem<CreateUnitButtonRow, LinearLayout> {
        create(R.layout.edit_item_unit_selection_create_unit_row) {
          val createUnitButton = this.view.findById<View>(R.id.unit_selection_create_unit_button)

          val unitSelectionHelpText = this.view.findById<MessageView>(R.id.unit_selection_help_text)
          val unitNumberLimitHelpText = this.view.findById<View>(R.id.unit_number_limit_help_text)
          // Bind runs on every update, so the listener is reset each time to use the newest
          // callback; the !! throws if the row was built with a null callback.
          bind { _, state ->
            createUnitButton.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                state.onEvent!!.invoke(CreateUnitTapped)
              }
            })
            // Disabled creation hides the create button and the selection help text and shows the
            // unit-limit text instead; enabled creation does the reverse.
            val shouldDisableUnitCreation = state.shouldDisableUnitCreation
            createUnitButton.visibility = if (shouldDisableUnitCreation) View.GONE else View.VISIBLE
            unitSelectionHelpText.visibility =
              if (shouldDisableUnitCreation) View.GONE else View.VISIBLE
            unitNumberLimitHelpText.visibility =
              if (shouldDisableUnitCreation) View.VISIBLE else View.GONE

            // The help string's "learn_more" placeholder becomes clickable "learn more" text
            // linking to the unit type hint URL, colored with the help-link color.
            unitSelectionHelpText.text = LinkSpan.Builder(this.view.context)
                .pattern(
                    R.string.assign_unit_unit_selection_help_text,
                    "learn_more"
                )
                .url(com.squareup.common.strings.R.string.unit_type_hint_url)
                .clickableText(com.squareup.common.strings.R.string.learn_more)
                .linkColor(com.squareup.noho.R.color.noho_text_help_link)
                .asCharSequence()
          }
        }
        // Overrides the edges default set below, so the create-unit row gets 0 while UnitType rows
        // get 10.
        edges = 0
      }
      extension(EdgesExtensionSpec<UnitType>().apply { default = 10 })
    }

    // Adds top spacing equal to the card vertical gutter above the list content.
    view.addItemDecoration(
        RecyclerViewTopSpacingDecoration(
            res.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_gutter_card_vertical)
        )
    )
  }

  private fun configureActionBar(screen: UnitSelectionScreen) {
    // The X up button, titled with the unit type string, sends the discard event; the primary Save
    // button sends the save event.
    actionBar.presenter.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.assign_unit_unit_type))
            .showUpButton { discardButtonTapped(screen) }
            .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save))
            .showPrimaryButton { saveButtonTapped(screen) }
            .build()
    )
  }

  private fun saveButtonTapped(screen: UnitSelectionScreen) = screen.onEvent(SaveButtonTapped)

  private fun discardButtonTapped(screen: UnitSelectionScreen) = screen.onEvent(DiscardButtonTapped)

  private fun bindView(view: View) {
    actionBar = view.findById(com.squareup.containerconstants.R.id.stable_action_bar)
  }

  /**
   * id drives both the stable row id and the checked state; screen is kept on each row so bind and
   * click use the screen of the update that built it.
   */
  sealed class UnitType(open val screen: UnitSelectionScreen, val id: String) {
    /**
     * The item and service rows share one fixed id; only one of them appears in a list, chosen by
     * the screen's item type.
     */
    data class PerItem(override val screen: UnitSelectionScreen) : UnitType(screen, "")
    data class PerService(override val screen: UnitSelectionScreen) : UnitType(screen, "")
    data class PerUnit(
      override val screen: UnitSelectionScreen,
      val selectableUnit: SelectableUnit
    ) : UnitType(screen, selectableUnit.id)
    /**
     * Its id is built from the localized name, so it changes with the display language.
     */
    data class PerDefaultStandardUnit(
      override val screen: UnitSelectionScreen,
      val defaultStandardUnit: MeasurementUnit,
      val localizedUnitName: String
    ) : UnitType(screen, perDefaultStandardUnitIdPrefix + localizedUnitName)
  }

  companion object {
    /**
     * Prepended to a default standard unit's localized name to form its row id.
     */
    const val perDefaultStandardUnitIdPrefix = "PerDefaultStandardUnit"
    /**
     * Payload for the trailing create-unit row; onEvent is nullable here, but the create button's
     * click handler requires it to be non-null.
     */
    data class CreateUnitButtonRow(
      val onEvent: ((UnitSelectionScreen.Event) -> Unit)?,
      val shouldDisableUnitCreation: Boolean
    )
  }
}
