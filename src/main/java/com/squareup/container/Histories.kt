@file:JvmName("Histories")

package com.squareup.container

import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.DialogCardScreen
import com.squareup.container.layer.DialogScreen
import com.squareup.container.layer.FullSheet
import com.squareup.container.layer.WorkflowDialogScreen
import com.squareup.util.Objects
import flow.Direction
import flow.Direction.BACKWARD
import flow.Direction.FORWARD
import flow.Direction.REPLACE
import flow.History
import java.util.ArrayDeque
import timber.log.Timber

/**
 * Frames are kept from the bottom up only until the first one that cannot be scrubbed; that frame
 * and everything above it are dropped. Returns null when even the bottom frame fails or the
 * history is empty.
 */
fun History.scrubbed(): History? {
  val builder = buildUpon().clear()
  framesFromBottom<Any>().asSequence().takeWhile(scrubbedFilter).forEach(builder::push)
  Timber.tag("Histories").d("Scrubbed $this to $builder")
  return if (builder.isEmpty) null else builder.build()
}

/**
 * peek counts from the top, so index size() - 1 is the bottom frame.
 */
fun <T : Any> History.bottom(): T = peek(size() - 1)

fun <T : ContainerTreeKey> History.popLastScreen(
  expectedFlowScreen: Class<T>
): History.Builder {
  return buildUpon().popLastScreen(expectedFlowScreen)
}

fun <T : ContainerTreeKey> History.Builder.popLastScreen(
  expectedFlowScreen: Class<T>
): History.Builder {
  // The frame is already popped when the scope assertion runs, so a failed assertion leaves this
  // builder one frame shorter.
  val toPop = pop() as ContainerTreeKey
  toPop.assertInScopeOf(expectedFlowScreen)
  return this
}

/**
 * Returns a new History with [toInsert] placed after/above every element matched by
 * [upstreamKeyMatcher]. A frame equal to [toInsert] directly above an inserted [toInsert] is
 * dropped.
 */
fun History.insertAfter(
  toInsert: ContainerTreeKey,
  upstreamKeyMatcher: (ContainerTreeKey) -> Boolean
): History {
  val historyBuilder: History.Builder = buildUpon().apply { clear() }
  var prev: ContainerTreeKey? = null
  for (frame: ContainerTreeKey in framesFromBottom<ContainerTreeKey>()) {
    // Skips an existing copy sitting right above an inserted one, so repeated calls don't stack
    // duplicates: [A, X] with A matched stays [A, X].
    if (toInsert == frame && toInsert == prev) {
      continue
    }
    historyBuilder.push(frame)
    if (upstreamKeyMatcher(frame)) {
      historyBuilder.push(toInsert)
    }
    // Reads the builder's top, so after an insertion prev is toInsert rather than the frame.
    prev = historyBuilder.peek() as ContainerTreeKey
  }
  return historyBuilder.build()
}

/**
 * Returns a new History with [toRemove] removed where it sits directly after/above an element
 * matched by [upstreamKeyMatcher].
 */
fun History.removeAfter(
  toRemove: ContainerTreeKey,
  upstreamKeyMatcher: (ContainerTreeKey) -> Boolean
): History {
  val historyBuilder: History.Builder = buildUpon().apply { clear() }
  var prev: ContainerTreeKey? = null
  for (frame: ContainerTreeKey in framesFromBottom<ContainerTreeKey>()) {
    // prev is the original frame, not what was pushed, so only the frame directly above a match is
    // checked and at most one copy goes per match.
    if (!(prev != null && upstreamKeyMatcher(prev!!) && toRemove == frame)) {
      historyBuilder.push(frame)
    }
    prev = frame
  }
  return historyBuilder.build()
}

/**
 * Removes screens from the top of the stack until the top screen is in scope of any of
 * [screenTypes], or the stack is empty.
 *
 * Related to normal [in scope][ContainerTreeKey.isInScopeOf] semantics, this means
 * that any key that is a subtype or point to a subtype will be considered a stopping point.
 */
fun History.Builder.popUntil(vararg screenTypes: Class<*>): History.Builder {
  while (!isEmpty) {
    val top = peek() as ContainerTreeKey
    // If no frame matches, the whole builder is emptied.
    if (top.isInScopeOf(*screenTypes)) break
    pop()
  }
  return this
}

/**
 * Helper to
 * 1. find the topmost frame equal to [key]
 * 2. pull the screens above that spot out of the stack
 * 3. invoke [block] on the history with the remaining screens
 * 4. put the screens back in the stack.
 *
 * If no frame equals [key], all screens are pulled out before [block] is invoked.
 *
 * Because of lack of access to the inner deque, usage of this function looks a little bit awkward
 * but is very effective...
 *
 * History = [1, 2, 3, 4, 5, 6, 7, 8]
 *
 * history.withPoppedUntil(5) {
 *     it.push(9)
 *     it.push(10)
 *     it.push(11)
 * }
 *
 * History will then be [1, 2, 3, 4, 5, 9, 10, 11, 6, 7, 8]
 */
