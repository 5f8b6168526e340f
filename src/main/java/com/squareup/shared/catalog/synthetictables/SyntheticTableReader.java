package com.squareup.shared.catalog.synthetictables;

/**
 * Reads one of the tables the catalog derives from its objects (for the library list, lookups by
 * SKU ...), kept up to date as objects are written.
 */
public interface SyntheticTableReader {
}
