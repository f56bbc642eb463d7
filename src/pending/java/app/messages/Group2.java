/*
 * Holds a string label and a repeated list of Step items, written as field 1 and repeated field 2.
 * Builder adds items one at a time through addItems, which replaces the list with the result of
 * di.k_2.v whenever I() reports false. Parsing in o uses the same check before each append. f and
 * g walk the list in order, and MAKE_IMMUTABLE calls n() on the list.
 */
package app.messages;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class Group2 extends di.k_2<Group2, Group2.Builder> implements di.q_2 {
    private static final Group2 defaultInstance;
    private static volatile di.s_2<Group2> parser;
    private int bits;
    /**
     * Starts as "" and is never set to null by setLabel, which rejects null, so f and g can call
     * isEmpty directly.
     */
    private String label = "";
    /**
     * Starts as whatever di.k_2.p() returns. Before any add, ensureItemsIsMutable or the same
     * inline check in o may swap it.
     */
    private di.l_2.b_2<Step> items = di.k_2.p();

    private Group2() {
    }

    /**
     * A null Step throws NullPointerException before the list is touched, so the list never gains
     * a null element through this path.
     */
    private void addItems(Step value) {
        Objects.requireNonNull(value);
        ensureItemsIsMutable();
        this.items.add(value);
    }

    private void ensureItemsIsMutable() {
        // When I() reports false, items is replaced by v's result built from the current list, and
        // the add then goes to that replacement.
        if (!this.items.I()) {
            this.items = di.k_2.v(this.items);
        }
    }

    public static Builder newBuilder() {
        return defaultInstance.e();
    }

    static {
        Group2 group2 = new Group2();
        defaultInstance = group2;
        group2.u();
    }

    private void setLabel(String value) {
        Objects.requireNonNull(value);
        this.label = value;
    }

    public String getLabel() {
        return this.label;
    }

    public List<Step> getItemsList() {
        return this.items;
    }

    @Override
    public void f(di.g_2 output) throws di.g_2.c_2 {
        if (!this.label.isEmpty()) {
            output.C(1, getLabel());
        }
        // One field-2 entry is written per element, in list order. An empty list writes nothing
        // for field 2.
        for (int i = 0; i < this.items.size(); i++) {
            output.B(2, this.items.get(i));
        }
    }

    @Override
    public int g() {
        int size = this.c;
        if (size != -1) {
            return size;
        }
        int i = 0;
        if (!this.label.isEmpty()) {
            i = 0 + di.g_2.o(1, getLabel());
        }
        // The loop mirrors f, adding one size per element. For example, two items give i =
        // size(label) + m(2, first) + m(2, second), which is then stored in c.
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            i += di.g_2.m(2, this.items.get(i2));
        }
        this.c = i;
        return i;
    }

    @Override
    protected final Object o(di.k_2.i_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Group2();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                this.items.n();
                return null;
            case NEW_BUILDER:
                return new Group2.Builder();
            case VISIT: {
                di.k_2.j_2 visitor = (di.k_2.j_2) arg0;
                Group2 other = (Group2) arg1;
                this.label = visitor.e(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                this.items = visitor.g(this.items, other.items);
                // bits from other are ORed in only when the visitor is identical to di.k_2.h_2.a;
                // other visitors leave bits as is.
                if (visitor == di.k_2.h_2.a) {
                    this.bits |= other.bits;
                }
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
                            // Tag 10 sets label and tag 18 appends a parsed Step, matching fields
                            // 1 and 2 in f. A second tag 10 overwrites the label, while each tag
                            // 18 adds another element.
                            if (tag == 10) {
                                this.label = input.q();
                                continue;
                            }
                            if (tag == 18) {
                                if (!this.items.I()) {
                                    this.items = di.k_2.v(this.items);
                                }
                                this.items.add(input.k(Step.parser(), extensionRegistry));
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
                        throw new RuntimeException(new di.m_2(e.getMessage()).h(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (parser == null) {
                    synchronized (Group2.class) {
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

    public static final class Builder extends di.k_2.b_2<Group2, Group2.Builder> implements di.q_2 {
        private Builder() {
            super(Group2.defaultInstance);
        }

        /**
         * Each method calls t() first, then acts through b and returns this. setLabel(null) and
         * addItems(null) throw NullPointerException.
         */
        public Builder setLabel(String value) {
            t();
            ((Group2) this.b).setLabel(value);
            return this;
        }

        public Builder addItems(Step value) {
            t();
            ((Group2) this.b).addItems(value);
            return this;
        }
    }
}
