/*
 * A navigation key that opens a feedback scope under a given parent key. Its Dagger subcomponent
 * supplies both coordinators and one shared scope runner. register hooks that runner into the
 * Mortar scope's lifecycle. Parceling writes only the parent key.
 */
package com.squareup.feedback

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.ui.WithComponent
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent
import mortar.MortarScope
import mortar.Scoped

@WithComponent(AppFeedbackScope.Component::class)
class AppFeedbackScope(private val parentKey: RegisterTreeKey) : RegisterTreeKey(),
  RegistersInScope {
  override fun getParentKey() = parentKey

  /**
   * SingleIn gives one runner per scope, so both screens share the same runner state.
   */
  @SingleIn(AppFeedbackScope::class)
  @Subcomponent(modules = [AppFeedbackScopeModule::class])
  interface Component {
    fun appFeedbackCoordinator(): AppFeedbackCoordinator
    fun appFeedbackConfirmationCoordinator(): AppFeedbackConfirmationCoordinator
    fun scopeRunner(): AppFeedbackScopeRunner
  }

  /**
   * An enclosing component implements this to create the feedback subcomponent.
   */
  interface ParentComponent {
    fun appFeedbackScope(): Component
  }

  override fun register(scope: MortarScope) {
    // Registering as Scoped gives the runner the scope's enter and exit callbacks. The cast throws
    // if the runner does not implement Scoped.
    scope.register(Components.component(scope, Component::class.java).scopeRunner() as Scoped)
  }

  override fun doWriteToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeParcelable(parentKey, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AppFeedbackScope> = object : ContainerTreeKey.PathCreator<AppFeedbackScope>() {
      override fun newArray(size: Int) = arrayOfNulls<AppFeedbackScope>(size)

      override fun doCreateFromParcel(source: Parcel) = AppFeedbackScope(
          source.readParcelable<Parcelable>(RegisterTreeKey::class.java.classLoader)!! as RegisterTreeKey
      )
    }
  }
}
