/*
 * Models a listing with the same field layout as a batch: a page size as field 1 and repeated
 * Entry messages as field 2, where each Entry holds a name string, a status, a sequence number and
 * a prefix in fields 1 to 4. Values are set through the Builders, which call t() and then the
 * private setters on b. f writes the non-default fields, and g sums their sizes under the same
 * tests, caching the total in c. o's MERGE_FROM_STREAM branch reads tags back, parsing each
 * field-2 record with Entry.parser(), and each class lazily creates one PARSER from its
 * DEFAULT_INSTANCE.
 */
package app.messages;

import java.io.IOException;

public final class Listing extends
        di.k_2<Listing, Listing.Builder> implements
        di.q_2 {
    private Listing() {
        // items starts as the list from p(), and it is replaced before an add whenever items.I()
        // is false.
        items = p();
    }
    private int bitField;
    private int pageSize;
    private di.l_2.b_2<Listing.Entry> items;
    private void setPageSize(int value) {
        
        pageSize = value;
    }
    private void addItem(Listing.Entry value) {
        // A null entry throws NullPointerException here before the list is touched.
        value.getClass();;
        ensureItemsIsMutable();
        items.add(value);
    }
    private void ensureItemsIsMutable() {
        if (!items.I()) {
            items = di.k_2.v(items);
        }
    }

    @Override
    public void f(di.g_2 output)
            throws di.g_2.c_2 {
        // For example, pageSize 25 with two entries writes one field-1 record and then two field-2
        // records, while pageSize 0 writes no field 1.
        if (pageSize != 0) {
            output.D(1, pageSize);
        }
        for (int i = 0; i < items.size(); i++) {
            output.B(2, items.get(i));
        }
    }

    @Override
    public int g() {
        // -1 in c means not yet computed, and any other value is returned without summing again.
        int size = c;
        if (size != -1) return size;

        size = 0;
        // These tests must match f exactly, or the size will disagree with the bytes written.
        if (pageSize != 0) {
            size += di.g_2
                .r(1, pageSize);
        }
        for (int i = 0; i < items.size(); i++) {
            size += di.g_2
                .m(2, items.get(i));
        }
        c = size;
        return size;
    }

    public static final class Builder extends
            di.k_2.b_2<
                    Listing, Builder> implements
            di.q_2 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder setPageSize(int value) {
            // t() precedes each change to b, and returning this lets calls chain.
            t();
            ((Listing) b).setPageSize(value);
            return this;
        }
        public Builder addItems(Listing.Entry value) {
            t();
            ((Listing) b).addItem(value);
            return this;
        }
    }

    @Override
    protected final Object o(
            di.k_2.i_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Listing();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case MAKE_IMMUTABLE: {
                // items.n() is the only step, since pageSize is a plain int.
                items.n();
                return null;
            }
            case VISIT: {
                di.k_2.j_2 visitor = (di.k_2.j_2) arg0;
                Listing other = (Listing) arg1;
                pageSize = visitor.c(pageSize != 0, pageSize,
                    other.pageSize != 0, other.pageSize);
                // visitor.g's result for both entry lists replaces items.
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
                        // Tag 8 is field 1 (wire type 0), and tag 18 is field 2 with wire type 2
                        // (2 << 3 | 2), with each one appending one parsed Entry in stream order.
                        // Other tags go to input.v, and reading stops when it returns false.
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
                                // This is the same swap as ensureItemsIsMutable, repeated inline
                                // before the append.
                                if (!items.I()) {
                                    items = di.k_2
                                        .v(items);
                                }
                                items.add(
                                        input.k(Listing.Entry.parser(), extensionRegistry));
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
                // Double-checked creation: the volatile field publishes the parser, and the inner
                // null test keeps it to one per class.
                if (PARSER == null) {
                    synchronized (Listing.class) {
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

    private static final Listing DEFAULT_INSTANCE;
    static {
        Listing defaultInstance = new Listing();
        DEFAULT_INSTANCE = defaultInstance;
    }

    /**
     * The same shared instance backs newBuilder, parser and the static block at the end of the
     * class.
     */
    public static Listing getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile di.s_2<Listing> PARSER;

    public static Listing.Builder newBuilder() {
        return DEFAULT_INSTANCE.e();
    }

    public static di.s_2<Listing> parser() {
        // DEFAULT_INSTANCE.k() serves as the parser for Listing.
        return DEFAULT_INSTANCE.k();
    }

    public static final class Entry extends
            di.k_2<Listing.Entry, Listing.Entry.Builder> implements
            di.q_2 {
        private Entry() {
            // name starts as "" rather than null, so the isEmpty calls in f, g and VISIT always
            // have a string, and setName rejects null as well.
            name = "";
        }
        private String name;
        public String getName() {
            return name;
        }
        /**
         * status and prefix store enum numbers as raw ints, while their setters take enum values.
         */
        private int status;
        private int sequence;
        private void setSequence(int value) {
            
            sequence = value;
        }
        private int prefix;
        private void setPrefix(Prefix value) {
            value.getClass();;
            
            prefix = value.getNumber();
        }
        private void setStatus(Status value) {
            value.getClass();;
            
            status = value.getNumber();
        }
        private void setName(String value) {
            // A null name throws NullPointerException before assignment.
            value.getClass();;
            name = value;
        }

        @Override
        public void f(di.g_2 output)
                throws di.g_2.c_2 {
            // An empty name is skipped, so "" writes nothing while "a" writes a field-1 record.
            if (!name.isEmpty()) {
                output.C(1, getName());
            }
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
            int size = c;
            if (size != -1) return size;

            size = 0;
            // di.g_2.o(1, getName()) sizes the same C(1, getName()) call that f makes.
            if (!name.isEmpty()) {
                size += di.g_2
                    .o(1, getName());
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

        public static final class Builder extends
                di.k_2.b_2<
                        Listing.Entry, Builder> implements
                di.q_2 {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            public Builder setPrefix(Prefix value) {
                // t() runs before each change to b, and the setters return this for chaining.
                t();
                ((Listing.Entry) b).setPrefix(value);
                return this;
            }
            public Builder setStatus(Status value) {
                t();
                ((Listing.Entry) b).setStatus(value);
                return this;
            }
            public Builder setName(String value) {
                t();
                ((Listing.Entry) b).setName(value);
                return this;
            }
            public Builder setSequence(int value) {
                t();
                ((Listing.Entry) b).setSequence(value);
                return this;
            }
        }

        @Override
        protected final Object o(
                di.k_2.i_2 method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Listing.Entry();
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
                    Listing.Entry other = (Listing.Entry) arg1;
                    // visitor.e treats a non-empty name as present, while the ints use non-zero as
                    // presence.
                    name = visitor.e(!name.isEmpty(), name,
                        !other.name.isEmpty(), other.name);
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
                                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Each
                                    // occurrence replaces name, so the last one in the stream
                                    // wins.
                                    String s = input.q();

                                    name = s;
                                    break;
                                }
                                case 16: {

                                    // Status and prefix are read as raw ints through input.j, so
                                    // numbers with no enum constant are kept.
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
                                    // Unrecognised tags go to input.v, and reading stops when it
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
                        // Errors are rethrown unchecked, with an IOException first wrapped in a
                        // di.m_2.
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
                        // The lock is on Entry.class, separate from the outer class's, giving each
                        // its own single parser.
                        synchronized (Listing.Entry.class) {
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

        private static final Listing.Entry DEFAULT_INSTANCE;
        static {
            Listing.Entry defaultInstance = new Listing.Entry();
            DEFAULT_INSTANCE = defaultInstance;
        }

        private static volatile di.s_2<Listing.Entry> PARSER;

        public static Listing.Entry.Builder newBuilder() {
            return DEFAULT_INSTANCE.e();
        }

        /**
         * Listing's MERGE_FROM_STREAM uses this parser for every tag-18 record.
         */
        public static di.s_2<Listing.Entry> parser() {
            return DEFAULT_INSTANCE.k();
        }

        static {
            // It runs after Entry's earlier static block has assigned DEFAULT_INSTANCE.
            DEFAULT_INSTANCE.u();
        }
    }

    static {
        // getDefaultInstance() returns the DEFAULT_INSTANCE assigned in the earlier static block,
        // which text order guarantees is already set.
        Listing.getDefaultInstance().u();
    }
}
