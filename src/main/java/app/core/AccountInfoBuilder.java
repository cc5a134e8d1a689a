/*
 * Gives read access to an AccountInfo message held by the LiteBuilder base in its instance field:
 * each getter casts instance to AccountInfo and reads the value from it. setName calls copyOnWrite
 * before writing the new name and returns the builder for chaining. The public constructor starts
 * from AccountInfo.getDefaultInstance() and ignores its byte array argument.
 */
package app.core;

public final class AccountInfoBuilder extends LiteBuilder implements LiteMessageView {
    private AccountInfoBuilder() {
        super(null);
    }

    public final String getName() {
        return ((AccountInfo) this.instance).getName();
    }

    public final AccountInfoBuilder setName(String str) {
        copyOnWrite();
        ((AccountInfo) this.instance).setName(str);
        return this;
    }

    public final boolean isActive() {
        return ((AccountInfo) this.instance).isActive();
    }

    public final boolean isVerified() {
        return ((AccountInfo) this.instance).isVerified();
    }

    public final boolean isLocked() {
        return ((AccountInfo) this.instance).isLocked();
    }

    public final boolean isHidden() {
        return ((AccountInfo) this.instance).isHidden();
    }

    public final boolean isPinned() {
        return ((AccountInfo) this.instance).isPinned();
    }

    public final int getCount() {
        return ((AccountInfo) this.instance).getCount();
    }

    public AccountInfoBuilder(byte[] bArr) {
        super(AccountInfo.getDefaultInstance());
    }
}
