/*
 * Android IInterface contract whose one method takes a SettingsPayload and returns a boolean.
 */
package app.core;

import android.os.IInterface;

public interface SettingsRemote extends IInterface {
  boolean dispatchRequest(SettingsPayload payload);
}
