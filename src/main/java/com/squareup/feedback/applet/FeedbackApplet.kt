/*
 * Provides the feedback applet's analytics name, label and home screens; the home screens are the
 * current history with a feedback card pushed on top, or just that card when there is no history.
 */
package com.squareup.feedback.applet

import android.content.res.Resources
import com.squareup.applet.HistoryFactoryApplet
import com.squareup.container.ContainerTreeKey
import com.squareup.container.toList
import com.squareup.feedback.AppFeedbackScope
import com.squareup.feedback.R
import com.squareup.ui.main.MainActivityScope
import com.squareup.ui.main.PosContainer
import dagger.Lazy
import flow.History
import javax.inject.Inject

internal class FeedbackApplet @Inject constructor(
  container: Lazy<PosContainer>
) : HistoryFactoryApplet(container) {

  override fun getAnalyticsName(): String = "Feedback & Rating"
  override fun getText(resources: Resources): String = resources.getString(R.string.feedback_and_more)
  override fun getHomeScreens(
    currentHistory: History?
  ): List<ContainerTreeKey> {
    val mainScope = AppFeedbackScope(MainActivityScope.INSTANCE)
    val appFeedbackScreen = AppFeedbackCardScreen(mainScope)
    return if (currentHistory != null) {
      // Falls back to the single card if either call in this chain yields null.
      currentHistory.buildUpon()?.push(appFeedbackScreen)?.toList() ?: listOf(appFeedbackScreen)
    } else {
      listOf(appFeedbackScreen)
    }
  }
}
