/*
 * Chooses among the tutorial seeds offered by every creator, starts the best one in its own child
 * Mortar scope, and routes posted events and exit requests to whichever tutorial is active. The
 * creators' seeds are combined with the active pair, so a seed surfaces only when its priority
 * beats the running tutorial. A surfaced seed starts only once the container has a view. The
 * active relay is the shared state: starting a tutorial sets it on a later main-thread post, and a
 * FINISHED state or endTutorial resets it to NO_TUTORIAL_PAIR. Nothing flows until onEnterScope
 * connects allStates and ties every subscription to that scope.
 */
package com.squareup.tutorialv2

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.analytics.event.ViewEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.MortarScopes
import com.squareup.mortar.disposeOnExit
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.tutorialv2.TutorialAndPriority.Companion.NO_TUTORIAL_PAIR
import com.squareup.util.rx2.Observables
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.observables.ConnectableObservable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import timber.log.Timber

/**
 * Picks the highest-priority available tutorial, starts it in its own child scope and forwards
 * events and exit requests to it.
 */
@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealTutorialCore @Inject constructor(
  private val mainThread: MainThread,
  private val creators: @JvmSuppressWildcards List<TutorialCreator>,
  private val tutorialContainer: Lazy<TutorialContainer>,
  private val analytics: Analytics,
  @Main private val threadEnforcer: ThreadEnforcer
) : TutorialCore {

  /**
   * Child scope of the running tutorial; it is destroyed before another tutorial starts and in
   * endTutorial.
   */
  private var tutorialScope: MortarScope? = null

  /**
   * Current tutorial and its priority, starting at the NO_TUTORIAL_PAIR sentinel, which is
   * recognised by identity rather than equality.
   */
  private val active = BehaviorRelay.createDefault(NO_TUTORIAL_PAIR)!!

  private val tutorialEvents = PublishRelay.create<TutorialEvent>()!!

  private val exitRequests = PublishRelay.create<Unit>()

  /**
   * Emits seeds whose priority is strictly above the active tutorial's priority.
   */
  private val readyToStart: Observable<TutorialSeed>

  /**
   * Replays the latest state to late subscribers, but only after connect() in onEnterScope.
   */
  private val allStates: ConnectableObservable<TutorialState>

  private fun isRealTutorialPair(tutorial: TutorialAndPriority): Boolean {
    return tutorial !== NO_TUTORIAL_PAIR
  }

  init {
    val seeds = Observables.combineLatest(
        creators.map {
          // combineLatest waits for every source to emit once, so seeding each one with NONE lets
          // seeds flow before all creators have triggered.
          it.triggeredTutorial()
              .startWith(TutorialSeed.NONE)
        }
    ) {
      findRealSeeds(it)
    }

    // For example, with the active priority at 2 and the best seed at 5, the seed passes; a best
    // seed of 1 becomes NONE and is filtered. distinctUntilChanged keeps an equal seed from being
    // emitted twice in a row.
    readyToStart = Observables.combineLatest(active, seeds) { active, realSeeds ->
      maybeProduceSeed(active, realSeeds)
    }
        .filter(TutorialSeed::isAvailable)
        .distinctUntilChanged()

    allStates = active
        .filter(::isRealTutorialPair)
        .switchMap { it.tutorial.tutorialState()
          .startWith(TutorialState.CLEAR) }
        .share()
        .startWith(TutorialState.CLEAR)
        .replay(1)
  }

  override fun hasActiveTutorial(): Observable<Boolean> {
    return active.map(::isRealTutorialPair)
  }

  override fun state(): Observable<TutorialState> {
    // Observers see FINISHED as CLEAR.
    return allStates.map { if (it == TutorialState.FINISHED) TutorialState.CLEAR else it }
        .distinctUntilChanged()
  }

  override fun post(name: String) {
    post(name, null)
  }

  override fun post(
    name: String,
    value: Any?
  ) {
    threadEnforcer.confine()
    if (value == null) {
      Timber.tag("RealTutorialCore")
          .d("TutorialCore.post(): %s", name)
    } else {
      Timber.tag("RealTutorialCore")
          .d("TutorialCore.post(): %s (%s)", name, value.toString())
    }

    // Published before analytics, and forwarded only if it matches the active tutorial in
    // onEnterScope.
    tutorialEvents.accept(TutorialEvent.ValueEvent(name, value))

    when (name) {
      SHOWN_RATES_TOUR -> analytics.logEvent(
          ViewEvent(
              FP_TUTORIAL_FEE_EDUCATION, APPLET_CHECKOUT
          )
      )
      // A null value gives the string "null", which matches no case here.
      DIALOG_SCREEN_PRIMARY_TAP -> when (value.toString()) {
        EARLY_EXIT -> analytics.logEvent(
            ClickEvent(
                FP_TUTORIAL_DISMISS_UNDO,
                APPLET_CHECKOUT
            )
        )
      }
      DIALOG_SCREEN_SECONDARY_TAP -> when (value.toString()) {
        EARLY_EXIT -> analytics.logEvent(
            ClickEvent(
                FP_TUTORIAL_DISMISS_CONFIRM,
                APPLET_CHECKOUT
            )
        )
      }
    }
  }

  override fun postCancelable(
    event: String,
    action: () -> Unit
  ) {
    threadEnforcer.confine()
    val cancelable = TutorialCore.PendingAction(action)
    tutorialEvents.accept(TutorialEvent.ActionEvent(event, cancelable))
    // Runs after subscribers have synchronously received the event, so the active tutorial sees
    // the PendingAction before maybeExecute is called.
    cancelable.maybeExecute()
  }

  override fun postExitRequest() {
    threadEnforcer.confine()
    exitRequests.accept(Unit)
  }

  override fun onEnterScope(scope: MortarScope) {

    val allStatesConnection = allStates.connect()
    // Disposing on exit stops the replayed state stream when the parent scope ends.
    MortarScopes.disposeOnExit(scope, allStatesConnection)

    // Each creator must also implement Scoped, or the cast throws.
    creators.forEach { creator ->
      scope.register(creator as Scoped)
    }

    // Starts new tutorials once the container has a view.
    Observables.combineLatest(
        readyToStart,
        tutorialContainer.get()
            .hasViewNow()
    ) { seed, hasView -> if (hasView) seed else TutorialSeed.NONE }
        .filter(TutorialSeed::isAvailable)
        .subscribe {
          startTutorial(scope, it)
        }
        .disposeOnExit(scope)

    // Forwards events to the tutorial that is currently active.
    val combinedTutorialAndEvent = tutorialEvents
        .withLatestFrom(active.map { it.asTutorial() }) { event, tutorial -> event to tutorial }
        .filter { it.second === active.value?.asTutorial() }
    // withLatestFrom drops events posted before active first emits, and the identity filter drops
    // events whose paired tutorial is no longer active.
    combinedTutorialAndEvent
        .subscribe { it.first.sendToTutorial(it.second) }
        .disposeOnExit(scope)

    // Sends the exit request to the latest active pair at the moment of the request.
    exitRequests.withLatestFrom(active) { _, latest -> latest }
        .map { it.asTutorial() }
        .subscribe { it.onExitRequested() }
        .disposeOnExit(scope)

    // A finished tutorial ends the active one.
    allStates.filter { it == TutorialState.FINISHED }
        .subscribe { endTutorial() }
        .disposeOnExit(scope)
  }

  private fun findRealSeeds(maybeSeeds: Iterable<Any>): List<TutorialSeed> {
    // Removes NONE and any other unavailable seeds.
    return maybeSeeds.map { it as TutorialSeed }.filter { it.isAvailable }
  }

  private fun maybeProduceSeed(
    active: TutorialAndPriority,
    seeds: List<TutorialSeed>
  ): TutorialSeed {
    // The priority check is strict, so an equal-priority seed never replaces the running tutorial.
    // The notice runs inside the combiner, on every combination that yields a higher seed.
    return bestAvailable(seeds)
        .takeIf { it.priority > active.priority }
        ?.apply { // We're replacing a running tutorial, let it know before it disappears.
          active.tutorial.onTutorialEvent("Tutorial being replaced by one of a higher priority", null)
        } ?: TutorialSeed.NONE
  }

  /**
   * Returns the available seed with the highest priority, or [TutorialSeed.NONE].
   */
  private fun bestAvailable(realSeeds: List<TutorialSeed>): TutorialSeed {
    // Starting from NONE means a seed must beat NONE's priority, and on ties the earlier seed in
    // the list wins.
    var highest = TutorialSeed.NONE
    realSeeds.forEach { seed ->
      if (seed.isAvailable && seed.priority > highest.priority) {
        highest = seed
      }
    }
    return highest
  }

  private fun startTutorial(
    parentScope: MortarScope,
    tutorialSeed: TutorialSeed
  ) {
    // Destroying the old scope also disposes that tutorial's leftover event buffer.
    tutorialScope?.destroy()

    val tutorial = tutorialSeed.plant()
    val tutorialScope = parentScope.buildChild()
        .build("tutorial-${tutorial::class.java.simpleName}")
    tutorialScope.register(tutorial as Scoped)

    this@RealTutorialCore.tutorialScope = tutorialScope

    val buffer = mutableListOf<TutorialEvent>()
    // Events posted before the deferred activation would fail the forwarding filter, so they are
    // captured here to be replayed.
    val bufferConnection = if (tutorialSeed.replayDroppedEvents) {
      tutorialEvents.subscribe { buffer.add(it) }.apply {
        disposeOnExit(tutorialScope)
      }
    } else {
      Disposables.disposed()
    }

    // Activates the tutorial later on the main thread, then replays any buffered events.
    mainThread.post {
      // Setting active first lets the replayed events pass the identity filter.
      active.accept(TutorialAndPriority(tutorial, tutorialSeed.priority))
      // Disposing before the replay keeps the replayed events from being added to the buffer
      // again.
      bufferConnection.dispose()
      buffer.forEach { tutorialEvents.accept(it) }
    }
  }

  /**
   * Clears the child scope and resets active, which also makes hasActiveTutorial emit false.
   */
  fun endTutorial() {
    tutorialScope?.run {
      destroy()
      tutorialScope = null
    }
    active.accept(NO_TUTORIAL_PAIR)
  }

  /**
   * Subscriptions are disposed through disposeOnExit, so nothing is needed here.
   */
  override fun onExitScope() {}

  /**
   * Wraps a posted event so it can later be delivered to whichever tutorial is active at
   * forwarding time.
   */
  private sealed class TutorialEvent(val name: String) {
    class ValueEvent(
      name: String,
      val value: Any?
    ) : TutorialEvent(name) {
      override fun sendToTutorial(tutorial: Tutorial) {
        tutorial.onTutorialEvent(name, value)
      }
    }

    class ActionEvent(
      name: String,
      val action: TutorialCore.PendingAction
    ) : TutorialEvent(name) {
      override fun sendToTutorial(tutorial: Tutorial) {
        tutorial.onTutorialPendingActionEvent(name, action)
      }
    }

    abstract fun sendToTutorial(tutorial: Tutorial)
  }

  companion object {
    private const val DIALOG_SCREEN_PRIMARY_TAP = "TutorialV2DialogScreen primary tapped"
    private const val EARLY_EXIT = "EARLY_EXIT"
    private const val DIALOG_SCREEN_SECONDARY_TAP = "TutorialV2DialogScreen secondary tapped"
    private const val FP_TUTORIAL_DISMISS_UNDO = "First Payment Tutorial: Dismiss Confirmation: Continue"
    private const val FP_TUTORIAL_DISMISS_CONFIRM = "First Payment Tutorial: Dismiss Confirmation: End Walkthrough"
    private const val FP_TUTORIAL_FEE_EDUCATION = "First Payment Tutorial: Fee Education (Start)"
    private const val APPLET_CHECKOUT = "Checkout"
    private const val SHOWN_RATES_TOUR = "Shown RatesTourScreen"
  }
}
