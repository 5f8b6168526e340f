package com.squareup.x2;

import com.squareup.tenderpayment.DefaultTenderCompleter;
import com.squareup.tenderpayment.NoTenderSettingsUpdateDelegate;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.tenderpayment.TenderSettingsUpdateDelegate;
import dagger.Binds;
import dagger.Module;

/**
 * The main activity's bindings on a phone or tablet that is not the maker's own seller hardware:
 * tenders complete on this screen, and no buyer display is told of tender settings changes.
 */
@Module
public abstract class NoSquareDeviceMainActivityModule {
  @Binds abstract TenderCompleter bindTenderCompleter(DefaultTenderCompleter completer);

  @Binds abstract TenderSettingsUpdateDelegate bindTenderSettingsUpdateDelegate(
      NoTenderSettingsUpdateDelegate delegate);
}
