@file:JvmName("Com_squareup_experiments_config_ExperimentsConfigReleaseModuleKt")

package anvil.hint.merge.com.squareup.experiments.config

import com.squareup.dagger.AppScope
import com.squareup.experiments.config.ExperimentsConfigReleaseModule
import kotlin.reflect.KClass

/**
 * @see com.squareup.experiments.config.ExperimentsConfigReleaseModule
 */
val com_squareup_experiments_config_ExperimentsConfigReleaseModule_reference: KClass<ExperimentsConfigReleaseModule> = com.squareup.experiments.config.ExperimentsConfigReleaseModule::class

/**
 * @see com.squareup.experiments.config.ExperimentsConfigReleaseModule
 */
val com_squareup_experiments_config_ExperimentsConfigReleaseModule_scope: KClass<AppScope> = com.squareup.dagger.AppScope::class
