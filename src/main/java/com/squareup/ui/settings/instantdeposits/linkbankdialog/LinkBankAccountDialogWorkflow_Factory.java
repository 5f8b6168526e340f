/*
 * Supplies LinkBankAccountDialogWorkflow through Dagger's Factory interface; the workflow takes no
 * dependencies, so create() returns one shared factory object held in InstanceHolder, while every
 * get() still builds a new workflow.
 */
package com.squareup.ui.settings.instantdeposits.linkbankdialog;

import dagger.internal.Factory;

public final class LinkBankAccountDialogWorkflow_Factory implements Factory<LinkBankAccountDialogWorkflow> {
  @Override
  public LinkBankAccountDialogWorkflow get() {
    return newInstance();
  }

  public static LinkBankAccountDialogWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LinkBankAccountDialogWorkflow newInstance() {
    return new LinkBankAccountDialogWorkflow();
  }

  private static final class InstanceHolder {
    private static final LinkBankAccountDialogWorkflow_Factory INSTANCE = new LinkBankAccountDialogWorkflow_Factory();
  }
}
