/*
 * Wraps a Gson provider so Dagger can build GraphQLEngine objects; get() takes one Gson from the
 * provider and hands it to newInstance, which calls the engine's constructor and so returns a new
 * engine each time.
 */
package com.squareup.messages.graphql;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphQLEngine_Factory implements Factory<GraphQLEngine> {
  private final Provider<Gson> gsonProvider;

  public GraphQLEngine_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GraphQLEngine get() {
    return newInstance(gsonProvider.get());
  }

  public static GraphQLEngine_Factory create(Provider<Gson> gsonProvider) {
    return new GraphQLEngine_Factory(gsonProvider);
  }

  public static GraphQLEngine newInstance(Gson gson) {
    return new GraphQLEngine(gson);
  }
}
