/*
 * Pairs RealAccountTypeSelectionViewBuilder with ActivityScope as two top-level KClass values. The
 * shared name prefix and the _reference and _scope suffixes tie the two values together.
 */
package anvil.hint.binding.com.squareup.accountselection

import com.squareup.accountselection.RealAccountTypeSelectionViewBuilder
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_accountselection_RealAccountTypeSelectionViewBuilder_reference: KClass<RealAccountTypeSelectionViewBuilder> =
    RealAccountTypeSelectionViewBuilder::class

public val com_squareup_accountselection_RealAccountTypeSelectionViewBuilder_scope: KClass<ActivityScope> =
    ActivityScope::class
