/*
 * Holds a size, an optional Version header and a byte payload, and its own setters are private, so
 * values are set through Builder. f writes and g sizes the same three fields in the same order,
 * and both skip a field left at zero, null or empty. Decoding happens in the MERGE_FROM_STREAM
 * case of o, which reads the header through Version.parser(); parseFrom and newBuilder are the
 * only static entry points.
 */
package app.messages;

import java.io.IOException;

/**
 * Message with a size (field 1), a {@link Version} header (field 2) and a byte payload (field 3).
 */
public final class Frame extends
    di.k_2<Frame, Frame.Builder> implements
    di.q_2 {
  private Frame() {
  }
  private Version header_;
  public Version getHeader() {
    // An unset header reads as Version's shared default, so callers never get null, while f, g and
    // VISIT test header_ directly and treat null as absent.
    return header_ == null ? Version.defaultInstance() : header_;
  }
  private void setHeader(Version value) {
    if (value == null) {
      throw new NullPointerException();
    }
    header_ = value;
    
    }

  private int size_;
  public int getSize() {
    return size_;
  }
  private void setSize(int value) {
    
    size_ = value;
  }

  private di.e_2 payload_ = di.e_2.b;
  public di.e_2 getPayload() {
    return payload_;
  }
  private void setPayload(di.e_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
    
  }

  public void f(di.g_2 output)
                      throws di.g_2.c_2 {
    // A size of 0 is never written, so after a round trip zero and unset look the same; negative
    // sizes are written because only zero is tested.
    if (size_ != 0) {
      output.D(1, size_);
    }
    if (header_ != null) {
      output.B(2, getHeader());
    }
    if (!payload_.isEmpty()) {
      output.y(3, payload_);
    }
  }

  public int g() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (size_ != 0) {
      size += di.g_2
        .r(1, size_);
    }
    if (header_ != null) {
      size += di.g_2
        .m(2, getHeader());
    }
    if (!payload_.isEmpty()) {
      size += di.g_2
        .g(3, payload_);
    }
    c = size;
    return size;
  }

  public static Frame parseFrom(
      di.e_2 data)
      throws di.m_2 {
    return di.k_2.x(DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.e();
  }
  public static final class Builder extends
      di.k_2.b_2<
        Frame, Builder> implements
      di.q_2{
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setHeader(Version value) {
      t();
      ((Frame) b).setHeader(value);
      return this;
    }

    public Builder setSize(int value) {
      t();
      ((Frame) b).setSize(value);
      return this;
    }

    public Builder setPayload(di.e_2 value) {
      t();
      ((Frame) b).setPayload(value);
      return this;
    }

  }
  @SuppressWarnings("unchecked")
  protected final Object o(
      di.k_2.i_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Frame();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        di.k_2.j_2 visitor = (di.k_2.j_2) arg0;
        Frame other = (Frame) arg1;
        // For size and payload the visitor receives a presence flag for each side: nonzero for
        // size, and for payload any object other than the shared di.e_2.b, which is an identity
        // test rather than the isEmpty check used by f and g.
        size_ = visitor.c(size_ != 0, size_,
            other.size_ != 0, other.size_);
        header_ = (Version) visitor.a(header_,
            other.header_);
        payload_ = visitor.f(payload_ != di.e_2.b, payload_,
            other.payload_ != di.e_2.b, other.payload_);
        di.k_2.h_2 mergeFrom = di.k_2.h_2.a;
        return this;
      }
      case MERGE_FROM_STREAM: {
        try {
          di.f_2 input = (di.f_2) arg0;
          di.i_2 extensionRegistry = (di.i_2) arg1;
          boolean done = false;
          while (!done) {
            // Tag 0 ends the loop, and so does any tag without its own case once input.v returns
            // false for it; default being listed first does not matter, since switch matches by
            // value.
            int tag = input.r();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.v(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                size_ = input.s();
                break;
              }
              case 18: {
                Version.Builder subBuilder = null;
                // If a header is already present, its e() result is kept before the new header
                // overwrites header_; the new one is then passed to that builder and q() supplies
                // the stored header, so an earlier header still takes part.
                if (header_ != null) {
                  subBuilder = (Version.Builder) header_.e();
                }
                header_ = input.k(Version.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.x(header_);
                  header_ = (Version) subBuilder.q();
                }

                break;
              }
              case 26: {

                payload_ = input.i();
                break;
              }
            }
          }
        } catch (di.m_2 e) {
          throw new RuntimeException(e.h(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new di.m_2(
                e.getMessage()).h(this));
        }

      }
      // after parsing, falls through to return the default instance
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // parser, and the class lock keeps racing threads from creating two.
        if (PARSER == null) {    synchronized (Frame.class) {
            if (PARSER == null) {
              PARSER = new di.k_2.c_2<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final Frame DEFAULT_INSTANCE;
  static {

    DEFAULT_INSTANCE = new Frame();
    DEFAULT_INSTANCE.u();
  }

  private static volatile di.s_2<Frame> PARSER;
}
