package com.squareup.ui.orderhub.order

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.legacy.unwrapLayerRendering

/**
 * A plain panel of a title, a message and buttons, built in code, for the order hub's
 * fulfillment screens (packing slips, shipping labels, courier status).
 */
internal class StatusPanel(context: Context) {
  private val padding = (16 * context.resources.displayMetrics.density).toInt()
  private val title = TextView(context).apply { textSize = 20f }
  private val message = TextView(context).apply { setPadding(0, padding, 0, padding) }
  private val primary = Button(context)
  private val secondary = Button(context)
  private val extras = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
  val view: LinearLayout = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
    setPadding(padding, padding, padding, padding)
    addView(title)
    addView(message)
    addView(primary)
    addView(extras)
    addView(secondary)
  }

  /**
   * Shows the texts; a null [primaryLabel] hides the primary button. [extraButtons] (label and
   * click) come between the primary and the secondary button.
   */
  fun show(
    titleText: CharSequence,
    messageText: CharSequence,
    primaryLabel: CharSequence?,
    onPrimary: () -> Unit,
    secondaryLabel: CharSequence,
    onSecondary: () -> Unit,
    extraButtons: List<Pair<CharSequence, () -> Unit>> = emptyList()
  ) {
    title.text = titleText
    message.text = messageText
    primary.visibility = if (primaryLabel == null) View.GONE else View.VISIBLE
    primary.text = primaryLabel
    primary.setOnClickListener { onPrimary() }
    secondary.text = secondaryLabel
    secondary.setOnClickListener { onSecondary() }
    extras.removeAllViews()
    extraButtons.forEach { (label, onClick) ->
      extras.addView(Button(view.context).apply {
        text = label
        setOnClickListener { onClick() }
      })
    }
  }
}

/** Binds the [LayerRendering] class [type] to a [StatusPanel] that [show] fills for each rendering. */
internal fun <RenderingT : LayerRendering> bindStatusPanel(
  type: Class<RenderingT>,
  show: (StatusPanel, RenderingT) -> Unit
): BasePosViewBuilder.Binding {
  @Suppress("UNCHECKED_CAST")
  val key = type.kotlin.asLegacyScreenKey() as com.squareup.workflow.pos.legacy.Screen.Key<Any, Any>
  return BasePosViewBuilder.bindViewBuilder(key) { screens, context, _, _ ->
    val panel = StatusPanel(context)
    panel.view.disposeOnDetach {
      screens.subscribe { screen -> show(panel, type.cast(screen.unwrapLayerRendering)) }
    }
    panel.view
  }
}
