/*
 * Pairs ConsentBannerTutorial with ActivityScope; the reference and scope values below are matched
 * by their shared name prefix.
 */
package anvil.hint.binding.com.squareup.consent.tutorial

import com.squareup.consent.tutorial.ConsentBannerTutorial
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_consent_tutorial_ConsentBannerTutorial_reference: KClass<ConsentBannerTutorial> =
    ConsentBannerTutorial::class

public val com_squareup_consent_tutorial_ConsentBannerTutorial_scope: KClass<ActivityScope> = ActivityScope::class
