/*
 * Holds a message with a string name and a nested Spec meta, written as fields 1 and 2. Builder
 * has no setters, so within this class name and meta change only through parsing or VISIT in o.
 * getMeta hides an unset meta behind Spec's default instance. g sums the same fields that f writes
 * and stores the total in c.
 */
package app.messages;

import java.io.IOException;

public final class Header extends di.k_2<Header, Header.Builder> implements di.q_2 {
    private static final Header defaultInstance;
    private static volatile di.s_2<Header> parser;
    private String name = "";
    /**
     * Null means unset, and f and g skip it. An explicitly parsed empty Spec is non-null and is
     * still written.
     */
    private Spec meta;

    private Header() {
    }

    public static Header getDefaultInstance() {
        return defaultInstance;
    }

    public static di.s_2<Header> parser() {
        return defaultInstance.k();
    }

    public static Header parseFrom(di.e_2 data) throws di.m_2 {
        return di.k_2.x(defaultInstance, data);
    }

    static {
        Header header = new Header();
        defaultInstance = header;
        header.u();
    }

    /**
     * Never returns null, so callers wanting to know whether meta was set must not rely on this
     * getter.
     */
    public Spec getMeta() {
        Spec spec = this.meta;
        return spec == null ? Spec.getDefaultInstance() : spec;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public void f(di.g_2 output) throws di.g_2.c_2 {
        if (!this.name.isEmpty()) {
            output.C(1, getName());
        }
        // The null test is on the field, not on getMeta, which would never be null.
        Spec spec = this.meta;
        if (spec != null) {
            output.B(2, getMeta());
        }
    }

    @Override
    public int g() {
        int size = this.c;
        // A value of -1 in c means nothing is stored yet; otherwise the earlier total is returned
        // unchanged.
        if (size != -1) {
            return size;
        }
        int i = 0;
        if (!this.name.isEmpty()) {
            i = 0 + di.g_2.o(1, getName());
        }
        if (this.meta != null) {
            i += di.g_2.m(2, getMeta());
        }
        this.c = i;
        return i;
    }

    @Override
    protected final Object o(di.k_2.i_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Header();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Header.Builder();
            case VISIT: {
                di.k_2.j_2 visitor = (di.k_2.j_2) arg0;
                Header other = (Header) arg1;
                // name's presence test is non-emptiness, so an empty string on either side counts
                // as absent.
                this.name = visitor.e(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                this.meta = visitor.a(this.meta, other.meta);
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
                            // Tag 10 sets name and tag 18 reads meta, matching fields 1 and 2 in
                            // f. A zero tag, or a tag that v rejects, sets done.
                            if (tag == 10) {
                                this.name = input.q();
                                continue;
                            }
                            if (tag == 18) {
                                // Merge into the existing sub-message if one was already read
                                Spec.Builder metaBuilder = null;
                                if (this.meta != null) {
                                    metaBuilder = (Spec.Builder) this.meta.e();
                                }
                                Spec parsed = this.meta = input.k(Spec.parser(), extensionRegistry);
                                if (metaBuilder != null) {
                                    metaBuilder.x(parsed);
                                    this.meta = (Spec) metaBuilder.q();
                                }
                                continue;
                            }
                            if (input.v(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (di.m_2 e) {
                        // Parse failures leave o as RuntimeException; an IOException's message is
                        // first wrapped in a new di.m_2.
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
                // The unlocked check avoids locking once the parser exists, and the second check
                // under the lock keeps racing threads from building two.
                if (parser == null) {
                    synchronized (Header.class) {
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
     * There are no setters here; the builder only passes the default instance to the base
     * constructor.
     */
    public static final class Builder extends di.k_2.b_2<Header, Header.Builder> implements di.q_2 {
        private Builder() {
            super(Header.defaultInstance);
        }
    }
}
