/*
 * Fluent builder over the RecordMessage held in instance, starting from RecordMessage's default
 * instance. Getters read the held message directly. Every mutator calls copyOnWrite() before
 * changing the message and returns this for chaining, so any new setter should keep that same
 * order.
 */
package app.core;

public final class RecordBuilder extends MessageBuilder implements ProtoMessageOrBuilder {
    /**
     * Cannot complete, because throw null raises NullPointerException; instances come only from
     * the byte[] constructor.
     */
    private RecordBuilder() {
        super(null);
        throw null;
    }

    public final String getValue() {
        return ((RecordMessage) this.instance).getValue();
    }

    public final RecordBuilder setValue(String str) {
        copyOnWrite();
        ((RecordMessage) this.instance).setValue(str);
        return this;
    }

    public final String getLabel() {
        return ((RecordMessage) this.instance).getLabel();
    }

    public final RecordBuilder setLabel(String str) {
        copyOnWrite();
        ((RecordMessage) this.instance).setLabel(str);
        return this;
    }

    public final RecordBuilder clearLabel() {
        copyOnWrite();
        ((RecordMessage) this.instance).clearLabel();
        return this;
    }

    public final RecordBuilder setTimestamp(long j) {
        copyOnWrite();
        ((RecordMessage) this.instance).setTimestamp(j);
        return this;
    }

    public final RecordBuilder clearTimestamp() {
        copyOnWrite();
        ((RecordMessage) this.instance).clearTimestamp();
        return this;
    }

    public final RecordBuilder setScore(double d) {
        copyOnWrite();
        ((RecordMessage) this.instance).setScore(d);
        return this;
    }

    public final RecordBuilder clearScore() {
        copyOnWrite();
        ((RecordMessage) this.instance).clearScore();
        return this;
    }

    public final int getCount() {
        return ((RecordMessage) this.instance).getCount();
    }

    /**
     * Takes the other builder's buildPartial() result and merges it into this builder's message.
     */
    public final RecordBuilder mergeFromRecord(RecordBuilder recordBuilder) {
        copyOnWrite();
        ((RecordMessage) this.instance).mergeFromRecord((RecordMessage) recordBuilder.buildPartial());
        return this;
    }

    public final RecordBuilder addAllItems(Iterable iterable) {
        copyOnWrite();
        ((RecordMessage) this.instance).addAllItems(iterable);
        return this;
    }

    public final RecordBuilder clearItems() {
        copyOnWrite();
        ((RecordMessage) this.instance).clearItems();
        return this;
    }

    public RecordBuilder(byte[] bs) {
        super(RecordMessage.getDefaultInstance());
    }
}
