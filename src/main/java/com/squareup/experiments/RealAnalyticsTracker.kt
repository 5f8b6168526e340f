/*
 * Sends experiment activation, exclusion and custom-event records to the analytics service on
 * behalf of the current customer. Each record method takes one customer from the provider's Single
 * and builds a proto request carrying that customer's token and user attributes. It sends the
 * request through flatMap and passes the result to fireAndForget, which throws away the response
 * and swallows errors. Every subscription is added to the shared disposeBag, so disposing the bag
 * cancels requests that are still pending. Private extension helpers turn a customer into a Token
 * proto and an attribute map into Attribute protos.
 */
package com.squareup.experiments

import com.squareup.experiments.CurrentCustomer.Anonymous
import com.squareup.experiments.CurrentCustomer.Authenticated
import com.squareup.experiments.ExclusionReason.ExcludedFromExperiment
import com.squareup.experiments.ExclusionReason.InvalidExperimentMapping
import com.squareup.experiments.ExclusionReason.MissingExperiment
import com.squareup.experiments.VariableAttribute.BooleanVariable
import com.squareup.experiments.VariableAttribute.DoubleVariable
import com.squareup.experiments.VariableAttribute.IntVariable
import com.squareup.experiments.VariableAttribute.StringVariable
import com.squareup.protos.feature.relay.common.Attribute
import com.squareup.protos.feature.relay.common.Token
import com.squareup.protos.feature.relay.common.UserAttributes
import com.squareup.protos.feature.relay.experiments.message.ActivateExperimentRequest
import com.squareup.protos.feature.relay.experiments.message.RecordExclusionRequest
import com.squareup.protos.feature.relay.experiments.message.TrackEventRequest
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

internal class RealAnalyticsTracker(
  private val analyticsService: AnalyticsService,
  private val customerProvider: CurrentCustomerProvider,
  private val disposeBag: CompositeDisposable
) : AnalyticsTracker {

  override fun recordActivation(activationEvent: ActivationEvent) {
    // Nothing is built or sent until the provider's Single emits a customer. If that Single
    // errors, the record is silently dropped by fireAndForget.
    customerProvider
        .currentCustomer
        .map { customer ->
          ActivateExperimentRequest.Builder()
              .experiment_name(activationEvent.experimentName)
              .variant_name(activationEvent.variantName)
              .user_token(customer.extractToken())
              .user_attributes(customer.attributes.toUserAttributes())
              .build()
        }
        .flatMap(analyticsService::trackActivation)
        .fireAndForget()
  }

  override fun recordExclusion(exclusionEvent: ExclusionEvent) {
    customerProvider
        .currentCustomer
        .map { customer ->
          RecordExclusionRequest.Builder()
              .exclusion_reason(
                  when (exclusionEvent.exclusionReason) {
                    // The library's InvalidExperimentMapping reason goes to the proto's
                    // EXPERIMENT_MISCONFIGURED value, not to a value with a matching name.
                    ExcludedFromExperiment -> RecordExclusionRequest.ExclusionReason.EXCLUDED_FROM_EXPERIMENT
                    MissingExperiment -> RecordExclusionRequest.ExclusionReason.MISSING_EXPERIMENT
                    InvalidExperimentMapping -> RecordExclusionRequest.ExclusionReason.EXPERIMENT_MISCONFIGURED
                  }
              )
              .experiment_name(exclusionEvent.experimentName)
              .user_token(customer.extractToken())
              .user_attributes(customer.attributes.toUserAttributes())
              .build()
        }
        .flatMap(analyticsService::trackExclusion)
        .fireAndForget()
  }

  override fun recordEvent(metricEvent: ExperimentEvent) {
    customerProvider
        .currentCustomer
        .map { customer ->
          TrackEventRequest.Builder()
              .event_name(metricEvent.eventName)
              .event_values(metricEvent.eventAttributes.toEventAttributes())
              .user_token(customer.extractToken())
              .user_attributes(customer.attributes.toUserAttributes())
              .build()
        }
        .flatMap(analyticsService::trackEvent)
        .fireAndForget()
  }

  /**
   * ignoreElement turns the call into a Completable, so the Response is discarded, including a
   * non-2xx status. onErrorComplete then turns network or build failures into completion, so a
   * failed record is never retried or reported. The subscription stays in disposeBag until the bag
   * is cleared or disposed.
   */
  private fun Single<Response<Unit>>.fireAndForget() {
    disposeBag.add(ignoreElement()
        .onErrorComplete()
        .subscribe()
    )
  }

  private fun List<Attribute>.toUserAttributes() = UserAttributes.Builder()
      .user_attributes(this)
      .build()

  /**
   * The token value is always the customer's token. Only the type depends on the subtype:
   * Authenticated gives MERCHANT and Anonymous gives DEVICE_ID.
   */
  private fun CurrentCustomer.extractToken() = Token.Builder()
      .token(token)
      .type(when (this) {
        is Authenticated -> Token.Type.MERCHANT
        is Anonymous -> Token.Type.DEVICE_ID
      })
      .build()

  /**
   * Each map entry becomes one Attribute named by its key. The output follows the map's iteration
   * order, so an empty map gives an empty list.
   */
  private fun Map<String, VariableAttribute>.toEventAttributes() = map { entry ->
    val name = entry.key
    val attribute = entry.value

    Attribute.Builder()
        .name(name)
        .apply {
          // Exactly one typed value field is set for each known variable kind. Any other
          // VariableAttribute produces an Attribute that has only a name.
          when (attribute) {
            is IntVariable -> int_value(attribute.value)
            is BooleanVariable -> bool_value(attribute.value)
            is StringVariable -> string_value(attribute.value)
            is DoubleVariable -> double_value(attribute.value)
            else -> Unit
          }
        }
        .build()
  }
}
