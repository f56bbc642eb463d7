/*
 * Holds an immutable message with an int version, a nested KeyParams params message and two byte
 * strings, key and iv, with a Builder that sets each of them. Callers build one through newBuilder
 * and the setters, or obtain one from parseFrom or parser(). writeTo emits the fields in number
 * order (version, params, key, iv) and skips any field at its default. getSerializedSize mirrors
 * those checks and caches its result. dynamicMethod serves the lite runtime's requests for new
 * instances, builders, merging and stream parsing, and builds the parser once on first request.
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

public final class SecretKeyInfo extends GeneratedMessageLite<SecretKeyInfo, SecretKeyInfo.Builder> implements MessageLiteOrBuilder {
    private int version;
    /**
     * Null means unset; getParams substitutes KeyParams' default instance instead of returning
     * null.
     */
    private KeyParams params;
    /**
     * key and iv both start as the shared empty ByteString, and VISIT decides whether each is set
     * by comparing references to ByteString.EMPTY.
     */
    private ByteString key = ByteString.EMPTY;
    private ByteString iv = ByteString.EMPTY;
    private static final SecretKeyInfo DEFAULT_INSTANCE = new SecretKeyInfo();
    private static volatile Parser<SecretKeyInfo> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<SecretKeyInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(SecretKeyInfo.DEFAULT_INSTANCE);
        }

        public Builder setVersion(int version) {
            copyOnWrite();
            ((SecretKeyInfo) this.instance).setVersion(version);
            return this;
        }

        public Builder setKey(ByteString key) {
            // copyOnWrite before the write keeps a message built earlier from changing through
            // this builder; the instance setter then rejects null.
            copyOnWrite();
            ((SecretKeyInfo) this.instance).setKey(key);
            return this;
        }

        public Builder setIv(ByteString iv) {
            copyOnWrite();
            ((SecretKeyInfo) this.instance).setIv(iv);
            return this;
        }

        public Builder setParams(KeyParams keyParams) {
            // The instance setter stores the given KeyParams as is, after a null check.
            copyOnWrite();
            ((SecretKeyInfo) this.instance).setParams(keyParams);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private SecretKeyInfo() {
    }

    public static SecretKeyInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // Starts from the frozen default; the builder copies its instance before the first setter
        // changes it.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static SecretKeyInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Parses against DEFAULT_INSTANCE and throws InvalidProtocolBufferException on malformed
        // input; absent fields keep their defaults.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<SecretKeyInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setParams(KeyParams keyParams) {
        // Null throws a NullPointerException, so params cannot be cleared through the builder.
        Objects.requireNonNull(keyParams);
        this.params = keyParams;
    }

    private void setVersion(int version) {
        // Any int is accepted; 0 is the default and is not written.
        this.version = version;
    }

    private void setKey(ByteString key) {
        Objects.requireNonNull(key);
        // An empty ByteString is accepted but later omitted by writeTo, so it cannot be told apart
        // from never setting the key.
        this.key = key;
    }

    private void setIv(ByteString iv) {
        // Same rule as setKey: null throws, and an empty iv is stored but not written.
        Objects.requireNonNull(iv);
        this.iv = iv;
    }

    public final KeyParams getParams() {
        KeyParams keyParams = this.params;
        // An unset params reads as the default instance, so callers never see null.
        if (keyParams == null) {
            keyParams = KeyParams.getDefaultInstance();
        }
        return keyParams;
    }

    public final int getVersion() {
        return this.version;
    }

    public final ByteString getKey() {
        return this.key;
    }

    public final ByteString getIv() {
        return this.iv;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        int version = this.version;
        if (version != 0) {
            // A version of 0 is left out, like every other field at its default.
            output.D(1, version);
        }
        if (this.params != null) {
            // Written whenever params was set, even to an empty KeyParams, which then encodes as a
            // zero-length nested message.
            output.writeMessage(2, getParams());
        }
        if (!this.key.isEmpty()) {
            output.writeBytes(3, this.key);
        }
        if (!this.iv.isEmpty()) {
            output.writeBytes(4, this.iv);
        }
    }

    @Override
    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        // Follows writeTo's four tests in the same order, so the cached size equals the bytes
        // written.
        int size = this.version != 0 ? CodedOutputStream.r(1, this.version) + 0 : 0;
        if (this.params != null) {
            size += CodedOutputStream.computeMessageSize(2, getParams());
        }
        if (!this.key.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(3, this.key);
        }
        if (!this.iv.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(4, this.iv);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SecretKeyInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                SecretKeyInfo other = (SecretKeyInfo) arg1;
                // Merges each field of the other instance into this one
                this.version = visitor.visitInt(this.version != 0, this.version, other.version != 0, other.version);
                // The nested message goes to visitMessage with null meaning unset, while the byte
                // strings use has-value flags based on reference comparison with ByteString.EMPTY.
                this.params = visitor.visitMessage(this.params, other.params);
                this.key = visitor.visitByteString(this.key != ByteString.EMPTY, this.key, other.key != ByteString.EMPTY, other.key);
                this.iv = visitor.visitByteString(this.iv != ByteString.EMPTY, this.iv, other.iv != ByteString.EMPTY, other.iv);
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
                            // 8 is field 1 as a varint (version), 18 is field 2 as a
                            // length-delimited nested message (params), 26 is field 3 as bytes
                            // (key), and 34 is field 4 as bytes (iv).
                            if (tag == 8) {
                                this.version = input.s();
                            } else if (tag == 18) {
                                // When params already holds a value, a builder copy of it lets the
                                // newly read message merge into the old one, so repeated field 2
                                // entries combine.
                                GeneratedMessageLite.Builder paramsBuilder = this.params != null ? (KeyParams.Builder) this.params.toBuilder() : null;
                                this.params = (KeyParams) input.readMessage(KeyParams.parser(), extensionRegistry);
                                if (paramsBuilder != null) {
                                    paramsBuilder.mergeFrom(this.params);
                                    this.params = (KeyParams) paramsBuilder.q();
                                }
                            } else if (tag == 26) {
                                // A repeated field 3 replaces the earlier key bytes, and the same
                                // applies to iv; only the nested message field merges.
                                this.key = input.readBytes();
                            } else if (tag == 34) {
                                this.iv = input.readBytes();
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
                // Double-checked creation: the lock is taken only while PARSER is still null, and
                // the second test keeps a single instance.
                if (PARSER == null) {
                    synchronized (SecretKeyInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
