/*
 * Abstract ld subclass that holds a ThirdDependency scope and a cached root gv. The one-argument
 * constructor takes the scope from parent.b(), or uses null when there is no parent. resolveRoot()
 * fills cachedRoot on first use. t() passes a cached root other than this to M() on the scope's jv
 * element, then sets the cache to jp.o.
 */
package app.core;

public abstract class ScopedEntity extends ld {
    public final ThirdDependency scope;

    /**
     * Marked transient, so Java serialization skips it.
     */
    public transient gv cachedRoot;

    public ScopedEntity(gv parent) {
        this(parent, parent != null ? parent.b() : null);
    }

    public ScopedEntity(gv parent, ThirdDependency scope) {
        super(parent);
        this.scope = scope;
    }

    @Override
    public ThirdDependency b() {
        ThirdDependency scope = this.scope;
        fx0.b(scope);
        return scope;
    }

    @Override
    public void t() {
        gv root = cachedRoot;
        if (root != null && root != this) {
            ThirdDependency.b entry = b().a(jv.d);
            fx0.b(entry);
            ((jv) entry).M(root);
        }
        cachedRoot = jp.o;
    }

    /**
     * Returns the cached root, asking the scope's jv element for it on first use
     * and falling back to this instance.
     */
    public final gv resolveRoot() {
        gv root = cachedRoot;
        if (root == null) {
            jv resolver = (jv) b().a(jv.d);
            root = resolver != null ? resolver.d0(this) : null;
            root = root != null ? root : this;
            cachedRoot = root;
        }
        return root;
    }
}
