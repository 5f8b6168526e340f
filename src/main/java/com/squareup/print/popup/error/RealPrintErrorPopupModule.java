package com.squareup.print.popup.error;

import com.squareup.ui.main.PrintErrorPopupViewBinder;
import com.squareup.ui.main.RealPrintErrorPopupViewBinder;

import dagger.Binds;
import dagger.Module;

/** The print error popup's view binder, which the main activity's root view attaches. */
@Module
public abstract class RealPrintErrorPopupModule {
  @Binds abstract PrintErrorPopupViewBinder bindPrintErrorPopupViewBinder(
      RealPrintErrorPopupViewBinder binder);
}
