/*
 * Runs the edit-unit form. It finds its views on attach, then for each EditUnitScreen it rebuilds
 * the action bar, the precision group, the name and abbreviation fields, the text listeners and
 * the delete button. User input goes back in two ways. Precision and custom-text changes write
 * straight into the state's currentUnitInEditing builder. Save, cancel, back and delete send
 * events through screen.onEvent. compositeDisposable holds only the text subscriptions and is
 * cleared on each update, and both it and the screen subscription are disposed on detach.
 */
package com.squareup.items.unit.ui

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.editunit.R
import com.squareup.glyph.GlyphTypeface
import com.squareup.items.unit.EditUnitScreen
import com.squareup.items.unit.EditUnitState
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.noho.NohoCheckableGroup
import com.squareup.noho.NohoEditText
import com.squareup.noho.NohoLinearLayout
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.quantity.localizedAbbreviation
import com.squareup.quantity.localizedName
import com.squareup.ui.ConfirmButton
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.util.rx2.debouncedShortText
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

internal class EditUnitCoordinator(
  private val screen: Observable<out Screen<*, *>>,
  private val res: Res,
) : Coordinator() {
  private lateinit var actionBar: ActionBarView
  private lateinit var unitNameEditText: NohoEditText
  private lateinit var abbreviationEditText: NohoEditText
  private lateinit var customUnitFields: NohoLinearLayout
  private lateinit var precisionGroup: NohoCheckableGroup
  private lateinit var deleteUnitButton: ConfirmButton
  /**
   * Created in attach and cleared at the start of every setupTextHandlers call, so it holds only
   * the current screen's text subscriptions.
   */
  private lateinit var compositeDisposable: CompositeDisposable

  /**
   * Maps each precision radio id to its number of decimal places, 0 through 5;
   * getPrecisionIdByIndex does the reverse lookup.
   */
  private val precisionIdToPrecisionMap = mapOf(
    R.id.edit_unit_precision_0 to 0,
    R.id.edit_unit_precision_1 to 1,
    R.id.edit_unit_precision_2 to 2,
    R.id.edit_unit_precision_3 to 3,
    R.id.edit_unit_precision_4 to 4,
    R.id.edit_unit_precision_5 to 5,
  )

  override fun attach(view: View) {
    super.attach(view)

    // Must run before anything else here, because every view field is lateinit and the setup
    // methods read them.
    bindViews(view)

    unitNameEditText.hint = res.getText(R.string.edit_unit_name_hint)
    abbreviationEditText.hint = res.getText(R.string.edit_unit_abbreviation_hint)

    // Created before the screen subscription, because each update reaches setupTextHandlers, which
    // clears and fills this container.
    this.compositeDisposable = CompositeDisposable()
    compositeDisposable.disposeOnDetach(view)

    // The cast throws ClassCastException if the unwrapped rendering is not an EditUnitScreen.
    screen.subscribe { s -> onScreenUpdate(view, s.unwrapLayerRendering as EditUnitScreen) }
      .disposeOnDetach(view)
  }

  private fun bindViews(view: View) {
    actionBar = Views.findById(view, com.squareup.containerconstants.R.id.stable_action_bar)
    unitNameEditText = Views.findById(view, R.id.edit_unit_name)
    abbreviationEditText = Views.findById(view, R.id.edit_unit_abbreviation)
    customUnitFields = Views.findById(view, R.id.edit_unit_custom_unit_fields)
    precisionGroup =
      Views.findById(view, R.id.precision_group)
    deleteUnitButton = Views.findById(view, R.id.edit_unit_delete)
  }

  private fun setupActionBar(screen: EditUnitScreen) {
    // The config is rebuilt in full each time, and canSave is read only at build time, which is
    // why the text handlers call this again on every debounced edit.
    actionBar.presenter.setConfig(
      MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(getUpButtonGlyph(screen.state), getTitleText(screen.state))
        .showUpButton { onCancel(screen) }
        .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save))
        .setPrimaryButtonEnabled(canSave(screen))
        .showPrimaryButton { onSave(screen) }
        .build()
    )
  }

  private fun getUpButtonGlyph(state: EditUnitState.EditUnit): GlyphTypeface.Glyph =
    if (state.shouldShowBackButton(state.currentUnitInEditing)) {
      GlyphTypeface.Glyph.BACK_ARROW
    } else {
      GlyphTypeface.Glyph.X
    }

  /**
   * Picks one of five titles from isCreatingNewUnit, isCustomUnit and whether the abbreviation is
   * blank; e.g. editing a standard unit with a blank abbreviation gives edit_unknown_or_generic
   * filled with only unit_name.
   */
  private fun getTitleText(state: EditUnitState.EditUnit): CharSequence {
    val quantityUnit = state.currentUnitInEditing.build().measurementUnit
    val isCustom = quantityUnit.isCustomUnit()
    val unitName = quantityUnit.localizedName(res)
    val abbreviation = quantityUnit.localizedAbbreviation(res)

    return if (state.isCreatingNewUnit) {
      if (isCustom) {
        res.getString(R.string.edit_unit_screen_title_create_custom)
      } else {
        // Throws IllegalStateException if a new standard unit has a blank abbreviation.
        check(!abbreviation.isBlank())
        res.phrase(R.string.edit_unit_screen_title_create_standard)
          .put("unit_name", unitName)
          .put("unit_abbreviation", abbreviation)
          .format()
      }
    } else {
      // EDITING EXISTING UNIT

      if (isCustom) {
        res.getString(R.string.edit_unit_screen_title_edit_custom)
      } else {
        // A standard unit may have no abbreviation, so the title then shows only its name.
        if (!abbreviation.isBlank()) {
          res.phrase(R.string.edit_unit_screen_title_edit_standard)
            .put("unit_name", unitName)
            .put("unit_abbreviation", abbreviation)
            .format()
        } else {
          res.phrase(R.string.edit_unit_screen_title_edit_unknown_or_generic)
            .put("unit_name", unitName)
            .format()
        }
      }
    }
  }

  private fun setupPrecision(screen: EditUnitScreen) {
    val measurementUnit = screen.state.currentUnitInEditing.build()
    val currentPrecision = measurementUnit.precision
    // Gives -1 when the precision has no button, e.g. a precision of 7.
    val currentlySelectedPrecisionId = getPrecisionIdByIndex(currentPrecision)
    precisionGroup.check(currentlySelectedPrecisionId)

    // Changes are written into the builder directly, with no event, and are read again when Save
    // builds its SaveEdits event.
    precisionGroup.setOnCheckedChangeListener(
      object : NohoCheckableGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: NohoCheckableGroup, checkedId: Int, previousCheckedId: Int) {
          screen.state
            .currentUnitInEditing
            .setPrecision(getPrecisionIndexById(checkedId))
        }
      })
  }

  private fun setupUnitNameAndAbbreviation(screen: EditUnitScreen) {
    val measurementUnit = screen.state.currentUnitInEditing.build().measurementUnit
    val initialUnitDescription: String = measurementUnit.localizedName(res)
    unitNameEditText.setText(initialUnitDescription)

    val abbreviation = screen.state.currentUnitInEditing.build().measurementUnit.localizedAbbreviation(res)
    abbreviationEditText.setText(abbreviation)
  }

  private fun setupTextHandlers(screen: EditUnitScreen) {
    // clear disposes the earlier screen's subscriptions but leaves the container usable, unlike
    // dispose.
    compositeDisposable.clear()

    // Whether the unit is custom is judged from originalUnit here, while getTitleText judges it
    // from the edited builder.
    val measurementUnit = screen.state.originalUnit.measurementUnit
    val isCustom = measurementUnit.isCustomUnit()
    if (isCustom) {
      compositeDisposable.addAll(
        unitNameEditText.debouncedShortText
          .subscribe { product ->
            setupActionBar(screen)
            screen.state
              .currentUnitInEditing
              .setCustomUnitName(product)
          },
        abbreviationEditText.debouncedShortText
          .subscribe { product ->
            setupActionBar(screen)
            screen.state
              .currentUnitInEditing
              .setCustomUnitAbbreviation(product)
          }
      )
    } else {
      customUnitFields.visibility = View.GONE
    }
  }

  private fun setupDeleteButton(screen: EditUnitScreen) {
    deleteUnitButton.visibility =
      if (screen.state.isCreatingNewUnit) {
        View.GONE
      } else {
        View.VISIBLE
      }

    deleteUnitButton.setOnConfirmListener {
      // Throws NullPointerException if the screen has no onEvent handler, as does each onEvent!!
      // in this class.
      screen.onEvent!!(EditUnitScreen.Event.DeleteUnit)
    }
  }

  /**
   * Returns true if metadata changes to the given quantity unit can be saved.
   */
  private fun canSave(screen: EditUnitScreen): Boolean {
    val measurementUnit = screen.state.originalUnit.measurementUnit
    val isCustom = measurementUnit.isCustomUnit()
    if (isCustom) {
      // A null text gives null, which is not equal to false, so a field with null text blocks
      // saving just as a blank one does.
      return unitNameEditText.text?.isBlank() == false && abbreviationEditText.text?.isBlank() == false
    }
    return true
  }

  private fun onSave(screen: EditUnitScreen) {
    // Both field texts are sent even for standard units, together with the precision read from the
    // checked button at the moment Save is pressed.
    screen.onEvent!!(
      EditUnitScreen.Event.SaveEdits(
        unitNameEditText.text.toString(),
        abbreviationEditText.text.toString(),
        selectedPrecisionIndex
      )
    )
  }

  private fun onCancel(screen: EditUnitScreen) {
    screen.onEvent!!(
      EditUnitScreen.Event.DiscardEdits(screen.state.originalUnit, screen.state.currentUnitInEditing)
    )
  }

  private fun onScreenUpdate(view: View, screen: EditUnitScreen) {
    // The system back press goes through the same cancel path as the up button.
    view.setBackHandler { onCancel(screen) }
    setupActionBar(screen)
    setupPrecision(screen)
    setupUnitNameAndAbbreviation(screen)
    setupTextHandlers(screen)
    setupDeleteButton(screen)
  }

  /**
   * An unchecked group or an unknown id falls back to precision 0 through the map default.
   */
  private val selectedPrecisionIndex get() = getPrecisionIndexById(precisionGroup.checkedId)

  fun getPrecisionIndexById(id: Int): Int = precisionIdToPrecisionMap[id] ?: 0

  private fun getPrecisionIdByIndex(index: Int): Int {
    // A linear scan over the six entries, returning the first id whose precision matches.
    for ((key, value) in precisionIdToPrecisionMap) {
      if (index == value) {
        return key
      }
    }
    return -1
  }
}

/**
 * A unit counts as custom exactly when custom_unit is non-null.
 */
fun MeasurementUnit.isCustomUnit(): Boolean = custom_unit != null
