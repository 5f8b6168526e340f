/*
 * Shows a grid of gift card designs that are not yet enabled, lets the user toggle which ones to
 * add, and saves that selection through the runner. On attach it sets up the action bar and a
 * recycler row that loads each design image with Picasso and marks selected designs with a
 * checkmark and a border color. It then subscribes to the runner's column count and screen data
 * streams. Each screen data emission rebuilds every row and refreshes the save button's enabled
 * state. Row taps go through a relay and are paired with the latest screen data to choose between
 * adding and removing the tapped theme.
 */
package com.squareup.ui.settings.giftcards

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.coordinators.Coordinator
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.egiftcard.activation.createEGiftCardPlaceholder
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoButton
import com.squareup.noho.UpIcon
import com.squareup.picasso.Picasso
import com.squareup.protos.client.giftcards.EGiftTheme
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Rx2Tuples.toPair
import com.squareup.util.findById
import com.squareup.util.setVisibleOrGone
import com.squareup.util.subscribeWith
import com.squareup.widgets.MessageView
import javax.inject.Inject

class AddDesignsSettingsCoordinator @Inject constructor(
  private val runner: AddDesignsSettingsScreen.Runner,
  internal val picasso: Picasso,
  private val recyclerFactory: RecyclerFactory
) : Coordinator() {
  /**
   * Resolved on first use, which happens inside attach after view is assigned; touching it before
   * attach fails because view is lateinit.
   */
  private val actionBar: NohoActionBar by lazy { NohoActionBar.findIn(view) }

  private lateinit var view: View

  private val uploadCustom: NohoButton by lazy {
    view.findViewById<NohoButton>(R.id.egiftcard_designs_upload_custom)
  }

  private val uploadCustomNotAvailable: MessageView by lazy {
    view.findViewById<MessageView>(R.id.egiftcard_designs_upload_custom_not_available)
  }

  private val recyclerView: RecyclerView by lazy {
    view.findById<RecyclerView>(
        R.id.egiftcard_settings_design_recyclerview
    )
  }

  /**
   * Row click listeners only push the tapped theme here, so the add-or-remove decision is made
   * against the newest screen data rather than the data captured at bind time.
   */
  internal val itemClicked: PublishRelay<EGiftTheme> = PublishRelay.create()

  private lateinit var recycler: Recycler<ImageItem>

  override fun attach(view: View) {
    this.view = view

    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(
                ResourceString(
                    R.string.giftcards_settings_egiftcard_designs_add
                )
            )
            .setUpButton(UpIcon.BACK_ARROW) { runner.exitAddDesignsScreen() }
            .build()
    )

    // The layout manager has to come from the layout itself, and the span count code below casts
    // it to GridLayoutManager.
    require(recyclerView.layoutManager != null) {
      "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass a layoutProvider argument."
    }

    val config = Recycler.Config<ImageItem>()
    config.mainDispatcher = recyclerFactory.mainDispatcher
    config.backgroundDispatcher = recyclerFactory.backgroundDispatcher

    config.row(
        StandardRowSpec<ImageItem, ImageItem, ViewGroup> { it is ImageItem }.apply {
          create { context ->

            val imageView = View.inflate(
                context, R.layout.egiftcard_settings_design_image, null
            ) as ViewGroup

            // Inside the create scope this view is the row's view, not the coordinator's view
            // field.
            this.view = imageView
            val imageLayout = this.view

            val image =
              imageLayout.findViewById<ImageView>(R.id.egiftcard_design_image)
            val imageBorder =
              imageLayout.findViewById<View>(R.id.egiftcard_design_image_frame)
            val checkmark =
              imageLayout.findViewById<ImageView>(R.id.egiftcard_design_checkmark)

            // Runs each time a row is bound or reused; the child views were looked up once in
            // create.
            bind { _, imageItem -> // grab the item at the given position
              val picassoRequest = picasso.load(imageItem.url)

              val placeholderDrawable = createEGiftCardPlaceholder(image.resources)
              picassoRequest.placeholder(placeholderDrawable)
                  .fit()
                  .into(image)

              // Tags the image view with the URL it was asked to show.
              image.tag = imageItem.url

              checkmark.setVisibleOrGone(imageItem.checked)
              imageBorder.setBackgroundColor(getBorderColor(imageBorder, imageItem.checked))

              // Replaced on every bind so the listener sends the theme of the item now shown in
              // this row.
              imageLayout.setOnClickListener(object : DebouncedOnClickListener() {
                override fun doClick(v: View) {
                  itemClicked.accept(imageItem.theme)
                }
              })
            }
          }
        }
    )

    // ImageItem is a data class, so the id is derived from url, theme and checked together, and
    // selecting a design generally gives its row a different id.
    config.stableId { it.hashCode().toLong() }
    config.compareItemsContent { t1, t2 ->
      t1 == t2
    }

    recycler = config.setUp(recyclerView)
    // Removes item animations, so rebinding rows after a selection change is not animated.
    recyclerView.itemAnimator = null

    runner.gridColumnCount().subscribeWith(view) {
      // Choose how many columns we have in our grid of designs.
      (recyclerView.layoutManager as GridLayoutManager).spanCount = it
    }

    runner.addDesignsScreenData().subscribeWith(view) { state ->
      // Offer the custom upload button only when uploading is enabled, otherwise show the
      // not-available message.
      if (state.uploadEnabled) {
        uploadCustom.setVisibleOrGone(true)
        uploadCustomNotAvailable.setVisibleOrGone(false)
        uploadCustom.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            runner.showUploadCustom()
          }
        })
      } else {
        uploadCustom.setVisibleOrGone(false)
        uploadCustomNotAvailable.setVisibleOrGone(true)
      }

      // For example, disabledThemes [A, B] with themesToBeAdded [B] gives rows A unchecked and B
      // checked.
      val imageItems =
        state.disabledThemes.map { ImageItem(it.image_url, it, state.themesToBeAdded.contains(it)) }

      // The whole list is replaced on every emission; the recycler compares old and new items
      // using the stableId and content rules above.
      recycler.data = imageItems.toDataSource()

      // there also needs to be a primary button to 'save' while there are selected designs
      actionBar.setConfig(
          actionBar.config.buildUpon()
              .setActionButton(
                  NohoActionButtonStyle.PRIMARY,
                  ResourceString(
                      R.string.giftcards_settings_egiftcard_designs_add_action_button
                  ),
                  state.themesToBeAdded.size > 0
              ) { runner.saveAddThemes(state.settings) }
              .build()
      )
    }

    // withLatestFrom drops taps that arrive before the first screen data emission. For each later
    // tap it pairs the theme with the newest state, so tapping a selected design removes it and
    // tapping an unselected one adds it.
    itemClicked.withLatestFrom(
        runner.addDesignsScreenData(),
        toPair<EGiftTheme, AddDesignsSettingsScreen.AddDesignsScreenData>()
    ).subscribeWith(view) { (theme, state) ->
      if (state.themesToBeAdded.contains(theme)) {
        runner.removeTheme(theme)
      } else {
        runner.addTheme(theme)
      }
    }
  }

  /**
   * Selected designs get the selected border color resource, others the default one from the
   * giftcard resources.
   */
  @ColorInt private fun getBorderColor(
    view: View,
    checked: Boolean
  ): Int {
    return view.resources.getColor(
        if (checked) {
          R.color.egiftcard_design_border_color_selected
        } else {
          com.squareup.giftcard.R.color.egiftcard_design_border_color
        }
    )
  }

  /**
   * One grid cell: the image URL to load, the theme it represents, and whether that theme is among
   * themesToBeAdded.
   */
  data class ImageItem(
    val url: String,
    val theme: EGiftTheme,
    val checked: Boolean
  )
}
