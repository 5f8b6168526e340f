package com.squareup.settings.server;

/**
 * The kind of device or app the feature flags are read for: some flags only apply to Square's
 * own terminals (T2) and registers (X2), or to one app.
 */
public abstract class FeatureServiceVertical {
  FeatureServiceVertical() {
  }

  /** A Square Terminal. */
  public boolean isT2() {
    return false;
  }

  /** A Square Register, in any of its apps. */
  public boolean isX2() {
    return false;
  }

  /** The restaurants app on a Square Register. */
  public boolean isX2Rst() {
    return false;
  }

  /** The invoices app on a phone or tablet. */
  public static final class IPos extends FeatureServiceVertical {
    public static final IPos INSTANCE = new IPos();

    private IPos() {
    }
  }

  /** The point of sale app on a phone or tablet. */
  public static final class SPos extends FeatureServiceVertical {
    public static final SPos INSTANCE = new SPos();

    private SPos() {
    }
  }

  public static final class T2 extends FeatureServiceVertical {
    public static final T2 INSTANCE = new T2();

    private T2() {
    }

    @Override public boolean isT2() {
      return true;
    }
  }

  public static final class X2 extends FeatureServiceVertical {
    public static final X2 INSTANCE = new X2();
    public static final X2 RESTAURANTS = new X2(true);

    private final boolean restaurants;

    private X2() {
      this(false);
    }

    private X2(boolean restaurants) {
      this.restaurants = restaurants;
    }

    @Override public boolean isX2() {
      return true;
    }

    @Override public boolean isX2Rst() {
      return restaurants;
    }
  }
}
