/*
 * Resolves experiment variants for the client and reports who took part in which experiment. start
 * subscribes to customer updates, pairs each new customer with the previous one, and passes each
 * pair to the status changer; shutDown disposes that subscription. getVariant finds the registered
 * experiment and locks it in through the in-memory store. Analytics are recorded only on a first
 * lock-in made with consent, and the control variant is returned whenever the lock-in has no
 * buildable variant. Consent is read on each call, so it gates lock-in and event tracking as it
 * stands at that moment.
 */
package com.squareup.experiments

import com.squareup.experiments.experimentfinder.ContributedVariant
import com.squareup.experiments.experimentfinder.ControlOrTreatment
import com.squareup.experiments.experimentfinder.ExperimentsFinder
import com.squareup.experiments.variants.FeatureVariables
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

internal class RealExperimentsClientManager(
  private val experimentsFinder: ExperimentsFinder,
  private val inMemoryExperimentsStore: InMemoryExperimentsStore,
  private val analyticsTracker: AnalyticsTracker,
  private val currentInfoProvider: CurrentCustomerProvider,
  private val customerTypeStatusChanger: CustomerTypeStatusChanger,
  private val disposeBag: CompositeDisposable,
  private val waitScheduler: Scheduler,
  private val experimentsConsent: ExperimentsConsent
) : ExperimentsClientManager {

  override fun start() {
    disposeBag.add(
        currentInfoProvider.currentCustomerUpdates
            .scan(CustomerChangeEvent.Initial as CustomerChangeEvent) { last, current ->
              when (last) {
                CustomerChangeEvent.Initial -> CustomerChangeEvent.CustomerChange(
                    from = null,
                    to = current
                )
                is CustomerChangeEvent.CustomerChange -> CustomerChangeEvent.CustomerChange(
                    from = last.to,
                    to = current
                )
              }
            }
            .filter { it is CustomerChangeEvent.CustomerChange }
            .switchMapCompletable {
              // The filter above lets only CustomerChange through. switchMapCompletable disposes a
              // changeCustomers call that is still running when a newer customer arrives, so only
              // the latest change completes.
              val change = it as CustomerChangeEvent.CustomerChange
              customerTypeStatusChanger.changeCustomers(
                  previousCustomer = change.from,
                  newCustomer = change.to
              )
            }
            .subscribe()
    )
  }

  override fun shutDown() {
    // clear disposes the customer subscription but leaves the bag usable, so start can subscribe
    // again afterwards.
    disposeBag.clear()
  }

  override fun <E : ExperimentWithVariant<V>, V> getVariant(experimentClass: Class<E>): V {
    val (experimentName, variants) = experimentsFinder.findRegisteredExperiment(
        experimentClass.kotlin
    )

    // Passes the variant list's own validity check, so lock-in can reject a variant name or set of
    // variables that this client cannot build.
    val lockIn = variants::isVariantValid.let {
      lockInExperimentAndRecordAnalytics(experimentName, it)
    }

    return extractVariant(lockIn, variants)
  }

  override fun <E : ExperimentWithVariant<V>, V> waitForExperiment(experimentClass: Class<E>):
      Completable {
    val (experimentName) = experimentsFinder.findRegisteredExperiment(experimentClass.kotlin)
    // Waits at most one second, timed on waitScheduler. On timeout it completes normally instead
    // of failing, so callers go on with whatever the store already holds.
    return inMemoryExperimentsStore.ensureExperimentInMemory(experimentName)
        .timeout(
            /* timeout = */ 1L,
            /* timeUnit = */ TimeUnit.SECONDS,
            /* scheduler = */ waitScheduler,
            /* other = */ Completable.complete()
        )
  }

  override fun trackEvent(event: ExperimentEvent) {
    // Without consent the event is dropped, not queued.
    if (experimentsConsent.hasConsentForExperimentation.value) {
      analyticsTracker.recordEvent(event)
    }
  }

  override fun participatedExperiments(): List<ExperimentParticipation> {
    // Missing lock-ins are reported as NotAvailable, not as Excluded.
    return inMemoryExperimentsStore.snapshot()
        .lockedInExperiments
        .map { mapEntry ->
          val experimentStatus = mapEntry.value.let { lockedInExperiment ->
            when (lockedInExperiment) {
              is LockedInExperiment.Excluded -> ParticipationStatus.Excluded
              is LockedInExperiment.Missing -> ParticipationStatus.NotAvailable
              is LockedInExperiment.WithVariant ->
                ParticipationStatus.Variant(lockedInExperiment.variantName)
            }
          }

          ExperimentParticipation(
              experimentName = mapEntry.key,
              status = experimentStatus
          )
        }
  }

  override fun latestExperiments(): List<RawExperiment> {
    return inMemoryExperimentsStore.snapshot().latestExperiments
  }

  private fun <T> extractVariant(
    lockIn: LockedInExperiment,
    variants: List<ContributedVariant<T>>
  ): T =
    variants.first { it.controlOrTreatment == ControlOrTreatment.Control }
        .build(FeatureVariables.EMPTY)
        .let { defaultVariant ->
          if (lockIn is LockedInExperiment.WithVariant) {
            // A null result means the locked-in key or variables could not be built, so the
            // control default is returned.
            variants.maybeExtractVariant(
                lockedInVariantKey = lockIn.variantName,
                variables = lockIn.featureVariables
            ) ?: defaultVariant
          } else {
            defaultVariant
          }
        }

  private fun lockInExperimentAndRecordAnalytics(
    experimentName: String,
    canMapVariant: (lockedInVariantKey: String, FeatureVariables) -> Boolean
  ): LockedInExperiment {
    // This must be read before lockInExperiment runs, because that call records a lock-in for the
    // name.
    val hadLockedIn = inMemoryExperimentsStore.hasLockedIn(experimentName)
    val experimentationAllowed = experimentsConsent.hasConsentForExperimentation.value

    // With no consent and no earlier lock-in, the experiment is pinned as Excluded and no
    // analytics are sent. An earlier lock-in is still honoured after consent is withdrawn.
    if (!experimentationAllowed && !hadLockedIn) {
      inMemoryExperimentsStore.forceExcludedLockIn(experimentName)
      return LockedInExperiment.Excluded
    }

    val lockedInExperiment = inMemoryExperimentsStore.lockInExperiment(experimentName)

    // Analytics fire only on the first lock-in made with consent, so repeated getVariant calls do
    // not record duplicate events.
    if (experimentationAllowed && !hadLockedIn) {
      recordAnalyticsForCurrentLockIn(experimentName, lockedInExperiment, canMapVariant)
    }

    if (lockedInExperiment is LockedInExperiment.WithVariant &&
        !canMapVariant(lockedInExperiment.variantName, lockedInExperiment.featureVariables)
    ) {
      // An unbuildable variant is overwritten with Excluded in the store. Its analytics were
      // already sent above as InvalidExperimentMapping.
      inMemoryExperimentsStore.forceExcludedLockIn(experimentName)
      return LockedInExperiment.Excluded
    }

    return lockedInExperiment
  }

  private fun recordAnalyticsForCurrentLockIn(
    experimentName: String,
    lockedInExperiment: LockedInExperiment,
    canMapVariant: (lockedInVariantKey: String, FeatureVariables) -> Boolean
  ) {
    // Each lock-in outcome records exactly one event: an activation for a buildable variant,
    // otherwise an exclusion with its reason.
    when (lockedInExperiment) {
      LockedInExperiment.Excluded -> {
        analyticsTracker.recordExclusion(
            ExclusionEvent(
                experimentName = experimentName,
                exclusionReason = ExclusionReason.ExcludedFromExperiment
            )
        )
      }
      LockedInExperiment.Missing -> {
        analyticsTracker.recordExclusion(
            ExclusionEvent(
                experimentName,
                exclusionReason = ExclusionReason.MissingExperiment
            )
        )
      }
      is LockedInExperiment.WithVariant -> {
        when (
          canMapVariant(lockedInExperiment.variantName, lockedInExperiment.featureVariables)
        ) {
          true -> analyticsTracker.recordActivation(
              ActivationEvent(
                  experimentName = experimentName,
                  variant = lockedInExperiment.variantName
              )
          )
          false -> analyticsTracker.recordExclusion(
              ExclusionEvent(
                  experimentName = experimentName,
                  exclusionReason = ExclusionReason.InvalidExperimentMapping
              )
          )
        }
      }
    }
  }

  /**
   * Initial exists only as the scan seed, so the first real customer can be paired with a null
   * previous customer.
   */
  private sealed class CustomerChangeEvent {
    object Initial : CustomerChangeEvent()
    data class CustomerChange(
      val from: CurrentCustomer?,
      val to: CurrentCustomer
    ) : CustomerChangeEvent()
  }
}
