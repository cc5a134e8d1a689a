/*
 * Single-method interface for types that can supply an hv2 value.
 */
package app.core;

public interface HasStore {
    hv2 provideStore();
}
