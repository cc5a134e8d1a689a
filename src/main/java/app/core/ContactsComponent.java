/*
 * Empty final subclass of SingletonHolder that adds no members of its own.
 */
package app.core;

public final class ContactsComponent extends SingletonHolder {
}
