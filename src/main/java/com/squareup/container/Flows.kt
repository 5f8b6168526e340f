@file:JvmName("Flows")

package com.squareup.container

import flow.Direction
import flow.Flow
import flow.History
import flow.path.Path

/**
 * Convenience functions for [Flow] that make working with the tree easier.
 */

/**
 * Returns true if this [ContainerTreeKey] is one of the bootstrap keys.
 */
fun ContainerTreeKey.isBootstrapKey() = this is BackStackedBootstrapTreeKey
    || this is BootstrapTreeKey
    || this is WaitForBootstrap

/**
 * Asserts that the current screen on the top level flow is not in the scope of [screen],
 * and then goes to [screen].
 */
fun Flow.assertNotAndGoTo(screen: ContainerTreeKey) {
  set(CalculatedKey { history ->
    val current = history.top<ContainerTreeKey>()
    // This check runs when the flow resolves the CalculatedKey against the history it holds at
    // that moment, not when assertNotAndGoTo is called, so it sees any changes queued before it.
    current.assertNotInScopeOf(screen.javaClass)

    Command.set(history, screen)
  })
}

/**
 * Asserts that the current screen on the top-level flow is in [ExpectedScreenT]'s
 * scope, then goes to [screen].
 */
inline fun <reified ExpectedScreenT : ContainerTreeKey> Flow.goFromTo(screen: ContainerTreeKey) =
    goFromTo(ExpectedScreenT::class.java, screen)

/**
 * Java-friendly, non-inlined overload of [goFromTo]. Prefer the reified version if
 * possible.
 */
fun Flow.goFromTo(
  expectedScreen: Class<out ContainerTreeKey>,
  screen: ContainerTreeKey
) {
  set(CalculatedKey("goFromTo[$expectedScreen, $screen]") { history ->
    val current = history.top<ContainerTreeKey>()
    // This is evaluated against the history current at resolution time, and Command.set is reached
    // only if it passes.
    current.assertInScopeOf(expectedScreen)

    Command.set(history, screen)
  })
}

/**
 * Asserts that the current screen on the top-level flow is in one of [expectedScreens]' scopes,
 * and then goes to [screen].
 */
fun Flow.goToFromOneOf(
  screen: ContainerTreeKey,
  vararg expectedScreens: Class<out ContainerTreeKey>
) {
  set(CalculatedKey("goFromTo[$screen, $expectedScreens]") { history ->
    val current = history.top<ContainerTreeKey>()
    // The current screen must be in the scope of at least one of expectedScreens.
    current.assertInScopeOf(*expectedScreens)

    Command.set(history, screen)
  })
}

/**
 * Asserts that the current entry is in [ExpectedScreenT]'s scope, then pops
 * the current history entry.
 *
 * Not to be used for [WorkflowTreeKey]s - it's too easy to fool yourself and think you're
 * closing the right screen when it's in fact been pushed on top of another.
 */
inline fun <reified ExpectedScreenT : ContainerTreeKey> Flow.goBackFrom()
    = goBackFrom(ExpectedScreenT::class.java)

/**
 * Java-friendly, non-inlined overload of [goBackFrom]. Prefer the reified version if
 * possible.
 */
fun Flow.goBackFrom(expectedScreen: Class<out ContainerTreeKey>) {
  set(CalculatedKey("goBackFrom[$expectedScreen]") { history ->
    val current = history.top<ContainerTreeKey>()
    // The pop happens only after this check passes at resolution time.
    current.assertInScopeOf(expectedScreen)

    Command.goBack(history)
  })
}

/**
 * Pops the top entry in the history, until it no longer matches [ScreenT]'s
 * scope.
 *
 * Not to be used for [WorkflowTreeKey]s - it's too easy to fool yourself and think
 * you're closing the right screen when it's in fact been pushed on top of another.
 * Consider [closeCard] for this use case.
 */
inline fun <reified ScreenT : Any> Flow.goBackPast() {
  // Passes the reified class as the single screen type.
  goBackPast(ScreenT::class.java)
}

