/*
 * Renders market components through a mosaic Root inside a Robolectric activity and reads the
 * resulting views. The Root's locals carry the base market context, which marketTheme and
 * marketStylesheet resolve from. Each update rebuilds the model tree, and the test checks that
 * views from an earlier update are reused, not replaced. The last part swaps in a button group,
 * measures and lays out the root, then compares the reported row width with the laid-out children.
 */
package com.squareup.ui.market

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.squareup.crm.customers.search.lite.DescriptionLabel
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.spacing
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.MarketButton
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.buttongroup.ButtonGroupLayout
import com.squareup.ui.market.ui.mosaic.buttongroup.marketButtonGroup
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A themed blueprint shows the committed crm description label and a button in the stylesheet's
 * styles, and a later update changes the same views in place.
 */
@RunWith(RobolectricTestRunner::class)
class MarketBlueprintTest {
  @Test fun `a themed blueprint shows its label and button and updates them in place`() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    // Putting MarketContext.BASE in the locals gives the components under marketTheme their theme.
    val root = Root(activity, locals = Locals.EMPTY.withEntry(MarketContext.BASE)).apply { id = 7 }
    activity.setContentView(root)
    var taps = 0

    // Rebuilds the whole tree with a new description; repeated calls update the views already
    // attached.
    fun show(description: String) = root.update {
      marketTheme {
        blueprint {
          vertical {
            inset(horizontalInset = 16.dp) {
              // The stylesheet is read inside the inset and handed to the description label.
              val stylesheet = marketStylesheet()
              // The description label is built for the inset and then applied to this label model,
              // which sets its text and style.
              marketLabel { DescriptionLabel(this@inset, stylesheet, FixedText(description))(this) }
            }
            spacing(8.dp)
            marketButton(
              text = FixedText("Add customer"),
              style = buttonStyle(Button.Rank.SECONDARY),
              onClick = { taps++ },
            )
          }
        }
      }
    }

    show("No customers yet")
    val label = root.find<MarketLabel>()
    val button = root.find<MarketButton>()
    assertEquals("No customers yet", label.text.toString())
    // The expected colour comes from the same base stylesheet, so the label must use its text20
    // colour.
    val text20 = MarketContext.BASE.stylesheet<com.squareup.ui.market.core.theme.MarketStylesheet>()
      .colors.text20
    assertEquals(text20.argb, label.currentTextColor)
    assertEquals("Add customer", button.text.toString())
    // A click runs onClick, which counts the tap.
    button.performClick()
    assertEquals(1, taps)

    show("Still none")
    // The same label instance is found after the second update, so it changed in place.
    assertSame(label, root.find<MarketLabel>())
    assertEquals("Still none", label.text.toString())

    // A button group tells the width of its row of buttons, the spacing between them included.
    var rowWidth = 0
    // Replaces the tree with a two-button group and records the full width the group reports when
    // measured.
    root.update {
      marketTheme {
        marketButtonGroup {
          marketButton(text = FixedText("One"))
          marketButton(text = FixedText("Two"))
          // The full size is non-null here, and it is converted to pixels with the activity.
          setOnMeasured { _, full -> rowWidth = full!!.width.toSize(activity) }
        }
      }
    }
    // Zero specs are UNSPECIFIED, so the root measures to its natural size.
    root.measure(0, 0)
    root.layout(0, 0, root.measuredWidth, root.measuredHeight)
    // Runs anything queued on the main looper before rowWidth is read.
    shadowOf(Looper.getMainLooper()).idle()
    val group = root.find<ButtonGroupLayout>()
    // The reported width should equal the second button's right edge plus the group's right
    // padding, so it includes the first button and the space between the two.
    assertEquals(group.getChildAt(1).right + group.paddingRight, rowWidth)
  }

  /**
   * Returns the first view of type V in depth-first order, or throws NoSuchElementException naming
   * the type.
   */
  private inline fun <reified V : View> View.find(): V =
    V::class.java.cast(findOf(V::class.java) ?: throw NoSuchElementException(V::class.java.name))

  /**
   * Checks this view before its children, and visits children in index order.
   */
  private fun View.findOf(type: Class<out View>): View? {
    if (type.isInstance(this)) return this
    if (this is ViewGroup) {
      for (i in 0 until childCount) {
        getChildAt(i).findOf(type)?.let { return it }
      }
    }
    return null
  }
}