fun History.withPoppedUntil(
  key: Any,
  block: (History.Builder) -> Unit
): History {
  val history = buildUpon()
  // Frames are pushed and popped at the deque head, so they come back in their original order.
  val poppedFrames = ArrayDeque<Any>(1)

  // Without a frame equal to key, every frame is pulled and block sees an empty builder.
  while (!history.isEmpty) {
    val frame = history.peek()!!
    if (frame == key) break
    poppedFrames.push(history.pop())
  }

  block(history)

  while (!poppedFrames.isEmpty()) {
    history.push(poppedFrames.pop())
  }

  return history.build()
}

fun History.Builder.withPoppedUntil(
  key: Any,
  block: (History.Builder) -> Unit
): History.Builder {
  val poppedFrames = ArrayDeque<Any>(1)

  while (!isEmpty) {
    val frame = peek()!!
    if (frame == key) break
    poppedFrames.push(pop())
  }

  block(this)

  while (!poppedFrames.isEmpty()) {
    push(poppedFrames.pop())
  }

  return this
}

fun History.Builder.withPoppedUntil(
  predicate: (Any) -> Boolean,
  block: (History.Builder) -> Unit
): History.Builder {
  val poppedFrames = ArrayDeque<Any>(1)

  while (!isEmpty) {
    val frame = peek()!!
    if (predicate(frame)) break
    poppedFrames.push(pop())
  }

  block(this)

  while (!poppedFrames.isEmpty()) {
    push(poppedFrames.pop())
  }

  return this
}

/**
 * Removes screens from the top of the stack while the top screen of the stack is in scope of any
 * of the types provided in [screenTypes].
 */
fun History.Builder.popWhile(vararg screenTypes: Class<*>): History.Builder {
  while (!isEmpty) {
    val top = peek() as ContainerTreeKey
    if (!top.isInScopeOf(*screenTypes)) break
    pop()
  }
  return this
}

/**
 * Returns a [Command] that pops every key whose path includes a [CardScreen] off the top of the
 * history. The top key must be in scope of [screenType].
 */
fun History.closeCard(screenType: Class<out ContainerTreeKey>): Command {
  val key = top<ContainerTreeKey>()
  key.assertInScopeOf(screenType)

  val newHistory = this.buildUpon()
  var toPop: ContainerTreeKey
  while (true) {
    toPop = newHistory.peek() as ContainerTreeKey
    // Checks every element of the key's path, not only the key itself.
    if (!toPop.pathIncludesAnnotation<CardScreen>()) {
      break
    }
    // Toss the current key, we're going to reveal what lies beneath.
    newHistory.pop()
  }
  return Command.setHistory(newHistory.build(), Direction.BACKWARD)
}

/**
 * Returns a [Command] that pops every key whose path includes a [CardScreen], [DialogScreen] or
 * [DialogCardScreen] off the top of the history. The top key must be in scope of [screenType].
 */
fun History.closeCardAndDialog(screenType: Class<out ContainerTreeKey>): Command {
  val key = top<ContainerTreeKey>()
  key.assertInScopeOf(screenType)

  val newHistory = this.buildUpon()
  var toPop: ContainerTreeKey
  while (true) {
    toPop = newHistory.peek() as ContainerTreeKey
    if (!toPop.pathIncludesAnyAnnotationOf(CardScreen::class.java, DialogScreen::class.java,
            DialogCardScreen::class.java)) {
      break
    }
    // Toss the current key, we're going to reveal what lies beneath.
    newHistory.pop()
  }
  return Command.setHistory(newHistory.build(), Direction.BACKWARD)
}

/**
 * Returns a [History] that keeps the existing keys below the first one that is also in [newTop]
 * and pushes the keys of [newTop] on top, its first element ending up on top. Keys already in the
 * history are reused. The direction of the change is returned along with it.
 */
fun History.pushStack(newTop: List<ContainerTreeKey>): Pair<History, Direction> {
  val stackSet = newTop.toSet()
  check(stackSet.size == newTop.size) { "newTop must not contain duplicate keys: $newTop" }
  val newFromTop = framesFromBottom<ContainerTreeKey>().filter { it in stackSet }

  val updatedStack = History.emptyBuilder()
  for (frame in framesFromBottom<ContainerTreeKey>()) {
    // Stops at the lowest frame that is also in newTop; every frame above it is dropped, even ones
    // not in newTop.
    if (frame in newFromTop) {
      break
    }
    updatedStack.push(frame)
  }

  // Pushed last to first so newTop[0] ends on top. [A, B, C, D] with newTop [E, B] gives [A, B,
  // E], FORWARD because E was not in the history.
  for (index in newTop.indices.reversed()) {
    // Reuses the history's own instance of an equal key.
    val item = if (newFromTop.indexOf(newTop[index]) > -1) {
      newFromTop[newFromTop.indexOf(newTop[index])]
    } else {
      newTop[index]
    }
    updatedStack.push(item)
  }

  val history = updatedStack.build()
  return history to when {
    top<Any>() == history.top<Any>() -> REPLACE
    newFromTop.contains(history.top()) -> BACKWARD
    else -> FORWARD
  }
}

