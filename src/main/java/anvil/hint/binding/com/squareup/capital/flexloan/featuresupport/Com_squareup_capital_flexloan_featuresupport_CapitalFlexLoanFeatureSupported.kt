/*
 * Exposes two public KClass values that pair CapitalFlexLoanFeatureSupported with ActivityScope
 * under one shared name prefix.
 */
package anvil.hint.binding.com.squareup.capital.flexloan.featuresupport

import com.squareup.capital.flexloan.featuresupport.CapitalFlexLoanFeatureSupported
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_capital_flexloan_featuresupport_CapitalFlexLoanFeatureSupported_reference: KClass<CapitalFlexLoanFeatureSupported> =
    CapitalFlexLoanFeatureSupported::class

/**
 * Its name differs from the reference value only by the _scope suffix.
 */
public val com_squareup_capital_flexloan_featuresupport_CapitalFlexLoanFeatureSupported_scope: KClass<ActivityScope> =
    ActivityScope::class
