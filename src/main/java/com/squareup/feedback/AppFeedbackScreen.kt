package com.squareup.feedback

import android.os.Parcel
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import io.reactivex.Observable

/**
 * Takes feedback from the user in the form of a rating and text feedback.
 */
open class AppFeedbackScreen(
  appFeedbackScope: AppFeedbackScope
) : InAppFeedbackScope(appFeedbackScope), LayoutScreen, CoordinatorProvider {
  override fun screenLayout() = R.layout.app_feedback_view

  override fun provideCoordinator(view: View): Coordinator {
    // The coordinator comes from the AppFeedbackScope component found through the view's context,
    // so this screen must be shown inside that scope.
    return Components.component(view.context, AppFeedbackScope.Component::class.java)
        .appFeedbackCoordinator()
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Only the parent scope is written; CREATOR reads back exactly this one value, so the two must
    // stay in step.
    parcel.writeParcelable(parent, flags)
  }

  /**
   * This class defines screen data requirements for the feedback screen.
   */
  data class ScreenData(val showSpinner: Boolean)

  /**
   * The [Screen] [Coordinator] pair talks to an instance of this interface.
   */
  interface Runner {

    /**
     * The runner will set this [Observable] when the [ScreenData] is updated.
     */
    fun appFeedbackScreenData(): Observable<ScreenData>

    /**
     * Submit feedback including the star rating received from the user.
     */
    fun submitFeedbackAndRating(
      numStars: Int,
      feedback: String
    )

    /**
     * Back navigation for Feedback InApp User Feedback Api
     */
    fun goBackFromFeedbackScreen()
  }

  companion object {
    // Lets flow parcel and recreate this screen.
    @JvmField
    val CREATOR = object : ContainerTreeKey.PathCreator<AppFeedbackScreen>() {
      // Throws if the parcel holds a null parent.
      override fun doCreateFromParcel(source: Parcel) =
        AppFeedbackScreen(source.readParcelable(RegisterTreeKey::class.java.classLoader)!!)

      override fun newArray(size: Int): Array<AppFeedbackScreen?> = arrayOfNulls(size)
    }
  }
}