/**
 * Returns a [History] in which the keys of [newStack], its first element on top, are placed on
 * the layers they belong to. Layers below the lowest layer of [newStack] are kept as they are.
 * Keys already in the history are reused. The direction of the change is returned along with it.
 */
fun History.pushLayeredStack(newStack: List<ContainerTreeKey>): Pair<History, Direction> {
  val stackSet = newStack.toSet()
  check(stackSet.size == newStack.size) { "newStack must not contain duplicate keys: $newStack" }

  val newFromTop = framesFromBottom<ContainerTreeKey>().filter { it in stackSet }
  val currentLayers = newFromTop.toLayers()
  val originalLayers = framesFromBottom<ContainerTreeKey>().toLayers()
  // Reversed so the first key of newStack ends on top within its layer.
  val newLayers = newStack.asReversed().toLayers()
  // Starts from TOP_LAYER, so an empty newStack keeps the layers below it and empties the dialog
  // layer.
  val lowestNewLayer = newLayers.keys.fold(TOP_LAYER) { currentLowest, next -> minOf(currentLowest, next) }

  val combinedLayers = mutableMapOf<Int, MutableList<ContainerTreeKey>>()
      .withDefault { mutableListOf() }
  // Layers below the lowest new layer are copied whole; layers at or above it that get no new keys
  // are left empty and so drop out.
  for (i in DEFAULT_LAYER..TOP_LAYER) {
    if (i < lowestNewLayer) {
      combinedLayers[i] = originalLayers[i]?.toMutableList() ?: mutableListOf()
    } else if (newLayers[i]?.isNotEmpty() == true) {
      // old stuff below the first key that is also in the new stack
      combinedLayers[i] = combinedLayers.getValue(i).apply {
        for (layer in (originalLayers[i] ?: emptyList())) {
          if (currentLayers[i]?.contains(layer) == true) {
            break
          }

          add(layer)
        }
      }
    }
  }

  for (i in DEFAULT_LAYER..TOP_LAYER) {
    // All the old stuff merged in probably already, time to toss on the new stuff
    combinedLayers[i] = combinedLayers.getValue(i).apply {
      for (next in newLayers[i].orEmpty()) {
        val current = currentLayers[i]
        val index = current?.indexOf(next) ?: -1
        add(if (index > -1) current!![index] else next)
      }
    }
  }

  val newStackBuilder = History.emptyBuilder()
  for (i in DEFAULT_LAYER..TOP_LAYER) {
    combinedLayers[i]?.takeIf { it.isNotEmpty() }?.let { newStackBuilder.addAll(it) }
  }
  val newByOld = newStackBuilder.build()
  return newByOld to when {
    top<Any>() == newByOld.top<Any>() -> REPLACE
    newFromTop.contains(newByOld.top()) -> BACKWARD
    else -> FORWARD
  }
}

/** Groups the keys by the layer their annotations place them on, keeping their order. */
private fun Iterable<ContainerTreeKey>.toLayers(): MutableMap<Int, MutableList<ContainerTreeKey>> {
  return fold(mutableMapOf()) { layers, key ->
    val layer = when {
      // Order matters: a key with several layer annotations takes the first match here.
      Objects.isAnnotated(key, CardScreen::class.java) -> CARD_LAYER
      Objects.isAnnotated(key, FullSheet::class.java) -> FULL_SHEET_LAYER
      Objects.isAnnotated(key, CardOverSheetScreen::class.java) -> CARD_OVER_SHEET_LAYER
      Objects.isAnnotated(key, DialogCardScreen::class.java) -> DIALOG_CARD_LAYER
      Objects.isAnnotated(key, DialogScreen::class.java) ||
          Objects.isAnnotated(key, WorkflowDialogScreen::class.java) -> DIALOG_LAYER
      else -> DEFAULT_LAYER
    }
    layers.apply {
      getOrPut(layer) { mutableListOf() }.add(key)
    }
  }
}

fun History.toList() = framesFromBottom<ContainerTreeKey>().toList()
fun History.Builder.toList() = build().toList()

private val scrubbedFilter = { frame: Any ->
  if (frame is Scrubbable<*>) {
    frame.canScrubSafely()
  } else {
    true
  }
}

private inline fun <reified T : Annotation> ContainerTreeKey.pathIncludesAnnotation(): Boolean {
  return elements.any { Objects.isAnnotated(it, T::class.java ) }
}

private fun ContainerTreeKey.pathIncludesAnyAnnotationOf(
  vararg annotationClasses: Class<out Annotation>
): Boolean {
  return elements.any { Objects.isAnnotatedWithAny(it, *annotationClasses) }
}

/**
 * The loops walk DEFAULT_LAYER..TOP_LAYER, so layer numbers must stay contiguous within that
 * range, and their numeric order is the stacking order from bottom to top.
 */
private const val DEFAULT_LAYER = 0
private const val DIALOG_LAYER = 5
private const val DIALOG_CARD_LAYER = 4
private const val CARD_LAYER = 1
private const val FULL_SHEET_LAYER = 2
private const val CARD_OVER_SHEET_LAYER = 3
private const val TOP_LAYER = DIALOG_LAYER
