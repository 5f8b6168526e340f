package com.squareup.onboarding

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.SingleIn
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.activation.ActivationResources
import com.squareup.server.activation.ActivationService
import com.squareup.thread.Main
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.observables.ConnectableObservable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Exposes an [activationResources] stream with fresh values emitted whenever [refresh] is called.
 * The stream is hot, replays the latest value, and is transformed to emit a
 * [SuccessOrFailure] instead of an error.
 */
@SingleIn(OnboardingScope::class)
internal class ActivationResourcesService @Inject constructor(
  private val activationService: ActivationService,
  @Main private val mainScheduler: Scheduler
) : Scoped {

  private val onRefresh = PublishRelay.create<Unit>()

  // Created in onEnterScope and tied to the lifetime of the onboarding scope.
  lateinit var activationResources: ConnectableObservable<SuccessOrFailure<ActivationResources>>
    private set

  private lateinit var disposable: Disposable

  override fun onEnterScope(scope: MortarScope) {
    activationResources = onRefresh
        .switchMap {
          activationService
              .resources()
              .successOrFailure()
              .toObservable()
              .observeOn(mainScheduler)
        }
        .replay(1)
    // Connecting here makes the stream hot for the whole scope, but nothing is fetched until the
    // first refresh.
    disposable = activationResources.connect()
  }

  override fun onExitScope() {
    disposable.dispose()
  }

  fun refresh() {
    // A call made before onEnterScope is lost, because the relay has no subscriber yet and keeps
    // no events.
    onRefresh.accept(Unit)
  }
}
