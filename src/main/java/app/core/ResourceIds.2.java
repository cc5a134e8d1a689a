package app.core;

public final class ResourceIds {
    public static final int RESOURCE_ID;

    static {
        RESOURCE_ID = 2131886340;
    }

    private ResourceIds() {
    }
}
