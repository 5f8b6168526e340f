/*
 * Binds the experiments consent class to the app-wide scope through a reference and scope constant
 * pair.
 */
package anvil.hint.multibinding.com.squareup.experiments.config

import com.squareup.dagger.AppScope
import com.squareup.experiments.config.RealExperimentsConsent
import kotlin.reflect.KClass

/**
 * Public class literal of the consent class.
 */
public val com_squareup_experiments_config_RealExperimentsConsent_reference: KClass<RealExperimentsConsent> =
    RealExperimentsConsent::class

/**
 * AppScope here, where the other hints in this document use activity, logged-in or logged-out
 * scopes.
 */
public val com_squareup_experiments_config_RealExperimentsConsent_scope: KClass<AppScope> = AppScope::class
