package com.squareup.shared.catalog.logging;

/**
 * Logging of the shared catalog code. The host installs its logger through
 * {@link Logger#installLogger}; until then messages are dropped.
 */
public interface CatalogLogger {
  void debug(String message);

  void warn(String message);

  void error(Throwable t, String message);

  void remoteLog(Throwable t);

  void remoteLog(Throwable t, String message);

  /** Reports a catalog client error of the given type, with its context. */
  void remoteLog(String type, String context);

  /**
   * The installed logger, reached statically by the catalog code. Debug messages are formatted
   * with {@link String#format} before they are handed on.
   */
  final class Logger {
    private static volatile CatalogLogger logger;

    private Logger() {
    }

    public static void installLogger(CatalogLogger catalogLogger) {
      logger = catalogLogger;
    }

    public static void debug(String format, Object... args) {
      CatalogLogger current = logger;
      if (current != null) {
        current.debug(args.length == 0 ? format : String.format(format, args));
      }
    }

    public static void remoteLog(Throwable t, String message) {
      CatalogLogger current = logger;
      if (current != null) {
        current.remoteLog(t, message);
      }
    }
  }
}
