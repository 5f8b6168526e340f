/*
 * Supplies ScalesPageEntry objects wired with the scales workflow, its view builder, the connected
 * scales repository and Features. Each get() resolves the four providers left to right and passes
 * the values to newInstance, the only place here that calls the ScalesPageEntry constructor. The
 * factory keeps only the four final provider references set at construction, so it holds no
 * per-call state.
 */
package com.squareup.ui.settings.scales;

import com.squareup.connectedscalesdata.ConnectedScalesRepository;
import com.squareup.scales.ScalesWorkflow;
import com.squareup.scales.ScalesWorkflowViewBuilder;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess") public final
class ScalesPageEntry_Factory implements Factory<ScalesPageEntry> {
  private final Provider<ScalesWorkflow> scalesWorkflowProvider;

  private final Provider<ScalesWorkflowViewBuilder> scalesWorkflowViewFactoryProvider;

  /**
   * Connected scales repository, the third argument of the page entry constructor.
   */
  private final Provider<ConnectedScalesRepository> scalesRepositoryProvider;

  private final Provider<Features> featuresProvider;

  public ScalesPageEntry_Factory(Provider<ScalesWorkflow> scalesWorkflowProvider,
      Provider<ScalesWorkflowViewBuilder> scalesWorkflowViewFactoryProvider,
      Provider<ConnectedScalesRepository> scalesRepositoryProvider,
      Provider<Features> featuresProvider) {
    this.scalesWorkflowProvider = scalesWorkflowProvider;
    this.scalesWorkflowViewFactoryProvider = scalesWorkflowViewFactoryProvider;
    this.scalesRepositoryProvider = scalesRepositoryProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Resolves all four dependencies on every call and caches nothing, so repeated calls return
   * distinct page entries.
   */
  @Override
  public ScalesPageEntry get() {
    return newInstance(scalesWorkflowProvider.get(), scalesWorkflowViewFactoryProvider.get(),
        scalesRepositoryProvider.get(), featuresProvider.get());
  }

  public static ScalesPageEntry_Factory create(
      Provider<ScalesWorkflow> scalesWorkflowProvider,
      Provider<ScalesWorkflowViewBuilder> scalesWorkflowViewFactoryProvider,
      Provider<ConnectedScalesRepository> scalesRepositoryProvider,
      Provider<Features> featuresProvider) {
    return new ScalesPageEntry_Factory(scalesWorkflowProvider, scalesWorkflowViewFactoryProvider,
        scalesRepositoryProvider, featuresProvider);
  }

  /**
   * Builds a page entry straight from resolved values, keeping the constructor's parameter order.
   */
  public static ScalesPageEntry newInstance(ScalesWorkflow scalesWorkflow,
      ScalesWorkflowViewBuilder scalesWorkflowViewFactory,
      ConnectedScalesRepository scalesRepository, Features features) {
    return new ScalesPageEntry(scalesWorkflow, scalesWorkflowViewFactory, scalesRepository,
        features);
  }
}
