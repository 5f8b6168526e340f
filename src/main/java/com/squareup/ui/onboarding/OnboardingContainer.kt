package com.squareup.ui.onboarding

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.squareup.container.ContainerTreeKey
import flow.Flow
import flow.History
import io.reactivex.Observable

interface OnboardingContainer {
  /**
   * Null until the container has loaded its content. provideFlow throws in that case.
   */
  val flow: Flow?

  /**
   * Returns an observable of the next history when it becomes available.
   */
  fun nextHistory(): Observable<History>

  /**
   * Go back past the first screen of [screenType].
   */
  fun goBackPast(screenType: Class<*>)

  fun pushStack(stack: List<ContainerTreeKey>)

  fun setContent(
    activity: FragmentActivity,
    savedInstanceState: Bundle?
  )

  fun onActivityDestroyed(activity: FragmentActivity)

  fun onActivityFinish()

  fun onBackPressed()
}
