/*
 * Script function registered as "log". It evaluates its arguments in the calling scope and writes
 * one entry to the logger of its LogTarget. The single-argument form logs the text at level 3.
 * Otherwise the first argument picks the level, the second is the message, and the next three at
 * most are passed as extra string arguments. The two flags are passed unchanged with every entry.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class LogFunction extends ScriptFunction {
    public final LogTarget logger;
    public final boolean withSource;
    public final boolean withStack;

    public LogFunction(LogTarget logTarget, boolean withSource, boolean withStack) {
        super("log");
        Objects.requireNonNull(logTarget);
        this.logger = logTarget;
        this.withSource = withSource;
        this.withStack = withStack;
    }

    @Override
    public final ScriptValue call(ScriptScope scope, List list) {
        // Rejects calls with fewer than one argument before any indexing into the list.
        ScriptArgs.checkMinArgs("log", 1, list);
        if (list.size() == 1) {
            LogTarget target = this.logger;
            target.getLogger().log(3, scope.evaluate((ScriptValue) list.get(0)).asString(), Collections.emptyList(), this.withSource, this.withStack);
            return ScriptValue.UNDEFINED;
        }
        // The level argument is converted to an int before mapping. For example, 2 gives 4, 3
        // gives 1, 5 gives 5 and 6 gives 2, while any other value, such as 4, falls back to 3.
        int code = ScriptArgs.toInt(scope.evaluate((ScriptValue) list.get(0)).asNumber());
        // Maps the numeric level argument to the logger's priority.
        int level = code != 2 ? code != 3 ? code != 5 ? code != 6 ? 3 : 2 : 5 : 1 : 4;
        String message = scope.evaluate((ScriptValue) list.get(1)).asString();
        if (list.size() == 2) {
            LogTarget target = this.logger;
            target.getLogger().log(level, message, Collections.emptyList(), this.withSource, this.withStack);
            return ScriptValue.UNDEFINED;
        }
        ArrayList args = new ArrayList();
        // Indices stop below 5. A call with seven arguments therefore passes only indices 2, 3 and
        // 4, and ignores the rest.
        for (int i = 2; i < Math.min(list.size(), 5); i++) {
            args.add(scope.evaluate((ScriptValue) list.get(i)).asString());
        }
        LogTarget target = this.logger;
        target.getLogger().log(level, message, args, this.withSource, this.withStack);
        return ScriptValue.UNDEFINED;
    }
}
