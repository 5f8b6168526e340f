/*
 * Drives the signed-in app in Robolectric against one FakeServer, creating catalog objects through
 * each Items section's editor. After saving, each test checks that the new object appears in the
 * main window, then polls the owner's catalog at the back end until it shows up there. openEditor
 * and type drive the UI, and synced polls the back end's objects. The server is started once for
 * the class; each test ends with forgetTheApp so the next one signs in afresh.
 */
package com.squareup.items

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.api.items.ItemModifierList
import com.squareup.api.sync.ObjectWrapper
import com.squareup.fakeserver.CatalogSyncEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.shared.catalog.models.CatalogObjectType
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.idle
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.tap
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.top
import com.squareup.start.AppDriver.waitFor
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Signed in, More > Items > a section's Create button opens its editor; what is saved there is
 * listed and reaches the back end's catalog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CatalogObjectsTest {
  companion object {
    /**
     * Shared by all tests of the class, so catalog objects created by earlier tests stay on the
     * back end.
     */
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** Opens [section] and its Create button; returns the main window and the editor's window. */
  private fun openEditor(section: String, create: String): Pair<View, View> {
    val home = AppDriver.signedIn().window.decorView
    ItemsListTest.openItemsSection(home, section)
    tap(home, create)
    // The window brought to the top by the Create tap is taken as the editor.
    return home to top(home)
  }

  private fun type(editor: View, id: Int, value: String) {
    editor.findViewById<EditText>(id).setText(value)
    // Lets the main looper handle the text change before the next step.
    idle()
  }

  /**
   * Polls with waitFor until find returns a non-null value for one of the owner's objects, and
   * returns that value. Each map value is a pair whose second element is the ObjectWrapper.
   */
  private fun <T : Any> synced(find: (ObjectWrapper) -> T?): T = waitFor {
    CatalogSyncEndpoints.store(server).with("owner@example.com") {
      objects.values.firstNotNullOfOrNull { find(it.second) }
    }
  }

  @Test fun createsACategory() {
    val (home, editor) = openEditor("Categories", "Create category")
    type(editor, com.squareup.itemsapplet.impl.R.id.edit_category_name, "Pastries")
    tap(editor, "Save")
    text(home, "Pastries")
    // Matching the name keeps a category left by another test from ending the wait.
    assertEquals("Pastries", synced { it.menu_category?.name?.takeIf { n -> n == "Pastries" } })
  }

  @Test fun createsADiscount() {
    val (home, editor) = openEditor("Discounts", "Create Discount")
    type(editor, com.squareup.editdiscount.R.id.discount_name, "Staff")
    // The percentage is typed in basis points, digits entering from the right.
    type(editor, com.squareup.editdiscount.R.id.discount_percentage, "1500")
    tap(editor, "Save")
    text(home, "Staff")
    val discount = synced { it.discount?.takeIf { d -> d.name == "Staff" } }
    // 1500 basis points is 15 percent. compareTo ignores scale, so "15" and "15.00" both compare
    // as 0.
    assertEquals(0, BigDecimal("15").compareTo(BigDecimal(discount.percentage)))
  }

  @Test fun createsAModifierSet() {
    val (home, editor) = openEditor("Modifiers", "Create modifier set")
    type(editor, com.squareup.itemsapplet.impl.R.id.name, "Milk")
    // A set needs an option: typing into the empty option row adds one.
    AppDriver.views(editor).filterIsInstance<EditText>()
        .first { it.id == com.squareup.itemsapplet.impl.R.id.modifier_option_name && it.text.isEmpty() }
        .setText("Oat")
    idle()
    tap(editor, "Save")
    text(home, "Milk")
    val set = synced { it.item_modifier_list?.takeIf { l -> l.name == "Milk" } }
    val option = synced { it.item_modifier_option?.takeIf { o -> o.name == "Oat" } }
    // The option points to its set by id, which ties Oat to Milk.
    assertEquals(set.id, option.modifier_list?.id)
  }

  @Test fun createsAUnit() {
    val (home, editor) = openEditor("Units", "Create unit")
    tap(editor, "Gram (g)")
    // Save is looked up in whichever window is on top after the unit is picked.
    tap(top(home), "Save")
    settle()
    text(home, "Gram (g)")
    // Creating one from the search term is offered only when a search finds nothing.
    assertTrue(AppDriver.views(home).none { it is TextView && it.isShown && it.text.startsWith("Create “") })
    val unit = waitFor {
      CatalogSyncEndpoints.store(server).with("owner@example.com") {
        // Units are kept among connectObjects rather than objects.
        connectObjects.values.firstNotNullOfOrNull { it.second.measurement_unit_data }
      }
    }
    // Only the text after the last underscore of the enum's name is compared.
    assertEquals("GRAM", unit.measurement_unit?.weight_unit?.name?.substringAfterLast('_'))
  }

  @Test fun createsAnOption() {
    val (home, editor) = openEditor("Options", "Create option")
    // Its name (the display name follows it) and a value typed into the empty value row.
    val fields = AppDriver.views(editor).filterIsInstance<EditText>().filter { it.isShown }
    fields[0].setText("Size")
    fields[2].setText("Small")
    idle()
    tap(editor, "Create")
    text(home, "Size")
    val option = waitFor {
      CatalogSyncEndpoints.store(server).with("owner@example.com") {
        connectObjects.values.firstNotNullOfOrNull { it.second.item_option_data }
      }
    }
    // The display name was never typed; it takes the name's value.
    assertEquals("Size", option.display_name)
    assertEquals(listOf("Small"), option.values.map { it.item_option_value_data?.name })
  }

  @Test fun reordersModifierSetsByLongPressDrag() {
    CatalogSyncEndpoints.store(server).with("owner@example.com") {
      // Both sets are written under the bumped version: Sauce with ordinal 0 and Syrup with
      // ordinal 1.
      version++
      listOf("Sauce", "Syrup").forEachIndexed { ordinal, name ->
        val set = ItemModifierList.Builder().id("set-$name").name(name).ordinal(ordinal).build()
        objects[set.id] = version to
          CatalogObjectType.ITEM_MODIFIER_LIST.newObjectFromMessage(set.id, set).backingObject
      }
    }
    val home = AppDriver.signedIn().window.decorView
    ItemsListTest.openItemsSection(home, "Modifiers")
    val list = AppDriver.views(home).first { it is RecyclerView && it.isShown } as RecyclerView
    // Walks up the parents from the text view to the child directly under the RecyclerView, which
    // is the whole row.
    fun row(name: String) = generateSequence(text(list, name) as View) { it.parent as View }.first { it.parent === list }
    val from = row("Syrup")
    val x = from.width / 2f
    val y = from.top + from.height / 2f
    // Every event shares this down time, so together they form one gesture.
    val down = SystemClock.uptimeMillis()
    fun touch(action: Int, dy: Float) {
      list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy, 0))
      idle()
    }
    // A long press picks Syrup up; dragged above Sauce, it is dropped first.
    touch(MotionEvent.ACTION_DOWN, 0f)
    // Moves the main looper past the long press timeout plus 200 ms, so the press counts as a long
    // press.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200L))
    // Moves upward in four equal steps to a total of Sauce's height plus 8 px. For a 100 px row
    // the steps are 27, 54, 81 and 108.
    for (step in 1..4) touch(MotionEvent.ACTION_MOVE, -(row("Sauce").height + 8f) * step / 4)
    touch(MotionEvent.ACTION_UP, -(row("Sauce").height + 8f))
    // Only the wait matters here: it ends once the back end holds Syrup with ordinal 0.
    synced { it.item_modifier_list?.takeIf { l -> l.name == "Syrup" && l.ordinal == 0 } }
  }
}
