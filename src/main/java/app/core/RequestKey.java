/*
 * Immutable key combining a service API, its options and a string tag. Two keys are equal only
 * when all three parts match, and the hash is computed once at construction. describe reports only
 * the source's name.
 */
package app.core;

public final class RequestKey {
    public final ServiceApi source;
    public final ServiceApi.Options type;
    public final String tag;
    public final int hash;

    public RequestKey(ServiceApi source, ServiceApi.Options type, String tag) {
        this.source = source;
        this.type = type;
        this.tag = tag;
        // Cached because all three fields are final; hashCode returns this value without
        // recomputing.
        hash = ObjectHelper.hash(source, type, tag);
    }

    public static RequestKey of(ServiceApi source, ServiceApi.Options type, String tag) {
        return new RequestKey(source, type, tag);
    }

    public final String describe() {
        return source.getName();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        }
        if (!(object instanceof RequestKey)) {
            return false;
        }
        RequestKey other = (RequestKey) object;
        // Each pair is compared through ObjectHelper.equal, alongside the ObjectHelper.hash used
        // for the cached hash.
        return (ObjectHelper.equal(source, other.source)) && (ObjectHelper.equal(type, other.type)) && (ObjectHelper.equal(tag, other.tag));
    }

    @Override
    public final int hashCode() {
        return hash;
    }

}
