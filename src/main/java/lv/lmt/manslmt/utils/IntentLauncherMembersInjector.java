/*
 * Static helpers that assign the session and context fields of an IntentLauncher directly; this
 * works because those fields are package-private in this package.
 */
package lv.lmt.manslmt.utils;

import android.content.Context;

import dagger.MembersInjector;

import app.core.SessionPreferences;

public abstract class IntentLauncherMembersInjector implements MembersInjector<IntentLauncher> {
  public static void injectSession(IntentLauncher instance, SessionPreferences session) {
    instance.session = session;
  }

  public static void injectContext(IntentLauncher instance, Context context) {
    instance.context = context;
  }
}
