package com.squareup.tutorialv2

/**
 * A tutorial ready to start: the tutorial core plants the available seed of highest [priority]
 * and runs the tutorial it grows. [NONE] is no tutorial. With [replayDroppedEvents], the events
 * posted while the tutorial starts are handed to it once it runs.
 */
abstract class TutorialSeed @JvmOverloads constructor(
  val priority: Priority = Priority.USER_STARTED,
  val replayDroppedEvents: Boolean = false
) {
  /** Tutorials by precedence, lowest first: a higher one replaces a lower one that runs. */
  enum class Priority {
    /** Below every real tutorial; the core's "nothing runs". */
    LOWEST_INTERNAL,

    /** Started by the app on its own. */
    AUTO_STARTED,

    /** Started because the user asked for it. */
    USER_STARTED,
  }

  /** False only for [NONE]. */
  open val isAvailable: Boolean
    get() = true

  /** Makes the tutorial this seed stands for. */
  protected abstract fun doCreate(): Tutorial

  /** Makes the tutorial; the core calls this once, when it starts the tutorial. */
  fun plant(): Tutorial = doCreate()

  override fun toString(): String = "${javaClass.simpleName}($priority)"

  companion object {
    /** No tutorial to start. */
    @JvmField val NONE: TutorialSeed = object : TutorialSeed(Priority.LOWEST_INTERNAL) {
      override val isAvailable: Boolean
        get() = false

      override fun doCreate(): Tutorial = throw IllegalStateException("NONE has no tutorial")

      override fun toString(): String = "TutorialSeed.NONE"
    }
  }
}
