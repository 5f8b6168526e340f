@file:JvmName("Com_squareup_experiments_config_ExperimentsConfigUserInfoModuleKt")

package anvil.hint.merge.com.squareup.experiments.config

import com.squareup.dagger.LoggedInScope
import com.squareup.experiments.config.ExperimentsConfigUserInfoModule
import kotlin.reflect.KClass

/**
 * @see com.squareup.experiments.config.ExperimentsConfigUserInfoModule
 */
val com_squareup_experiments_config_ExperimentsConfigUserInfoModule_reference: KClass<ExperimentsConfigUserInfoModule> = com.squareup.experiments.config.ExperimentsConfigUserInfoModule::class

/**
 * @see com.squareup.experiments.config.ExperimentsConfigUserInfoModule
 */
val com_squareup_experiments_config_ExperimentsConfigUserInfoModule_scope: KClass<LoggedInScope> = com.squareup.dagger.LoggedInScope::class
