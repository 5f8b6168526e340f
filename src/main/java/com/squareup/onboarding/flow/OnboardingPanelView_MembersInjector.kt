/*
 * Dagger members injector that sets OnboardingPanelView's mainThread and threadEnforcer fields
 * from providers. injectMembers resolves both providers on every call. Each static helper sets one
 * field from a value that already exists, and the threadEnforcer helper carries the @Main
 * qualifier.
 */
package com.squareup.onboarding.flow

import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import dagger.MembersInjector
import dagger.internal.InjectedFieldSignature
import javax.inject.Provider

class OnboardingPanelView_MembersInjector(
  private val mainThread: Provider<MainThread>,
  private val threadEnforcer: Provider<ThreadEnforcer>
) : MembersInjector<OnboardingPanelView> {

  /**
   * Must run before the view handles renderings, since both fields are lateinit and are read while
   * rendering and while scheduling timeouts.
   */
  override fun injectMembers(instance: OnboardingPanelView) {
    instance.mainThread = mainThread.get()
    instance.threadEnforcer = threadEnforcer.get()
  }

  companion object {
    @JvmStatic
    fun create(
      mainThread: Provider<MainThread>,
      threadEnforcer: Provider<ThreadEnforcer>
    ): OnboardingPanelView_MembersInjector = OnboardingPanelView_MembersInjector(
        mainThread, threadEnforcer)

    @JvmStatic
    @InjectedFieldSignature("com.squareup.onboarding.flow.OnboardingPanelView.mainThread")
    fun injectMainThread(instance: OnboardingPanelView, mainThread: MainThread) {
      instance.mainThread = mainThread
    }

    @JvmStatic
    @Main
    @InjectedFieldSignature("com.squareup.onboarding.flow.OnboardingPanelView.threadEnforcer")
    fun injectThreadEnforcer(instance: OnboardingPanelView, threadEnforcer: ThreadEnforcer) {
      instance.threadEnforcer = threadEnforcer
    }
  }
}
