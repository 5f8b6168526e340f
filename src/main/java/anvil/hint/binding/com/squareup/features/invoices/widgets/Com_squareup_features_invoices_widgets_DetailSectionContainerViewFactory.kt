/*
 * Publishes DetailSectionContainerViewFactory and ActivityScope as a binding hint, in a package
 * that repeats the class's own package after an anvil.hint.binding prefix.
 */
package anvil.hint.binding.com.squareup.features.invoices.widgets

import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.widgets.DetailSectionContainerViewFactory
import kotlin.reflect.KClass

/**
 * Implementation class named by the hint.
 */
public val com_squareup_features_invoices_widgets_DetailSectionContainerViewFactory_reference: KClass<DetailSectionContainerViewFactory> =
  DetailSectionContainerViewFactory::class

public val com_squareup_features_invoices_widgets_DetailSectionContainerViewFactory_scope: KClass<ActivityScope> =
  ActivityScope::class