/**
 * Java-friendly, non-inlined overload of [goBackPast]. Prefer the reified version if
 * possible.
 */
fun Flow.goBackPast(vararg screenTypes: Class<*>) {
  // The key name lists simple class names, for example goBackPast[FooScreen, BarScreen].
  val name = "goBackPast${screenTypes.map { it.simpleName }}"
  set(CalculatedKey(name) { history ->
    val newHistory = history.buildUpon()
        .apply { popWhile(*screenTypes) }
        .build()
    Command.setHistory(newHistory, Direction.BACKWARD)
  })
}

/**
 * Pops the top entry in the history while it matches [predicate].
 *
 * NOT to be used for [WorkflowTreeKey]s.
 * too easy to fool yourself and think you're closing the right screen
 * when it's in fact been pushed on top of another.
 * Consider [closeCard] for this use case.
 */
fun Flow.goBackWhile(predicate: (Any) -> Boolean) {
  set(CalculatedKey("goBackWhile") { history ->
    val builder = history.buildUpon()
    // Nothing here stops the loop at the bottom of the history. The predicate must return false
    // for some entry that is still present.
    while (predicate(builder.peek())) {
      builder.pop()
    }
    // BACKWARD is used even when the predicate matched nothing and the history is unchanged.
    Command.setHistory(builder.build(), Direction.BACKWARD)
  })
}

/**
 * Pops the top entry in the history, until it no longer matches one of [screenTypes]'s
 * scopes, then pushes [screen] onto the history.
 *
 * Not to be used for [WorkflowTreeKey]s - it's too easy to fool yourself and think you're closing
 * the right screen when it's in fact been pushed on top of another. Consider [closeCard] for this
 * use case.
 */
fun Flow.goBackPastAndAdd(
  direction: Direction = Direction.FORWARD,
  screen: ContainerTreeKey,
  vararg screenTypes: Class<*>
) {
  set(CalculatedKey("goBackPastAndAdd[$direction, $screen, $screenTypes]") { history ->
    val newHistory = history.buildUpon()
        .apply {
          // Popping comes before pushing, so screen is always added, even when it is itself one of
          // screenTypes.
          popWhile(*screenTypes)
          push(screen)
        }
        .build()
    Command.setHistory(newHistory, direction)
  })
}

/**
 * Java-friendly, non-inlined overload of [goBackPastAndAdd] that defaults to using
 * [Direction.FORWARD] for the direction.
 */
fun Flow.goBackPastAndAdd(
  screen: ContainerTreeKey,
  vararg screenTypes: Class<*>
) {
  // Java callers get FORWARD here because Kotlin default arguments are not visible to them.
  goBackPastAndAdd(Direction.FORWARD, screen, *screenTypes)
}

/**
 * Replaces the top entry in history with [screen]: the top entry is popped, and [screen]
 * is pushed unless it is already the new top entry.
 * The flow direction for this transition is [Direction.REPLACE] by default but can be
 * overridden by other values if a different direction should tell the layout
 * manager to trigger a different transition.
 */
fun Flow.replaceTop(screen: ContainerTreeKey, direction: Direction) {
  set(CalculatedKey("replaceTop[$screen, $direction]") { history ->
    val newHistory = history.buildUpon()
    // The old top is removed before the comparison, so the check looks at the entry beneath it.
    newHistory.pop()
    // Compares the new top with equals, so [A, B] followed by replaceTop(A) gives [A] rather than
    // [A, A].
    if (newHistory.peek() != screen) newHistory.push(screen)
    Command.setHistory(newHistory.build(), direction)
  })
}

/**
 * Java-friendly, non-inlined overload of [replaceTop] that defaults to using [Direction.REPLACE]
 * for the direction. Prefer this function if [Direction]s don't make sense for replacing
 */
fun Flow.replaceTop(screen: ContainerTreeKey) {
  // REPLACE is the default direction for Java callers and callers that don't care about the
  // transition.
  replaceTop(screen, Direction.REPLACE)
}

