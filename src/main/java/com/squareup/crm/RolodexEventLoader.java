package com.squareup.crm;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.protos.client.rolodex.Event;
import com.squareup.thread.enforcer.ThreadEnforcer;
import io.reactivex.Scheduler;
import java.lang.annotation.Retention;
import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** Loads, page by page, the events of one contact's activity (purchases, notes, messages...). */
public abstract class RolodexEventLoader extends AbstractLoader<String, Event> {

  protected RolodexEventLoader(ConnectivityMonitor connectivityMonitor, Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer) {
    super(connectivityMonitor, mainScheduler, threadEnforcer);
  }

  /** The contact whose events to load; each new token starts over from the first page. */
  public abstract void setContactToken(String contactToken);

  /** The size of each page; the loader's default when null. */
  public abstract void setDefaultPageSize(Integer pageSize);

  /** One loader shared by the screens of a customer's profile. */
  @Scope @Retention(RUNTIME) public @interface SharedScope {
  }
}
