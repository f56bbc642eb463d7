/*
 * Holds an immutable message with an int version, a byte string value and a nested Token params
 * message, with a Builder that sets all three. A caller either builds one through newBuilder and
 * the setters or parses one from a ByteString with parseFrom; both paths use DEFAULT_INSTANCE as
 * the prototype. writeTo and getSerializedSize leave out fields at their defaults and apply the
 * same rule, so the computed size matches the written bytes. dynamicMethod is what the lite
 * runtime calls to create instances, merge two messages and read fields from a stream.
 */
package app.messages;

import di.ByteString;
import di.CodedInputStream;
import di.CodedOutputStream;
import di.ExtensionRegistryLite;
import di.GeneratedMessageLite;
import di.InvalidProtocolBufferException;
import di.MessageLiteOrBuilder;
import di.Parser;
import java.io.IOException;
import java.util.Objects;

public final class KeyData extends GeneratedMessageLite<KeyData, KeyData.Builder> implements MessageLiteOrBuilder {
    private int version;
    private ByteString value = ByteString.EMPTY;
    /**
     * Null means unset. getParams substitutes Token's default instance, while writeTo and
     * getSerializedSize test this field directly, so an unset params is never written.
     */
    private Token params;
    private static final KeyData DEFAULT_INSTANCE = new KeyData();
    private static volatile Parser<KeyData> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<KeyData, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(KeyData.DEFAULT_INSTANCE);
        }

        public Builder setParams(Token token) {
            // copyOnWrite runs before each change so the builder edits its own copy of the
            // instance rather than one that has already been handed out.
            copyOnWrite();
            ((KeyData) this.instance).setParams(token);
            return this;
        }

        public Builder setVersion(int version) {
            copyOnWrite();
            ((KeyData) this.instance).setVersion(version);
            return this;
        }

        public Builder setValue(ByteString value) {
            copyOnWrite();
            ((KeyData) this.instance).setValue(value);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private KeyData() {
    }

    public static Builder newBuilder() {
        // toBuilder on the frozen default returns a builder whose instance is copied before the
        // first setter writes to it.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static KeyData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Parses against DEFAULT_INSTANCE; malformed bytes raise InvalidProtocolBufferException,
        // and fields missing from the data keep their defaults.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void setParams(Token token) {
        // Null is rejected with a NullPointerException, so this setter cannot return params to the
        // unset state.
        Objects.requireNonNull(token);
        this.params = token;
    }

    private void setVersion(int version) {
        // Any int is accepted, including negative values; 0 is the default and writeTo leaves it
        // out.
        this.version = version;
    }

    private void setValue(ByteString value) {
        // Null is rejected; an empty ByteString is accepted but is not written, so it reads back
        // the same as never setting the value.
        Objects.requireNonNull(value);
        this.value = value;
    }

    public final ByteString getValue() {
        return this.value;
    }

    public final Token getParams() {
        Token token = this.params;
        // An unset params reads as Token's default instance, so callers never receive null.
        if (token == null) {
            token = Token.getDefaultInstance();
        }
        return token;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        int version = this.version;
        // Version 0 is omitted, so a message with no field 1 and one with an explicit 0 encode
        // identically.
        if (version != 0) {
            output.D(1, version);
        }
        if (!this.value.isEmpty()) {
            output.writeBytes(2, this.value);
        }
        if (this.params != null) {
            // At this point the null case has been excluded, so getParams returns the field
            // itself.
            output.writeMessage(3, getParams());
        }
    }

    @Override
    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        // Applies the same three conditions as writeTo, in the same order, so the cached size
        // equals the number of bytes written.
        int size = this.version != 0 ? CodedOutputStream.r(1, this.version) + 0 : 0;
        if (!this.value.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(2, this.value);
        }
        if (this.params != null) {
            size += CodedOutputStream.computeMessageSize(3, getParams());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyData();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                KeyData other = (KeyData) arg1;
                // Merges each field of the other instance into this one
                this.version = visitor.visitInt(this.version != 0, this.version, other.version != 0, other.version);
                this.value = visitor.visitByteString(this.value != ByteString.EMPTY, this.value, other.value != ByteString.EMPTY, other.value);
                // Nested params are passed to visitMessage directly, with null standing for unset,
                // instead of with has-value flags as the scalar fields use.
                this.params = visitor.visitMessage(this.params, other.params);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads tagged fields until the input ends or a field cannot be skipped
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // 8 is field 1 as a varint (version), 18 is field 2 as
                            // length-delimited bytes (value), and 26 is field 3 as a
                            // length-delimited nested message (params).
                            if (tag == 8) {
                                this.version = input.s();
                            } else if (tag == 18) {
                                this.value = input.readBytes();
                            } else if (tag == 26) {
                                // If params is already set, a builder copy of it is kept so the
                                // newly read message is merged into the earlier one instead of
                                // replacing it; repeated occurrences of field 3 therefore combine.
                                GeneratedMessageLite.Builder paramsBuilder = this.params != null ? (Token.Builder) this.params.toBuilder() : null;
                                // The nested message is read with Token's parser and the same
                                // extension registry passed into this parse.
                                this.params = (Token) input.readMessage(Token.getParser(), extensionRegistry);
                                if (paramsBuilder != null) {
                                    paramsBuilder.mergeFrom(this.params);
                                    this.params = (Token) paramsBuilder.q();
                                }
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (KeyData.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after GET_DEFAULT_INSTANCE or a completed stream merge.
        return DEFAULT_INSTANCE;
    }
}
