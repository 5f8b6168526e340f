/*
 * Drives a configure-profiles screen inside an existing view: an action bar, a progress bar, an
 * event-blocking overlay and a drag-reorderable list. The constructor finds the child views and
 * builds the list once. Each showRendering call then re-points back handling, rebuilds the action
 * bar config, and either shows the loading state or replaces the list rows. Drops from
 * drag-and-drop go through a reorder callback that only Editing content supplies, and that
 * callback is kept between renderings.
 */
package com.squareup.crm.settings.configureprofiles.view

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.squareup.crm.settings.configureprofiles.impl.R
import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfilesScreenRow
import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfilesScreenRow.AddCustomFieldButtonRow
import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfilesScreenRow.HelpTextRow
import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfilesScreenRow.ListHeaderRow
import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfilesScreenRow.ProfileFieldRow
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.dragHandle
import com.squareup.cycler.enableMutations
import com.squareup.cycler.toDataSource
import com.squareup.noho.AccessoryType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRecyclerView
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.recycler.RecyclerFactory
import com.squareup.util.Views
import com.squareup.util.getScreenSize
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.ui.LinkSpan
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

import javax.inject.Inject

import com.squareup.noho.R as nohoR
import com.squareup.vectoricons.R as vectorR

class ConfigureProfilesLayoutRunner(private val view: View, private val recyclerFactory: RecyclerFactory) :
  LayoutRunner<ConfigureProfilesScreen> {

  /**
   * Injection supplies the RecyclerFactory, so a caller only passes the inflated view.
   */
  class Factory @Inject constructor(private val recyclerFactory: RecyclerFactory) {
    fun create(view: View) = ConfigureProfilesLayoutRunner(view, recyclerFactory)
  }

  private val actionBar = view.findViewById<NohoActionBar>(R.id.action_bar)
  private val progressBar = view.findViewById<ProgressBar>(R.id.configure_profiles_progress_bar)
  private val mainRecyclerView = view.findViewById<NohoRecyclerView>(R.id.configure_profiles_recycler_view)
  /**
   * Property initializers run in declaration order, so the list is built right after its view is
   * found, during construction, using the factory's dispatchers.
   */
  private val mainRecycler = buildLayout(mainRecyclerView)
  private val eventBlockingView = view.findViewById<View>(R.id.configure_profiles_ui_event_blocking_view)
  /**
   * Only Editing content assigns this, and later renderings keep it. Reading it before the first
   * assignment throws UninitializedPropertyAccessException.
   */
  private lateinit var onReorderHandler: (from: Int, to: Int) -> Unit

  override fun showRendering(
    rendering: ConfigureProfilesScreen,
    viewEnvironment: ViewEnvironment,
  ) {
    // Replaced on every rendering, so back always calls the latest rendering's onExit.
    view.setBackHandler { rendering.onExit() }

    actionBar.config = actionBar.config.buildUpon().apply {
      setTitle(rendering.title)
      setTitleCentered(rendering.centerTitle)

      // The up button is hidden only when the screen is master-detail and the flag is set. In
      // every other case a back arrow calls onExit.
      if (view.getScreenSize().isMasterDetail && rendering.dontAlwaysShowBackButton) {
        hideUpButton()
      } else {
        setUpButton(UpIcon.BACK_ARROW) {
          rendering.onExit()
        }
      }
    }.build()
    val content = rendering.content
    when (content) {
      is ConfigureProfilesScreen.Content.Loaded -> {
        Views.setVisible(mainRecyclerView)
        val updating = content is ConfigureProfilesScreen.Content.Loaded.Updating
        // While updating, the blocking view and then the progress bar are raised above the list in
        // z-order, leaving the progress bar on top.
        if (updating) {
          Views.setVisible(progressBar)
          Views.setVisible(eventBlockingView)
          eventBlockingView.bringToFront()
          progressBar.bringToFront()
        } else {
          Views.setInvisible(progressBar)
          Views.setInvisible(eventBlockingView)
          mainRecyclerView.bringToFront()
        }
        // This overrides the earlier visible or invisible choice for the progress bar. When not
        // updating, it ends up GONE rather than INVISIBLE.
        Views.setVisibleOrGone(progressBar, updating)
        // All rows are replaced on every Loaded rendering.
        mainRecycler.update {
          data = content.screenRows.toDataSource()
        }
        // Updating content leaves the handler from the last Editing rendering in place.
        if (content is ConfigureProfilesScreen.Content.Loaded.Editing) {
          onReorderHandler = content.onReorder
        }
      }
      is ConfigureProfilesScreen.Content.Loading -> {
        // Loading touches only these two views, so the blocking overlay keeps whatever visibility
        // it last had.
        Views.setVisible(progressBar)
        Views.setGone(mainRecyclerView)
      }
    }
  }

  private fun buildLayout(recyclerView: RecyclerView): Recycler<ConfigureProfilesScreenRow> {
    val resources = recyclerView.resources
    val smallGap = resources.getDimensionPixelSize(nohoR.dimen.noho_spacing_small)
    val mediumGap = resources.getDimensionPixelSize(nohoR.dimen.noho_spacing_large)
    // The button height dimension serves as the header's top padding. getDimensionPixelOffset
    // truncates instead of rounding.
    val spacingFour = resources.getDimensionPixelOffset(nohoR.dimen.noho_button_height)
    // Runs during construction, so a list view without a layout manager makes the constructor
    // throw IllegalArgumentException.
    require(recyclerView.layoutManager != null) {
      "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass a layoutProvider argument."
    }
    return Recycler.Config<ConfigureProfilesScreenRow>().apply {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher
      // Row specs that set no edges of their own get 0; the profile field spec sets its own value
      // below.
      extension(EdgesExtensionSpec<ConfigureProfilesScreenRow>().apply { default = 0 })
      enableMutations {
        dragAndDropEnabled = true
        swipeToRemoveEnabled = false
        // With long-press drag off, a drag can start only from a registered drag handle, and only
        // visible profile field rows register one.
        longPressDragEnabled = false
        // Dropping an item back where it started reports nothing. For example, 3 to 3 is skipped,
        // while 2 to 5 calls onReorderHandler(2, 5).
        onDragDrop { fromPosition, toPosition ->
          if (shouldProcessReorder(fromPosition, toPosition)) onReorderHandler(fromPosition, toPosition)
        }
        // Rows may only be dropped over visible profile fields.
        canDropOverItem { it is ProfileFieldRow && it.viewModel.isVisible }
      }
      row(
        BinderRowSpec<ConfigureProfilesScreenRow, HelpTextRow, NohoLabel>(
          { it is HelpTextRow },
          { creatorContext ->
            NohoLabel(creatorContext.context).also { label -> label.apply(NohoLabel.Type.BODY) }
          }
        ).apply {
          // The row's string resource becomes the label text, with the learn-more text and URL
          // attached under the learn_more_link key.
          bind { _, row, label ->
            label.text = LinkSpan.Builder(label.context)
              .pattern(row.helpContentStringId, "learn_more_link")
              .url(R.string.configure_profiles_learn_more_url)
              .clickableText(R.string.configure_profiles_screen_summary_learnmore)
              .asCharSequence()
            // Without LinkMovementMethod, taps on link spans in the label would not be handled.
            label.movementMethod = LinkMovementMethod.getInstance()
            label.setPadding(0, mediumGap, 0, mediumGap)
          }
        }
      )
      row(
        BinderRowSpec<ConfigureProfilesScreenRow, AddCustomFieldButtonRow, NohoButton>(
          { it is AddCustomFieldButtonRow },
          { creatorContext ->
            NohoButton(creatorContext.context).also { button -> button.apply(NohoButtonType.SECONDARY) }
          }
        ).apply {
          // Here item is the row data and row is the button. The listener is set again on each
          // bind so a reused button calls the current item's callback.
          bind { _, item, row ->
            row.text = row.context.getString(
              R.string.configure_profiles_add_custom_field_button
            )
            row.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                item.onAddCustomField()
              }
            })
          }
        }
      )
      row(
        BinderRowSpec<ConfigureProfilesScreenRow, ListHeaderRow, NohoLabel>(
          { it is ListHeaderRow },
          { creatorContext ->
            NohoLabel(creatorContext.context).also { label -> label.apply(NohoLabel.Type.HEADING_2) }
          }
        ).apply {
          // The header label is resolved against the view's context on each bind.
          bind { _, item, header ->
            header.text = item.headerLabel.evaluate(header.context)
            header.gravity = Gravity.CENTER_VERTICAL
            header.setPadding(0, spacingFour, 0, smallGap)
          }
        }
      )
      row(
        StandardRowSpec<ConfigureProfilesScreenRow, ProfileFieldRow, NohoRow> { it is ProfileFieldRow }.apply {
          // create runs once per new view, and the nested bind runs each time data is shown in
          // that view.
          create { context ->
            view = NohoRow(context)
            bind { _, item ->
              val viewModel = item.viewModel
              view.label = viewModel.name
              view.setBackgroundColor(Color.WHITE)
              // Both branches set the accessory and the listener because views are reused. Without
              // the else branch, a reused row could keep an earlier item's disclosure arrow and
              // click action.
              if (viewModel.isConfigurable) {
                view.accessory = AccessoryType.DISCLOSURE
                view.setOnClickListener(object : DebouncedOnClickListener() {
                  override fun doClick(view: View) {
                    item.onConfigureField(viewModel.key)
                  }
                })
              } else {
                view.accessory = AccessoryType.NONE
                view.setOnClickListener(null)
              }
              // Visible fields show the menu icon, and the icon view is looked up after the icon
              // is assigned, then registered as the drag handle. Hidden fields get no icon.
              if (viewModel.isVisible) {
                view.icon = NohoRow.Icon.SimpleIcon(vectorR.drawable.icon_menu_4)
                dragHandle(view.findViewById<View>(nohoR.id.simpleIcon))
              } else {
                view.icon = null
              }
            }
          }
          edges { edges = 10 }
        }
      )
    }.setUp(recyclerView)
  }

  /**
   * Returns false only when both indices are equal, so any real move passes.
   */
  internal fun shouldProcessReorder(fromIndex: Int, toIndex: Int) = fromIndex != toIndex
}
