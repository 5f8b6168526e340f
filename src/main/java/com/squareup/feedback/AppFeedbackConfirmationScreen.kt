/*
 * A card screen in the feedback flow that confirms the user's submission and can offer a prompt to
 * rate the app on the Play Store. Its coordinator comes from the AppFeedbackScope component, and
 * its Runner streams ScreenData built by the nested Factory. Whether the Play Store section
 * appears is settled once, when ScreenData is made. Parceling stores only the parent scope, which
 * CREATOR reads back to rebuild the screen.
 */
package com.squareup.feedback

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.AppNameFormatter
import io.reactivex.Observable
import javax.inject.Inject

@CardScreen
class AppFeedbackConfirmationScreen(appFeedbackScope: AppFeedbackScope) :
  InAppFeedbackScope(appFeedbackScope),
  LayoutScreen,
  CoordinatorProvider {

  override fun screenLayout() = R.layout.app_feedback_confirmation_view

  override fun provideCoordinator(view: View): Coordinator {
    // The component is found through the view's context, so the view must be inflated inside the
    // AppFeedbackScope's Mortar context.
    return Components.component(view.context, AppFeedbackScope.Component::class.java)
        .appFeedbackConfirmationCoordinator()
  }

  override fun doWriteToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // The parent scope is the only state written, and doCreateFromParcel reads exactly this one
    // value back.
    dest.writeParcelable(parent, flags)
  }

  interface Runner {
    fun confirmationScreenData(): Observable<ScreenData>
    fun rateOnPlayStore(viewContext: Context)
    fun goBackFromAppFeedbackConfirmationScreen()
  }

  data class ScreenData(val playStoreSectionVisibility: DisplayPlayStoreSection) {
    class Factory @Inject constructor(
      private val appNameFormatter: AppNameFormatter
    ) {
      fun create(
        isMaxRating: Boolean,
        playStoreIntentAvailable: Boolean
      ): ScreenData {
        // Both conditions are needed: a max rating with no Play Store intent available still gives
        // Hide.
        return if (isMaxRating && playStoreIntentAvailable) {
          ScreenData(
              DisplayPlayStoreSection.Show(
                  appNameFormatter.getStringWithAppName(R.string.rate_on_play_store_prompt)
                      .toString()
              )
          )
        } else {
          ScreenData(DisplayPlayStoreSection.Hide)
        }
      }
    }
  }

  sealed class DisplayPlayStoreSection {
    object Hide : DisplayPlayStoreSection()
    data class Show(val promptText: String) : DisplayPlayStoreSection()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AppFeedbackConfirmationScreen> = object : ContainerTreeKey.PathCreator<AppFeedbackConfirmationScreen>() {
      override fun newArray(size: Int) = arrayOfNulls<AppFeedbackConfirmationScreen>(size)

      override fun doCreateFromParcel(source: Parcel) = AppFeedbackConfirmationScreen(
          source.readParcelable<Parcelable>(RegisterTreeKey::class.java.classLoader)!! as AppFeedbackScope
      )
    }
  }
}
