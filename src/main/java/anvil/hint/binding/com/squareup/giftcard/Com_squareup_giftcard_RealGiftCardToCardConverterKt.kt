/*
 * Pairs RealGiftCardToCardConverter with ActivityScope as two public top-level KClass values.
 */
package anvil.hint.binding.com.squareup.giftcard

import com.squareup.dagger.ActivityScope
import com.squareup.giftcard.RealGiftCardToCardConverter
import kotlin.reflect.KClass

public val com_squareup_giftcard_RealGiftCardToCardConverter_reference:
    KClass<RealGiftCardToCardConverter> = RealGiftCardToCardConverter::class

/**
 * Its name differs from the reference only by the _scope suffix.
 */
public val com_squareup_giftcard_RealGiftCardToCardConverter_scope: KClass<ActivityScope> =
    ActivityScope::class
