/*
 * Record is a message with a byte-string field, data (field 2), and a nested Listing, extra (field
 * 3). f writes only the fields that differ from their defaults, and g adds up their encoded sizes
 * once and caches the total in c. The MERGE_FROM_STREAM case of o reads tagged fields back and
 * combines a repeated extra with the earlier one. parseFrom hands raw bytes to the superclass z
 * with DEFAULT_INSTANCE. Callers can set fields only through the builder.
 */
package app.messages;

import java.io.IOException;
import java.util.Objects;

public final class Record extends di.k_2<Record, Record.RecordBuilder> implements di.q_2 {

    private static final Record DEFAULT_INSTANCE;

    /**
     * Starts as the shared empty constant e_2.b; VISIT decides presence by identity with that
     * constant.
     */
    private di.e_2 data = di.e_2.b;
    /**
     * Null means unset. getExtra then returns Listing's default instance, so callers never get
     * null, while f and g test the field itself to skip field 3.
     */
    private Listing extra;

    private Record() {
    }

    public static RecordBuilder newBuilder() {
        return (RecordBuilder)DEFAULT_INSTANCE.e();
    }

    public static Record parseFrom(byte[] data) throws di.m_2 {
        // z receives the default instance and the bytes; its result is cast to Record, and an m_2
        // goes to the caller.
        return (Record) di.k_2.z(DEFAULT_INSTANCE, data);
    }

    private void setData(di.e_2 value) {
        // requireNonNull throws before the assignment, so a null argument leaves the old data in
        // place.
        Objects.requireNonNull(value);
        this.data = value;
    }

    private void setExtra(Listing value) {
        Objects.requireNonNull(value);
        this.extra = value;
    }

    public di.e_2 getData() {
        return this.data;
    }

    public Listing getExtra() {
        return this.extra == null ? Listing.getDefaultInstance() : this.extra;
    }

    @Override
    public void f(di.g_2 output) throws di.g_2.c_2 {
        // An empty data is not written, so a reader gets the empty default back either way.
        if (!this.data.isEmpty()) {
            output.y(2, this.data);
        }

        if (this.extra != null) {
            output.B(3, this.getExtra());
        }

    }

    @Override
    public int g() {
        int size = this.c;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (!this.data.isEmpty()) {
                size += di.g_2.g(2, this.data);
            }

            if (this.extra != null) {
                size += di.g_2.m(3, this.getExtra());
            }

            this.c = size;
            return size;
        }
    }

    @Override
    protected final Object o(i_2 methodToInvoke, Object arg0, Object arg1) {
        switch(methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Record();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new RecordBuilder();
            case VISIT:
                j_2 visitor = (j_2)arg0;
                Record other = (Record)arg1;
                // Presence for data is reference identity with e_2.b rather than isEmpty as in f
                // and g; for extra, the visitor's a receives both references directly.
                this.data = visitor.f(this.data != di.e_2.b, this.data, other.data != di.e_2.b, other.data);
                this.extra = (Listing)visitor.a(this.extra, other.extra);
                h_2 mergeVisitor = h_2.a;
                return this;
            case MERGE_FROM_STREAM:
                di.f_2 input = (di.f_2)arg0;
                di.i_2 extensionRegistry = (di.i_2)arg1;
                boolean done = false;

                // Tag 0 ends the input; fields with unknown tags are skipped.
                while(!done) {
                    try {
                        int tag = input.r();
                        if (tag != 0) {
                            // Tag 18 is field 2 with wire type 2 (2 * 8 + 2), a length-prefixed
                            // value read by i; a later occurrence replaces the earlier one.
                            if (tag == 18) {
                                this.data = input.i();
                                continue;
                            }

                            // Tag 26 is field 3, length-prefixed (3 * 8 + 2). If extra was already
                            // read, a builder from its e receives the new value through x and q
                            // builds the result. Two occurrences of field 3 therefore end up as
                            // one Listing instead of the second replacing the first.
                            if (tag == 26) {
                                di.k_2 existingExtra = this.extra;
                                b_2 extraBuilder = null;
                                if (existingExtra != null) {
                                    extraBuilder = (b_2)existingExtra.e();
                                }

                                this.extra = (Listing)input.k(Listing.parser(), extensionRegistry);
                                if (extraBuilder != null) {
                                    extraBuilder.x(this.extra);
                                    this.extra = (Listing)extraBuilder.q();
                                }
                                continue;
                            }

                            if (input.v(tag)) {
                                continue;
                            }
                        }

                        done = true;
                    } catch (di.m_2 e) {
                        throw new RuntimeException(e.h(this));
                    } catch (IOException e) {
                        throw new RuntimeException((new di.m_2(e.getMessage())).h(this));
                    }
                }
                // The parsed fields are stored in this instance itself; the value returned here is
                // DEFAULT_INSTANCE, not the parsed message.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    // Same double-checked pattern as the other messages: a volatile field and a
                    // second check under Record.class, so each class gets one c_2.
                    synchronized(Record.class) {
                        if (PARSER == null) {
                            PARSER = new c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new Record();
        // The default instance gets u during class initialization, before newBuilder or parseFrom
        // can use it as a prototype.
        DEFAULT_INSTANCE.u();
    }

    private static volatile di.s_2<Record> PARSER;

    public static final class RecordBuilder extends b_2<Record, Record.RecordBuilder> implements di.q_2 {
        private RecordBuilder() {
            super(Record.DEFAULT_INSTANCE);
        }

        /**
         * t runs before the null check in Record.setExtra, so a null Listing throws after t has
         * already been called on the builder.
         */
        public RecordBuilder setExtra(Listing value) {
            this.t();
            ((Record)this.b).setExtra(value);
            return this;
        }

        public RecordBuilder setData(di.e_2 value) {
            this.t();
            ((Record)this.b).setData(value);
            return this;
        }
    }
}
