/*
 * Shows a searchable list of standard measurement units that is rebuilt from each emitted screen.
 * Units are grouped into families, sorted, and shown under family labels when no search text is
 * present. A trailing extra row can show a no-results hint and a create-custom-unit button.
 * Keystrokes pass through a relay that waits for 100 ms of quiet, then pair with the latest screen
 * and send a search event. Because `attach` assigns the lateinit views before subscribing,
 * `update` only runs once those views exist.
 */
package com.squareup.items.unit.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.coordinators.Coordinator
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.editunit.R
import com.squareup.items.unit.LocalizedStandardUnit
import com.squareup.items.unit.StandardUnitsListScreen
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.recycler.RecyclerFactory
import com.squareup.text.EmptyTextWatcher
import com.squareup.ui.XableEditText
import com.squareup.util.Res
import com.squareup.util.Rx2Tuples
import com.squareup.util.Strings
import com.squareup.util.disposeOnDetach
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Each emitted screen is unwrapped and cast to `StandardUnitsListScreen`, so any other rendering
 * type on this stream throws `ClassCastException`.
 */
class StandardUnitsListCoordinator @Inject constructor(
  private val screens: Observable<out Screen<*, *>>,
  private val recyclerFactory: RecyclerFactory,
  private val res: Res
) : Coordinator() {

  /**
   * Model for the extra row at the end of the list. It carries the screen so the button can send
   * its event to the screen that produced it.
   */
  data class CreateCustomUnitButtonRow(
    val screen: StandardUnitsListScreen,
    val prepopulatedCustomUnitName: String,
    val shouldShowNoResultsHelpText: Boolean,
    val shouldShowCreateCustomUnitButton: Boolean
  )

  private lateinit var actionBar: ActionBarView

  private lateinit var searchBar: XableEditText

  private lateinit var recycler: Recycler<StandardUnitsListItem>

  /**
   * Created once per coordinator rather than per `attach`. It carries the raw search text for
   * every change.
   */
  private val searchTextRelay: PublishRelay<String> = PublishRelay.create()

  override fun attach(view: View) {
    super.attach(view)

    // The views and the recycler must be assigned before the `screens` subscription below, because
    // `update` reads all three.
    actionBar = view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
    searchBar = view.findViewById(R.id.standard_units_list_search_bar)
    createRecycler(view)

    searchBar.setHint(res.getString(R.string.standard_units_list_search_bar_hint_text))

    // Only text that stays unchanged for the delay is forwarded. `withLatestFrom` drops any text
    // emitted before `screens` has emitted at least once.
    searchTextRelay.debounce(STANDARD_UNITS_SEARCH_DELAY_MS, TimeUnit.MILLISECONDS)
        .withLatestFrom(
            screens.map { it.unwrapLayerRendering as StandardUnitsListScreen },
            Rx2Tuples.toPair()
        )
        .subscribe { (searchString, screen) ->
          screen.onEvent(StandardUnitsListScreen.Event.SearchQueryChanged(searchString))
        }
        .disposeOnDetach(view)

    searchBar.addTextChangedListener(object : EmptyTextWatcher() {
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        searchTextRelay.accept(s.toString())
      }
    })

    // Every screen emission fully rebinds the action bar, the back handler, the list and the extra
    // row.
    screens.subscribe { update(view, it.unwrapLayerRendering as StandardUnitsListScreen) }
        .disposeOnDetach(view)
  }

  private fun update(view: View, screen: StandardUnitsListScreen) {
    configureActionBar(screen)
    // The back handler is replaced on each update so it always targets the newest screen.
    view.setBackHandler { backButtonTapped(screen) }

    // The search state is read from the text field, not from the screen. Null or empty text means
    // no search is active.
    val searchText = Strings.valueOrEmpty(searchBar.text?.toString())
    val isSearching = searchText.isNotEmpty()
    val recyclerListItems = recyclerItemsList(screen, isSearching)

    recycler.data = recyclerListItems.toDataSource()
    // When searching, the list holds no labels, so an empty list means no unit matched.
    val isSearchResultEmpty = isSearching && recyclerListItems.isEmpty()
    // True unless some unit's name equals the search text, ignoring case. For example, the text
    // "gram" with a unit named "Gram" gives false, which hides the create button. With empty text
    // it stays true unless a unit has an empty name.
    val isExactSearchResultMissing = recyclerListItems.none {
      it is StandardUnitsListItem.StandardUnit &&
          it.standardUnit.name.equals(searchText, ignoreCase = true)
    }
    // The text is title-cased and then made empty if the result is null. This value becomes the
    // suggested custom unit name.
    val capitalizedSearchText = Strings.valueOrEmpty(Strings.forceTitleCase(searchText))
    // The extra item is reassigned on every update, so the button row rebinds with the current
    // flags.
    recycler.extraItem =
      CreateCustomUnitButtonRow(
          screen,
          capitalizedSearchText,
          isSearchResultEmpty,
          isExactSearchResultMissing
      )
  }

  /**
   * The up button sends the same `Exit` event as the system back handler.
   */
  private fun configureActionBar(screen: StandardUnitsListScreen) {
    actionBar.presenter.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonTextBackArrow(res.getString(R.string.standard_units_list_create_unit))
            .showUpButton { backButtonTapped(screen) }
            .build()
    )
  }

  private fun backButtonTapped(screen: StandardUnitsListScreen) {
    screen.onEvent(StandardUnitsListScreen.Event.Exit)
  }

  /**
   * Example: Pound (weight), Liter (volume) and Gram (weight), with no search, give [WEIGHT label,
   * Gram, Pound, VOLUME label, Liter]. While searching, the same units give [Gram, Pound, Liter].
   * A family with no units gets no label.
   */
  private fun recyclerItemsList(
    screen: StandardUnitsListScreen,
    isSearching: Boolean
  ): List<StandardUnitsListItem> =
    screen.state.standardUnits.groupBy {
      // This throws for a unit that has none of the family fields set.
      it.measurementUnit.unitFamily()
    }
        // Sort units by name within families
        .mapValues { (_, unitsForFamily) ->
          unitsForFamily.sortedBy { it.name }
        }
        // Sort families by custom ordering
        .toSortedMap(compareBy { it.displayOrdinal })
        .flatMap { (family, unitsForFamily) ->
          listOfNotNull(
              if (!isSearching) StandardUnitsListItem.UnitFamilyLabel(screen, family) else null
          )
              .plus(
                  unitsForFamily.map { StandardUnitsListItem.StandardUnit(screen, it) }
              )
        }

  /**
   * Each item carries its screen, so a bound row's click reports to the screen that built that
   * item.
   */
  sealed class StandardUnitsListItem(open val screen: StandardUnitsListScreen) {
    data class UnitFamilyLabel(
      override val screen: StandardUnitsListScreen,
      val unitFamily: UnitFamily
    ) : StandardUnitsListItem(screen)

    data class StandardUnit(
      override val screen: StandardUnitsListScreen,
      val standardUnit: LocalizedStandardUnit
    ) : StandardUnitsListItem(screen)
  }

  private fun createRecycler(coordinatorView: View) {
    val recyclerView = coordinatorView.findViewById<RecyclerView>(R.id.standard_units_list)
    recycler = Recycler.adopt<StandardUnitsListItem>(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher

      // Ids are hashes of prefixed strings, which keeps label and unit ids apart except on a hash
      // collision. Two units with the same name get the same id.
      stableId { item: StandardUnitsListItem ->
        when (item) {
          is StandardUnitsListItem.UnitFamilyLabel -> "label|${item.unitFamily}".hashCode()
              .toLong()
          is StandardUnitsListItem.StandardUnit -> "unit|${item.standardUnit.name}".hashCode()
              .toLong()
        }
      }

      row(
          BinderRowSpec<StandardUnitsListItem, StandardUnitsListItem.UnitFamilyLabel, NohoLabel>(
              { it is StandardUnitsListItem.UnitFamilyLabel },
              { creatorContext ->
                val label = NohoLabel(creatorContext.context)
                // This applies the `LABEL` style to the new label view before it is returned.
                label.apply(NohoLabel.Type.LABEL)
                label
              }
          ).apply {
            bind { _, item, row ->
              row.text = item.unitFamily.displayValue(res)
              // Section-header gaps replace the top and bottom padding, while the existing left
              // and right padding is kept.
              val topGap =
                res.getDimensionPixelSize(
                    com.squareup.noho.R.dimen.noho_row_section_header_upper_gap
                )
              val bottomGap =
                res.getDimensionPixelSize(
                    com.squareup.noho.R.dimen.noho_row_section_header_lower_gap
                )
              row.setPadding(row.paddingLeft, topGap, row.paddingRight, bottomGap)
            }
          }
      )

      row(
          BinderRowSpec<StandardUnitsListItem, StandardUnitsListItem.StandardUnit, NohoRow>(
              { it is StandardUnitsListItem.StandardUnit },
              { creatorContext -> NohoRow(creatorContext.context) }
          ).apply {
            // The visible label combines the name and abbreviation through a phrase. Accessibility
            // reads only the name.
            bind { _, item, row ->
              row.label =
                res.phrase(R.string.standard_units_list_unit_label)
                    .put("unit_name", item.standardUnit.name)
                    .put("unit_abbreviation", item.standardUnit.abbreviation)
                    .format()
              row.contentDescription = item.standardUnit.name

              // The click listener is reset on each bind, so a recycled row sends the unit of its
              // current item.
              row.setOnClickListener(object : DebouncedOnClickListener() {
                override fun doClick(v: View) {
                  (v as NohoRow).let {
                    item.screen.onEvent(
                        StandardUnitsListScreen.Event.StandardUnitSelected(
                            item.standardUnit.measurementUnit
                        )
                    )
                  }
                }
              })
            }
          }
      )

      // The extra item is rendered after all data rows, using an inflated layout.
      extraItem(
          StandardRowSpec<Any, CreateCustomUnitButtonRow, View> {
            it is CreateCustomUnitButtonRow
          }.apply {
            create(R.layout.standard_units_list_create_custom_unit_row) {
              // Both views are looked up once at creation and then reused by every bind.
              val noResultHelpText =
                view.findViewById<View>(R.id.standard_units_list_no_search_result_help_text)
              val createCustomUnitButton =
                view.findViewById<NohoButton>(R.id.standard_units_list_create_custom_unit_button)
              bind { _, item ->
                noResultHelpText.visibility =
                  if (item.shouldShowNoResultsHelpText) View.VISIBLE else View.GONE
                createCustomUnitButton.visibility =
                  if (!item.shouldShowCreateCustomUnitButton) {
                    View.GONE
                  } else {
                    View.VISIBLE
                  }
                // A blank suggested name gives the generic label. Otherwise the name is inserted
                // into the phrase.
                createCustomUnitButton.text =
                  if (item.prepopulatedCustomUnitName.isBlank()) {
                    res.getText(R.string.standard_units_list_create_custom_unit)
                  } else {
                    res.phrase(R.string.standard_units_list_create_custom_unit_with_name)
                        .put("unit_name", item.prepopulatedCustomUnitName)
                        .format()
                  }
                createCustomUnitButton.setOnClickListener(object : DebouncedOnClickListener() {
                  override fun doClick(v: View) {
                    (v as NohoButton).let {
                      // The suggested name is sent as is, and it can be empty when there is no
                      // search text.
                      item.screen.onEvent(
                          StandardUnitsListScreen.Event.CreateCustomUnit(
                              item.prepopulatedCustomUnitName
                          )
                      )
                    }
                  }
                })
              }
            }
            // This overrides the default edges value of 8 set by the extension below, for this row
            // only.
            edges = 0
          }
      )

      extension(
          EdgesExtensionSpec<StandardUnitsListItem>().apply {
            default = 8
          }
      )
    }
    // Adds vertical gutter spacing at the top of the list.
    recyclerView.addItemDecoration(
        RecyclerViewTopSpacingDecoration(
            res.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_gutter_card_vertical)))
  }

  /**
   * The `when` is exhaustive over the enum, so adding a family will not compile until it gets a
   * label here.
   */
  private fun UnitFamily.displayValue(res: Res): String {
    return when (this) {
      UnitFamily.WEIGHT -> res.getString(R.string.standard_units_list_family_label_weight)
      UnitFamily.LENGTH -> res.getString(R.string.standard_units_list_family_label_length)
      UnitFamily.AREA -> res.getString(R.string.standard_units_list_family_label_area)
      UnitFamily.VOLUME -> res.getString(R.string.standard_units_list_family_label_volume)
      UnitFamily.TIME -> res.getString(R.string.standard_units_list_family_label_time)
    }
  }

  /**
   * List order follows `displayOrdinal`, not declaration order. In this declaration the two happen
   * to agree.
   */
  enum class UnitFamily(val displayOrdinal: Int) {
    WEIGHT(1),
    VOLUME(2),
    LENGTH(3),
    AREA(4),
    TIME(5)
  }

  /**
   * When more than one field is set, the first match wins, checked in the order area, length,
   * volume, weight, time.
   */
  private fun MeasurementUnit.unitFamily(): UnitFamily =
    when {
      area_unit != null -> UnitFamily.AREA
      length_unit != null -> UnitFamily.LENGTH
      volume_unit != null -> UnitFamily.VOLUME
      weight_unit != null -> UnitFamily.WEIGHT
      time_unit != null -> UnitFamily.TIME
      else -> throw IllegalArgumentException("No standard unit family recognized")
    }

  companion object {
    /**
     * The quiet period, in milliseconds, that search text must hold before a search event is sent.
     */
    const val STANDARD_UNITS_SEARCH_DELAY_MS = 100L
  }
}
