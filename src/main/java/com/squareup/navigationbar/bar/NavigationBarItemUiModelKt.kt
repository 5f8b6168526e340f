/*
 * Builds the navigation bar's item models and their badged icons. navigationBarItem copies an
 * item's data and click handler into a NavigationBarItemUiModel, while iconWithBadge adds an image
 * whose drawable is a notification wrapping the icon. The selection state picks between paired
 * resources for the icon tint, label style and button style, and the badge type picks the badge's
 * text and style.
 */
package com.squareup.navigationbar.bar

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.drawables.notification
import com.squareup.mosaic.drawables.resource
import com.squareup.navigationbarapplets.NavigationBarAppletBadge
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceColor
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.tinted
import com.squareup.navigationbar.impl.R

/**
 * Adds a [NavigationBarItemUiModel] built from [item] to this context.
 */
internal fun <P : Any> UiModelContext<P>.navigationBarItem(
  item: NavigationBarItem,
  isTablet: Boolean
) {
  // The model is wrapped with this context's locals before being added, so the item carries the
  // same locals as its parent.
  add(
    locals(
      NavigationBarItemUiModel(
        params = createParams(),
        name = item.data.name,
        icon = item.data.icon,
        isSelected = item.data.isSelected,
        onClick = item.onClick,
        isTablet = isTablet,
        badge = item.data.badge,
        appletTag = item.data.appletTag
      ),
      locals
    )
  )
}

/**
 * Selected and unselected icons differ only in which color resource tints them.
 */
private fun getIconTint(isSelected: Boolean) =
  if (isSelected) {
    ResourceColor(R.color.selected_tab_color)
  } else {
    ResourceColor(R.color.unselected_tab_color)
  }

@StyleRes
internal fun getTextStyle(isSelected: Boolean) =
  if (isSelected) {
    R.style.SelectedLabel
  } else {
    R.style.UnselectedLabel
  }

@StyleRes
internal fun getButtonStyle(isSelected: Boolean) =
  if (isSelected) {
    R.style.SelectedButton
  } else {
    R.style.UnSelectedButton
  }

internal fun <P : Any> UiModelContext<P>.iconWithBadge(
  isSelected: Boolean,
  @DrawableRes icon: Int,
  badge: NavigationBarAppletBadge,
  context: Context
) {
  // The image gets fresh params from this context, and it is added only after its notification
  // drawable has been configured.
  ImageUiModel(createParams()).apply {
    notificationDrawable(isSelected, badge, icon, context)
  }.also {
    add(it)
  }
}

internal fun DrawableModelContext.notificationDrawable(
  isSelected: Boolean,
  badge: NavigationBarAppletBadge,
  @DrawableRes icon: Int,
  context: Context
) = notification {
  tinted(getIconTint(isSelected)) { resource(icon) }
  // The text is evaluated against the context here, so resource strings resolve now. For example,
  // WithCount with a count of 3 shows "3", while None and WithoutDot fall to the else branch and
  // get empty text.
  text = getTextForBadge(badge).evaluate(context)
  defStyleRes = getStyleForBadge(badge)
}

/**
 * Text shown in the badge: the count, the warning or dot string, or nothing for other badges.
 */
private fun getTextForBadge(badge: NavigationBarAppletBadge): TextModel<String> = when (badge) {
  is NavigationBarAppletBadge.WithCount -> FixedText(badge.count.toString())
  is NavigationBarAppletBadge.Warning -> ResourceString(R.string.notification_warning)
  is NavigationBarAppletBadge.WithDot -> ResourceString(R.string.notification_dot)
  else -> TextModel.empty
}

/**
 * The when has no else branch, so each badge type needs its own style entry here.
 */
@StyleRes
private fun getStyleForBadge(badge: NavigationBarAppletBadge) = when (badge) {
  is NavigationBarAppletBadge.None -> R.style.NavigationBarItem_Badge_None
  is NavigationBarAppletBadge.WithoutDot -> R.style.NavigationBarItem_Badge_WithoutDot
  is NavigationBarAppletBadge.WithDot -> R.style.NavigationBarItem_Badge_WithDot
  is NavigationBarAppletBadge.WithCount -> R.style.NavigationBarItem_Badge_WithCount
  is NavigationBarAppletBadge.Warning -> R.style.NavigationBarItem_Badge_Warning
}
