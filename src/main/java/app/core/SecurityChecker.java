package app.core;

import java.util.EnumSet;
import java.util.Set;

import lv.lmt.manslmt.App;

/**
 * Marks the login steps whose request is in flight, so a screen sends each one only once.
 */
public class SecurityChecker {

    public final Set<LoginManager.LoginStep> pending = EnumSet.noneOf(LoginManager.LoginStep.class);

    public SecurityChecker() {
        App.getAppComponent().visitSecurityChecker(this);
    }

    public void track(LoginManager.LoginStep step) {
        pending.add(step);
    }

    public void release(LoginManager.LoginStep step) {
        pending.remove(step);
    }

    public boolean isPending(LoginManager.LoginStep step) {
        return pending.contains(step);
    }
}
