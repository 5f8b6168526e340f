/*
 * Builds the custom navigation screen as a Mosaic model: a header with close and save buttons,
 * then one of two layouts picked by screen size. On narrow screens the subtitle, section headers
 * and both applet lists go into a single recycler list. On wide screens a subtitle heading sits
 * above a two-column grid of primary applets, with a bottom block holding secondary applets and an
 * optional warning toast. AppletRow lists from the rendering become CustomNavUIRow items, and
 * recyclerConfig draws them. The isNarrowScreen flag is computed once in the binding and passed
 * down to every builder, row item and row background.
 */
package com.squareup.customnavigation

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.customnavigation.AppletRow.BlankAppletRow
import com.squareup.customnavigation.AppletRow.CustomNavAppletRow
import com.squareup.customnavigation.CustomNavUIRow.BlankRow
import com.squareup.customnavigation.CustomNavUIRow.CustomNavItemRow
import com.squareup.customnavigation.CustomNavUIRow.HeaderItemRow
import com.squareup.customnavigation.CustomNavUIRow.SubTitleItemRow
import com.squareup.customnavigation.impl.R
import com.squareup.cycler.Recycler
import com.squareup.cycler.mosaic.mosaicRow
import com.squareup.cycler.mosaic.recycler
import com.squareup.cycler.toDataSource
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.spacing
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.components.toasts.ToastType
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketHeader
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketToast
import com.squareup.ui.market.ui.mosaic.toastStyle
import com.squareup.ui.market.ui.mosaic.theme.marketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string
import com.squareup.util.screenSize
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.mosaic.mosaicBinding

/**
 * The narrow layout is used exactly when the screen size reports a phone or a portrait screen
 * under 10 inches; every other device gets the wide layout.
 */
public val CustomNavigationScreenRenderer: BasePosViewBuilder.Binding =
  mosaicBinding<CustomNavigationScreen> { rendering, _ ->
    val screen = rendering
    customNavigationScreenRendering(screen, context.screenSize.isPhoneOrPortraitLessThan10Inches)
  }

/**
 * Each CustomNavUIRow subtype gets its own row builder. Applet rows stretch horizontally only when
 * the item was built for a narrow screen, which also decides whether their label is width-capped.
 */
private val recyclerConfig: Recycler.Config<CustomNavUIRow>.() -> Unit = {
  mosaicRow<CustomNavUIRow, BlankRow> { _, _ ->
    blankAppletRow(marketStylesheet)
  }
  mosaicRow<CustomNavUIRow, CustomNavItemRow> { _, item ->
    appletRow(item, marketStylesheet, extendHorizontal = item.isNarrowScreen)
  }
  mosaicRow<CustomNavUIRow, HeaderItemRow> { _, item ->
    marketLabel(text = item.name, style = labelStyle(MarketLabelType.HEADING_20))
  }
  mosaicRow<CustomNavUIRow, SubTitleItemRow> { _, item ->
    marketLabel(text = item.name, style = labelStyle(MarketLabelType.PARAGRAPH_30))
  }
}

public fun <P : Any> UiModelContext<P>.customNavigationScreenRendering(
  rendering: CustomNavigationScreen,
  isNarrowScreen: Boolean
) {
  marketTheme {
    blueprint {
      vertical {
        // Casting the block to a UiModelContext lets the Mosaic extension builders below be called
        // from inside the blueprint.
        val content = this as UiModelContext<*>
        // The header shows the title only in the narrow layout; the wide layout shows the subtitle
        // through heading instead.
        content.navigationHeader(rendering, enableTitle = isNarrowScreen)
        if (isNarrowScreen) {
          content.narrowContent(rendering, isNarrowScreen)
        } else {
          content.heading(rendering)
          content.wideContent(rendering, isNarrowScreen)
          bottomNavBar(rendering, isNarrowScreen)
        }
      }
    }
  }
}

/**
 * The warning toast is centered horizontally, and dismissing it calls rendering.onToastDismissed.
 */
internal fun VerticalBlock<Unit>.showNavBarFullToast(rendering: CustomNavigationScreen) {
  center(type = CenterBlock.Type.HORIZONTALLY) {
    val context = this as UiModelContext<*>
    context.marketToast(
      style = context.toastStyle(ToastType.WARNING)
    ) {
      text = string(R.string.navigation_menu_full)
      onDismiss = rendering.onToastDismissed
    }
  }
}

internal fun UiModelContext<*>.appletList(
  applets: List<CustomNavUIRow>,
  isNarrowScreen: Boolean
) {
  // The recycler builder needs a UiModelContext<Any>, so the star-projected receiver is cast
  // unchecked.
  @Suppress("UNCHECKED_CAST")
  (this as UiModelContext<Any>).recycler {
    config = recyclerConfig
    data = applets.toDataSource()
    // This block gets the RecyclerView itself, so the layout manager and decoration can be changed
    // there.
    custom { maybeFormatAppletsIntoColumns(isNarrowScreen) }
    id = R.id.custom_nav_applet_list
  }
}

