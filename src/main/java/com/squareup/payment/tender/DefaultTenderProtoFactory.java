package com.squareup.payment.tender;

import com.squareup.connectedperipherals.ConnectedPeripheralsLogger;
import com.squareup.protos.client.bills.ClientDetails;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.payment.PeripheralMetadata;
import javax.inject.Inject;

/**
 * Starts each tender with the details of the client that takes it: this installation's id and the
 * app's release, as the connected peripherals logger reports them.
 */
public class DefaultTenderProtoFactory implements TenderProtoFactory {
  private final ConnectedPeripheralsLogger connectedPeripheralsLogger;

  @Inject public DefaultTenderProtoFactory(ConnectedPeripheralsLogger connectedPeripheralsLogger) {
    this.connectedPeripheralsLogger = connectedPeripheralsLogger;
  }

  @Override public Tender.Builder startTender() {
    PeripheralMetadata metadata = connectedPeripheralsLogger.getPeripheralMetaData();
    return new Tender.Builder().client_details(new ClientDetails.Builder()
        .client_id(metadata.source_device_installation_id)
        .client_version(metadata.app_release)
        .build());
  }
}
