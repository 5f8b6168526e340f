/*
 * Pairs RealFilePicker with ActivityScope as a multibinding hint: one value names the class, the
 * other the scope.
 */
package anvil.hint.multibinding.com.squareup.filepicker

import com.squareup.dagger.ActivityScope
import com.squareup.filepicker.RealFilePicker
import kotlin.reflect.KClass

/**
 * Internal visibility keeps this reference out of other modules' public API.
 */
internal val com_squareup_filepicker_RealFilePicker_reference: KClass<RealFilePicker> = RealFilePicker::class

val com_squareup_filepicker_RealFilePicker_scope: KClass<ActivityScope> = ActivityScope::class
