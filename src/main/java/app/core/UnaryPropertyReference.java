/*
 * Abstract one-argument property reference: invoke forwards its argument to get, and
 * computeReflected builds the reflected callable through ReflectionSupport.
 */
package app.core;

public abstract class UnaryPropertyReference extends BaseReference implements KPropertyLike {
    public UnaryPropertyReference() {
    }

    @Override
    public Marker4 computeReflected() {
        return ReflectionSupport.toCallable(this);
    }

    @Override
    public Object invoke(Object obj) {
        return get(obj);
    }

    public UnaryPropertyReference(Object obj, Class cls, String owner, String signature, int flags) {
        super(obj, cls, owner, signature, flags);
    }
}
