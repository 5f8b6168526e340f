/*
 * Shows a list of resources as radio rows so the user can pick one, or shows an offline panel or
 * an empty panel instead. The init block injects the recycler factory and presenter from the
 * context's component. onFinishInflate sets up the action bar and builds the recycler, so both
 * exist before the presenter is given the view on attach and pushes state through update. Checking
 * a row calls that row model's onSelected callback, and the back arrow calls presenter.onBack.
 */
package com.squareup.configure.item.resource

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.configure.item.R
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.dagger.Components
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLinearLayout
import com.squareup.noho.NohoRecyclerView
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.util.getScreenSize
import javax.inject.Inject

class ResourceSelectionView(
  context: Context,
  attrs: AttributeSet
) : LinearLayout(context, attrs),
  HasSpot {
  @Inject lateinit var recyclerFactory: RecyclerFactory
  @Inject lateinit var presenter: ResourceSelectionPresenter

  private lateinit var offlineContainer: NohoLinearLayout
  private lateinit var emptyContainer: NohoLinearLayout
  private lateinit var recyclerView: NohoRecyclerView
  private lateinit var recycler: Recycler<ResourceRowModel>

  /**
   * Injection runs in the constructor, so presenter and recyclerFactory are set before
   * onFinishInflate uses them for the back button and the recycler dispatchers.
   */
  init {
    val component: Component = Components.component(context, Component::class.java)
    component.inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    NohoActionBar.findIn(this).apply {
      val builder = config.buildUpon()
      builder.setTitle(
        ResourceString(R.string.resources_select_title)
      )
      builder.setUpButton(UpIcon.BACK_ARROW) { presenter.onBack() }
      config = builder.build()
    }

    offlineContainer = Views.findById(this, R.id.configure_item_resource_offline_container)
    emptyContainer = Views.findById(this, R.id.configure_item_resource_empty_container)

    recyclerView = Views.findById(this, R.id.configure_item_resources_recycler)
    recyclerView.layoutManager = LinearLayoutManager(context)

    require(recyclerView.layoutManager != null) {
      "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass a layoutProvider argument."
    }
    val config = Recycler.Config<ResourceRowModel>()
    config.mainDispatcher = recyclerFactory.mainDispatcher
    config.backgroundDispatcher = recyclerFactory.backgroundDispatcher
    config.row(resourceRow())
    config.extension(EdgesExtensionSpec<ResourceRowModel>().apply { default = 10 })
    recycler = config.setUp(recyclerView)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  /**
   * The presenter releases the view before the base class finishes detaching, pairing with
   * takeView in onAttachedToWindow.
   */
  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  internal fun update(
    isOffline: Boolean,
    rowModels: List<ResourceRowModel>
  ) {
    // Exactly one of the three views is visible: offline hides both others, otherwise the list
    // decides between the empty panel and the recycler.
    Views.setVisibleOrGone(offlineContainer, isOffline)

    Views.setVisibleOrGone(emptyContainer, !isOffline && rowModels.noResourcesAvailable())
    Views.setVisibleOrGone(recyclerView, !isOffline && !rowModels.noResourcesAvailable())

    // Rows are handed to the recycler even while it is hidden.
    recycler.update {
      data = rowModels.toDataSource()
    }
  }

  /**
   * A list holding only the "none-token" row counts as empty, while two rows do not. An empty list
   * throws IllegalStateException, so update must never receive one.
   */
  private fun List<ResourceRowModel>.noResourcesAvailable(): Boolean {
    check(isNotEmpty()) {
      "[rowModels] should always have at least one element as there should always be a 'None' option"
    }
    return size == 1 && first().token == "none-token"
  }

  /**
   * The matcher accepts every ResourceRowModel, and each new row is created as a radio-type
   * checkable row.
   */
  private fun resourceRow() =
    BinderRowSpec<ResourceRowModel, ResourceRowModel, NohoCheckableRow>(
      { it is ResourceRowModel },
      { creatorContext ->
        NohoCheckableRow(creatorContext.context).apply {
          type = CheckType.RADIO
        }
      }
    ).apply {
      bind { _, item, row ->
        // Reset onCheckChanged to no-op so that programmatic calls do not fire event.
        row.onCheckedChange { _, _ -> }

        row.label = item.name.evaluate(context)
        row.isChecked = item.isSelected
        // Only a change to checked calls onSelected, and unchecking a row does nothing.
        row.onCheckedChange { _, isChecked -> if (isChecked) item.onSelected() }
      }
    }

  override fun getSpot(context: Context): Spot {
    // Tablets show this screen with GROW_OVER, while other screen sizes use BELOW.
    return if (context.getScreenSize().isTablet) Spots.GROW_OVER else Spots.BELOW
  }

  interface Component {
    fun inject(view: ResourceSelectionView)
  }
}
