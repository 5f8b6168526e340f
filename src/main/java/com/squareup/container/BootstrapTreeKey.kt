package com.squareup.container

import flow.History
import mortar.MortarScope

/**
 * A [RedirectStep] that, when it finds a [BootstrapTreeKey] at the head
 * of a traversal, (a) does the bootstrap, and (b) redirects to a new
 * history, with [BootstrapTreeKey] replaced by [WaitForBootstrap].
 *
 * Any other traversal has its [WaitForBootstrap] screens filtered out.
 */
fun executeAndPopBlockingBootstrapTreeKey(workflowScope: MortarScope):
  RedirectStep =
      RedirectStep {
        // Only the top frame decides the branch. A BootstrapTreeKey anywhere lower is rejected by
        // the filter below.
        when (val head = it.destination.top<Any>()) {
          is BootstrapTreeKey -> {
            // Bootstrap runs before the redirect is returned, so it happens before
            // WaitForBootstrap reaches the history.
            workflowScope.bootstrap(head)
            val newHistory = it.destination.buildUpon()
                .apply {
                  // The BootstrapTreeKey is swapped for WaitForBootstrap, so it never stays in the
                  // back stack. The same direction is kept.
                  pop()
                  push(WaitForBootstrap)
                }
                .build()
            RedirectStep.Result(
                explanation = "Invoked and popped $head",
                command = Command.setHistory(newHistory, it.direction)
            )
          }
          is WaitForBootstrap -> null
          else -> {
            val newHistory = it.destination.buildUpon()
                .clear()
                .addAll(it.destination.framesFromBottom<Any>().filter { frame ->
                  if (frame is BootstrapTreeKey) throw IllegalStateException(
                      "BootstrapTreeKey must not be in the back stack: " + it.destination
                  )
                  frame !is WaitForBootstrap
                })
                .build()
            // Redirect only when frames were removed. Otherwise return null and let the traversal
            // go ahead unchanged.
            if (newHistory.size() < it.destination.size()) {
              RedirectStep.Result(
                  explanation = "Filtered WaitForBootstrap screens",
                  command = Command.setHistory(newHistory, it.direction)
              )
            } else null
          }
        }
      }

/**
 * A key that is never shown: entering its scope runs [doRegister] (which starts what the key
 * stands for), and then the scope destroys itself. [executeAndPopBlockingBootstrapTreeKey] runs it
 * and takes it out of the history.
 */
abstract class BootstrapTreeKey : ContainerTreeKey(), RegistersInScope, MaybePersistent {
  final override fun register(scope: MortarScope) {
    try {
      doRegister(scope)
    } finally {
      scope.destroy()
    }
  }

  protected abstract fun doRegister(scope: MortarScope)

  override fun isPersistent(): Boolean = false
}
