/*
 * Pairs an optional PasswordRecoveryViewModelInjector body with an integer status and is handled
 * by the same machinery as Packet: Builder for setting, f and g for output and size, and o for
 * merging and parsing. Like Packet and Version it offers defaultInstance() and parser() as static
 * access alongside parseFrom and newBuilder.
 */
package app.messages;

import java.io.IOException;

/**
 * Message with a body message (field 1) and a status (field 2).
 */
public final class Reply2 extends
    di.k_2<Reply2, Reply2.Builder> implements
    di.q_2 {
  private Reply2() {
  }
  private PasswordRecoveryViewModelInjector body_;
  public PasswordRecoveryViewModelInjector getBody() {
    return body_ == null ? PasswordRecoveryViewModelInjector.defaultInstance() : body_;
  }
  private void setBody(PasswordRecoveryViewModelInjector value) {
    if (value == null) {
      throw new NullPointerException();
    }
    body_ = value;
    
    }

  private int status_;
  public int getStatus() {
    return status_;
  }
  private void setStatus(int value) {
    
    status_ = value;
  }

  public void f(di.g_2 output)
                      throws di.g_2.c_2 {
    // The body is written before status, following field numbers 1 and 2; an absent body or a zero
    // status is left out.
    if (body_ != null) {
      output.B(1, getBody());
    }
    if (status_ != 0) {
      output.D(2, status_);
    }
  }

  public int g() {
    // Returns the cached total when c holds anything but -1; otherwise it sums the present fields
    // once and stores the result in c.
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (body_ != null) {
      size += di.g_2
        .m(1, getBody());
    }
    if (status_ != 0) {
      size += di.g_2
        .r(2, status_);
    }
    c = size;
    return size;
  }

  public static Reply2 parseFrom(
      di.e_2 data)
      throws di.m_2 {
    return di.k_2.x(DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.e();
  }
  public static final class Builder extends
      di.k_2.b_2<
        Reply2, Builder> implements
      di.q_2{
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setBody(PasswordRecoveryViewModelInjector value) {
      t();
      ((Reply2) b).setBody(value);
      return this;
    }

    public Builder setStatus(int value) {
      t();
      ((Reply2) b).setStatus(value);
      return this;
    }

  }
  @SuppressWarnings("unchecked")
  protected final Object o(
      di.k_2.i_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Reply2();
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
        Reply2 other = (Reply2) arg1;
        // The body is handed to visitor.a with no presence flags, and the status to visitor.c with
        // a nonzero test for each side.
        body_ = (PasswordRecoveryViewModelInjector) visitor.a(body_,
            other.body_);
        status_ = visitor.c(status_ != 0, status_,
            other.status_ != 0, other.status_);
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
                if (!input.v(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                PasswordRecoveryViewModelInjector.Builder subBuilder = null;
                // The earlier body, if any, yields a builder before this read; after the read the
                // new body goes into that builder and q()'s result is stored, otherwise the
                // freshly read body stays as is.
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
              case 16: {

                // A repeated status tag overwrites status_, so the last one read wins.
                status_ = input.s();
                break;
              }
            }
          }
        } catch (di.m_2 e) {
          // di.m_2 is passed through h(this) and wrapped; the IOException branch wraps a new
          // di.m_2 built from its message, so both reach callers as RuntimeException.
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
        if (PARSER == null) {    synchronized (Reply2.class) {
            if (PARSER == null) {
              PARSER = new di.k_2.c_2<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached only for a method value with no case above.
    throw new UnsupportedOperationException();
  }


  /**
   * Built once in the static block and shared: the Builder constructor, newBuilder, parseFrom,
   * defaultInstance and several o cases all use it.
   */
  private static final Reply2 DEFAULT_INSTANCE;
  static {

    DEFAULT_INSTANCE = new Reply2();
    DEFAULT_INSTANCE.u();
  }

  public static Reply2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile di.s_2<Reply2> PARSER;

  public static di.s_2<Reply2> parser() {
    return DEFAULT_INSTANCE.k();
  }
}
