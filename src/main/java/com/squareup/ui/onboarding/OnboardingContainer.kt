package com.squareup.ui.onboarding

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.container.ContainerTreeKey.PathCreator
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

/**
 * The key onboarding goes to when it is done; the container redirects from it to where the model
 * says onboarding leads, so it is never shown or saved.
 */
@JvmField
val EXIT: ContainerTreeKey = OnboardingExit

private object OnboardingExit : ContainerTreeKey(), MaybePersistent {
  override fun isPersistent(): Boolean = false

  override fun getName(): String = "OnboardingExit"

  override fun toString(): String = "OnboardingExit"

  @JvmField
  val CREATOR: Parcelable.Creator<OnboardingExit> = PathCreator.forSingleton(OnboardingExit)
}
