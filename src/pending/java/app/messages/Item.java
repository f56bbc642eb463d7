/*
 * Holds a message with an int count, a nested Detail info and a di.e_2 data field, written as
 * fields 1 to 3. Builder setters reach the private setters; parseFrom and parser read from encoded
 * form. Detail in turn nests TrainingItem2, so parsing tag 18 here runs Detail's own tag loop. f
 * writes each field only when it is not 0, null or empty, and g sums those same fields into c.
 */
package app.messages;

import java.io.IOException;
import java.util.Objects;

public final class Item extends di.k_2<Item, Item.Builder> implements di.q_2 {
    private static final Item defaultInstance;
    private static volatile di.s_2<Item> parser;
    private int count;
    /**
     * Null means unset. getInfo substitutes Detail's default instance, but f and g test the raw
     * field.
     */
    private Detail info;
    private di.e_2 data;

    private Item() {
        // Starts as the shared di.e_2.b, so isEmpty checks in f and g need no null guard, and
        // VISIT's identity test treats this instance as absent.
        this.data = di.e_2.b;
    }

    public static Builder newBuilder() {
        return defaultInstance.e();
    }

    public static Item parseFrom(di.e_2 data) throws di.m_2 {
        return di.k_2.x(defaultInstance, data);
    }

    static {
        Item item = new Item();
        defaultInstance = item;
        item.u();
    }

    private void setData(di.e_2 value) {
        Objects.requireNonNull(value);
        this.data = value;
    }

    /**
     * Rejects null with NullPointerException, so once set, info stays non-null unless replaced
     * through VISIT.
     */
    private void setInfo(Detail value) {
        Objects.requireNonNull(value);
        this.info = value;
    }

    private void setCount(int value) {
        // Any int is stored. A count of 0 is then omitted by f and g.
        this.count = value;
    }

    public di.e_2 getData() {
        return this.data;
    }

    /**
     * Returns Detail's default instance when info is unset, so chained calls such as
     * getInfo().getIndex() yield 0 rather than throwing.
     */
    public Detail getInfo() {
        Detail detail = this.info;
        return detail == null ? Detail.getDefaultInstance() : detail;
    }

    public int getCount() {
        return this.count;
    }

    @Override
    public void f(di.g_2 output) throws di.g_2.c_2 {
        // Fields are written in number order 1, 2, 3, with each one skipped at its zero, null or
        // empty value.
        int i = this.count;
        if (i != 0) {
            output.D(1, i);
        }
        if (this.info != null) {
            output.B(2, getInfo());
        }
        if (!this.data.isEmpty()) {
            output.y(3, this.data);
        }
    }

    @Override
    public int g() {
        int size = this.c;
        // For example, with count 3 and data non-empty, the first call stores r(1, 3) + g(3, data)
        // in c and later calls return that sum.
        if (size != -1) {
            return size;
        }
        int i = 0;
        int i2 = this.count;
        if (i2 != 0) {
            i = 0 + di.g_2.r(1, i2);
        }
        if (this.info != null) {
            i += di.g_2.m(2, getInfo());
        }
        if (!this.data.isEmpty()) {
            i += di.g_2.g(3, this.data);
        }
        this.c = i;
        return i;
    }

    @Override
    protected final Object o(di.k_2.i_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Item();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Item.Builder();
            case VISIT: {
                di.k_2.j_2 visitor = (di.k_2.j_2) arg0;
                Item other = (Item) arg1;
                this.count = visitor.c(this.count != 0, this.count, other.count != 0, other.count);
                this.info = visitor.a(this.info, other.info);
                di.e_2 empty = di.e_2.b;
                // data counts as present whenever it is not the very object di.e_2.b, even if it
                // is empty.
                this.data = visitor.f(this.data != empty, this.data, other.data != empty, other.data);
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
                            // Tag 8 sets count, 18 reads a Detail and 26 sets data, matching
                            // fields 1 to 3 in f.
                            if (tag == 8) {
                                this.count = input.s();
                                continue;
                            }
                            if (tag == 18) {
                                // Merge into the existing sub-message if one was already read
                                Detail.Builder infoBuilder = null;
                                if (this.info != null) {
                                    infoBuilder = (Detail.Builder) this.info.e();
                                }
                                // The parsed Detail is stored at once. When an earlier info
                                // existed, the builder's result then replaces it.
                                Detail parsed = this.info = input.k(Detail.parser(), extensionRegistry);
                                if (infoBuilder != null) {
                                    infoBuilder.x(parsed);
                                    this.info = (Detail) infoBuilder.q();
                                }
                                continue;
                            }
                            if (tag == 26) {
                                this.data = input.i();
                                continue;
                            }
                            // Unrecognized tags go to v. A false result from v, like a zero tag,
                            // sets done.
                            if (input.v(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (di.m_2 e) {
                        // Both exception kinds are rethrown unchecked after passing through
                        // h(this).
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
                // Double-checked creation on the class lock. The field is volatile so the unlocked
                // read sees a fully built parser.
                if (parser == null) {
                    synchronized (Item.class) {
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

    public static final class Builder extends di.k_2.b_2<Item, Item.Builder> implements di.q_2 {
        private Builder() {
            super(Item.defaultInstance);
        }

        /**
         * Each setter runs t() first, then writes through b and returns this. setInfo(null) and
         * setData(null) throw NullPointerException.
         */
        public Builder setInfo(Detail value) {
            t();
            ((Item) this.b).setInfo(value);
            return this;
        }

        public Builder setCount(int value) {
            t();
            ((Item) this.b).setCount(value);
            return this;
        }

        public Builder setData(di.e_2 value) {
            t();
            ((Item) this.b).setData(value);
            return this;
        }
    }
}
