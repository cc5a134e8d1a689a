/*
 * Holds one integer resource identifier as a compile-time constant.
 */
package app.core;

public final class ResourceIds2 {
  public static final int resourceId = 2131297765;

  private ResourceIds2() {}
}
