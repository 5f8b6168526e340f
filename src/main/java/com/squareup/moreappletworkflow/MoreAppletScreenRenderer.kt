/*
 * Builds the Mosaic UI for the More applet screen: a blueprint holding a recycler whose rows come
 * from the screen's applet list. moreAppletRendering settles whether the employee management
 * button may show, either from the screen's value or from the current screen size, and hands that
 * to the blueprint config. moreAppletRecycler flattens each MoreAppletRow into one or more
 * MoreUIRow entries and registers a mosaic row spec for every MoreUIRow type. On master-detail
 * screens the RecyclerView becomes a two-column grid, and blank rows pad the list so that the
 * header and sign-out cells line up in it.
 */
package com.squareup.moreappletworkflow

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.DataSource
import com.squareup.cycler.Recycler
import com.squareup.cycler.mosaic.MosaicRowSpec
import com.squareup.cycler.mosaic.RecyclerUiModel
import com.squareup.cycler.mosaic.mosaicRow
import com.squareup.cycler.toDataSource
import com.squareup.mosaic.components.ButtonUiModel
import com.squareup.mosaic.components.RowUiModel
import com.squareup.mosaic.components.VerticalStackUiModel
import com.squareup.mosaic.components.label
import com.squareup.moreappletworkflow.impl.R
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoLabel
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.basic.responsive
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals
import com.squareup.util.marginBottomRes
import com.squareup.util.marginTopRes
import com.squareup.util.screenSize

fun <P> UiModelContext<P>.moreAppletRendering(
  screen: MoreAppletScreen,
  isMasterDetailScreen: Boolean
) {
  // When the screen's canShowEmployeeManagementButton is non-null it decides the value outright;
  // otherwise the value is recomputed from the Context each time the responsive state changes.
  responsiveIfPossible(screen.canShowEmployeeManagementButton) { showEmployeeManagementButton ->
    // On master-detail screens the customize button sits above the list instead of inside it.
    blueprint(config = MoreAppletRenderingBlueprint(isMasterDetailScreen, screen, showEmployeeManagementButton))
  }
}

/**
 * Same horizontal row as customizeButtonRow, but with wrapVertically = false and without the
 * marketTheme wrapper.
 */
internal fun UiModelContext<*>.customize(
  screen: MoreAppletScreen
) {
  blueprint(wrapVertically = false) {
    horizontal {
      customizeHorizontalRow(screen)
    }
  }
}

/**
 * Used only by the CustomizeButtonUIRow row spec inside the recycler.
 */
private fun UiModelContext<*>.customizeButtonRow(
  screen: MoreAppletScreen
) {
  marketTheme {
    blueprint {
      horizontal {
        customizeHorizontalRow(screen)
      }
    }
  }
}

internal fun <P> BlueprintContext<P>.moreAppletRecycler(
  screen: MoreAppletScreen,
  canShowEmployeeManagementButton: Boolean,
  isMasterDetailScreen: Boolean
) {
  // The horizontal gutter applies to the whole recycler, so applet rows and header rows share the
  // same side inset.
  inset(horizontal = dimen(R.dimen.more_applet_gutter_horizontal)) {
    add(
      RecyclerUiModel<_, MoreUIRow>(createParams()).locals(locals).apply {
        config = recyclerConfig(screen, canShowEmployeeManagementButton, isMasterDetailScreen)
        data = screen.applets.toMoreUIRowDataSource(isMasterDetailScreen)
        // Hooks the RecyclerView itself so that the two-column grid and column spacing can be
        // applied on master-detail screens.
        custom { maybeFormatAppletsIntoColumns() }
      }
    )
  }
}

/**
 * Header rows expand into several UI rows. On a master-detail screen a HeaderRow yields title,
 * blank, employee button, subtitle and blank (5 entries), and elsewhere it yields title, employee
 * button and subtitle (3 entries).
 */
private fun List<MoreAppletRow>.toMoreUIRowDataSource(isMasterDetailScreen: Boolean): DataSource<MoreUIRow> {
  val uiRows = mutableListOf<MoreUIRow>()

  for (item in this) {
    when (item) {
      is MoreAppletRow.AppletRow -> uiRows.add(
        MoreUIRow.MoreAppletUIRow(
          applet = item
        )
      )
      is MoreAppletRow.HeaderRow -> {
        uiRows.add(
          MoreUIRow.MoreHeaderTitleUIRow(item)
        )
        if (isMasterDetailScreen) {
          uiRows.add(MoreUIRow.BlankRow)
        }
        uiRows.add(
          MoreUIRow.MoreHeaderEmployeeButtonUIRow(item)
        )
        uiRows.add(
          MoreUIRow.MoreHeaderSubTitleUIRow(item)
        )
        if (isMasterDetailScreen) {
          uiRows.add(MoreUIRow.BlankRow)
        }
      }
      is MoreAppletRow.SignOutButtonRow -> {
        // Only on tablets. With 7 rows so far a BlankRow is added first, so the sign-out row
        // follows 8 entries; with 8 rows nothing is added.
        if (item.isTablet && uiRows.needsABlankElement()) uiRows.add(MoreUIRow.BlankRow)
        uiRows.add(MoreUIRow.MoreSignOutUIRow(item))
      }
      is MoreAppletRow.CustomizeButtonRow -> {
        // On master-detail screens a CustomizeButtonRow produces no UI row at all.
        if (!isMasterDetailScreen) uiRows.add(MoreUIRow.CustomizeButtonUIRow)
      }
    }
  }
  return uiRows.toDataSource()
}

