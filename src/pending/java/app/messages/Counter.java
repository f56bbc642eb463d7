/*
 * Holds a single int, value, as field 1 of an encoded message. f writes it only when it is
 * non-zero, and g returns the byte count under the same test, caching it in the inherited c. o
 * switches on the di.k_2.i_2 operation it is given: it creates instances and builders, combines
 * two messages through a visitor, and reads tags from a stream. One DEFAULT_INSTANCE is built
 * during static initialization and serves the Builder, the lazily made PARSER and parseFrom.
 */
package app.messages;

import java.io.IOException;

public final class Counter extends
        di.k_2<Counter, Counter.Builder> implements
        di.q_2 {
    private Counter() {
    }
    private int value;
    public int getValue() {
        return value;
    }

    @Override
    public void f(di.g_2 output)
            throws di.g_2.c_2 {
        // A zero value is skipped, so it costs no bytes and a reader that never sees field 1 keeps
        // the Java default of 0.
        if (value != 0) {
            output.D(1, value);
        }
    }

    @Override
    public int g() {
        // c holds the cached size, with -1 meaning not yet computed, so the sum below runs once
        // and later calls return the stored number.
        int size = c;
        if (size != -1) return size;

        size = 0;
        // This test must stay identical to the one in f, or the reported size will not match the
        // bytes written.
        if (value != 0) {
            size += di.g_2
                .r(1, value);
        }
        c = size;
        return size;
    }

    public static Counter parseFrom(di.e_2 data)
            throws di.m_2 {
        // DEFAULT_INSTANCE is passed as the template to di.k_2.x, and a parse failure surfaces as
        // the declared di.m_2.
        return di.k_2.x(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object o(
            di.k_2.i_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Counter();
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
                Counter other = (Counter) arg1;
                // visitor.c gets a presence flag (non-zero) and the value for each side and
                // returns the value kept in this instance.
                value = visitor.c(value != 0, value,
                    other.value != 0, other.value);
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
                        // Tag 0 ends the loop, and tag 8 is field 1 with wire type 0 (1 << 3 | 0 =
                        // 8), matching the number f writes. Any other tag goes to input.v, and
                        // reading stops when that returns false.
                        int tag = input.r();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {

                                value = input.s();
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
                    // This break leaves the outer switch, so the method ends at the final return
                    // of DEFAULT_INSTANCE.
                    break;
                } catch (di.m_2 e) {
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
                // Double-checked lazy creation: because PARSER is volatile, threads that skip the
                // lock still see a fully built parser, and the second null test under the lock
                // keeps it to one parser per class.
                if (PARSER == null) {
                    synchronized (Counter.class) {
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

    private static final Counter DEFAULT_INSTANCE;
    static {
        Counter defaultInstance = new Counter();
        DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile di.s_2<Counter> PARSER;

    public static final class Builder extends
            di.k_2.b_2<
                    Counter, Builder> implements
            di.q_2 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        // Static blocks run in text order, so DEFAULT_INSTANCE is already assigned when u() is
        // called on it here.
        DEFAULT_INSTANCE.u();
    }
}
