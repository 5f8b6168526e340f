/*
 * Builds ToolbarDialogWorkflowRunner objects for Dagger from four providers: a dialog view
 * builder, a dialog workflow, the PosContainer and a set of action handlers. The providers are
 * stored at construction and read only inside get. Each runner therefore receives the values
 * resolved at that moment, passed in a fixed argument order.
 */
package com.squareup.common.toolbar.legacy;

import com.squareup.common.toolbar.dialog.ToolbarDialogViewBuilder;
import com.squareup.common.toolbar.dialog.ToolbarDialogWorkflow;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ToolbarDialogWorkflowRunner_Factory implements Factory<ToolbarDialogWorkflowRunner> {
  private final Provider<ToolbarDialogViewBuilder> toolbarDialogViewFactoryProvider;

  private final Provider<ToolbarDialogWorkflow> toolbarDialogWorkflowProvider;

  private final Provider<PosContainer> containerProvider;

  /**
   * Returns the whole handler set in one get call. The factory passes the set on without
   * inspecting it.
   */
  private final Provider<Set<ToolbarDialogActionHandler>> actionHandlersProvider;

  public ToolbarDialogWorkflowRunner_Factory(
      Provider<ToolbarDialogViewBuilder> toolbarDialogViewFactoryProvider,
      Provider<ToolbarDialogWorkflow> toolbarDialogWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<Set<ToolbarDialogActionHandler>> actionHandlersProvider) {
    this.toolbarDialogViewFactoryProvider = toolbarDialogViewFactoryProvider;
    this.toolbarDialogWorkflowProvider = toolbarDialogWorkflowProvider;
    this.containerProvider = containerProvider;
    this.actionHandlersProvider = actionHandlersProvider;
  }

  @Override
  public ToolbarDialogWorkflowRunner get() {
    // Calls each provider once per get, left to right, and passes the results by position to
    // newInstance. The four parameter types all differ, so putting the arguments in the wrong
    // order would fail to compile rather than silently swap dependencies.
    return newInstance(toolbarDialogViewFactoryProvider.get(), toolbarDialogWorkflowProvider.get(), containerProvider.get(), actionHandlersProvider.get());
  }

  public static ToolbarDialogWorkflowRunner_Factory create(
      Provider<ToolbarDialogViewBuilder> toolbarDialogViewFactoryProvider,
      Provider<ToolbarDialogWorkflow> toolbarDialogWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<Set<ToolbarDialogActionHandler>> actionHandlersProvider) {
    return new ToolbarDialogWorkflowRunner_Factory(toolbarDialogViewFactoryProvider, toolbarDialogWorkflowProvider, containerProvider, actionHandlersProvider);
  }

  /**
   * Builds a runner directly from values that are already resolved, with no provider lookups.
   */
  public static ToolbarDialogWorkflowRunner newInstance(
      ToolbarDialogViewBuilder toolbarDialogViewFactory, ToolbarDialogWorkflow toolbarDialogWorkflow,
      PosContainer container, Set<ToolbarDialogActionHandler> actionHandlers) {
    return new ToolbarDialogWorkflowRunner(toolbarDialogViewFactory, toolbarDialogWorkflow, container, actionHandlers);
  }
}
