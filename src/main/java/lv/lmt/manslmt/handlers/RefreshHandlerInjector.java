/*
 * Static setter that assigns RefreshHandler's injected animator field through package access.
 */
package lv.lmt.manslmt.handlers;

import dagger.MembersInjector;

import app.core.ViewAnimator;

public abstract class RefreshHandlerInjector implements MembersInjector {
  
  public static void injectAnimator(RefreshHandler instance, ViewAnimator animator) {
    instance.animator = animator;
  }
}
