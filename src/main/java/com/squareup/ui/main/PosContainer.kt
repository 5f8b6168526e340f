/*
 * Declares the contract for the main activity's flow-based container. Callers watch navigation
 * through history and traversal observables, move through history with reset, go-back and push
 * calls, and forward activity lifecycle events through the onActivity methods.
 */
package com.squareup.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RedirectStep
import flow.Direction
import flow.History
import io.reactivex.Observable
import kotlin.ReplaceWith
import mortar.MortarScope

/**
 * Holds the legacy flow-based UI of the main activity.
 */
interface PosContainer {
  /**
   * Emits each next history. Use [nextScreen] to get only its top screen.
   */
  fun nextHistory(): Observable<History>

  fun setContent(
    activity: FragmentActivity,
    savedInstanceState: Bundle?
  )

  /**
   * The deprecation message gives no replacement; the deprecation applies only to
   * currentPathIncludes.
   */
  @Deprecated(
      message = "There is no good reason to ask \"what is showing right now.\""
  )
  fun currentPathIncludes(pathType: Class<out Any>): Boolean
  fun hasViewNow(): Observable<Boolean>
  fun resetHistory()
  /**
   * Takes a history factory and a direction, in place of the no-argument reset's default.
   */
  fun resetHistory(
    temporaryStartHistory: HistoryFactory,
    direction: Direction
  )
  /**
   * Takes several screen classes at once through a vararg.
   */
  fun goBackPast(vararg screenTypes: Class<*>)
  fun goBackPastWorkflow(runnerServiceName: String)

  val workflowScope: MortarScope

  fun topOfTraversalCompleting(): Observable<ContainerTreeKey>

  fun onActivityBackPressed()
  fun onActivitySave(outState: Bundle)
  fun onActivityFinish()
  fun onActivityNewIntent(intent: Intent)
  fun onActivityDestroyed(activity: FragmentActivity)
  fun stop()

  fun pushLayeredStack(
    newStack: List<ContainerTreeKey>
  )

  /**
   * Callers are pointed to pushLayeredStack with the same argument.
   */
  @Deprecated(
      message = """Use pushLayeredStack""",
      replaceWith = ReplaceWith(
          expression = "pushLayeredStack(newTop)",
          imports = arrayOf("com.squareup.ui.main.pushLayeredStack")
      )
  )
  fun pushStack(newTop: List<ContainerTreeKey>)

  interface RedirectPipelineDecorator {
    // Receives a mutable list, so implementations change the redirect steps in place by adding,
    // removing or reordering them.
    fun updatePipeline(pipeline: MutableList<RedirectStep>)
  }
}
