/*
 * Contract for the container that hosts logged-out screens. It ties navigation through flow and
 * history to an activity's lifecycle, from setContent to onActivityDestroyed.
 */
package com.squareup.ui.loggedout

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.squareup.container.ContainerTreeKey
import flow.Flow
import flow.History
import io.reactivex.Observable

interface LoggedOutContainer {
  val context: Context
  /** Null until the content is set. */
  val flow: Flow?
  val nextHistory: Observable<History>

  /**
   * savedInstanceState is null on a fresh start, as with any Android activity.
   */
  fun setContent(
    activity: FragmentActivity,
    savedInstanceState: Bundle?
  )

  fun pushStack(newTop: List<ContainerTreeKey>)
  fun nextHistory(): Observable<History>
  fun onActivityDestroyed(activity: FragmentActivity)
  fun onActivityFinish()
  fun onBackPressed()
  fun goBackPastWorkflow(runnerServiceName: String)
}
