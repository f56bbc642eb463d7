/*
 * Request is a message with three fields: version (int, field 1), header (nested Count, field 2)
 * and body (byte string, field 3). The builder sets them through private setters, and f writes
 * each one that is not at its default, in field order. g caches the summed size in c. The
 * MERGE_FROM_STREAM case of o reads tagged fields back, merging a repeated header and replacing a
 * repeated version or body. DEFAULT_INSTANCE, built in the static block, is the starting point for
 * newBuilder, parseFrom and getParser.
 */
package app.messages;

import java.io.IOException;
import java.util.Objects;

public final class Request extends di.k_2<Request, Request.RequestBuilder> implements di.q_2 {

    private static final Request DEFAULT_INSTANCE;

    /**
     * Zero is the default and is never written.
     */
    private int version;
    /**
     * Null means unset; getHeader falls back to Count's default instance, so callers never see
     * null.
     */
    private Count header;
    /**
     * Starts as the shared empty constant; setBody rejects null, so body is never null.
     */
    private di.e_2 body = di.e_2.b;

    private Request() {
    }

    public static Request getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RequestBuilder newBuilder() {
        return (RequestBuilder)DEFAULT_INSTANCE.e();
    }

    public static Request parseFrom(di.e_2 data) throws di.m_2 {
        return di.k_2.x(DEFAULT_INSTANCE, data);
    }

    public static di.s_2<Request> getParser() {
        return DEFAULT_INSTANCE.k();
    }

    private void setBody(di.e_2 value) {
        // requireNonNull throws before the assignment, so a null argument leaves the previous
        // body.
        Objects.requireNonNull(value);
        this.body = value;
    }

    private void setHeader(Count value) {
        Objects.requireNonNull(value);
        this.header = value;
    }

    private void setVersion(int value) {
        this.version = value;
    }

    public di.e_2 getBody() {
        return this.body;
    }

    public Count getHeader() {
        return this.header == null ? Count.getDefaultInstance() : this.header;
    }

    public int getVersion() {
        return this.version;
    }

    @Override
    public void f(di.g_2 output) throws di.g_2.c_2 {
        // Fields go out in ascending number 1, 2, 3; a zero version, a null header or an empty
        // body each produce no bytes.
        if (this.version != 0) {
            output.D(1, this.version);
        }

        if (this.header != null) {
            output.B(2, this.getHeader());
        }

        if (!this.body.isEmpty()) {
            output.y(3, this.body);
        }

    }

    @Override
    public int g() {
        // -1 in c means the size has not been computed; once stored, the cached value is returned
        // without recounting.
        int size = this.c;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.version != 0) {
                // version is the first field counted, so adding to 0 here gives the same result as
                // size +=.
                size = 0 + di.g_2.r(1, this.version);
            }

            if (this.header != null) {
                size += di.g_2.m(2, this.getHeader());
            }

            if (!this.body.isEmpty()) {
                size += di.g_2.g(3, this.body);
            }

            this.c = size;
            return size;
        }
    }

    @Override
    protected final Object o(i_2 methodToInvoke, Object arg0, Object arg1) {
        switch(methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Request();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new RequestBuilder();
            case VISIT:
                j_2 visitor = (j_2)arg0;
                Request other = (Request)arg1;
                // Presence for each field goes to the visitor: version by non-zero, header as the
                // two references passed to a, and body by identity with e_2.b rather than isEmpty.
                this.version = visitor.c(this.version != 0, this.version, other.version != 0, other.version);
                this.header = (Count)visitor.a(this.header, other.header);
                this.body = visitor.f(this.body != di.e_2.b, this.body, other.body != di.e_2.b, other.body);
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
                            // Tag 8 is field 1 with wire type 0 (1 * 8 + 0); s reads the int, and
                            // a later value overwrites an earlier one.
                            if (tag == 8) {
                                this.version = input.s();
                                continue;
                            }

                            // Tag 18 is field 2, length-prefixed (2 * 8 + 2). An existing header
                            // becomes a builder, the new Count read with Count's parser goes to
                            // its x, and q yields the value stored, so repeated headers build on
                            // each other.
                            if (tag == 18) {
                                di.k_2 existingHeader = this.header;
                                b_2 headerBuilder = null;
                                if (existingHeader != null) {
                                    headerBuilder = (b_2)existingHeader.e();
                                }

                                this.header = (Count)input.k(Count.getParser(), extensionRegistry);
                                if (headerBuilder != null) {
                                    headerBuilder.x(this.header);
                                    this.header = (Count)headerBuilder.q();
                                }
                                continue;
                            }

                            // Tag 26 is field 3, length-prefixed (3 * 8 + 2); i reads the bytes,
                            // and a later occurrence replaces the earlier body.
                            if (tag == 26) {
                                this.body = input.i();
                                continue;
                            }

                            // v skips fields this message does not define; if it returns false,
                            // parsing stops just as it does for tag 0.
                            if (input.v(tag)) {
                                continue;
                            }
                        }

                        done = true;
                    } catch (di.m_2 e) {
                        // Failures are rethrown unchecked; an IOException is first turned into an
                        // m_2 so both paths call h with this message.
                        throw new RuntimeException(e.h(this));
                    } catch (IOException e) {
                        throw new RuntimeException((new di.m_2(e.getMessage())).h(this));
                    }
                }
                // The parsed values live in this instance; the switch returns DEFAULT_INSTANCE
                // here, not the parsed message.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    // The volatile PARSER and a second null check under Request.class mean one c_2
                    // is created even when threads race.
                    synchronized(Request.class) {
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
        DEFAULT_INSTANCE = new Request();
        // u is applied to the shared default instance during class initialization, before any
        // builder or parser is made from it.
        DEFAULT_INSTANCE.u();
    }

    private static volatile di.s_2<Request> PARSER;

    public static final class RequestBuilder extends b_2<Request, RequestBuilder> implements di.q_2 {
        private RequestBuilder() {
            super(Request.DEFAULT_INSTANCE);
        }

        /**
         * Every setter calls t before changing b and returns this builder for chaining; setHeader
         * and setBody throw on null.
         */
        public RequestBuilder setHeader(Count value) {
            this.t();
            ((Request)this.b).setHeader(value);
            return this;
        }

        public RequestBuilder setVersion(int value) {
            this.t();
            ((Request)this.b).setVersion(value);
            return this;
        }

        public RequestBuilder setBody(di.e_2 value) {
            this.t();
            ((Request)this.b).setBody(value);
            return this;
        }
    }
}
