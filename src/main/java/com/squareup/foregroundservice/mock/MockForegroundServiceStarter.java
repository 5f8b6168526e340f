/*
 * Test double that starts the service directly with Context.startService on every call, with no
 * delay, no folding of repeat requests and no foreground flag in the intent;
 * maybePromoteToForeground always returns false, so the service is never promoted.
 */
package com.squareup.foregroundservice.mock;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;

import com.squareup.foregroundservice.ForegroundServiceStarter;

public class MockForegroundServiceStarter implements ForegroundServiceStarter {
  private final Application context;
  private final Class<? extends Service> serviceClass;

  public MockForegroundServiceStarter(
          Application context,
          Class<? extends Service> serviceClass){
    this.context = context;
    this.serviceClass = serviceClass;
  }

  @Override
  public void start(Bundle extras) {
    Intent serviceIntent = new Intent(context, serviceClass);
    serviceIntent.putExtras(extras);
    context.startService(serviceIntent);
  }

  @Override
  public boolean maybePromoteToForeground(Service service, Intent serviceIntent) {
    return false;
  }
}
