/*
 * Displays one of four states for other cash drawers: a loading spinner, a list of drawer rows, an
 * empty-state message or an offline message. Dependencies are injected at construction, child
 * views and the row recycler are set up in onFinishInflate, and then the view hands itself to the
 * presenter. Each show method first clears every state through hideAllViews, then reveals its own
 * views and calls presenter.takeView again. Row taps and the up, Done and back actions are all
 * passed to the presenter.
 */
package com.squareup.reports.applet.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.common.strings.R as CommonR
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.dagger.Components
import com.squareup.noho.AccessoryType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoMessageView
import com.squareup.noho.NohoRecyclerView
import com.squareup.noho.NohoRow
import com.squareup.noho.R as NohoR
import com.squareup.noho.ResizeDrawable
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.recycler.RecyclerFactory
import com.squareup.reports.applet.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.util.setVisibleOrGone
import com.squareup.vectoricons.R as VectoriconsR
import com.squareup.workflow.pos.ui.HandlesBack
import javax.inject.Inject

class OtherDrawersCardView(context: Context, attributeSet: AttributeSet) :
  LinearLayout(context, attributeSet), HandlesBack {
  @Inject lateinit var presenter: OtherDrawersScreen.Presenter
  @Inject lateinit var recyclerFactory: RecyclerFactory

  private lateinit var recycler: Recycler<DrawerRowModel>
  private lateinit var recyclerView: NohoRecyclerView

  private var actionBar: NohoActionBar? = null
  private var noOtherDrawersView: NohoMessageView? = null
  private var troubleSyncingView: NohoMessageView? = null

  private var progressBar: ProgressBar? = null
  private var openDrawersListHeader: View? = null
  private var otherDrawersListContainer: View? = null

  /**
   * Injection runs in the constructor, so presenter and recyclerFactory are set before
   * onFinishInflate reads them.
   */
  init {
    Components.component<OtherDrawersScreen.Component>(context).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    openDrawersListHeader = findViewById(R.id.open_drawers_list_header)

    // The lookup uses ?. so a missing view leaves the field null, and every later ?. call on it
    // does nothing.
    noOtherDrawersView = findViewById<NohoMessageView>(R.id.other_drawers_no_drawers)
        ?.apply {
        setDrawable(
            context?.let {
              ResizeDrawable.createFromResources(
                  it,
                  VectoriconsR.drawable.device_cash_drawer_80,
                  NohoR.dimen.noho_message_null_state_icon_height
              )
            }
        )
        setMessage(R.string.other_drawers_no_drawers)
    }

    troubleSyncingView = findViewById<NohoMessageView>(R.id.other_drawers_offline)?.apply {
      setDrawable(
          context?.let {
            ResizeDrawable.createFromResources(
                it,
                VectoriconsR.drawable.ui_triangle_warning_80,
                NohoR.dimen.noho_message_null_state_icon_height
            )
          }
      )
      setTitle(R.string.other_drawers_offline_title)
      setMessage(R.string.other_drawers_offline_message)
    }

    otherDrawersListContainer = findViewById(R.id.other_drawers_list_container)

    progressBar = findViewById(R.id.other_drawers_list_spinner)
    // The spinner is the starting state, shown until the presenter calls one of the show methods.
    progressBar?.setVisible()

    // A layout manager has to be assigned here, before the require check below and before setUp.
    recyclerView = findViewById<NohoRecyclerView>(R.id.other_drawers_recycler).apply {
      layoutManager = LinearLayoutManager(this@OtherDrawersCardView.context)
    }

    // The recycler can only be set up on a view that already has a layout manager.
    require(recyclerView.layoutManager != null) {
      "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass a layoutProvider argument."
    }

    // Row diffing is given the factory's main and background dispatchers.
    recycler = Recycler.Config<DrawerRowModel>().apply {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher

      // The predicate accepts every DrawerRowModel, so all items share this one NohoRow layout.
      row(
          BinderRowSpec<DrawerRowModel, DrawerRowModel, NohoRow>(
              { it is DrawerRowModel },
              { NohoRow(it.context) }
          ).apply {
            bind { _, item, row ->
              row.apply {
                // The text models are evaluated against the row's context each time a row is
                // bound.
                label = item.rowDateTime.evaluate(context)
                value = item.rowDestination.evaluate(context)
                accessory = AccessoryType.DISCLOSURE

                // A new listener is attached on every bind, so a recycled row always reports the
                // id of the item currently bound to it.
                setOnClickListener(object : DebouncedOnClickListener() {
                  override fun doClick(view: View) {
                    presenter.onRowSelected(item.id)
                  }
                })
              }
            }
          }
      )

      extension(EdgesExtensionSpec<DrawerRowModel>().apply {
        default = 8
      })
    }.setUp(recyclerView)

    // This is called only after the recycler exists, so the presenter can immediately call
    // showRemoteDrawers.
    presenter.takeView(this)
  }


  /**
   * If no action bar is found, nothing is configured and actionBar is left null. Both the X up
   * button and the optional Done button go through onBackPressed to the presenter.
   */
  fun setupActionBar(shouldShowActionButton: Boolean) {
    actionBar = NohoActionBar.findActionBar(this)
        ?.apply {
        config = config.buildUpon().apply {
          setUpButton(UpIcon.X) {
            onBackPressed()
          }
          setTitle(ResourceString(R.string.reports_other_drawers))
          if (shouldShowActionButton) {
            setActionButton(
                NohoActionButtonStyle.PRIMARY,
                ResourceString(CommonR.string.done)
            ) {
              onBackPressed()
            }
          }
        }.build()
    }
  }

  fun showProgressBar() {
    hideAllViews()
    otherDrawersListContainer?.setVisible()
    progressBar?.setVisible()
    presenter.takeView(this)
  }

  /**
   * Called with no argument, this shows the header and an empty list rather than the empty-state
   * message.
   */
  fun showRemoteDrawers(
    drawersList: List<DrawerRowModel> = emptyList()
  ) {
    hideAllViews()

    recycler.update { data = drawersList.toDataSource() }

    openDrawersListHeader?.setVisible()
    otherDrawersListContainer?.setVisible()

    // This must come after hideAllViews, which rebuilds the action bar without the Done button.
    setupActionBar(shouldShowActionButton = true)
    presenter.takeView(this)
  }

  /**
   * If areNoDrawers is false, every state stays hidden and the screen is left blank.
   */
  fun showNoDrawersMessage(areNoDrawers: Boolean) {
    hideAllViews()
    noOtherDrawersView?.setVisibleOrGone(areNoDrawers)

    presenter.takeView(this)
  }

  fun showTroubleSyncingMessage(isOffline: Boolean) {
    hideAllViews()
    troubleSyncingView?.setVisibleOrGone(isOffline)

    presenter.takeView(this)
  }

  /**
   * Every state view is hidden and the action bar is reset, so each show method starts from the
   * same blank layout.
   */
  private fun hideAllViews() {
    openDrawersListHeader?.setGone()
    otherDrawersListContainer?.setGone()
    setupActionBar(shouldShowActionButton = false)
    progressBar?.setGone()
    noOtherDrawersView?.setGone()
    troubleSyncingView?.setGone()
  }

  override fun onBackPressed() = presenter.onBackPressed()

  /**
   * The id is what onRowSelected receives when the row is tapped.
   */
  data class DrawerRowModel(
    val id: String,
    val rowDateTime: TextModel<CharSequence>,
    val rowDestination: TextModel<CharSequence>
  )
}
