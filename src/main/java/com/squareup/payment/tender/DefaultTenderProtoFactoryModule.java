/*
 * Dagger binds TenderProtoFactory to DefaultTenderProtoFactory wherever this module is installed.
 */
package com.squareup.payment.tender;

import dagger.Binds;
import dagger.Module;

/** Tenders start from {@link DefaultTenderProtoFactory}. */
@Module
public abstract class DefaultTenderProtoFactoryModule {
  @Binds abstract TenderProtoFactory bindTenderProtoFactory(DefaultTenderProtoFactory factory);
}
