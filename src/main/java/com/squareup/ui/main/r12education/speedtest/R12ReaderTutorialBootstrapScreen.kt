/*
 * Bootstraps the reader tutorial by placing its key under a main-activity Scope whose builder
 * receives the workflow runner's services. When the key registers, it looks the runner up by name
 * in the scope and starts it with the stored messaging flag. That lookup relies on the runner
 * having registered its services when Scope's builder was made.
 */
package com.squareup.ui.main.r12education.speedtest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import mortar.MortarScope

/**
 * Bootstraps the reader tutorial workflow in its own scope and starts it.
 */
class R12ReaderTutorialBootstrapScreen(
  private val useUpdatingMessaging: Boolean
) : BackStackedBootstrapTreeKey() {

  /**
   * Making Scope the parent lets this key's scope reach the runner services registered in
   * Scope.buildScope.
   */
  override fun getParentKey() = Scope

  override fun doRegister(scope: MortarScope) {
    ReaderTutorialWorkflowRunner.get(scope).start(useUpdatingMessaging)
  }

  object Scope : InMainActivityScope() {
    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<Scope> = object : ContainerTreeKey.PathCreator<Scope>() {
      override fun newArray(size: Int): Array<Scope?> = arrayOfNulls(size)

      // Scope is a singleton, so restoring it always yields the same instance.
      override fun doCreateFromParcel(source: Parcel): Scope = Scope
    }

    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val builder = super.buildScope(parentScope)

      // The runner comes from the dagger component found in the parent scope and registers its
      // services on the new builder before the builder is returned.
      val runner = Components.component(
        parentScope,
        ReaderTutorialWorkflowRunner.ParentComponent::class.java
      ).readerTutorialWorkflowRunner()
      runner.registerServices(builder)

      return builder
    }
  }
}
