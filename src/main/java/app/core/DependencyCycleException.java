package app.core;

import java.util.Arrays;
import java.util.List;

/**
 * Exception thrown if a dependency cycle is detected.
 */
public class DependencyCycleException extends AppRuntimeException {

    public final List cycle;

    public DependencyCycleException(List cycle) {
        // The message lists the elements in list order; the list is kept as given, not copied.
        super("Dependency cycle detected: " + Arrays.toString(cycle.toArray()));
        this.cycle = cycle;
    }
}