/**
 * If the top of the history is a @DialogScreen, it is replaced with [screen].
 * In all cases, [screen] is then pushed on top of the history.
 * @throws IllegalArgumentException if [screen] isn't a @DialogScreen
 */
fun Flow.goToDialogScreen(screen: ContainerTreeKey, direction: Direction) {
  // This runs at call time, so a non-dialog screen throws in the caller before anything is queued
  // on the flow.
  require(ContainerTreeKey.isDialogScreen(screen)) { "screen is not a @DialogScreen" }

  set(CalculatedKey("goToDialogScreen[$screen, $direction]") { history ->
    val newHistory = history.buildUpon()
    // Only a top entry that is both a Path and a @DialogScreen is popped, so dialogs replace each
    // other rather than stacking. For example, [Home, DialogA] becomes [Home, DialogB], while
    // [Home] becomes [Home, DialogB].
    if (newHistory.peek().let { it is Path && ContainerTreeKey.isDialogScreen(it) }) newHistory.pop()
    newHistory.push(screen)
    Command.setHistory(newHistory.build(), direction)
  })
}

/**
 * Closes the card for [ScreenT], setting the history calculated from the current one.
 */
inline fun <reified ScreenT : ContainerTreeKey> Flow.closeCard()
    = closeCard(ScreenT::class.java)

/**
 * Java-friendly, non-inlined overload of [closeCard]. Prefer the reified version if possible.
 */
fun Flow.closeCard(screenType: Class<out ContainerTreeKey>) {
  set(CalculatedKey("closeCard[$screenType]") { history ->
    history.closeCard(screenType)
  })
}

/**
 * Pushes [screens] as a layered stack, unless the [WorkflowTreeKey]s of [serviceName] in the
 * current history (from the bottom) already equal [screens].
 * In that case, the current history is set again with [Direction.REPLACE], which
 * will trigger a layout swap. This is useful when code wants to ensure
 * that they arrived at a set of screens and trigger UI changes to indicate this.
 */
fun Flow.ensure(screens: List<ContainerTreeKey>, serviceName: String) {
  set(CalculatedKey("ensure[${screens.asReversed()}]") { history ->
    val topScreens = history.framesFromBottom<ContainerTreeKey>()
        .filterIsInstance<WorkflowTreeKey>()
        .filter { it.runnerServiceName == serviceName }
    // List equality is ordered and element-wise, so screens must be given bottom-first, like
    // framesFromBottom.
    if (topScreens == screens) {
      // The unchanged history is set again so that REPLACE triggers a layout swap.
      Command.setHistory(history, Direction.REPLACE)
    } else {
      Command.pushLayeredStack(history, screens)
    }
  })
}

/**
 * Defers construction of a new history to run time.
 *
 * @see Command.pushStack
 */
@Deprecated(
    message = "Use pushLayeredStack",
    replaceWith = ReplaceWith("pushLayeredStack(newTop)", "com.squareup.container.pushLayeredStack"))
fun Flow.pushStack(newTop: List<ContainerTreeKey>) {
  set(CalculatedKey("pushStack[${newTop.asReversed()}]") { history ->
    Command.pushStack(history, newTop)
  })
}

/**
 * Defers construction of a new history to run time.
 *
 * @see Command.pushLayeredStack
 */
fun Flow.pushLayeredStack(newStack: List<ContainerTreeKey>) {
  set(CalculatedKey("pushLayeredStack[${newStack.asReversed()}]") { history ->
    Command.pushLayeredStack(history, newStack)
  })
}

/**
 * Defers editing of the history to run time: applies [deltas] one after the other to the
 * current history, then sets the result with [direction].
 */
fun Flow.editHistory(
    direction: Direction,
    vararg deltas: History.Builder.() -> History.Builder
) {
  set(CalculatedKey("Flow.apply[$deltas]") { history ->
    val newHistory = history.buildUpon()
        .let { old -> deltas.fold(old) { new, delta -> delta.invoke(new) } }
        .build()
    // Deltas are folded in order, and each one receives the builder returned by the previous one.
    // With no deltas, the current history is re-set with direction.
    Command.setHistory(newHistory, direction)
  })
}
