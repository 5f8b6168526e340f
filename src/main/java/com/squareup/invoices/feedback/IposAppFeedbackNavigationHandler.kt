/*
 * Implements the feedback flow's two exits on the activity's Flow backstack. Anvil binds it as the
 * FeedbackNavigationHandler for ActivityScope.
 */
package com.squareup.invoices.feedback

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.goBackFrom
import com.squareup.container.goBackPast
import com.squareup.dagger.ActivityScope
import com.squareup.feedback.AppFeedbackScope
import com.squareup.feedback.AppFeedbackScreen
import com.squareup.feedback.FeedbackNavigationHandler
import flow.Flow
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class IposAppFeedbackNavigationHandler @Inject constructor(
  private val flow: Flow
) : FeedbackNavigationHandler {
  override fun exitFeedback() {
    flow.goBackFrom(AppFeedbackScreen::class.java)
  }

  override fun exitFeedbackConfirmation() {
    // Unlike exitFeedback, which names only the AppFeedbackScreen class, this names the whole
    // AppFeedbackScope class, so the confirmation exit is scoped to the full feedback scope rather
    // than one screen.
    flow.goBackPast(AppFeedbackScope::class.java)
  }
}
