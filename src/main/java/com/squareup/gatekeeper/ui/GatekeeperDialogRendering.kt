/*
 * Builds a gatekeeper dialog's content as a vertical stack of views made in code: the title, the
 * message, then a right-aligned row of buttons. The views are built once from the first rendering,
 * and each later rendering is applied through bindShowRendering, which rewrites both texts and
 * rebuilds the button row.
 */
package com.squareup.gatekeeper.ui

import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/**
 * A dialog's content: [title] over [message], then the [buttons] in the order negative, neutral,
 * positive. A button without a label is left out.
 */
class GatekeeperDialogRendering(
  val title: TextModel<CharSequence>,
  val message: TextModel<CharSequence>,
  val buttons: Map<GatekeeperDialogButtonType, GatekeeperDialogButton>
) : AndroidViewRendering<GatekeeperDialogRendering> {

  override val viewFactory: ViewFactory<GatekeeperDialogRendering> =
    BuilderViewFactory(GatekeeperDialogRendering::class) { initialRendering, env, context, _ ->
      val titleView = TextView(context)
      val messageView = TextView(context)
      val buttonRow = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.END
      }
      LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(titleView)
        addView(messageView)
        addView(buttonRow)
        // Each update clears the row and adds the buttons again, so a button dropped from the map,
        // or one whose label became null, disappears, and click listeners always call the latest
        // rendering's actions.
        bindShowRendering(initialRendering, env) { rendering, _ ->
          titleView.text = rendering.title.evaluate(context)
          messageView.text = rendering.message.evaluate(context)
          buttonRow.removeAllViews()
          BUTTON_ORDER.forEach { type ->
            val button = rendering.buttons[type] ?: return@forEach
            val label = button.buttonLabel ?: return@forEach
            buttonRow.addView(
              Button(context).apply {
                tag = type
                text = label.evaluate(context)
                setOnClickListener { button.clickAction() }
              }
            )
          }
        }
      }
    }

  private companion object {
    /**
     * Sets the left-to-right order whatever the map's iteration order is; a type missing from this
     * list would never be shown.
     */
    val BUTTON_ORDER = listOf(
      GatekeeperDialogButtonType.NEGATIVE,
      GatekeeperDialogButtonType.NEUTRAL,
      GatekeeperDialogButtonType.POSITIVE,
    )
  }
}
