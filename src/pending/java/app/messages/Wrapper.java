/*
 * Holds a message with a single nested Spec, written as field number 2, with no field 1 in this
 * class. Builder has no setters, so spec is filled only by parsing or VISIT in o, and getSpec
 * falls back to Spec's default instance. g stores its total in c and returns it on later calls.
 */
package app.messages;

import java.io.IOException;

public final class Wrapper extends di.k_2<Wrapper, Wrapper.Builder> implements di.q_2 {
    private static final Wrapper defaultInstance;
    private static volatile di.s_2<Wrapper> parser;
    /**
     * Null means unset, and f and g both skip it then.
     */
    private Spec spec;

    private Wrapper() {
    }

    public static Wrapper getDefaultInstance() {
        return defaultInstance;
    }

    public static di.s_2<Wrapper> parser() {
        return defaultInstance.k();
    }

    static {
        Wrapper wrapper = new Wrapper();
        defaultInstance = wrapper;
        wrapper.u();
    }

    public Spec getSpec() {
        // Never returns null, so an unset spec and one equal to the default look the same through
        // this getter.
        Spec spec2 = this.spec;
        return spec2 == null ? Spec.getDefaultInstance() : spec2;
    }

    @Override
    public void f(di.g_2 output) throws di.g_2.c_2 {
        // Written as field 2 to match tag 18 in the parser; an unset spec leaves the output empty.
        if (this.spec != null) {
            output.B(2, getSpec());
        }
    }

    @Override
    public int g() {
        int size = this.c;
        if (size != -1) {
            return size;
        }
        int i = 0;
        // When spec is null the stored total is 0.
        if (this.spec != null) {
            i = 0 + di.g_2.m(2, getSpec());
        }
        this.c = i;
        return i;
    }

    @Override
    protected final Object o(di.k_2.i_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Wrapper();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Wrapper.Builder();
            case VISIT: {
                di.k_2.j_2 visitor = (di.k_2.j_2) arg0;
                Wrapper other = (Wrapper) arg1;
                // spec is the only field, so VISIT reduces to this one call.
                this.spec = visitor.a(this.spec, other.spec);
                di.k_2.h_2 mergeVisitor = di.k_2.h_2.a;
                return this;
            }
            case MERGE_FROM_STREAM: {
                di.f_2 input = (di.f_2) arg0;
                di.i_2 extensionRegistry = (di.i_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.r();
                        if (tag != 0) {
                            // Tag 18 is the only tag read into a field; every other non-zero tag
                            // goes to v.
                            if (tag == 18) {
                                // Merge into the existing sub-message if one was already read
                                Spec.Builder specBuilder = null;
                                if (this.spec != null) {
                                    specBuilder = (Spec.Builder) this.spec.e();
                                }
                                // The new Spec is stored first. If an earlier one existed, the
                                // builder's result then replaces it.
                                Spec parsed = this.spec = input.k(Spec.parser(), extensionRegistry);
                                if (specBuilder != null) {
                                    specBuilder.x(parsed);
                                    this.spec = (Spec) specBuilder.q();
                                }
                                continue;
                            }
                            if (input.v(tag)) {
                                continue;
                            }
                        }
                        // Reached on a zero tag or when v returns false, ending the read.
                        done = true;
                    } catch (di.m_2 e) {
                        throw new RuntimeException(e.h(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new di.m_2(e.getMessage()).h(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The double check lets only one thread build the parser, and later callers skip
                // the lock.
                if (parser == null) {
                    synchronized (Wrapper.class) {
                        if (parser == null) {
                            parser = new di.k_2.c_2<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    /**
     * The builder has no setters of its own and only passes the default instance to the base
     * constructor.
     */
    public static final class Builder extends di.k_2.b_2<Wrapper, Wrapper.Builder> implements di.q_2 {
        private Builder() {
            super(Wrapper.defaultInstance);
        }
    }
}
