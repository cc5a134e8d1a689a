/*
 * Supplies the component list for a registrar; the default implementation returns the registrar's
 * own components unchanged.
 */
package app.core;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProvider {

    public static final RegistrarProvider DEFAULT = new RegistrarProvider() {
        @Override
        public List<Component<?>> process(ComponentRegistrar componentRegistrar) {
            return componentRegistrar.getComponents();
        }
    };

    List<Component<?>> process(ComponentRegistrar componentRegistrar);
}
