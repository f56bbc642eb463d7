/*
 * Models a batch: a page size as field 1 and a repeated list of Item messages as field 2, where
 * each Item carries optional Metadata, a Status, a sequence number and a Prefix. Writing goes
 * through f and sizing through g, both skipping default values under the same tests and in the
 * same order. Reading goes through o's MERGE_FROM_STREAM branch, which parses each embedded Item
 * with Item.parser(). Fields change only through private setters that the nested Builders call
 * after t(), and each class keeps a DEFAULT_INSTANCE that backs newBuilder, parsing and its lazily
 * created PARSER.
 */
package app.messages;

import java.io.IOException;
import java.util.List;

public final class EntryBatch extends
        di.k_2<EntryBatch, EntryBatch.Builder> implements
        di.q_2 {
    private EntryBatch() {
        // items starts as the list from p(); before any add, the code replaces it whenever
        // items.I() is false.
        items = p();
    }
    /**
     * bitField is touched only in VISIT, where it takes other's bits when the visitor is
     * di.k_2.h_2.a.
     */
    private int bitField;
    private di.l_2.b_2<EntryBatch.Item> items;
    public List<EntryBatch.Item> getItemsList() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }
    private void addItem(EntryBatch.Item value) {
        // getClass() on a null item throws NullPointerException before the list is touched, so
        // null never enters items.
        value.getClass();;
        ensureItemsIsMutable();
        items.add(value);
    }
    private void ensureItemsIsMutable() {
        // When items.I() is false, items is swapped for the list di.k_2.v returns for it; parsing
        // tag 18 repeats the same test inline.
        if (!items.I()) {
            items = di.k_2.v(items);
        }
    }
    private int pageSize;
    public int getPageSize() {
        return pageSize;
    }
    private void setPageSize(int value) {
        
        pageSize = value;
    }

    @Override
    public void f(di.g_2 output)
            throws di.g_2.c_2 {
        if (pageSize != 0) {
            output.D(1, pageSize);
        }
        // Items are written in list order, one field-2 record per element, so an empty list writes
        // nothing.
        for (int i = 0; i < items.size(); i++) {
            output.B(2, items.get(i));
        }
    }

    @Override
    public int g() {
        // -1 in c means not yet computed; for example, pageSize 0 with no items gives 0, which is
        // stored and returned on later calls.
        int size = c;
        if (size != -1) return size;

        size = 0;
        if (pageSize != 0) {
            size += di.g_2
                .r(1, pageSize);
        }
        for (int i = 0; i < items.size(); i++) {
            // Each element adds di.g_2.m(2, item), mirroring the B(2, item) calls in f one for
            // one.
            size += di.g_2
                .m(2, items.get(i));
        }
        c = size;
        return size;
    }

    public static EntryBatch parseFrom(byte[] data)
            throws di.m_2 {
        // The whole byte array is parsed against DEFAULT_INSTANCE through di.k_2.z, and failure
        // throws di.m_2.
        return di.k_2.z(DEFAULT_INSTANCE, data);
    }

    /**
     * Returns a new builder that can be used to construct a {@link EntryBatch}.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.e();
    }

    @Override
    protected final Object o(
            di.k_2.i_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EntryBatch();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case MAKE_IMMUTABLE: {
                // items.n() is the only step here, since pageSize is a plain int.
                items.n();
                return null;
            }
            case VISIT: {
                di.k_2.j_2 visitor = (di.k_2.j_2) arg0;
                EntryBatch other = (EntryBatch) arg1;
                pageSize = visitor.c(pageSize != 0, pageSize,
                    other.pageSize != 0, other.pageSize);
                // The list returned by visitor.g for both item lists replaces items.
                items = visitor.g(items, other.items);
                if (visitor == di.k_2.h_2.a) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                di.f_2 input = (di.f_2) arg0;
                di.i_2 extensionRegistry = (di.i_2) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 8 is field 1 (pageSize, wire type 0), and tag 18 is field 2 with
                        // wire type 2 (2 << 3 | 2 = 18). Each tag-18 record parses one Item and
                        // appends it, so repeated records build the list in stream order.
                        int tag = input.r();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {

                                pageSize = input.s();
                                break;
                            }
                            case 18: {
                                // This is the same swap as ensureItemsIsMutable, done inline just
                                // before the append.
                                if (!items.I()) {
                                    items = di.k_2
                                        .v(items);
                                }
                                items.add(
                                        input.k(EntryBatch.Item.parser(), extensionRegistry));
                                break;
                            }
                            default: {
                                // Unrecognised tags go to input.v, and the loop stops when it
                                // returns false.
                                if (!input.v(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                    break;
                } catch (di.m_2 e) {
                    // Failures are rethrown unchecked, with an IOException first wrapped in a
                    // di.m_2 that keeps its message.
                    throw new RuntimeException(e.h(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                        new di.m_2(e.getMessage()).h(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked creation of one parser per class; the volatile field makes the
                // finished parser visible to threads that skip the lock.
                if (PARSER == null) {
                    synchronized (EntryBatch.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new di.k_2.c_2(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    private static final EntryBatch DEFAULT_INSTANCE = new EntryBatch();

    private static volatile di.s_2<EntryBatch> PARSER;

    public static final class Builder extends
            di.k_2.b_2<
                    EntryBatch, Builder> implements
            di.q_2 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public List<EntryBatch.Item> getItemsList() {
            // This wraps the list of the message being built in unmodifiableList, so callers can
            // add items only through addItems.
            return java.util.Collections.unmodifiableList(
                ((EntryBatch) b).getItemsList());
        }


        public Builder setPageSize(int value) {
            // t() runs before each change to b, and new setters should keep that order; returning
            // this lets calls chain.
            t();
            ((EntryBatch) b).setPageSize(value);
            return this;
        }
        public Builder addItems(EntryBatch.Item value) {
            // A null item throws NullPointerException from addItem's getClass check.
            t();
            ((EntryBatch) b).addItem(value);
            return this;
        }
    }

    public static final class Item extends
            di.k_2<EntryBatch.Item, EntryBatch.Item.Builder> implements
            di.q_2 {
        private Item() {
        }
        private Metadata metadata;
        public Metadata getMetadata() {
            // Never returns null: unset metadata yields Metadata.getDefaultInstance(), so
            // hasMetadata is the way to tell absent from default.
            return metadata == null ? Metadata.getDefaultInstance() : metadata;
        }
        public boolean hasMetadata() {
            return metadata != null;
        }
        private void setMetadata(Metadata value) {
            value.getClass();;
            metadata = value;
        }
        private int sequence;
        public int getSequence() {
            return sequence;
        }
        private void setSequence(int value) {
            
            sequence = value;
        }
        private int prefix;
        public Prefix getPrefix() {
            // forNumber yields null for a number with no Prefix constant, and that case is
            // reported as UNRECOGNIZED. The raw int stays in prefix and f still writes it, so such
            // numbers survive a read-then-write.
            Prefix result = Prefix.forNumber(prefix);
            return result == null ? Prefix.UNRECOGNIZED : result;
        }
        private void setPrefix(Prefix value) {
            value.getClass();;
            
            // The enum's number is stored rather than the enum itself; a null value throws from
            // getClass first.
            prefix = value.getNumber();
        }
        private int status;
        public Status getStatus() {
            Status result = Status.forNumber(status);
            return result == null ? Status.UNRECOGNIZED : result;
        }
        private void setStatus(Status value) {
            value.getClass();;
            
            status = value.getNumber();
        }

        @Override
        public void f(di.g_2 output)
                throws di.g_2.c_2 {
            // Presence is tracked by null rather than by content, so metadata set to the default
            // instance is still written.
            if (metadata != null) {
                output.B(1, getMetadata());
            }
            // Status and prefix are skipped when they equal their UNKNOWN constant's number, and
            // sequence when it is zero; g applies the same four tests in the same order.
            if (status != Status.UNKNOWN_STATUS.getNumber()) {
                output.z(2, status);
            }
            if (sequence != 0) {
                output.D(3, sequence);
            }
            if (prefix != Prefix.UNKNOWN_PREFIX.getNumber()) {
                output.z(4, prefix);
            }
        }

        @Override
        public int g() {
            // This is the same -1 sentinel and cache in c as the outer class.
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (metadata != null) {
                size += di.g_2
                    .m(1, getMetadata());
            }
            if (status != Status.UNKNOWN_STATUS.getNumber()) {
                size += di.g_2
                    .i(2, status);
            }
            if (sequence != 0) {
                size += di.g_2
                    .r(3, sequence);
            }
            if (prefix != Prefix.UNKNOWN_PREFIX.getNumber()) {
                size += di.g_2
                    .i(4, prefix);
            }
            c = size;
            return size;
        }

        /**
         * Returns a new builder that can be used to construct a {@link Item}.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.e();
        }

        @Override
        protected final Object o(
                di.k_2.i_2 method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new EntryBatch.Item();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case VISIT: {
                    di.k_2.j_2 visitor = (di.k_2.j_2) arg0;
                    EntryBatch.Item other = (EntryBatch.Item) arg1;
                    // visitor.a gets both metadata references, and the three ints go through
                    // visitor.c with non-zero presence flags.
                    metadata = visitor.a(metadata, other.metadata);
                    status = visitor.c(status != 0, status,
                        other.status != 0, other.status);
                    sequence = visitor.c(sequence != 0, sequence,
                        other.sequence != 0, other.sequence);
                    prefix = visitor.c(prefix != 0, prefix,
                        other.prefix != 0, other.prefix);
                    if (visitor == di.k_2.h_2.a) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    di.f_2 input = (di.f_2) arg0;
                    di.i_2 extensionRegistry = (di.i_2) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.r();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {

                                    // If metadata is already set, the builder from metadata.e() is
                                    // given the newly parsed message through x, and its q() result
                                    // becomes metadata; otherwise the parsed message is stored as
                                    // it is.
                                    di.k_2.b_2 subBuilder = null;
                                    if (metadata != null) {
                                        subBuilder = metadata.e();
                                    }
                                    metadata = input.k(Metadata.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.x(metadata);
                                        metadata = (Metadata) subBuilder.q();
                                    }

                                    break;
                                }
                                case 16: {

                                    // Tags 16 and 32 read status and prefix as raw ints through
                                    // input.j, so numbers without an enum constant are kept, while
                                    // tag 24 reads sequence.
                                    status = input.j();
                                    break;
                                }
                                case 24: {

                                    sequence = input.s();
                                    break;
                                }
                                case 32: {

                                    prefix = input.j();
                                    break;
                                }
                                default: {
                                    if (!input.v(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                        break;
                    } catch (di.m_2 e) {
                        // Errors are rethrown unchecked, as in the outer class.
                        throw new RuntimeException(e.h(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                            new di.m_2(e.getMessage()).h(this));
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        // The lock is on Item.class, separate from EntryBatch's, so each class has
                        // its own single parser.
                        synchronized (EntryBatch.Item.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new di.k_2.c_2(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        private static final EntryBatch.Item DEFAULT_INSTANCE;
        static {
            EntryBatch.Item defaultInstance = new EntryBatch.Item();
            DEFAULT_INSTANCE = defaultInstance;
        }

        private static volatile di.s_2<EntryBatch.Item> PARSER;

        public static di.s_2<EntryBatch.Item> parser() {
            // This returns DEFAULT_INSTANCE.k(), which the outer class uses for every tag-18
            // record.
            return DEFAULT_INSTANCE.k();
        }

        public static final class Builder extends
                di.k_2.b_2<Item, EntryBatch.Item.Builder> implements
                di.q_2 {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public Builder setSequence(int value) {
                t();
                ((Item) b).setSequence(value);
                return this;
            }

            public Builder setPrefix(Prefix value) {
                t();
                ((Item) b).setPrefix(value);
                return this;
            }

            public Builder setStatus(Status value) {
                t();
                ((Item) b).setStatus(value);
                return this;
            }
            public Builder setMetadata(Metadata value) {
                t();
                ((Item) b).setMetadata(value);
                return this;
            }
        }

        static {
            // It runs after Item's earlier static block has assigned DEFAULT_INSTANCE.
            DEFAULT_INSTANCE.u();
        }
    }

    static {
        // It runs after the field initializer has built DEFAULT_INSTANCE, because static code runs
        // in text order.
        DEFAULT_INSTANCE.u();
    }
}
