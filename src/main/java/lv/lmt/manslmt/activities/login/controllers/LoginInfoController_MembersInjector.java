/*
 * A single static setter that stores a ViewAnimator in the animator field of a
 * LoginInfoController.
 */
package lv.lmt.manslmt.activities.login.controllers;

import dagger.MembersInjector;

import app.core.ViewAnimator;

public abstract class LoginInfoController_MembersInjector implements MembersInjector<LoginInfoController> {
  public static void injectAnimator(LoginInfoController instance, ViewAnimator animator) {
    instance.animator = animator;
  }
}
