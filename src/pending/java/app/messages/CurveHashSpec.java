/*
 * Holds an immutable message made of an elliptic-curve enum number, a hash enum number and a byte
 * string, and converts it to and from the protocol buffer wire format. writeTo and
 * getSerializedSize both leave out fields that equal their defaults, so the two must test the same
 * conditions or the computed size will not match the bytes written. The lite runtime calls
 * dynamicMethod as its single entry point to create instances, builders and the parser, to merge
 * another instance, and to read fields from a stream. The shared DEFAULT_INSTANCE is frozen in the
 * static block and serves as the prototype for builders and the parser.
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

public final class CurveHashSpec extends GeneratedMessageLite<CurveHashSpec, CurveHashSpec.Builder> implements MessageLiteOrBuilder {
    /**
     * Kept as a raw enum number so that a value this code has no constant for survives a parse and
     * re-serialize unchanged; writeTo emits the number as stored.
     */
    private int curve;
    private int hash;
    /**
     * Starts as the shared empty ByteString; the VISIT branch decides whether the field is set by
     * comparing references against ByteString.EMPTY, not by checking the length.
     */
    private ByteString extraInfo = ByteString.EMPTY;
    /**
     * Static initializers run in textual order, so this object exists before the static block
     * below freezes it.
     */
    private static final CurveHashSpec DEFAULT_INSTANCE = new CurveHashSpec();
    /**
     * Built lazily under a lock in the GET_PARSER branch; volatile means a thread that sees it as
     * non-null also sees the fully built parser.
     */
    private static volatile Parser<CurveHashSpec> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<CurveHashSpec, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(CurveHashSpec.DEFAULT_INSTANCE);
        }
    }

    static {
        // Frozen once at class load, so the one shared default can be handed to every caller
        // without being changed.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private CurveHashSpec() {
    }

    public static CurveHashSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CurveHashSpec> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final EllipticCurveType getCurve() {
        // forNumber returns null for a number with no matching constant, for example one stored
        // from unrecognized input; that case maps to UNRECOGNIZED so callers never get null.
        EllipticCurveType forNumber = EllipticCurveType.forNumber(this.curve);
        return forNumber == null ? EllipticCurveType.UNRECOGNIZED : forNumber;
    }

    public final HashType getHash() {
        HashType forNumber = HashType.forNumber(this.hash);
        return forNumber == null ? HashType.UNRECOGNIZED : forNumber;
    }

    public final ByteString getExtraInfo() {
        return this.extraInfo;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        // A field equal to its default (UNKNOWN_CURVE's number, UNKNOWN_HASH's number, or an empty
        // byte string) is left out of the output and reads back as that default.
        if (this.curve != EllipticCurveType.UNKNOWN_CURVE.getNumber()) {
            output.writeEnum(1, this.curve);
        }
        if (this.hash != HashType.UNKNOWN_HASH.getNumber()) {
            output.writeEnum(2, this.hash);
        }
        if (!this.extraInfo.isEmpty()) {
            // Field 11 skips numbers 3 to 10; its tag is 11 << 3 | 2 = 90, which matches the
            // branch in the parse loop below.
            output.writeBytes(11, this.extraInfo);
        }
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call fills it. Nothing here clears the
        // cache, so the value relies on the fields not changing after that call.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (this.curve != EllipticCurveType.UNKNOWN_CURVE.getNumber()) {
            // Applies the same default tests as writeTo, so the total counts exactly the bytes
            // writeTo will emit.
            size = 0 + CodedOutputStream.computeEnumSize(1, this.curve);
        }
        if (this.hash != HashType.UNKNOWN_HASH.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, this.hash);
        }
        if (!this.extraInfo.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(11, this.extraInfo);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CurveHashSpec();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                // Each visit call gets a has-value flag for both sides, computed as "differs from
                // the default", so the visitor can tell an unset field from a set one.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                CurveHashSpec other = (CurveHashSpec) arg1;
                // Merges each field of the other instance into this one
                this.curve = visitor.visitInt(this.curve != 0, this.curve, other.curve != 0, other.curve);
                this.hash = visitor.visitInt(this.hash != 0, this.hash, other.hash != 0, other.hash);
                this.extraInfo = visitor.visitByteString(this.extraInfo != ByteString.EMPTY, this.extraInfo, other.extraInfo != ByteString.EMPTY, other.extraInfo);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads tagged fields until the input ends or a field cannot be skipped
                while (!done) {
                    try {
                        // A tag packs the field number and wire type as number << 3 | type: 8 is
                        // field 1 as a varint, 16 is field 2 as a varint, and 90 is field 11 as
                        // length-delimited bytes. A tag of 0 means the input has ended.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.curve = input.readEnum();
                            } else if (tag == 16) {
                                this.hash = input.readEnum();
                            } else if (tag == 90) {
                                this.extraInfo = input.readBytes();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked parse errors are wrapped in RuntimeException with the partly
                        // filled message attached, because dynamicMethod declares no checked
                        // exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // A plain IOException is first turned into an
                        // InvalidProtocolBufferException, so callers unwrapping the cause see one
                        // exception type.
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
                // Double-checked locking: the outer test avoids the lock once the parser exists,
                // and the inner test stops two threads that both saw null from each building a
                // parser.
                if (PARSER == null) {
                    synchronized (CurveHashSpec.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // GET_DEFAULT_INSTANCE and a completed MERGE_FROM_STREAM both break out of the switch and
        // end here.
        return DEFAULT_INSTANCE;
    }
}