/**
 * Narrow screens keep the recycler's existing layout manager; wide screens switch to a two-column
 * grid. The decoration-count check stops a second spacing decoration being added when the view
 * already has one.
 */
private fun RecyclerView.maybeFormatAppletsIntoColumns(isNarrowScreen: Boolean) {
  if (!isNarrowScreen) {
    layoutManager = GridLayoutManager(context, 2)
    if (itemDecorationCount <= 0) {
      addItemDecoration(
        AppletItemDecoration(
          resources.getDimensionPixelOffset(R.dimen.custom_nav_applet_row_spacing)
        )
      )
    }
  }
}

internal fun List<AppletRow>.toCustomNavDataSource(
  isNarrowScreen: Boolean
): List<CustomNavUIRow> {
  // includeDivider is false only for the element at lastIndex. For three rows, indices 0 and 1 get
  // a divider and 2 does not. The index counts blank rows too, so if the last entry is blank, the
  // applet before it keeps its divider.
  return mapIndexed { i, data ->
    when (data) {
      is CustomNavAppletRow -> CustomNavItemRow(
        name = data.name,
        appletType = data.appletType,
        icon = data.icon, // This is the icon used to display the applet in main menu

        // Icon reflecting the applet's pin state.
        appletTypeIcon = data.appletTypeIcon(),
        onClick = data.onClick,
        isNarrowScreen = isNarrowScreen,
        includeDivider = (i != lastIndex)
      )

      is BlankAppletRow -> BlankRow
    }
  }
}

internal fun UiModelContext<*>.navigationHeader(
  rendering: CustomNavigationScreen,
  enableTitle: Boolean
) {
  marketHeader {
    if (enableTitle) {
      text = rendering.title
    }
    // Close and save buttons carry fixed view ids and forward taps to rendering.onClose and
    // rendering.onSave.
    navIconButton {
      marketIconButton(
        DrawableModels.drawable { simple(com.squareup.vectoricons.R.drawable.icon_x) },
        onClick = rendering.onClose
      ) { id = R.id.custom_nav_close_icon }
    }
    actionButtonGroup {
      marketButton(
        text = string(com.squareup.common.strings.R.string.save),
        onClick = rendering.onSave
      ) { id = R.id.custom_nav_save_button }
    }
  }
}

internal fun UiModelContext<*>.heading(
  rendering: CustomNavigationScreen
) {
  blueprint {
    inset {
      (this as UiModelContext<*>).marketLabel(
        text = rendering.subTitle,
        style = this@blueprint.labelStyle(MarketLabelType.HEADING_20)
      )
    }
  }
}

internal fun UiModelContext<*>.wideContent(
  rendering: CustomNavigationScreen,
  isNarrowScreen: Boolean
) {
  blueprint {
    inset {
      (this as UiModelContext<*>).appletList(
        applets = rendering.primaryApplets.toCustomNavDataSource(isNarrowScreen),
        isNarrowScreen = isNarrowScreen
      )
    }
  }
}

/**
 * The single narrow list runs in this order: subtitle, main-menu header, primary applets,
 * more-menu header, secondary applets. Blank primary rows are dropped before mapping, so the
 * divider rule's last index refers to the filtered list. Secondary rows are not filtered, so any
 * blanks there still become BlankRow.
 */
internal fun UiModelContext<*>.narrowContent(
  rendering: CustomNavigationScreen,
  isNarrowScreen: Boolean
) = appletList(
  applets = listOf(
    SubTitleItemRow(rendering.subTitle),
    HeaderItemRow(string(R.string.narrow_main_menu))
  )
    .plus(
      rendering.primaryApplets
        .filterNot { it is BlankAppletRow }
        .toCustomNavDataSource(isNarrowScreen)
    )
    .plus(
      listOf(HeaderItemRow(string(R.string.narrow_more_menu)))
        .plus(rendering.secondaryApplets.toCustomNavDataSource(isNarrowScreen))
    ),

  isNarrowScreen = isNarrowScreen
)

/**
 * Not extending vertically keeps this bottom block to its content height under the primary grid.
 */
internal fun BlueprintContext<*>.bottomNavBar(
  rendering: CustomNavigationScreen,
  isNarrowScreen: Boolean
) {
  (this as UiModelContext<*>).blueprint(extendVertically = false) {
    inset {
      vertical {
        // When the rendering flags the navigation bar as full, the toast appears above the
        // secondary list.
        if (rendering.showNavBarFullToast) {
          showNavBarFullToast(rendering)
        }
        (this as UiModelContext<*>).appletList(
          applets = rendering.secondaryApplets.toCustomNavDataSource(isNarrowScreen),
          isNarrowScreen = isNarrowScreen
        )
      }
    }
  }
}

