/*
 * Sets NetworkMonitor's package-private configLoader field to the given ConfigLoader, with no
 * check.
 */
package app.core;

import dagger.MembersInjector;

public abstract class NetworkMonitorMembersInjector implements MembersInjector<NetworkMonitor> {
    public static void injectConfigLoader(NetworkMonitor instance, ConfigLoader configLoader) {
        instance.configLoader = configLoader;
    }
}
