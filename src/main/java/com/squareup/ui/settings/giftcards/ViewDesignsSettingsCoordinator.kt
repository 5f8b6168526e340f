/*
 * Drives the eGift card design settings view: the action bar's X exits, the add button opens
 * add-designs, and a grid shows one image per enabled theme, each with a delete button. attach
 * stores the view first, because the lazy lookups read it. Two runner streams feed the grid: one
 * sets the column count, and the other supplies screen data that becomes ImageItem rows. Deleting
 * calls back into the runner with the current state and theme, and the grid is rebuilt when new
 * screen data arrives.
 */
package com.squareup.ui.settings.giftcards

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.coordinators.Coordinator
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.egiftcard.activation.createEGiftCardPlaceholder
import com.squareup.egiftcard.activation.generateEGiftCardEnabledThemes
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.UpIcon
import com.squareup.orderentry.DeleteButton
import com.squareup.picasso.Picasso
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.util.subscribeWith
import javax.inject.Inject

class ViewDesignsSettingsCoordinator @Inject constructor(
  private val runner: ViewDesignsSettingsScreen.Runner,
  private val picasso: Picasso,
  private val recyclerFactory: RecyclerFactory
) : Coordinator() {

  /**
   * These lazy lookups read `view`, so they must not be touched before attach assigns it.
   */
  private val actionBar: NohoActionBar by lazy { NohoActionBar.findIn(view) }
  private val addDesigns: NohoButton by lazy {
    Views.findById<NohoButton>(view, R.id.egiftcard_design_settings_add)
  }
  private val recyclerView: RecyclerView by lazy {
    Views.findById<RecyclerView>(view, R.id.egiftcard_settings_design_recyclerview)
  }
  private lateinit var view: View
  private lateinit var recycler: Recycler<ImageItem>

  override fun attach(view: View) {
    this.view = view

    actionBar.setConfig(
        NohoActionBar.Config.Builder()
        .setTitle(ResourceString(R.string.giftcards_settings_egiftcard_designs))
        .setUpButton(UpIcon.X) { runner.exitViewDesignsSettings() }
        .build()
    )

    // The debounced listener drops rapid repeat taps, so one burst of taps opens add-designs once.
    addDesigns.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        runner.showAddDesigns()
      }
    })

    val recyclerView = recyclerView
    // Fails with IllegalArgumentException when the layout gives the RecyclerView no layout
    // manager; the span-count subscription below also casts that manager to GridLayoutManager.
    require(recyclerView.layoutManager != null) {
      "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass a layoutProvider argument."
    }
    val config = Recycler.Config<ImageItem>()
    config.mainDispatcher = recyclerFactory.mainDispatcher
    config.backgroundDispatcher = recyclerFactory.backgroundDispatcher
    // One row type accepts every ImageItem, so every item uses the same image cell.
    val spec = StandardRowSpec<ImageItem, ImageItem, ViewGroup> { it is ImageItem }
    spec.create { context ->
      this.view = View.inflate(context, R.layout.egiftcard_settings_design_image, null) as ViewGroup
      val image: ImageView = this.view.findViewById(R.id.egiftcard_design_image)
      val delete: DeleteButton = this.view.findViewById(R.id.egiftcard_design_delete_button)

      // Runs for each item bound into a cell; the placeholder shows until Picasso loads the URL,
      // and fit scales the image to the ImageView's bounds.
      bind { _, item ->
        picasso.load(item.url)
            .placeholder(
                createEGiftCardPlaceholder(
                    image.resources
                )
            )
            .fit()
            .into(image)

        Views.setVisibleOrGone(delete, item.deleteEnabled)
        // The listener is replaced on every bind so it calls the current item's event, and
        // deleteEnabled is checked again when the tap happens.
        delete.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            if (item.deleteEnabled) {
              item.deleteEvent.invoke()
            }
          }
        })
      }
    }
    config.row(spec)
    recycler = config.setUp(recyclerView)

    // Each emitted count becomes the grid's span count; for example, 3 lays out three design
    // images per row.
    runner.gridColumnCount().subscribeWith(view) {
      (this.recyclerView.layoutManager as GridLayoutManager).spanCount = it
    }

    runner.screenData().subscribeWith(view) {
      onScreenData(it)
    }
  }

  private fun onScreenData(state: ScreenData) {
    // Other ScreenData states, and Settings with a null order_configuration, leave the grid's
    // current data unchanged.
    if (state is ScreenData.Settings) {
      state.order_configuration?.let {
        val enabledThemes = generateEGiftCardEnabledThemes(
                it.enabled_theme_tokens, state.all_egift_themes
            )
        // Each enabled theme becomes one item; with two enabled tokens every item shows delete,
        // and once new data arrives with a single token all delete buttons are hidden.
        recycler.data = enabledThemes.map { theme ->
          ImageItem(
              url = theme.image_url,
              // Deleting is only offered while more than one theme stays enabled.
              deleteEnabled = it.enabled_theme_tokens.size > 1,
              deleteEvent = { runner.disableTheme(state, theme) }
          )
        }.toDataSource()
      }
    }
  }

  /**
   * One grid cell: the image URL to load, whether its delete button is shown and usable, and the
   * action a delete tap runs.
   */
  data class ImageItem(
    val url: String,
    val deleteEnabled: Boolean,
    val deleteEvent: () -> Unit
  )
}
