package com.squareup.ui;

import com.squareup.container.ContainerTreeKey;
import com.squareup.workflow.pos.SoftInputMode;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** Sets how the activity's window makes room for the soft keyboard. */
public interface SoftInputPresenter {
  /** Hides the keyboard and sets the mode that {@code screen} prefers, else the default. */
  void prepKeyboardForScreen(ContainerTreeKey screen, SoftInputMode defaultSoftInputMode);

  void setSoftInputMode(SoftInputMode softInputMode);

  /** The scope of the activity graphs that share one soft input presenter. */
  @Scope @Retention(RUNTIME) @interface SharedScope {
  }
}
