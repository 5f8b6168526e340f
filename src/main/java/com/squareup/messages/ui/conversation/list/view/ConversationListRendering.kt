/*
 * Renders a paged conversation list for one request bucket as a swipe-to-refresh container around
 * a recycler, built with Mosaic and shown through Workflow. Each new rendering rebuilds the
 * recycler model from the current rows. Each row subtype is drawn by its own component, and a
 * comparator lets the recycler match old rows to new ones. Listener and decoration setup runs once
 * per view. Scroll restoration runs on every update, and the last applied scroll position is
 * stored in a view tag so it carries over between renderings.
 */
package com.squareup.messages.ui.conversation.list.view

import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.cycler.mosaic.RecyclerUiModel
import com.squareup.cycler.mosaic.mosaicRow
import com.squareup.cycler.toDataSource
import com.squareup.messages.ui.common.views.ListScrollPosition
import com.squareup.messages.ui.common.views.disableItemAnimations
import com.squareup.messages.ui.common.views.onScrollIdled
import com.squareup.messages.ui.common.views.restoreScrollPosition
import com.squareup.messages.ui.common.views.R as CommonR
import com.squareup.messages.ui.conversation.list.data.ConversationListRow
import com.squareup.messages.ui.conversation.list.data.ConversationListRow.ActiveHeaderRow
import com.squareup.messages.ui.conversation.list.data.ConversationListRow.ConversationItemRow
import com.squareup.messages.ui.conversation.list.data.ConversationListRow.FailedLoadNextPageFooter
import com.squareup.messages.ui.conversation.list.data.ConversationListRow.InactiveHeaderRow
import com.squareup.messages.ui.conversation.list.data.ConversationListRow.LoadNextPageFooter
import com.squareup.messages.ui.conversation.list.data.ConversationListRow.LoadingNextPageFooter
import com.squareup.messages.ui.conversation.list.data.ConversationListRowComparator
import com.squareup.messages.ui.conversation.list.impl.R
import com.squareup.messages.ui.conversation.list.state.ConversationListPaginationState
import com.squareup.messages.ui.conversation.list.view.components.PicassoLocalKey
import com.squareup.messages.ui.conversation.list.view.components.activeHeader
import com.squareup.messages.ui.conversation.list.view.components.conversationListItem
import com.squareup.messages.ui.conversation.list.view.components.failedLoadMoreFooter
import com.squareup.messages.ui.conversation.list.view.components.inactiveHeader
import com.squareup.messages.ui.conversation.list.view.components.loadMoreFooter
import com.squareup.messages.ui.conversation.list.view.components.loadingMoreFooter
import com.squareup.mosaic.components.swipeToRefresh
import com.squareup.noho.NohoEdgeDecoration
import com.squareup.noho.R as NohoR
import com.squareup.protos.messenger.v2.GetConversationsRequest
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.main.NoThumborPicassoKey
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.withEntry
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow1.ui.Compatible
import com.squareup.workflow1.ui.ViewFactory

/**
 * Immutable per-update snapshot of the list; the two lambdas report refresh requests and scroll
 * changes back to the workflow.
 */
