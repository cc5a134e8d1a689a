/*
 * Builds a new child of a fixed scope for each call to withArgument, with the stored name declared
 * as the given value. The child is returned, and the captured scope is used only as its parent.
 */
package app.core;

public final class ArgumentBinder implements ScopeFactory {
    public final ScriptScope scope;
    public final String name;

    public ArgumentBinder(ScriptScope scope, String name) {
        this.scope = scope;
        this.name = name;
    }

    @Override
    public final ScriptScope withArgument(ScriptValue value) {
        ScriptScope child = this.scope.createChild();
        child.declare(this.name, value);
        return child;
    }
}
