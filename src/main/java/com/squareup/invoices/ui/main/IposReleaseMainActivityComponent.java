package com.squareup.invoices.ui.main;

import com.squareup.ui.root.PosReleaseMainActivityComponent;

import dagger.Subcomponent;

/** The release build's main-activity graph: the Ipos screens over the shared release module. */
@Subcomponent(
    modules = {
      IposMainActivityModule.class,
      PosReleaseMainActivityComponent.Module.class
    })
public interface IposReleaseMainActivityComponent
    extends IposMainActivityComponent, PosReleaseMainActivityComponent {}
