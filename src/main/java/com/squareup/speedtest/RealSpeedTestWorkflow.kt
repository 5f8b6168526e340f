/*
 * Measures card reader ping latency by sending pings one after another, then shows a pass or fail
 * sheet. While the state is Starting, render runs a timeout timer and a ping worker keyed by the
 * state's workerUuid. Each successful ping yields a new Starting state with its duration appended,
 * and that state's new uuid starts a fresh ping. Once enough samples exist, their average
 * (skipping the first) is compared with a threshold and the state moves to Finished. A ping error
 * or the timer firing also finishes the test as a failure, and Finished renders buttons that emit
 * Cancel, Retry or Continue to the parent.
 */
package com.squareup.speedtest

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cardreader.felica.FelicaSpeedTestService
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.util.Clock
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.PublisherWorker
import javax.inject.Inject
import org.reactivestreams.Publisher

/**
 * Runs a speed test [SpeedTestWorker] repeatedly, recording each duration with the
 * [SpeedTestLogger]. The average duration is taken, then the result is displayed
 * to the user.
 */
@ContributesBinding(
  boundType = SpeedTestWorkflow::class,
  scope = ActivityScope::class
)
class RealSpeedTestWorkflow @Inject constructor(
  private val felicaSpeedTestService: FelicaSpeedTestService,
  private val speedTestLogger: SpeedTestLogger,
  private val clock: Clock
) : StatefulWorkflow<SpeedTestProps, SpeedTestState, SpeedTestOutput,
    Map<PosLayering, Screen<*, *>>>(),
  SpeedTestWorkflow {

  /**
   * Whether two workers do the same work rests on workerUuid alone. The runtime keeps one ping
   * running while the uuid stays the same across renders, and starts a new one once it changes.
   */
  private inner class SpeedTestWorker(private val workerUuid: String) : PublisherWorker<SpeedTestWorkerResult>() {

    override fun doesSameWorkAs(otherWorker: Worker<*>) =
      otherWorker is SpeedTestWorker && otherWorker.workerUuid == this.workerUuid

    override fun runPublisher(): Publisher<out SpeedTestWorkerResult> {
      // Timing starts when the worker starts its publisher. A failed ping becomes the Error item,
      // so the handler below receives it instead of the stream failing.
      val startTime = clock.currentTimeMillis
      return felicaSpeedTestService.ping().map<SpeedTestWorkerResult> {
        SpeedTestWorkerResult.Success(clock.currentTimeMillis - startTime)
      }
        .onErrorReturnItem(SpeedTestWorkerResult.Error)
        .toFlowable()
    }
  }

  sealed class SpeedTestWorkerResult {
    class Success(val duration: Long) : SpeedTestWorkerResult()
    object Error : SpeedTestWorkerResult()
  }

  override fun initialState(
    props: SpeedTestProps,
    snapshot: Snapshot?
  ): SpeedTestState = SpeedTestState.Starting(
    durations = listOf()
  )

  override fun render(
    renderProps: SpeedTestProps,
    renderState: SpeedTestState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val screenState = when (renderState) {
      is SpeedTestState.Starting -> {

        // If the speed test takes longer than 2 seconds, make it fail.
        context.runningWorker(
          worker = Worker.timer(TEST_TIMEOUT_DURATION_MS),
          key = ""
        ) {
          action {
            // Ends the test as a failure, whatever durations were gathered so far.
            state = SpeedTestState.Finished(
              isSuccessful = false,
              primaryButtonText = props.primaryButtonText
            )
          }
        }

        // Each new Starting state gets its own workerUuid, so the ping
        // is treated as a completely new worker each time.
        val workerUuid = renderState.workerUuid
        context.runningWorker(
          worker = SpeedTestWorker(workerUuid),
          key = ""
        ) { result ->
          when (result) {
            is SpeedTestWorkerResult.Success -> {
              // With PING_COUNT 5, the list grows to six entries. The seventh successful ping
              // finds size 6 and finishes the test, and its own duration is neither logged nor
              // averaged.
              if (renderState.durations.size < (PING_COUNT + 1)) {
                speedTestLogger.add(result.duration)
                // The safe cast makes this action do nothing if the state has already left
                // Starting, for example after the timeout finished the test first.
                action {
                  (state as? SpeedTestState.Starting)?.let {
                    state = SpeedTestState.Starting(
                      durations = it.durations + result.duration
                    )
                  }
                }
              } else {
                // Example: durations 300, 120, 130, 140, 150, 160 drop the first and average 140,
                // which is below 160 and so counts as a success. An average of exactly 160 fails.
                val averageDuration = getAverageDuration(renderState.durations)
                val isSuccessful = averageDuration < TEST_DURATION_THRESHOLD_MS
                speedTestLogger.log(averageDuration)
                action {
                  state = SpeedTestState.Finished(
                    isSuccessful = isSuccessful,
                    primaryButtonText = props.primaryButtonText
                  )
                }
              }
            }
            is SpeedTestWorkerResult.Error ->
              action {
                state = SpeedTestState.Finished(
                  isSuccessful = false,
                  primaryButtonText = props.primaryButtonText
                )
              }
          }
        }

        SpeedTestScreen.ScreenState.StartingSpeedTest(
          onBackPress = context.eventHandler {
            setOutput(SpeedTestOutput.Cancel)
          }
        )
      }
      is SpeedTestState.Finished -> {
        // Runs on every render while Finished, discarding the durations added to the logger during
        // the Starting phase.
        speedTestLogger.clear()
        if (renderState.isSuccessful) {
          SpeedTestScreen.ScreenState.Success(
            primaryButtonText = renderState.primaryButtonText,
            onBackPress = context.eventHandler {
              setOutput(SpeedTestOutput.Cancel)
            },
            onContinuePress = context.eventHandler {
              setOutput(SpeedTestOutput.Continue)
            }
          )
        } else {
          // Failure offers Retry as well as Continue, and each press is passed straight to the
          // parent as output.
          SpeedTestScreen.ScreenState.Failure(
            primaryButtonText = renderState.primaryButtonText,
            onBackPress = context.eventHandler {
              setOutput(SpeedTestOutput.Cancel)
            },
            onRetryPress = context.eventHandler {
              setOutput(SpeedTestOutput.Retry)
            },
            onContinuePress = context.eventHandler {
              setOutput(SpeedTestOutput.Continue)
            }
          )
        }
      }
    }

    return SpeedTestScreen(screenState)
        .asLegacyScreen()
        .toPosLayer(PosLayering.SHEET)
        .withPersistence(false)
  }

  /**
   * No snapshot is written and initialState ignores any it is given, so a restored workflow
   * restarts with an empty list of durations.
   */
  override fun snapshotState(state: SpeedTestState): Snapshot? = null

  // don't count the first duration.
  private fun getAverageDuration(durations: List<Long>) = durations.drop(1).average().toLong()

  companion object {
    // Passed to Worker.timer; when it fires, the test finishes as a failure.
    private const val TEST_TIMEOUT_DURATION_MS = 2000L
    // PING_COUNT plus one durations are recorded, and the average leaves out the first of them.
    private const val PING_COUNT = 5
    // The average must be strictly below this many milliseconds to pass.
    private const val TEST_DURATION_THRESHOLD_MS = 160L
  }
}
