/*
 * Immutable wrapper around one i41 item, printed as Removed[item].
 */
package app.core;

public final class RemovedItem {
  public final i41 item;

  public RemovedItem(final i41 item) {
    this.item = item;
  }

  @Override
  public String toString() {
    return String.format("Removed[%s]", item);
  }
}
