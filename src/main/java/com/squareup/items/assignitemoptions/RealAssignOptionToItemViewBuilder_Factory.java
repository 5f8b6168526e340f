/*
 * Supplies RealAssignOptionToItemViewBuilder objects assembled from six view builder dependencies:
 * EditOptionViewBuilder, SelectOptionValuesViewBuilder, SelectOptionsViewBuilder,
 * SelectVariationsToCreateViewBuilder, UpdateExistingVariationsWithAdditionalOptionViewBuilder and
 * ReviewVariationsToDeleteViewBuilder. The constructor only stores the six providers, and nothing
 * is resolved until get() runs. get() then asks every provider for its builder and hands all six
 * to newInstance, which calls the view builder's constructor. create() is a static entry point
 * equivalent to the constructor, and newInstance lets a caller that already holds the six builders
 * construct the result without any providers.
 */
package com.squareup.items.assignitemoptions;

import com.squareup.items.assignitemoptions.changeoptionvalues.ReviewVariationsToDeleteViewBuilder;
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsViewBuilder;
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesViewBuilder;
import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateViewBuilder;
import com.squareup.items.assignitemoptions.selectvariationstocreate.UpdateExistingVariationsWithAdditionalOptionViewBuilder;
import com.squareup.items.editoption.EditOptionViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAssignOptionToItemViewBuilder_Factory implements Factory<RealAssignOptionToItemViewBuilder> {
  /**
   * Each of the six provider fields is final and assigned once in the constructor, so a given
   * factory always resolves through the same providers.
   */
  private final Provider<EditOptionViewBuilder> editOptionViewFactoryProvider;

  private final Provider<SelectOptionValuesViewBuilder> selectOptionValuesViewFactoryProvider;

  private final Provider<SelectOptionsViewBuilder> selectOptionsViewFactoryProvider;

  private final Provider<SelectVariationsToCreateViewBuilder> selectVariationsToCreateViewFactoryProvider;

  private final Provider<UpdateExistingVariationsWithAdditionalOptionViewBuilder> updateExistingVariationsViewFactoryProvider;

  private final Provider<ReviewVariationsToDeleteViewBuilder> reviewVariationsToDeleteViewFactoryProvider;

  public RealAssignOptionToItemViewBuilder_Factory(
      Provider<EditOptionViewBuilder> editOptionViewFactoryProvider,
      Provider<SelectOptionValuesViewBuilder> selectOptionValuesViewFactoryProvider,
      Provider<SelectOptionsViewBuilder> selectOptionsViewFactoryProvider,
      Provider<SelectVariationsToCreateViewBuilder> selectVariationsToCreateViewFactoryProvider,
      Provider<UpdateExistingVariationsWithAdditionalOptionViewBuilder> updateExistingVariationsViewFactoryProvider,
      Provider<ReviewVariationsToDeleteViewBuilder> reviewVariationsToDeleteViewFactoryProvider) {
    // Providers are stored without a null check, so a null one only shows up later, as a
    // NullPointerException when get() dereferences it.
    this.editOptionViewFactoryProvider = editOptionViewFactoryProvider;
    this.selectOptionValuesViewFactoryProvider = selectOptionValuesViewFactoryProvider;
    this.selectOptionsViewFactoryProvider = selectOptionsViewFactoryProvider;
    this.selectVariationsToCreateViewFactoryProvider = selectVariationsToCreateViewFactoryProvider;
    this.updateExistingVariationsViewFactoryProvider = updateExistingVariationsViewFactoryProvider;
    this.reviewVariationsToDeleteViewFactoryProvider = reviewVariationsToDeleteViewFactoryProvider;
  }

  @Override
  public RealAssignOptionToItemViewBuilder get() {
    // Java evaluates arguments left to right, so the builders are requested in this fixed order.
    // Each call constructs a new RealAssignOptionToItemViewBuilder; whether the six builders
    // inside it are shared between calls depends only on what their providers return.
    return newInstance(editOptionViewFactoryProvider.get(), selectOptionValuesViewFactoryProvider.get(), selectOptionsViewFactoryProvider.get(), selectVariationsToCreateViewFactoryProvider.get(), updateExistingVariationsViewFactoryProvider.get(), reviewVariationsToDeleteViewFactoryProvider.get());
  }

  public static RealAssignOptionToItemViewBuilder_Factory create(
      Provider<EditOptionViewBuilder> editOptionViewFactoryProvider,
      Provider<SelectOptionValuesViewBuilder> selectOptionValuesViewFactoryProvider,
      Provider<SelectOptionsViewBuilder> selectOptionsViewFactoryProvider,
      Provider<SelectVariationsToCreateViewBuilder> selectVariationsToCreateViewFactoryProvider,
      Provider<UpdateExistingVariationsWithAdditionalOptionViewBuilder> updateExistingVariationsViewFactoryProvider,
      Provider<ReviewVariationsToDeleteViewBuilder> reviewVariationsToDeleteViewFactoryProvider) {
    // Static counterpart to the constructor that takes the providers in the same order. All six
    // provider types differ, so passing two of them in swapped positions would not compile.
    return new RealAssignOptionToItemViewBuilder_Factory(editOptionViewFactoryProvider, selectOptionValuesViewFactoryProvider, selectOptionsViewFactoryProvider, selectVariationsToCreateViewFactoryProvider, updateExistingVariationsViewFactoryProvider, reviewVariationsToDeleteViewFactoryProvider);
  }

  public static RealAssignOptionToItemViewBuilder newInstance(
      EditOptionViewBuilder editOptionViewFactory,
      SelectOptionValuesViewBuilder selectOptionValuesViewFactory,
      SelectOptionsViewBuilder selectOptionsViewFactory,
      SelectVariationsToCreateViewBuilder selectVariationsToCreateViewFactory,
      UpdateExistingVariationsWithAdditionalOptionViewBuilder updateExistingVariationsViewFactory,
      ReviewVariationsToDeleteViewBuilder reviewVariationsToDeleteViewFactory) {
    // The six builders reach the constructor positionally in this order. Because every parameter
    // type is distinct, any reordering that fails to match the constructor is rejected at compile
    // time rather than miswired.
    return new RealAssignOptionToItemViewBuilder(editOptionViewFactory, selectOptionValuesViewFactory, selectOptionsViewFactory, selectVariationsToCreateViewFactory, updateExistingVariationsViewFactory, reviewVariationsToDeleteViewFactory);
  }
}
