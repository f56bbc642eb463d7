/*
 * Holds a message with an int index, a nested TrainingItem2 info and two di.e_2 fields, key and
 * value, and reads and writes them as field numbers 1 to 4. Instances come from Builder, whose
 * setters reach the private setters, or from parseFrom and the lazily built parser. f writes each
 * field only when it is not 0, null or empty, and g sums the sizes of those same fields and stores
 * the total in c. Other operations go through o, which switches on the requested method kind.
 */
package app.messages;

import java.io.IOException;
import java.util.Objects;

public final class Detail extends di.k_2<Detail, Detail.Builder> implements di.q_2 {
    /**
     * Built in the static block before any static method can hand it out; newBuilder, parseFrom
     * and parser all start from it, and o returns it for several method kinds.
     */
    private static final Detail defaultInstance;
    /**
     * Built lazily under GET_PARSER. It is volatile so that a thread seeing it non-null at the
     * unlocked check also sees it fully built.
     */
    private static volatile di.s_2<Detail> parser;
    private int index;
    /**
     * key and value start as the shared di.e_2.b rather than null, so f and g can call isEmpty
     * without a null check.
     */
    private di.e_2 key;
    /**
     * Starts null. f and g treat null as unset and skip it, while getInfo hides the null.
     */
    private TrainingItem2 info;
    private di.e_2 value;

    private Detail() {
        di.e_2 empty = di.e_2.b;
        this.key = empty;
        this.value = empty;
    }

    public static Detail getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        return defaultInstance.e();
    }

    public static Detail parseFrom(di.e_2 data) throws di.m_2 {
        return di.k_2.x(defaultInstance, data);
    }

    public static di.s_2<Detail> parser() {
        return defaultInstance.k();
    }

    /**
     * A null argument throws NullPointerException before the field changes.
     */
    private void setInfo(TrainingItem2 value) {
        Objects.requireNonNull(value);
        this.info = value;
    }

    private void setIndex(int value) {
        this.index = value;
    }

    private void setKey(di.e_2 value) {
        Objects.requireNonNull(value);
        this.key = value;
    }

    private void setValue(di.e_2 value) {
        Objects.requireNonNull(value);
        this.value = value;
    }

    static {
        Detail detail = new Detail();
        defaultInstance = detail;
        detail.u();
    }

    /**
     * Never returns null: an unset info yields TrainingItem2's default instance, so this getter
     * cannot tell unset apart from set to that default.
     */
    public TrainingItem2 getInfo() {
        TrainingItem2 trainingItem2 = this.info;
        return trainingItem2 == null ? TrainingItem2.getDefaultInstance() : trainingItem2;
    }

    public int getIndex() {
        return this.index;
    }

    public di.e_2 getKey() {
        return this.key;
    }

    public di.e_2 getValue() {
        return this.value;
    }

    @Override
    public void f(di.g_2 output) throws di.g_2.c_2 {
        int i = this.index;
        if (i != 0) {
            output.D(1, i);
        }
        if (this.info != null) {
            output.B(2, getInfo());
        }
        if (!this.key.isEmpty()) {
            output.y(3, this.key);
        }
        if (!this.value.isEmpty()) {
            output.y(4, this.value);
        }
    }

    @Override
    public int g() {
        // A value of -1 in c means no total is stored yet. For example, with only index 5 set, the
        // first call stores di.g_2.r(1, 5) in c, and later calls return it without recomputing.
        int size = this.c;
        if (size != -1) {
            return size;
        }
        int i = 0;
        int i2 = this.index;
        if (i2 != 0) {
            i = 0 + di.g_2.r(1, i2);
        }
        if (this.info != null) {
            i += di.g_2.m(2, getInfo());
        }
        if (!this.key.isEmpty()) {
            i += di.g_2.g(3, this.key);
        }
        if (!this.value.isEmpty()) {
            i += di.g_2.g(4, this.value);
        }
        this.c = i;
        return i;
    }

    @Override
    protected final Object o(di.k_2.i_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Detail();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Detail.Builder();
            case VISIT: {
                di.k_2.j_2 visitor = (di.k_2.j_2) arg0;
                Detail other = (Detail) arg1;
                // Each field is passed with its presence test for this and for other. For key and
                // value, presence is identity against di.e_2.b, so an empty value held in a
                // different object counts as present.
                this.index = visitor.c(this.index != 0, this.index, other.index != 0, other.index);
                this.info = visitor.a(this.info, other.info);
                di.e_2 empty = di.e_2.b;
                this.key = visitor.f(this.key != empty, this.key, other.key != empty, other.key);
                this.value = visitor.f(this.value != empty, this.value, other.value != empty, other.value);
                di.k_2.h_2 mergeVisitor = di.k_2.h_2.a;
                return this;
            }
            case MERGE_FROM_STREAM: {
                di.f_2 input = (di.f_2) arg0;
                di.i_2 extensionRegistry = (di.i_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 8 fills index, 18 fills info, 26 fills key and 34 fills value; these
                        // match field numbers 1 to 4 as written by f. A zero tag ends the loop.
                        int tag = input.r();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.index = input.s();
                                continue;
                            }
                            if (tag == 18) {
                                // Merge into the existing sub-message if one was already read
                                TrainingItem2.Builder infoBuilder = null;
                                if (this.info != null) {
                                    infoBuilder = (TrainingItem2.Builder) this.info.e();
                                }
                                TrainingItem2 parsed = this.info = input.k(TrainingItem2.parser(), extensionRegistry);
                                if (infoBuilder != null) {
                                    infoBuilder.x(parsed);
                                    this.info = (TrainingItem2) infoBuilder.q();
                                }
                                continue;
                            }
                            if (tag == 26) {
                                this.key = input.i();
                                continue;
                            }
                            if (tag == 34) {
                                this.value = input.i();
                                continue;
                            }
                            // Any other tag goes to v. The loop keeps reading only while v returns
                            // true.
                            if (input.v(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (di.m_2 e) {
                        // Both failure kinds leave as RuntimeException. The IOException path first
                        // wraps its message in a new di.m_2, so both paths pass through h(this).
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
                // Double-checked locking on the class: the outer test skips the lock once parser
                // is set, and the inner test stops two racing threads from each building one.
                if (parser == null) {
                    synchronized (Detail.class) {
                        if (parser == null) {
                            parser = new di.k_2.c_2<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both break to here and return the shared
        // default instance.
        return defaultInstance;
    }

    public static final class Builder extends di.k_2.b_2<Detail, Detail.Builder> implements di.q_2 {
        private Builder() {
            super(Detail.defaultInstance);
        }

        /**
         * Each setter calls t() before writing through b to the private setter of the same name,
         * and returns this so calls chain, e.g. newBuilder().setIndex(1).setKey(k).
         */
        public Builder setIndex(int value) {
            t();
            ((Detail) this.b).setIndex(value);
            return this;
        }

        public Builder setKey(di.e_2 value) {
            t();
            ((Detail) this.b).setKey(value);
            return this;
        }

        public Builder setValue(di.e_2 value) {
            t();
            ((Detail) this.b).setValue(value);
            return this;
        }

        public Builder setInfo(TrainingItem2 value) {
            t();
            ((Detail) this.b).setInfo(value);
            return this;
        }
    }
}
