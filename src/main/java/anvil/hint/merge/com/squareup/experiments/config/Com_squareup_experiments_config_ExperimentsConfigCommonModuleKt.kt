@file:JvmName("Com_squareup_experiments_config_ExperimentsConfigCommonModuleKt")

package anvil.hint.merge.com.squareup.experiments.config

import com.squareup.dagger.AppScope
import com.squareup.experiments.config.ExperimentsConfigCommonModule
import kotlin.reflect.KClass

/**
 * @see com.squareup.experiments.config.ExperimentsConfigCommonModule
 */
val com_squareup_experiments_config_ExperimentsConfigCommonModule_reference: KClass<ExperimentsConfigCommonModule> = com.squareup.experiments.config.ExperimentsConfigCommonModule::class

/**
 * @see com.squareup.experiments.config.ExperimentsConfigCommonModule
 */
val com_squareup_experiments_config_ExperimentsConfigCommonModule_scope: KClass<AppScope> = com.squareup.dagger.AppScope::class
