/*
 * Count is a message holding one int, level, written as field 1 and left out when it is zero.
 * Callers get instances only from the nested builder, the parser or DEFAULT_INSTANCE. f writes the
 * message, g computes and caches its encoded size, and o answers the superclass's requests: new
 * instances and builders, merge visits, stream parsing and lazy parser creation. Reply and Request
 * embed Count as their detail and header fields.
 */
package app.messages;

import java.io.IOException;

public final class Count extends di.k_2<Count, Count.CountBuilder> implements di.q_2 {

    private static final Count DEFAULT_INSTANCE;

    /**
     * Zero is the unset value, so f and g skip it and a Count with level 0 encodes to no bytes.
     */
    private int level;

    private Count() {
    }

    public static Count getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CountBuilder newBuilder() {
        // e on the shared default instance produces the CountBuilder that the NEW_BUILDER case of
        // o creates.
        return (CountBuilder)DEFAULT_INSTANCE.e();
    }

    public static di.s_2<Count> getParser() {
        return DEFAULT_INSTANCE.k();
    }

    private void setLevel(int value) {
        this.level = value;
    }

    public int getLevel() {
        return this.level;
    }

    @Override
    public void f(di.g_2 output) throws di.g_2.c_2 {
        if (this.level != 0) {
            output.D(1, this.level);
        }

    }

    @Override
    public int g() {
        // The size is cached in c, where -1 means not yet computed, so only the first call does
        // the work.
        int size = this.c;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.level != 0) {
                size += di.g_2.r(1, this.level);
            }

            this.c = size;
            return size;
        }
    }

    @Override
    protected final Object o(i_2 methodToInvoke, Object arg0, Object arg1) {
        switch(methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Count();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new CountBuilder();
            case VISIT:
                j_2 visitor = (j_2)arg0;
                Count other = (Count)arg1;
                // For an int field, present means non-zero; the visitor gets both flags and both
                // values, and its result becomes the new level.
                this.level = visitor.c(this.level != 0, this.level, other.level != 0, other.level);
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
                            // Tag 8 is field 1 with wire type 0 (1 * 8 + 0), the number f writes
                            // level under; a later occurrence overwrites an earlier one.
                            if (tag == 8) {
                                this.level = input.s();
                                continue;
                            }

                            // v skips a field this message does not know; when it returns false
                            // the loop ends, as it does on tag 0.
                            if (input.v(tag)) {
                                continue;
                            }
                        }

                        done = true;
                    } catch (di.m_2 e) {
                        // Parse errors leave o as unchecked exceptions; an IOException is first
                        // turned into an m_2 so that both paths call h with this message.
                        throw new RuntimeException(e.h(this));
                    } catch (IOException e) {
                        throw new RuntimeException((new di.m_2(e.getMessage())).h(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile PARSER and the second null check under the
                // class lock mean one c_2 is created and every thread sees it.
                if (PARSER == null) {
                    synchronized(Count.class) {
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
        DEFAULT_INSTANCE = new Count();
        // u runs on the default instance once, during class initialization, before any static
        // method can hand it out.
        DEFAULT_INSTANCE.u();
    }

    private static volatile di.s_2<Count> PARSER;

    public static final class CountBuilder extends b_2<Count, CountBuilder> implements di.q_2 {
        private CountBuilder() {
            super(Count.DEFAULT_INSTANCE);
        }

        /**
         * Every builder setter calls t before changing the wrapped message b, then returns the
         * builder so calls can be chained.
         */
        public CountBuilder setLevel(int value) {
            this.t();
            ((Count)this.b).setLevel(value);
            return this;
        }

    }
}
