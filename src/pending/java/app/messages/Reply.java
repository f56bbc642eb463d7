/*
 * Reply is a message that pairs a nested Count, detail (field 1), with an int, count (field 2). f
 * writes detail when it is non-null and count when it is non-zero. g counts the same fields under
 * the same conditions and caches the total in c. The MERGE_FROM_STREAM case of o reads both fields
 * back, merging a repeated detail into the one already held and overwriting a repeated count.
 * parseFrom and getParser both start from DEFAULT_INSTANCE, which the static block sets up before
 * either can run.
 */
package app.messages;

import java.io.IOException;
import java.util.Objects;

public final class Reply extends di.k_2<Reply, Reply.ReplyBuilder> implements di.q_2 {

    private static final Reply DEFAULT_INSTANCE;

    /**
     * Null until set or parsed; getDetail substitutes Count's default instance, so callers always
     * get a Count.
     */
    private Count detail;
    /**
     * Written only when non-zero, so a zero count and an absent count read back the same.
     */
    private int count;

    private Reply() {
    }

    public static Reply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ReplyBuilder newBuilder() {
        return (ReplyBuilder)DEFAULT_INSTANCE.e();
    }

    public static Reply parseFrom(di.e_2 data) throws di.m_2 {
        // Unlike Record.parseFrom, this takes an e_2 and goes through x, whose result needs no
        // cast; an m_2 goes to the caller.
        return di.k_2.x(DEFAULT_INSTANCE, data);
    }

    public static di.s_2<Reply> getParser() {
        return DEFAULT_INSTANCE.k();
    }

    private void setCount(int value) {
        this.count = value;
    }

    private void setDetail(Count value) {
        // A null argument throws before the assignment, so the previous detail is kept.
        Objects.requireNonNull(value);
        this.detail = value;
    }

    public int getCount() {
        return this.count;
    }

    public Count getDetail() {
        return this.detail == null ? Count.getDefaultInstance() : this.detail;
    }

    @Override
    public void f(di.g_2 output) throws di.g_2.c_2 {
        if (this.detail != null) {
            // Field 1 is written before field 2; g tests the same two conditions, so a field is
            // counted exactly when it is written.
            output.B(1, this.getDetail());
        }

        if (this.count != 0) {
            output.D(2, this.count);
        }

    }

    @Override
    public int g() {
        // c holds the cached size, where -1 means not yet computed; the first call stores the sum
        // and later calls return it unchanged.
        int size = this.c;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.detail != null) {
                size += di.g_2.m(1, this.getDetail());
            }

            if (this.count != 0) {
                size += di.g_2.r(2, this.count);
            }

            this.c = size;
            return size;
        }
    }

    @Override
    protected final Object o(i_2 methodToInvoke, Object arg0, Object arg1) {
        switch(methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Reply();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new ReplyBuilder();
            case VISIT:
                j_2 visitor = (j_2)arg0;
                Reply other = (Reply)arg1;
                // detail reaches the visitor's a as two references, while count goes to c as a
                // presence flag (non-zero) plus its value.
                this.detail = (Count)visitor.a(this.detail, other.detail);
                this.count = visitor.c(this.count != 0, this.count, other.count != 0, other.count);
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
                            // Tag 10 is field 1, length-prefixed (1 * 8 + 2). An existing detail
                            // is turned into a builder first, the new Count is read with Count's
                            // parser and passed to x, and q produces the combined value, so
                            // repeated field-1 entries build on each other.
                            if (tag == 10) {
                                di.k_2 existingDetail = this.detail;
                                b_2 detailBuilder = null;
                                if (existingDetail != null) {
                                    detailBuilder = (b_2)existingDetail.e();
                                }

                                this.detail = (Count)input.k(Count.getParser(), extensionRegistry);
                                if (detailBuilder != null) {
                                    detailBuilder.x(this.detail);
                                    this.detail = (Count)detailBuilder.q();
                                }
                                continue;
                            }

                            // Tag 16 is field 2 with wire type 0 (2 * 8 + 0); s reads the int, and
                            // a later occurrence overwrites an earlier one.
                            if (tag == 16) {
                                this.count = input.s();
                                continue;
                            }

                            // Unknown tags are skipped by v; a false result stops the loop just as
                            // tag 0 does.
                            if (input.v(tag)) {
                                continue;
                            }
                        }

                        done = true;
                    } catch (di.m_2 e) {
                        // Both failure paths wrap an m_2, tied to this message by h, in a
                        // RuntimeException; an IOException is converted to m_2 first.
                        throw new RuntimeException(e.h(this));
                    } catch (IOException e) {
                        throw new RuntimeException((new di.m_2(e.getMessage())).h(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    // The volatile PARSER and the re-check under Reply.class mean concurrent first
                    // callers still share one c_2.
                    synchronized(Reply.class) {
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
        DEFAULT_INSTANCE = new Reply();
        DEFAULT_INSTANCE.u();
    }

    private static volatile di.s_2<Reply> PARSER;

    public static final class ReplyBuilder extends b_2<Reply, ReplyBuilder> implements di.q_2 {
        private ReplyBuilder() {
            super(Reply.DEFAULT_INSTANCE);
        }

        /**
         * Each setter calls t before touching the wrapped Reply b and returns the builder for
         * chaining; setDetail throws on null.
         */
        public ReplyBuilder setDetail(Count value) {
            this.t();
            ((Reply)this.b).setDetail(value);
            return this;
        }

        public ReplyBuilder setCount(int value) {
            this.t();
            ((Reply)this.b).setCount(value);
            return this;
        }
    }
}