data class ConversationListRendering(
    val bucket: GetConversationsRequest.Bucket,
    val isReloadingConversations: Boolean,
    val rows: List<ConversationListRow>,
    val paginationState: ConversationListPaginationState,
    val scrollPosition: ListScrollPosition,
    val onSwipeToRefresh: () -> Unit,
    val onScrollPositionChanged: (ListScrollPosition) -> Unit,
) : LayerViewRendering<ConversationListRendering>, Compatible {
  /**
   * Keying on the bucket name means a rendering for a different bucket is not compatible, so
   * Workflow builds a fresh view instead of updating the old one and reusing its scroll tag.
   */
  override val compatibilityKey: String = Compatible.keyFor(this, bucket.name)

  /**
   * The spinner shows during a full reload and also while a next page is in flight, so either
   * condition alone keeps it visible.
   */
  val isRefreshing: Boolean
    get() = isReloadingConversations || paginationState is ConversationListPaginationState.Paginating

  /**
   * The lambda runs again for each rendering update, so anything that must not accumulate on the
   * view has to go through customOnce.
   */
  override val viewFactory: ViewFactory<ConversationListRendering> =
    mosaicViewFactory<ConversationListRendering>(NohoR.style.Theme_Noho) { rendering, env ->
      swipeToRefresh {
        id = R.id.conversation_list_swipe_refresher
        isRefreshing = rendering.isRefreshing
        onRefresh = rendering.onSwipeToRefresh

        blueprint {
          vertical {
            // A new recycler model is built on every update and inherits the surrounding Mosaic
            // locals, which the next lines extend.
            val recycler = RecyclerUiModel<_, ConversationListRow>(createParams()).locals(locals)
            recycler.id = R.id.conversation_list_recycler
            recycler.config = recyclerConfig
            recycler.data = rendering.rows.toDataSource()
            // Exposes the Picasso instance from the view environment under PicassoLocalKey so row
            // components can load avatar images.
            recycler.locals = recycler.locals.withEntry(PicassoLocalKey, env[NoThumborPicassoKey])
            // Runs only when the view is first created, because a repeated scroll-idle listener
            // registration would report each scroll more than once.
            recycler.customOnce {
              disableItemAnimations()
              onScrollIdled(rendering.onScrollPositionChanged)
              addEdgeDecorations()
            }
            // Runs on every update. It passes the position applied last time together with the
            // requested one, then stores the result so the next update compares against what was
            // actually applied.
            recycler.custom {
              val positionToRestore = getLastKnownScrollPosition(this)
              val newScrollPosition =
                restoreScrollPosition(positionToRestore, rendering.scrollPosition)
              setLastKnownScrollPosition(this, newScrollPosition)
            }
            add(recycler)
          }
        }
      }
    }

  /**
   * Returns null on the first render, before any tag is set, or if the tag holds some other type.
   */
  private fun getLastKnownScrollPosition(recyclerView: RecyclerView): ListScrollPosition? {
    return recyclerView.getTag(R.id.conversation_list_tag_last_scroll_position) as? ListScrollPosition
  }

  private fun setLastKnownScrollPosition(
    recyclerView: RecyclerView,
    position: ListScrollPosition?
  ) {
    // Passing null clears the stored position.
    recyclerView.setTag(R.id.conversation_list_tag_last_scroll_position, position)
  }

  /**
   * The comparator lets the recycler tell, when data changes, which rows are the same item and
   * which have changed content. Each mosaicRow binds one ConversationListRow subtype to the
   * component that draws it, passing only that row's fields and callbacks.
   */
  private val recyclerConfig: Recycler.Config<ConversationListRow>.() -> Unit = {
    itemComparator = ConversationListRowComparator
    mosaicRow<ConversationListRow, ActiveHeaderRow> { model -> activeHeader(model.onClick) }
    mosaicRow<ConversationListRow, InactiveHeaderRow> { model -> inactiveHeader(model.onLinkClick) }
    mosaicRow<ConversationListRow, ConversationItemRow> { model ->
      conversationListItem(
          model.initials,
          model.avatarImageUrl,
          model.medium,
          model.title,
          model.message,
          model.date,
          model.isAutomated,
          model.isUnread,
          model.isSelected,
          model.onClick
      )
    }
    mosaicRow<ConversationListRow, LoadNextPageFooter> { model -> loadMoreFooter(model.onLoadNextPage) }
    mosaicRow<ConversationListRow, LoadingNextPageFooter> { _ -> loadingMoreFooter() }
    mosaicRow<ConversationListRow, FailedLoadNextPageFooter> { model -> failedLoadMoreFooter(model.onClick) }
  }

  /**
   * Add edges to this [RecyclerView]. This should only be done once, because
   * [RecyclerView.addItemDecoration] adds an additional decoration each time its called.
   */
  private fun RecyclerView.addEdgeDecorations() {
    addItemDecoration(
        NohoEdgeDecoration(
            resources.getDimensionPixelSize(R.dimen.conversation_list_recycler_edge_height),
            ContextCompat.getColor(context, CommonR.color.market_gray_lighter),
            ConversationListEdgeProvider
        )
    )
  }

  /**
   * Stateless, so one shared instance serves every decoration and holder.
   */
  private object ConversationListEdgeProvider : NohoEdgeDecoration.EdgeProvider {
    override fun dividerPadding(
      vh: RecyclerView.ViewHolder,
      padding: Rect
    ) {
      // The inset is read from the item view's resources on each call and applied equally to both
      // sides, leaving top and bottom untouched.
      val inset =
        vh.itemView.resources.getDimensionPixelSize(R.dimen.conversation_list_recycler_edge_inset_horizontal)
      padding.left = inset
      padding.right = inset
    }

    /**
     * Returns the same value for every holder and index, including null holders, so header, item
     * and footer rows all get identical edges.
     */
    override fun edges(
      vh: RecyclerView.ViewHolder?,
      index: Int
    ) = 8
  }
}
