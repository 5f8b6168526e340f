/*
 * Records RealBottomSheetDialogViewFactory as bound in ActivityScope through two top-level KClass
 * properties, which the _reference and _scope suffixes pair by their shared prefix.
 */
package anvil.hint.binding.com.squareup.features.invoices.widgets.bottomsheet

import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.widgets.bottomsheet.RealBottomSheetDialogViewFactory
import kotlin.reflect.KClass

public val com_squareup_features_invoices_widgets_bottomsheet_RealBottomSheetDialogViewFactory_reference: KClass<RealBottomSheetDialogViewFactory> =
  RealBottomSheetDialogViewFactory::class

/**
 * ActivityScope, the scope the factory is tied to.
 */
public val com_squareup_features_invoices_widgets_bottomsheet_RealBottomSheetDialogViewFactory_scope: KClass<ActivityScope> =
  ActivityScope::class
