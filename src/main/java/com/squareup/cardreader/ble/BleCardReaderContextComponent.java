/*
 * Dagger component for a BLE card reader context. It depends on NonX2CardReaderContextParent and
 * combines the BLE device module with the shared card reader modules, the production module and
 * the local card reader modules.
 */
package com.squareup.cardreader.ble;

import com.squareup.cardreader.CardReaderContextComponent;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderModule;
import com.squareup.cardreader.LocalCardReaderModule;
import com.squareup.cardreader.NonX2CardReaderContextParent;

import dagger.Component;
import dagger.Provides;

@Component(dependencies = NonX2CardReaderContextParent.class,
    modules = BleCardReaderContextComponent.Module.class)
public interface BleCardReaderContextComponent extends CardReaderContextComponent {

  @dagger.Module(includes = {
      BleDeviceModule.class,
      CardReaderModule.class,
      CardReaderModule.AllExceptDipper.class,
      CardReaderModule.Prod.class,
      LocalCardReaderModule.class,
  })
  public abstract class Module {
    // Exposes BleCardReaderGraphInitializer as the generic CardReaderGraphInitializer, so the
    // shared card reader code runs the BLE setup.
    @Provides static CardReaderFactory.CardReaderGraphInitializer provideCardReaderGraphInitializer(
        BleCardReaderGraphInitializer delegate) {
      return delegate;
    }
  }
}
