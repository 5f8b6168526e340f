/*
 * Pairs RealFilePicker with ActivityScope as two top-level KClass values.
 */
package anvil.hint.binding.com.squareup.filepicker

import com.squareup.dagger.ActivityScope
import com.squareup.filepicker.RealFilePicker
import kotlin.reflect.KClass

internal val com_squareup_filepicker_RealFilePicker_reference: KClass<RealFilePicker> =
    RealFilePicker::class

/**
 * Its name has the same prefix as the reference value above.
 */
public val com_squareup_filepicker_RealFilePicker_scope: KClass<ActivityScope> =
    ActivityScope::class
