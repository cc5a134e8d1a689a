/*
 * Static setters that assign ErrorBarHandler's injected animator and context fields through
 * package access.
 */
package lv.lmt.manslmt.handlers;

import android.content.Context;

import dagger.MembersInjector;

import app.core.ViewAnimator;

public abstract class ErrorBarHandlerInjector implements MembersInjector {
  
  public static void injectAnimator(ErrorBarHandler instance, ViewAnimator animator) {
    instance.animator = animator;
  }
  
  public static void injectContext(ErrorBarHandler instance, Context context) {
    instance.context = context;
  }
}
