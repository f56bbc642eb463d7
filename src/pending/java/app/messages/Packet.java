/*
 * Carries an integer kind, an optional nested PasswordRecoveryViewModelInjector body and a byte
 * data field, with the same write, size, merge and parse flow as Frame. Unlike Frame and Hello it
 * also exposes defaultInstance() and parser(), so another message can read it as a nested field
 * the way Frame reads Version. Fields change only through Builder, and o answers each request by
 * its method value.
 */
package app.messages;

import java.io.IOException;

/**
 * Message with a kind (field 1), a body message (field 2) and a byte payload (field 3).
 */
public final class Packet extends
    di.k_2<Packet, Packet.Builder> implements
    di.q_2 {
  private Packet() {
  }
  private int kind_;
  public int getKind() {
    return kind_;
  }
  private void setKind(int value) {
    
    kind_ = value;
  }

  private PasswordRecoveryViewModelInjector body_;
  public PasswordRecoveryViewModelInjector getBody() {
    // Reading an unset body yields the nested type's defaultInstance() instead of null; f, g and
    // VISIT look at body_ itself.
    return body_ == null ? PasswordRecoveryViewModelInjector.defaultInstance() : body_;
  }
  private void setBody(PasswordRecoveryViewModelInjector value) {
    if (value == null) {
      throw new NullPointerException();
    }
    body_ = value;
    
    }

  /**
   * data_ starts as the shared empty value and setData rejects null, so f and g can call isEmpty
   * without a null check.
   */
  private di.e_2 data_ = di.e_2.b;
  public di.e_2 getData() {
    return data_;
  }
  private void setData(di.e_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    data_ = value;
    
  }

  public void f(di.g_2 output)
                      throws di.g_2.c_2 {
    // Fields go out in number order (kind, body, data), each only when it differs from its
    // default; g follows the same order and tests.
    if (kind_ != 0) {
      output.D(1, kind_);
    }
    if (body_ != null) {
      output.B(2, getBody());
    }
    if (!data_.isEmpty()) {
      output.y(3, data_);
    }
  }

  public int g() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (kind_ != 0) {
      size += di.g_2
        .r(1, kind_);
    }
    if (body_ != null) {
      size += di.g_2
        .m(2, getBody());
    }
    if (!data_.isEmpty()) {
      size += di.g_2
        .g(3, data_);
    }
    c = size;
    return size;
  }

  public static Packet parseFrom(
      di.e_2 data)
      throws di.m_2 {
    // Delegates to the superclass helper with DEFAULT_INSTANCE as the prototype; failures come
    // back as di.m_2.
    return di.k_2.x(DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.e();
  }
  public static final class Builder extends
      di.k_2.b_2<
        Packet, Builder> implements
      di.q_2{
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setBody(PasswordRecoveryViewModelInjector value) {
      t();
      ((Packet) b).setBody(value);
      return this;
    }

    public Builder setKind(int value) {
      t();
      ((Packet) b).setKind(value);
      return this;
    }

    public Builder setData(di.e_2 value) {
      t();
      ((Packet) b).setData(value);
      return this;
    }

  }
  @SuppressWarnings("unchecked")
  protected final Object o(
      di.k_2.i_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Packet();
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
        Packet other = (Packet) arg1;
        kind_ = visitor.c(kind_ != 0, kind_,
            other.kind_ != 0, other.kind_);
        body_ = (PasswordRecoveryViewModelInjector) visitor.a(body_,
            other.body_);
        // data counts as present to the visitor only when it is a different object from di.e_2.b,
        // so an empty value that is not that exact object is still flagged present.
        data_ = visitor.f(data_ != di.e_2.b, data_,
            other.data_ != di.e_2.b, other.data_);
        di.k_2.h_2 mergeFrom = di.k_2.h_2.a;
        return this;
      }
      case MERGE_FROM_STREAM: {
        try {
          di.f_2 input = (di.f_2) arg0;
          di.i_2 extensionRegistry = (di.i_2) arg1;
          boolean done = false;
          while (!done) {
            int tag = input.r();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // An unknown tag is handed to input.v; when that returns false the loop ends just
                // as it does for tag 0, otherwise reading continues with the next tag.
                if (!input.v(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                kind_ = input.s();
                break;
              }
              case 18: {
                PasswordRecoveryViewModelInjector.Builder subBuilder = null;
                // body_.e(), cast to the nested Builder, is obtained before the new body is read;
                // the new body is then passed to it, and q() provides the value kept in body_.
                if (body_ != null) {
                  subBuilder = (PasswordRecoveryViewModelInjector.Builder) body_.e();
                }
                body_ = input.k(PasswordRecoveryViewModelInjector.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.x(body_);
                  body_ = (PasswordRecoveryViewModelInjector) subBuilder.q();
                }

                break;
              }
              case 26: {

                data_ = input.i();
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
        // Created lazily on first request; the volatile read skips the lock once PARSER is set,
        // and the second check inside the lock stops two threads from each making one.
        if (PARSER == null) {    synchronized (Packet.class) {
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


  private static final Packet DEFAULT_INSTANCE;
  static {

    DEFAULT_INSTANCE = new Packet();
    DEFAULT_INSTANCE.u();
  }

  /**
   * Gives callers the single default Packet when they need an empty message without building one.
   */
  public static Packet defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile di.s_2<Packet> PARSER;

  public static di.s_2<Packet> parser() {
    return DEFAULT_INSTANCE.k();
  }
}
