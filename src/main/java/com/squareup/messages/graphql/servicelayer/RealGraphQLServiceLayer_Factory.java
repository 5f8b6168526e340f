/*
 * Supplies RealGraphQLServiceLayer objects from four providers: the messages service, a merchant
 * token string, a GraphQLEngine and a Gson. get() reads each provider once, in that order, and
 * newInstance passes the four values to the service layer's constructor.
 */
package com.squareup.messages.graphql.servicelayer;

import com.google.gson.Gson;
import com.squareup.messages.MessagesService;
import com.squareup.messages.graphql.GraphQLEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealGraphQLServiceLayer_Factory implements Factory<RealGraphQLServiceLayer> {
  private final Provider<MessagesService> messagesServiceProvider;

  /**
   * Its type alone, String, cannot tell it apart from any other string binding, so whoever calls
   * the constructor or create must pass the provider meant for the merchant token, as the second
   * argument.
   */
  private final Provider<String> merchantTokenProvider;

  private final Provider<GraphQLEngine> graphQlEngineProvider;

  private final Provider<Gson> gsonProvider;

  public RealGraphQLServiceLayer_Factory(Provider<MessagesService> messagesServiceProvider,
      Provider<String> merchantTokenProvider, Provider<GraphQLEngine> graphQlEngineProvider,
      Provider<Gson> gsonProvider) {
    this.messagesServiceProvider = messagesServiceProvider;
    this.merchantTokenProvider = merchantTokenProvider;
    this.graphQlEngineProvider = graphQlEngineProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RealGraphQLServiceLayer get() {
    // Reads the token afresh on every call, so each new service layer gets whatever value the
    // provider returns at that moment.
    return newInstance(messagesServiceProvider.get(), merchantTokenProvider.get(), graphQlEngineProvider.get(), gsonProvider.get());
  }

  public static RealGraphQLServiceLayer_Factory create(
      Provider<MessagesService> messagesServiceProvider,
      Provider<String> merchantTokenProvider, Provider<GraphQLEngine> graphQlEngineProvider,
      Provider<Gson> gsonProvider) {
    return new RealGraphQLServiceLayer_Factory(messagesServiceProvider, merchantTokenProvider, graphQlEngineProvider, gsonProvider);
  }

  /**
   * Direct constructor call for callers that already hold all four values.
   */
  public static RealGraphQLServiceLayer newInstance(MessagesService messagesService,
      String merchantToken, GraphQLEngine graphQlEngine, Gson gson) {
    return new RealGraphQLServiceLayer(messagesService, merchantToken, graphQlEngine, gson);
  }
}
