/*
 * Pairs CustomNavigationDialogShownPreferenceModule with LoggedInScope through two top-level class
 * references that share one name prefix.
 */
package anvil.hint.merge.com.squareup.moreappletworkflow

import com.squareup.dagger.LoggedInScope
import com.squareup.moreappletworkflow.CustomNavigationDialogShownPreferenceModule
import kotlin.reflect.KClass

/**
 * Names the module class, and the _scope value below it ties that class to LoggedInScope.
 */
public val com_squareup_moreappletworkflow_CustomNavigationDialogShownPreferenceModule_reference:
    KClass<CustomNavigationDialogShownPreferenceModule> = CustomNavigationDialogShownPreferenceModule::class

public val com_squareup_moreappletworkflow_CustomNavigationDialogShownPreferenceModule_scope:
    KClass<LoggedInScope> = LoggedInScope::class
