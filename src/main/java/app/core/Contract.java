/*
 * Marker interface that adds nothing to BaseContract.
 */
package app.core;

public interface Contract extends BaseContract {
}
