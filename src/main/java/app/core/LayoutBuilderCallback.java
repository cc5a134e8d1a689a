/*
 * Single-method callback that is handed a StaticLayout.Builder to configure.
 */
package app.core;

import android.text.StaticLayout;

public interface LayoutBuilderCallback {

  void configure(StaticLayout.Builder builder);
}
