/*
 * Token is a message carrying an int, version (field 1), and a byte string, token (field 2). The
 * builder fills the private fields, and f writes the non-default ones in field order. g computes
 * that size once and caches it in c. The MERGE_FROM_STREAM case of o reads both fields back, and a
 * later occurrence of either replaces the earlier one. Parsing from an e_2 goes through x with
 * DEFAULT_INSTANCE, which the static block creates and passes to u.
 */
package app.messages;

import java.io.IOException;
import java.util.Objects;

public final class Token extends di.k_2<Token, Token.TokenBuilder> implements di.q_2 {

    private static final Token DEFAULT_INSTANCE;

    /**
     * Zero is the default and is not written by f or counted by g.
     */
    private int version;
    /**
     * Starts as the shared empty constant; setToken rejects null, so the field is never null.
     */
    private di.e_2 token = di.e_2.b;

    private Token() {
    }

    public static Token getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TokenBuilder newBuilder() {
        return (TokenBuilder)DEFAULT_INSTANCE.e();
    }

    public static Token parseFrom(di.e_2 data) throws di.m_2 {
        return di.k_2.x(DEFAULT_INSTANCE, data);
    }

    public static di.s_2<Token> getParser() {
        return DEFAULT_INSTANCE.k();
    }

    private void setToken(di.e_2 value) {
        // A null argument throws before the assignment, leaving the old token in place.
        Objects.requireNonNull(value);
        this.token = value;
    }

    private void setVersion(int value) {
        this.version = value;
    }

    public di.e_2 getToken() {
        return this.token;
    }

    public int getVersion() {
        return this.version;
    }

    @Override
    public void f(di.g_2 output) throws di.g_2.c_2 {
        // version (field 1) goes out before token (field 2); a zero version or an empty token
        // writes nothing.
        if (this.version != 0) {
            output.D(1, this.version);
        }

        if (!this.token.isEmpty()) {
            output.y(2, this.token);
        }

    }

    @Override
    public int g() {
        // c caches the size, with -1 meaning uncomputed; the first call stores the total and later
        // calls return it unchanged.
        int size = this.c;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.version != 0) {
                // version is the first field counted, so 0 + here equals size +=.
                size = 0 + di.g_2.r(1, this.version);
            }

            if (!this.token.isEmpty()) {
                size += di.g_2.g(2, this.token);
            }

            this.c = size;
            return size;
        }
    }

    @Override
    protected final Object o(i_2 methodToInvoke, Object arg0, Object arg1) {
        switch(methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Token();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new TokenBuilder();
            case VISIT:
                j_2 visitor = (j_2)arg0;
                Token other = (Token)arg1;
                // version counts as present when non-zero; token counts as present when it is not
                // the e_2.b constant itself, judged by identity, not by isEmpty.
                this.version = visitor.c(this.version != 0, this.version, other.version != 0, other.version);
                this.token = visitor.f(this.token != di.e_2.b, this.token, other.token != di.e_2.b, other.token);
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
                            // Tag 8 is field 1 with wire type 0 (1 * 8 + 0); s reads the int.
                            if (tag == 8) {
                                this.version = input.s();
                                continue;
                            }

                            // Tag 18 is field 2, length-prefixed (2 * 8 + 2); i reads the bytes,
                            // and a repeat overwrites the earlier token.
                            if (tag == 18) {
                                this.token = input.i();
                                continue;
                            }

                            // v skips unknown fields; a false result ends the loop like tag 0.
                            if (input.v(tag)) {
                                continue;
                            }
                        }

                        done = true;
                    } catch (di.m_2 e) {
                        // Both error paths throw a RuntimeException wrapping an m_2 passed through
                        // h with this message; an IOException is converted to m_2 first.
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
                    // The volatile PARSER and the re-check under Token.class mean one c_2 is
                    // created and shared across threads.
                    synchronized(Token.class) {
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
        DEFAULT_INSTANCE = new Token();
        DEFAULT_INSTANCE.u();
    }

    private static volatile di.s_2<Token> PARSER;

    public static final class TokenBuilder extends b_2<Token, TokenBuilder> implements di.q_2 {
        private TokenBuilder() {
            super(Token.DEFAULT_INSTANCE);
        }

        public TokenBuilder setVersion(int value) {
            this.t();
            ((Token)this.b).setVersion(value);
            return this;
        }

        /**
         * t runs before the wrapped Token b is changed; the builder is returned so setVersion and
         * setToken can be chained.
         */
        public TokenBuilder setToken(di.e_2 value) {
            this.t();
            ((Token)this.b).setToken(value);
            return this;
        }
    }
}