// An odd number of rows leaves the last grid cell of the two columns unfilled.
private fun List<MoreUIRow>.needsABlankElement(): Boolean = this.size % 2 > 0

/**
 * paddingTop is a dimension resource ID, not pixels; null leaves the title's top padding to
 * moreAppletTitleCustom.
 */
private fun <P> UiModelContext<P>.moreAppletTitle(
  welcomeMessage: TextModel<CharSequence>,
  paddingTop: Int? = null
) {
  label {
    type = NohoLabel.Type.HEADING
    text = welcomeMessage
    custom { moreAppletTitleCustom(paddingTop) }
  }
}

/**
 * Both paddings are dimension resource IDs applied as top and bottom margins. They are set only
 * when layoutParams is non-null, and a null argument leaves that margin unchanged.
 */
private fun <P> UiModelContext<P>.employeeManagementButton(
  button: EmployeeManagementButton,
  paddingTop: Int? = null,
  paddingBottom: Int? = null
) {
  add(
    ButtonUiModel(createParams()).apply {
      id = R.id.employee_management_button
      type = NohoButtonType.SECONDARY
      text = button.text
      onClick = button.onClick
      custom {
        layoutParams?.apply {
          paddingTop?.let { this@custom.marginTopRes = it }
          paddingBottom?.let { this@custom.marginBottomRes = it }
        }
      }
    }
  )
}

/**
 * Registers one mosaicRow spec for each MoreUIRow type that toMoreUIRowDataSource can emit. Applet
 * rows get edges of 8, and every other row type gets 0.
 */
private fun recyclerConfig(
  screen: MoreAppletScreen,
  canShowEmployeeManagementButton: Boolean,
  isMasterDetailScreen: Boolean
): Recycler.Config<MoreUIRow>.() -> Unit {
  return {
    mosaicRow<MoreUIRow, MoreUIRow.MoreAppletUIRow>(fun MosaicRowSpec<MoreUIRow, MoreUIRow.MoreAppletUIRow>.() {
      edges = 8
      appletRowModel()
    })
    mosaicRow<MoreUIRow, MoreUIRow.MoreSignOutUIRow>(fun MosaicRowSpec<MoreUIRow, MoreUIRow.MoreSignOutUIRow>.() {
      edges = 0
      signOutButtonRowModel()
    })
    mosaicRow<MoreUIRow, MoreUIRow.MoreHeaderTitleUIRow>(fun MosaicRowSpec<MoreUIRow, MoreUIRow.MoreHeaderTitleUIRow>.() {
      edges = 0
      headerTitleRowModel(screen, isMasterDetailScreen)
    })
    mosaicRow<MoreUIRow, MoreUIRow.MoreHeaderEmployeeButtonUIRow>(fun MosaicRowSpec<MoreUIRow, MoreUIRow.MoreHeaderEmployeeButtonUIRow>.() {
      edges = 0
      headerEmployeeButtonRowModel(screen, canShowEmployeeManagementButton)
    })
    mosaicRow<MoreUIRow, MoreUIRow.MoreHeaderSubTitleUIRow>(fun MosaicRowSpec<MoreUIRow, MoreUIRow.MoreHeaderSubTitleUIRow>.() {
      edges = 0
      headerSubTitleRowModel(screen)
    })
    mosaicRow<MoreUIRow, MoreUIRow.BlankRow>(fun MosaicRowSpec<MoreUIRow, MoreUIRow.BlankRow>.() {
      edges = 0
      blankRowModel()
    })
    mosaicRow<MoreUIRow, MoreUIRow.CustomizeButtonUIRow>(fun MosaicRowSpec<MoreUIRow, MoreUIRow.CustomizeButtonUIRow>.() {
      edges = 0
      customizeButtonRowModel(screen)
    })

    // Gives row types without their own edges value a default of 0.
    extension(EdgesExtensionSpec<MoreUIRow>().apply { default = 0 })
  }
}

// Uses forcedValue when it is given, otherwise decides from the current screen size.
private fun <P> UiModelContext<P>.responsiveIfPossible(
  forcedValue: Boolean? = null,
  block: UiModelContext<*>.(showEmployeeManagementButton: Boolean) -> Unit
) {
  // For example, a forcedValue of false hides the employee button on every screen size without
  // consulting responsive.
  if (forcedValue != null) {
    block.invoke(this, forcedValue)
  } else {
    responsive { state ->
      block.invoke(
          this,
          state.context.canShowEmployeeManagementButton
      )
    }
  }
}

/**
 * True on phones and on portrait tablets; a landscape tablet yields false.
 */
private val Context.canShowEmployeeManagementButton: Boolean
  get() = (screenSize.isPhone || (screenSize.isTablet && screenSize.isPortrait))

