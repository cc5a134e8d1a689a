/*
 * Lazily creates a ContactsComponent on the first getInstance call and returns that same object
 * afterward.
 */
package app.core;

public abstract class SingletonHolder {
  public static SingletonHolder instance;

  public static SingletonHolder getInstance() {
    if (instance == null) {
      instance = new ContactsComponent();
    }
    return instance;
  }
}
