package com.squareup.cardreader.dipper;

import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.dagger.ActivityScope;
import com.squareup.dagger.ForScope;

import dagger.Binds;
import dagger.multibindings.IntoSet;

import mortar.Scoped;

@dagger.Module
public abstract class CardReaderUIDipperModule {

  /**
   * Any request for EmvDipScreenHandler is served by RealEmvDipScreenHandler.
   */
  @Binds
  abstract EmvDipScreenHandler provideEmvDipScreenHandler(RealEmvDipScreenHandler handler);

  // Added to the activity-scoped set of Scoped objects so it receives Mortar scope events.
  @Binds @IntoSet @ForScope(ActivityScope.class)
  abstract Scoped uiEventSyncV2(ReaderUIEventSinkV2 eventSink);

}
