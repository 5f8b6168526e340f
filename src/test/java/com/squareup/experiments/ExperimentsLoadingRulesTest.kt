/*
 * Checks the experiments client's response mapping and its load timing using test doubles only.
 * RawExperimentMapper gets hand-built GetExperimentResponse protos, and its results are compared
 * field by field. The loader test connects RefreshPolicyAwareRetriableExperimentsLoader to a
 * scripted repository, a four-hour policy, an always-true refresh condition and a TestScheduler.
 * It then advances virtual time and counts loads, so every wait is exact.
 */
package com.squareup.experiments

import com.squareup.experiments.ExperimentsLoadResult.Failure
import com.squareup.experiments.ExperimentsLoadResult.Success
import com.squareup.protos.feature.relay.common.Token
import com.squareup.protos.feature.relay.common.Variable
import com.squareup.protos.feature.relay.experiments.message.GetExperimentResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.SECONDS

/** The experiments client's mapping of the server's answers and its retry and refresh rules. */
class ExperimentsLoadingRulesTest {
  @Test fun responsesMapToExperimentsOfTheTokensCustomerType() {
    val mapper = RawExperimentMapper()
    val experiment = mapper.fromNetworkResponse(
      GetExperimentResponse(
        experiment_name = "exp", variant_name = "treatment", is_active = true,
        user_token = Token(token = "m", type = Token.Type.UNIT),
        variables = listOf(
          Variable(name = "limit", int_value = 7L),
          Variable(name = "on", bool_value = true),
          Variable(name = "on", string_value = "later wins")
        )
      )
    )
    // Two variables share the name "on", and the map keeps the string value that comes last.
    // int_value 7L arrives as IntVariable(7), and a UNIT token makes the customer Authenticated.
    assertEquals(
      RawExperiment(
        "exp", "treatment",
        mapOf(
          "limit" to VariableAttribute.IntVariable(7),
          "on" to VariableAttribute.StringVariable("later wins")
        ),
        true, CustomerType.Authenticated
      ),
      experiment
    )
    // A DEVICE_ID token maps to Anonymous. ANONYMOUS_VISITOR makes the mapper throw, and
    // runCatching turns that throw into its message.
    val anonymous = GetExperimentResponse(
      experiment_name = "exp", is_active = false, user_token = Token(type = Token.Type.DEVICE_ID)
    )
    assertEquals(CustomerType.Anonymous, mapper.fromNetworkResponse(anonymous).customerType)
    val visitor = anonymous.copyWithToken(Token.Type.ANONYMOUS_VISITOR)
    assertEquals(
      "Anonymous visitors are not supported on mobile",
      runCatching { mapper.fromNetworkResponse(visitor) }.exceptionOrNull()?.message
    )
  }

  @Test fun failedLoadsRetryWithDoublingBackoffThenRefreshOnThePolicysInterval() {
    val scheduler = TestScheduler()
    // Holds one scripted answer per load. A fifth load would find the deque empty, and removeFirst
    // would throw.
    val results = ArrayDeque(listOf(Failure, Failure, Success, Success))
    var loads = 0
    val repository = object : LatestExperimentsRepository {
      // fromCallable runs the counter and the dequeue only at subscription, so loads counts each
      // subscription the loader makes.
      override fun loadLatestExperiments(
        anonymousCustomer: CurrentCustomer.Anonymous,
        maybeAuthenticated: CurrentCustomer.Authenticated?
      ): Single<ExperimentsLoadResult> = Single.fromCallable { loads++; results.removeFirst() }

      override fun latestExperiments(currentCustomer: CurrentCustomer) = Observable.never<List<RawExperiment>>()
    }
    val policy = object : PeriodicRefreshPolicyProvider {
      override fun getPolicy() = PeriodicRefreshPolicy.WithInterval(4, HOURS)
    }
    val online = object : RefreshCondition {
      override val shouldRefresh = Observable.just(true)
    }
    RefreshPolicyAwareRetriableExperimentsLoader(repository, policy, online, scheduler)
      .loadLatestExperiments(CurrentCustomer.Anonymous("device"), null)
      .test()

    assertEquals(1, loads)
    // In virtual seconds, load 1 at 0 fails, load 2 at 30 fails and load 3 at 90 (30 + 60)
    // succeeds. At 89 s the count is still 2, and the 90th second triggers load 3. Load 4 comes
    // four hours later.
    scheduler.advanceTimeBy(30, SECONDS)
    assertEquals("the first retry waits 30 s", 2, loads)
    scheduler.advanceTimeBy(59, SECONDS)
    assertEquals("the second retry waits twice as long", 2, loads)
    scheduler.advanceTimeBy(1, SECONDS)
    assertEquals(3, loads)
    scheduler.advanceTimeBy(4, HOURS)
    assertEquals("after a success the next load waits the policy's interval", 4, loads)
  }

  /**
   * Keeps the name, variant, variables and active flag, and replaces only the token with one of
   * the given type.
   */
  private fun GetExperimentResponse.copyWithToken(type: Token.Type) =
    GetExperimentResponse(experiment_name, variant_name, variables, is_active, Token(type = type))
}