internal fun RecyclerView.maybeFormatAppletsIntoColumns() {
  // Off master-detail screens the existing layout manager is left untouched, so rows stay in a
  // single column.
  if (context.screenSize.isMasterDetail) {
    layoutManager = GridLayoutManager(context, 2)
    val gridLayoutManager: GridLayoutManager = layoutManager as GridLayoutManager
    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        // Only adapter position 2 spans both columns. When a header row comes first on a
        // master-detail screen, that position holds the employee button row, while the title/blank
        // pair and the subtitle/blank pair each fill one grid row.
        return if (position == 2) 2 else 1
      }
    }

    // This can run again on the same RecyclerView; the count check keeps column spacing
    // decorations from piling up.
    if (itemDecorationCount <= 0) {
      val newSpacing = resources.getDimensionPixelSize(
        R.dimen.offset_between_applet_columns
      )
      addItemDecoration(AppletColumnSpacing(newSpacing))
    }
  }
}

private fun MosaicRowSpec<MoreUIRow, MoreUIRow.MoreHeaderTitleUIRow>.headerTitleRowModel(
  screen: MoreAppletScreen,
  masterDetailScreen: Boolean
) {
  // The top gutter is dropped only when the screen is master-detail and showCustomizeButton is
  // also true; in every other case the title gets more_applet_gutter_vertical.
  model { data ->
    val paddingTop: Int? = if (!masterDetailScreen || !screen.showCustomizeButton
    ) {
      R.dimen.more_applet_gutter_vertical
    } else {
      null
    }
    moreAppletTitle(screen.welcomeMessage, paddingTop)
  }
}

private fun MosaicRowSpec<MoreUIRow, MoreUIRow.MoreHeaderEmployeeButtonUIRow>.headerEmployeeButtonRowModel(
    screen: MoreAppletScreen,
    canShowEmployeeManagementButton: Boolean
) {
  // When the button may not show or the screen has none, a blank row is added in its place, so
  // this row still renders a model and grid positions do not shift.
  model { data ->
    if (canShowEmployeeManagementButton && screen.employeeManagementButton != null) {
      employeeManagementButton(
        button = screen.employeeManagementButton,
        paddingTop = R.dimen.clock_button_top_offset,
        paddingBottom = R.dimen.clock_button_bottom_offset
      )
    } else {
      add(
        RowUiModel(createParams()).apply {
          custom { blankRowCustom() }
        }
      )
    }
  }
}

private fun MosaicRowSpec<MoreUIRow, MoreUIRow.MoreHeaderSubTitleUIRow>.headerSubTitleRowModel(
    screen: MoreAppletScreen,
) {
  // Both labels share the same bottom margin. The location name label appears only when
  // locationName is non-null, and the switching text appears only when location switching is
  // Enabled, so the stack can be empty.
  model { data ->
    val margins = FourDimenModel.absolute(bottom = dimen(R.dimen.subtitle_bottom_offset))
    add(
      VerticalStackUiModel(createParams()).locals(locals).apply {
        screen.locationName?.let { name ->
          label {
            HeaderSubTitleLabel(locationName = name, padding = margins).invoke(this)
          }
        }

        if (screen.locationSwitchingConfiguration is MoreAppletScreen.LocationSwitchingConfiguration.Enabled) {
          label {
            HeaderSubTitleText(padding = margins, screen = screen).invoke(this)
          }
        }
      }
    )
  }
}

/**
 * Filler cell whose only job is to occupy a grid slot; its look comes entirely from
 * blankRowCustom.
 */
private fun MosaicRowSpec<MoreUIRow, MoreUIRow.BlankRow>.blankRowModel() {
  model {
    add(
      RowUiModel(createParams()).apply {
        custom { blankRowCustom() }
      }
    )
  }
}

private fun MosaicRowSpec<MoreUIRow, MoreUIRow.CustomizeButtonUIRow>.customizeButtonRowModel(
  screen: MoreAppletScreen
) {
  model { _ ->
    customizeButtonRow(screen)
  }
}

/**
 * The icon, label and click handler are read from the bound applet on each bind, while
 * appletRowCustomOnce is placed in customOnce rather than custom.
 */
private fun MosaicRowSpec<MoreUIRow, MoreUIRow.MoreAppletUIRow>.appletRowModel() {
  model { moreAppletUiRow ->
    add(
      RowUiModel(createParams()).apply {
        icon = RowUiModel.IconModel.SimpleIcon(moreAppletUiRow.applet.icon)
        label = moreAppletUiRow.applet.name
        onClick { moreAppletUiRow.applet.onClick() }

        customOnce { appletRowCustomOnce() }
      }
    )
  }
}

/**
 * The title and click handler come from the wrapped SignOutButtonRow; styling is left to
 * signOutCustom.
 */
private fun MosaicRowSpec<MoreUIRow, MoreUIRow.MoreSignOutUIRow>.signOutButtonRowModel() {
  model { signOutRow ->
    add(
      RowUiModel(createParams()).apply {
        label = signOutRow.signOutButtonRow.title
        onClick { signOutRow.signOutButtonRow.onClick() }

        custom { signOutCustom() }
      }
    )
  }
}
