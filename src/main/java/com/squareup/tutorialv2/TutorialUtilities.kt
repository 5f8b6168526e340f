@file:JvmName("TutorialUtilities")

package com.squareup.tutorialv2

import android.view.View
import android.widget.AbsListView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.tutorialv2.view.TutorialListScrollListener
import com.squareup.tutorialv2.view.TutorialRecyclerScrollListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Adds a scroll listener to an [AbsListView] so that it can be determined if
 * the tutorial has scrolled to the target item.
 */
fun AbsListView.setupTutorialScrollListener(
  position: Int,
  onItemVisible: () -> Unit,
  condition: () -> Boolean = { true }
) {
  // An AbsListView holds only one scroll listener, so this replaces any listener set earlier,
  // including one from a previous call.
  setOnScrollListener(TutorialListScrollListener(position, onItemVisible, condition))
}

/**
 * Adds a scroll listener to a [RecyclerView] so that it can be determined if
 * the tutorial has scrolled to the target item.
 */
fun RecyclerView.setupTutorialScrollListener(
  position: Int,
  onItemVisible: () -> Unit,
  condition: () -> Boolean = { true }
) {
  // RecyclerView keeps a list of listeners, so each call adds another; calling this twice makes
  // both listeners fire.
  addOnScrollListener(TutorialRecyclerScrollListener(position, onItemVisible, condition))
}

/**
 * Requests that a view's layout be recalculated every 100 ms on the main thread
 * until the given [timeout] has elapsed.
 */
fun View.requestLayouts(
  timeout: RequestLayoutTimeout
): Disposable {
  // The first tick comes after 100 ms, so a 1000 ms timeout gives about nine or ten layout
  // requests before takeUntil completes the stream.
  val disposable = Observable.interval(
      100, TimeUnit.MILLISECONDS
  ).takeUntil(
      Observable.timer(
          timeout.millis, TimeUnit.MILLISECONDS
      )
  ).observeOn(AndroidSchedulers.mainThread())
      .subscribe {

        // Ticks arrive off the main thread; observeOn above moves them to the main thread, where
        // requestLayout must run.
        requestLayout()
      }
  // Disposing this stops the requests before the timeout.
  return disposable
}
