/*
 * Links IposSetupGuideMainActivityModule to ActivityScope with a reference property and a scope
 * property that share one name prefix.
 */
package anvil.hint.merge.com.squareup.ipossetupguide

import com.squareup.dagger.ActivityScope
import com.squareup.ipossetupguide.IposSetupGuideMainActivityModule
import kotlin.reflect.KClass

public 
    val com_squareup_ipossetupguide_IposSetupGuideMainActivityModule_reference: 
    KClass<IposSetupGuideMainActivityModule> = 
    IposSetupGuideMainActivityModule::class

/**
 * The shared prefix with the reference property is what pairs this scope with that module.
 */
public 
    val com_squareup_ipossetupguide_IposSetupGuideMainActivityModule_scope: 
    KClass<ActivityScope> = ActivityScope::class
