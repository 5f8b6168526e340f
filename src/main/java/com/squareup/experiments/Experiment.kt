package com.squareup.experiments

import com.squareup.experiments.variants.AbVariant
import com.squareup.experiments.variants.FeatureVariables

/**
 * An experiment the app registers (as a multibinding of [Experiment]) and asks its variant of
 * through [ExperimentsClient.getVariant].
 */
sealed interface Experiment {
  /** Two arms, control and treatment. */
  interface AbExperiment : Experiment, ExperimentWithVariant<AbVariant> {
    override val configuration: AbConfiguration
  }

  /** A control and at least two treatments, each with its own value of [T]. */
  interface AbnExperiment<T> : Experiment, ExperimentWithVariant<T> {
    override val configuration: AbnConfiguration<T>
  }

  /** A control and treatments whose value of [T] is built from the experiment's variables. */
  interface FeatureTest<T> : Experiment, ExperimentWithVariant<T> {
    override val configuration: FeatureTestConfiguration<T>
  }
}

/** An experiment whose variants are values of [V]. */
sealed interface ExperimentWithVariant<V> : Experiment {
  val configuration: ExperimentConfiguration
}

/** What every experiment's configuration names. */
interface ExperimentConfiguration {
  /** The experiment's name on the server. */
  val experimentName: String

  /** Who the experiment is run on. */
  val customerType: CustomerType
}

/** An A/B experiment: the server's names of its two variants. */
data class AbConfiguration(
  override val experimentName: String,
  override val customerType: CustomerType,
  val treatmentVariant: String,
  val controlVariant: String
) : ExperimentConfiguration

/** A variant's name on the server and the value it stands for. */
data class NamedVariant<T>(
  val variantName: String,
  val variant: T
)

/** An A/B/n experiment's configuration. */
data class AbnConfiguration<T>(
  override val experimentName: String,
  override val customerType: CustomerType,
  val variants: AbnVariants<T>
) : ExperimentConfiguration

/** The control, the two treatments every A/B/n experiment has, and any more. */
data class AbnVariants<T>(
  val control: NamedVariant<T>,
  val treatment: NamedVariant<T>,
  val treatment2: NamedVariant<T>,
  val moreTreatments: List<NamedVariant<T>> = emptyList()
)

/** A feature test's configuration. */
data class FeatureTestConfiguration<T>(
  override val experimentName: String,
  override val customerType: CustomerType,
  val variants: FeatureTestVariants<T>
) : ExperimentConfiguration

/** A treatment of a feature test: its value is made from the variables the server sends. */
data class FeatureTreatment<T>(
  val variantName: String,
  val variant: (FeatureVariables) -> T
)

/** The control (a plain value) and the treatments of a feature test. */
data class FeatureTestVariants<T>(
  val control: NamedVariant<T>,
  val treatments: List<FeatureTreatment<T>>
)
