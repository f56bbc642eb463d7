/*
 * Holds an immutable message with a key size, a tag size, a hash enum number and a nested
 * PasswordRecoveryViewModelInjector params message, along with its wire-format reading and
 * writing. Only getters are exposed, so instances come from parsing, as when VersionedKey reads
 * its field 1 with this type's parser. Fields at their defaults are skipped both when writing and
 * when sizing, and an absent field reads back as its default. dynamicMethod handles the lite
 * runtime's requests for instances, builders, merging and stream parsing, and lazily builds the
 * shared parser.
 */
package app.messages;

import di.CodedInputStream;
import di.CodedOutputStream;
import di.ExtensionRegistryLite;
import di.GeneratedMessageLite;
import di.InvalidProtocolBufferException;
import di.MessageLiteOrBuilder;
import di.Parser;
import java.io.IOException;

public final class KeyFormat extends GeneratedMessageLite<KeyFormat, KeyFormat.Builder> implements MessageLiteOrBuilder {
    private int keySize;
    private int tagSize;
    /**
     * Kept as a raw enum number so that unrecognized values survive a round trip; getHash maps
     * them to UNRECOGNIZED.
     */
    private int hash;
    /**
     * Null means unset; getParams falls back to the nested type's default instance.
     */
    private PasswordRecoveryViewModelInjector params;
    private static final KeyFormat DEFAULT_INSTANCE = new KeyFormat();
    private static volatile Parser<KeyFormat> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<KeyFormat, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(KeyFormat.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private KeyFormat() {
    }

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<KeyFormat> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final int getKeySize() {
        return this.keySize;
    }

    public final int getTagSize() {
        return this.tagSize;
    }

    public final HashType getHash() {
        // A number with no matching constant yields null from forNumber and is reported as
        // UNRECOGNIZED.
        HashType forNumber = HashType.forNumber(this.hash);
        return forNumber == null ? HashType.UNRECOGNIZED : forNumber;
    }

    public final PasswordRecoveryViewModelInjector getParams() {
        PasswordRecoveryViewModelInjector params = this.params;
        if (params == null) {
            params = PasswordRecoveryViewModelInjector.getDefaultInstance();
        }
        return params;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // Zero is skipped, so keySize 0 and an absent field 1 encode identically; the same holds
        // for tagSize below.
        int keySize = this.keySize;
        if (keySize != 0) {
            output.D(1, keySize);
        }
        int tagSize = this.tagSize;
        if (tagSize != 0) {
            output.D(2, tagSize);
        }
        // The hash is skipped when it equals UNKNOWN_HASH's number; getSerializedSize uses the
        // same test so the size and the output agree.
        if (this.hash != HashType.UNKNOWN_HASH.getNumber()) {
            output.writeEnum(3, this.hash);
        }
        if (this.params != null) {
            // Written only when params was set, even if the set value equals the nested default,
            // which then encodes as an empty nested message.
            output.writeMessage(4, getParams());
        }
    }

    @Override
    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        // Adds up the sizes field by field in writeTo's order; with every field at its default the
        // result is 0, an empty encoding.
        int size = this.keySize != 0 ? CodedOutputStream.r(1, this.keySize) + 0 : 0;
        if (this.tagSize != 0) {
            size += CodedOutputStream.r(2, this.tagSize);
        }
        if (this.hash != HashType.UNKNOWN_HASH.getNumber()) {
            size += CodedOutputStream.computeEnumSize(3, this.hash);
        }
        if (this.params != null) {
            size += CodedOutputStream.computeMessageSize(4, getParams());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyFormat();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                KeyFormat other = (KeyFormat) arg1;
                // Merges each field of the other instance into this one
                this.keySize = visitor.visitInt(this.keySize != 0, this.keySize, other.keySize != 0, other.keySize);
                this.tagSize = visitor.visitInt(this.tagSize != 0, this.tagSize, other.tagSize != 0, other.tagSize);
                this.hash = visitor.visitInt(this.hash != 0, this.hash, other.hash != 0, other.hash);
                // The nested message is passed with null meaning unset, so the visitor decides how
                // the two params combine.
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
                        // 8 is field 1 as a varint (keySize), 16 is field 2 as a varint (tagSize),
                        // 24 is field 3 as a varint (hash), and 34 is field 4 as a
                        // length-delimited nested message (params).
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.keySize = input.s();
                            } else if (tag == 16) {
                                this.tagSize = input.s();
                            } else if (tag == 24) {
                                this.hash = input.readEnum();
                            } else if (tag == 34) {
                                // An earlier params is turned into a builder so a second field 4
                                // in the input merges into it rather than replacing it.
                                GeneratedMessageLite.Builder paramsBuilder = this.params != null ? (PasswordRecoveryViewModelInjector.Builder) this.params.toBuilder() : null;
                                this.params = (PasswordRecoveryViewModelInjector) input.readMessage(PasswordRecoveryViewModelInjector.parser(), extensionRegistry);
                                if (paramsBuilder != null) {
                                    paramsBuilder.mergeFrom(this.params);
                                    this.params = (PasswordRecoveryViewModelInjector) paramsBuilder.q();
                                }
                            } else if (!input.skipField(tag)) {
                                // Unrecognized fields are dropped; the loop stops when skipField
                                // reports an end-group tag.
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
                // The outer check skips the lock once the parser exists; the inner check keeps two
                // racing threads from each creating one.
                if (PARSER == null) {
                    synchronized (KeyFormat.class) {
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
