package com.squareup.ui.main

import android.content.Intent
import com.squareup.container.ContainerTreeKey
import com.squareup.container.isBootstrapKey
import com.squareup.deeplinks.DeepLinkStatus
import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import flow.Direction
import flow.Flow
import flow.History
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import mortar.MortarScope
import mortar.Scoped

/**
 * Keeps the main container's history: follows each history the container shows, replaces it with
 * the home history or a [HistoryFactory]'s history on request (and on a fresh start, when the
 * first screen is the blank [ResettingBlankScreen]), and opens the deep link an intent to the
 * activity carries once the container has shown its first screen (after a fresh start, the home
 * screens).
 */
class Historian @AssistedInject constructor(
  @Assisted private val lazyFlow: Lazy<Flow>,
  @Assisted private val nextHistory: Observable<History>,
  @Assisted private val topOfTraversalCompleting: Observable<ContainerTreeKey>,
  private val home: Home,
  private val deepLinks: DeepLinks
) : Scoped {
  private val disposables = CompositeDisposable()
  private var currentHistory: History? = null
  private var pendingIntent: Intent? = null
  private var traversalCompleted = false

  override fun onEnterScope(scope: MortarScope) {
    disposables.add(nextHistory.subscribe { currentHistory = it })
    disposables.add(topOfTraversalCompleting.take(1).subscribe { top ->
      // A fresh start shows the blank screen: it gives way to the home screens, and a deep link
      // waits until they are up (their runner's bootstrap screen has put up its own screens), so
      // that it opens on top of them.
      if (top == ResettingBlankScreen) {
        resetHistory()
        disposables.add(topOfTraversalCompleting
            .filter { it != ResettingBlankScreen && !it.isBootstrapKey() }
            .take(1)
            .subscribe { traversalCompleted = true; openPendingDeepLink() })
      } else {
        traversalCompleted = true
        openPendingDeepLink()
      }
    })
  }

  override fun onExitScope() {
    disposables.clear()
    traversalCompleted = false
  }

  /** The intent the activity was created with; its deep link opens after the first screen. */
  fun onActivityCreate(intent: Intent) {
    pendingIntent = intent
    openPendingDeepLink()
  }

  fun onActivityNewIntent(intent: Intent) {
    pendingIntent = intent
    openPendingDeepLink()
  }

  fun onHistoryChanged(history: History) {
    currentHistory = history
  }

  /** Replaces the history with the home screens. */
  fun resetHistory() {
    lazyFlow.get().setHistory(home.getHomeHistory(currentHistory), Direction.REPLACE)
  }

  /** Replaces the history with the one [temporaryStartHistory] builds on the home screens. */
  fun resetHistory(
    temporaryStartHistory: HistoryFactory,
    direction: Direction
  ) {
    lazyFlow.get().setHistory(temporaryStartHistory.createHistory(home, currentHistory), direction)
  }

  /** Stops following the container; a deep link not opened yet is dropped. */
  fun stop() {
    disposables.clear()
    pendingIntent = null
  }

  private fun openPendingDeepLink() {
    if (!traversalCompleted) return
    val uri = pendingIntent?.data ?: return
    pendingIntent = null
    val result = deepLinks.handleExternalDeepLink(uri)
    val factory = result.factory
    if (result.status == DeepLinkStatus.KNOWN && factory != null) {
      resetHistory(factory, Direction.REPLACE)
    }
  }

  @AssistedFactory
  interface Factory {
    fun create(
      lazyFlow: Lazy<Flow>,
      nextHistory: Observable<History>,
      topOfTraversalCompleting: Observable<ContainerTreeKey>
    ): Historian
  }
}
