/*
 * Holds an immutable message that pairs a nested KeyFormat with an int version and can be obtained
 * only by parsing a ByteString through parseFrom. Unlike the other messages here, field 1 is the
 * nested message and field 2 is the version, so writeTo emits keyFormat first. writeTo and
 * getSerializedSize share the same skip-if-default tests. dynamicMethod handles instance creation,
 * merging and stream parsing for the lite runtime, and reads the nested field with KeyFormat's
 * parser.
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

public final class VersionedKey extends GeneratedMessageLite<VersionedKey, VersionedKey.Builder> implements MessageLiteOrBuilder {
    private int version;
    /**
     * Null means unset; getKeyFormat falls back to KeyFormat's default instance.
     */
    private KeyFormat keyFormat;
    private static final VersionedKey DEFAULT_INSTANCE = new VersionedKey();
    private static volatile Parser<VersionedKey> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKey, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(VersionedKey.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private VersionedKey() {
    }

    public static VersionedKey parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Parses against DEFAULT_INSTANCE; malformed data throws InvalidProtocolBufferException,
        // and a missing field 1 leaves keyFormat null.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public final int getVersion() {
        return this.version;
    }

    public final KeyFormat getKeyFormat() {
        // Returns the default instance when unset, so callers can read the nested getters without
        // a null check.
        KeyFormat keyFormat = this.keyFormat;
        if (keyFormat == null) {
            keyFormat = KeyFormat.getDefaultInstance();
        }
        return keyFormat;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // Tests the field itself rather than the getter, because the getter never returns null and
        // would cause an unset keyFormat to be written.
        if (this.keyFormat != null) {
            output.writeMessage(1, getKeyFormat());
        }
        int version = this.version;
        if (version != 0) {
            output.D(2, version);
        }
    }

    @Override
    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        // Same tests and order as writeTo: the nested message size first, then the version if it
        // is non-zero.
        int size = this.keyFormat != null ? CodedOutputStream.computeMessageSize(1, getKeyFormat()) + 0 : 0;
        if (this.version != 0) {
            size += CodedOutputStream.r(2, this.version);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKey();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                VersionedKey other = (VersionedKey) arg1;
                // Merges each field of the other instance into this one
                this.keyFormat = visitor.visitMessage(this.keyFormat, other.keyFormat);
                this.version = visitor.visitInt(this.version != 0, this.version, other.version != 0, other.version);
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
                            // 10 is field 1 as a length-delimited nested message (keyFormat), and
                            // 16 is field 2 as a varint (version).
                            if (tag == 10) {
                                // An existing keyFormat is converted to a builder so a repeated
                                // field 1 merges into it instead of replacing it.
                                GeneratedMessageLite.Builder keyFormatBuilder = this.keyFormat != null ? (KeyFormat.Builder) this.keyFormat.toBuilder() : null;
                                this.keyFormat = (KeyFormat) input.readMessage(KeyFormat.parser(), extensionRegistry);
                                if (keyFormatBuilder != null) {
                                    keyFormatBuilder.mergeFrom(this.keyFormat);
                                    this.keyFormat = (KeyFormat) keyFormatBuilder.q();
                                }
                            } else if (tag == 16) {
                                this.version = input.s();
                            } else if (!input.skipField(tag)) {
                                // Unrecognized fields are skipped; an end-group tag makes
                                // skipField return false and ends the loop.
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
                // Creates the parser once; volatile together with the locked second check lets
                // every thread share that single instance.
                if (PARSER == null) {
                    synchronized (VersionedKey.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // GET_DEFAULT_INSTANCE and a finished stream merge both return the shared default from
        // here.
        return DEFAULT_INSTANCE;
    }
}
