/*
 * Turns an items deep link into either the items applet itself or a history that opens an editor
 * for a new regular item. handleExternal checks the host first, then the path; the create case
 * returns a factory whose history is built later from home and the current history.
 */
package com.squareup.ui.items

import android.net.Uri
import com.squareup.api.items.Item
import com.squareup.deeplinks.DeepLinkHandler
import com.squareup.deeplinks.DeepLinkResult
import com.squareup.deeplinks.DeepLinkStatus
import com.squareup.permissions.Permission
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import com.squareup.ui.main.buildUpon
import flow.History
import javax.inject.Inject

/**
 * Handles deep links to [ItemsApplet].
 *
 * Supports the host `items` with these paths:
 * ```
 *   (empty)
 *   /create
 *   /navigate?navigationID=createItems
 * ```
 */
class ItemsDeepLinkHandler @Inject constructor(
  private val itemsApplet: ItemsApplet
) : DeepLinkHandler {

  override fun handleExternal(uri: Uri): DeepLinkResult {
    // Kotlin string equality is exact and case sensitive, so any other host is unrecognized before
    // the path is examined.
    if (uri.host != ITEMS) return DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)

    return when {
      uri.path.isNullOrEmpty() -> DeepLinkResult(itemsApplet)
      // Example: /navigate?navigationID=createItems opens the editor, while /navigate with another
      // or no navigationID falls through to UNRECOGNIZED.
      uri.path == CREATE || (uri.path == NAVIGATE &&
          uri.getQueryParameter(NAVIGATION_ID) == CREATE_ITEMS) -> {
        DeepLinkResult(CreateItemHistoryFactory())
      }
      else -> DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)
    }
  }

  inner class CreateItemHistoryFactory : HistoryFactory {
    override fun getPermissions(): Set<Permission>? = null

    override fun createHistory(
      home: Home,
      currentHistory: History?
    ): History {
      val scope = EditItemScope(Item.Type.REGULAR, null, null)

      val screen =
        EditItemMainScreen(scope)

      // The new item editor is pushed last, on top of the home-based history built from the
      // current one.
      return home
          .buildUpon(currentHistory)
          .push(screen)
          .build()
    }
  }

  companion object {
    private const val ITEMS = "items"
    private const val CREATE = "/create"
    private const val NAVIGATE = "/navigate"
    private const val CREATE_ITEMS = "createItems"
    private const val NAVIGATION_ID = "navigationID"
  }
}