/**
 * A blank row is a spacer whose size is set by the applet row spacing dimension. It is painted
 * with the wide, non-fixed background, so it looks like an empty rounded slot.
 */
internal fun UiModelContext<*>.blankAppletRow(stylesheet: MarketStylesheet) {
  blueprint(extendVertically = false) {
    horizontal {
      spacing(dimen(R.dimen.custom_nav_applet_row_spacing))
    }

    custom {
      background = customNavAppletRowBackground(
        isNarrowScreen = false,
        stylesheet = stylesheet,
        context = context,
        isFixedApplet = false
      )
    }
  }
}

internal fun UiModelContext<*>.appletRow(
  item: CustomNavItemRow,
  stylesheet: MarketStylesheet,
  extendHorizontal: Boolean
) {
  blueprint(
    extendHorizontally = extendHorizontal,
    extendVertically = false
  ) {
    inset {
      horizontal {
        // The label width cap applies only when the row does not stretch horizontally, which is
        // the wide layout.
        appletRowLabel(item, stylesheet, applyMaxWidth = !extendHorizontal)
      }
    }

    custom {
      background = customNavAppletRowBackground(
        isNarrowScreen = item.isNarrowScreen,
        stylesheet = stylesheet,
        context = context,
        isFixedApplet = item.appletType is AppletType.FixedApplet
      )
      // Every applet row, fixed ones included, forwards clicks to item.onClick; any per-type
      // handling is up to that callback.
      setOnClickListener { item.onClick() }
    }
  }
}

internal fun BlueprintContext<*>.appletRowLabel(
  item: CustomNavItemRow,
  stylesheet: MarketStylesheet,
  applyMaxWidth: Boolean
) {
  val context = this as UiModelContext<*>
  context.marketLabel(
    text = item.name,
    style = context.labelStyle(MarketLabelType.EMPHASIS_30).copy(
      colors = item.withTextColor(stylesheet)
    )
  ) {
    truncating = MarketLabel.TruncatingMode.END
    maxLines = 1
    custom {
      if (applyMaxWidth) {
        maxWidth = resources.getDimensionPixelSize(R.dimen.applet_max_width)
      }
    }
  }
}

internal fun customNavAppletRowBackground(
  isNarrowScreen: Boolean,
  stylesheet: MarketStylesheet,
  context: Context,
  isFixedApplet: Boolean
): Drawable {
  // Wide, non-fixed applets get a rounded fill50 background that turns fill30 when pressed. Narrow
  // rows and fixed applets get a flat surface5 background that turns surface10. For example, a
  // FixedApplet on a wide screen still gets the flat surface style.
  val style = if (!isNarrowScreen && !isFixedApplet) {
    RectangleStyle(
      colors = MarketStateColors(
        normal = stylesheet.colors.fill50,
        hover = stylesheet.colors.fill50,
        pressed = stylesheet.colors.fill30
      ),
      cornerRadius = 6.dp
    )
  } else {
    RectangleStyle(
      colors = MarketStateColors(
        normal = stylesheet.colors.surface5,
        hover = stylesheet.colors.surface5,
        pressed = stylesheet.colors.surface10
      )
    )
  }
  return style.toDrawableModel()
    .toDrawable(context)
}

/**
 * The pin-state icon follows the applet type. Unpinned applets show an add icon when enabled and a
 * disabled icon otherwise.
 */
@DrawableRes
private fun AppletRow.CustomNavAppletRow.appletTypeIcon(): Int {
  return when (appletType) {
    is AppletType.FixedApplet -> R.drawable.ic_applet_locked
    is AppletType.PinnedApplet -> R.drawable.ic_applet_remove
    is AppletType.UnpinnedApplet -> if (appletType.isEnabled) {
      R.drawable.ic_applet_add
    } else {
      R.drawable.ic_applet_disabled
    }
  }
}

/**
 * This uses the same type-to-state mapping as the pin icon, so spoken text matches the icon shown.
 */
internal fun CustomNavItemRow.accessibilityText(): TextModel<CharSequence> {
  val accessibilityPhrase = when (appletType) {
    AppletType.FixedApplet -> R.string.fixed_applet_accessibility_text
    AppletType.PinnedApplet -> R.string.pinned_applet_accessibility_text
    is AppletType.UnpinnedApplet -> if (appletType.isEnabled) {
      R.string.unpinned_applet_accessibility_text
    } else {
      R.string.disabled_applet_accessibility_text
    }
  }
  // The chosen phrase has its "applet" key filled with the row's name.
  return PhraseModel(accessibilityPhrase).with("applet", name)
}
