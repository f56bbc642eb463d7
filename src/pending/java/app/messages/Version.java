/*
 * Holds a single integer code and serves as the nested header type of Frame and the version type
 * of Hello, both of which call its defaultInstance() and parser(). A code of 0 is treated as
 * absent throughout, so an all-default Version writes nothing and g returns 0 for it. The setter
 * on the message is private, so it can be built only through Builder.
 */
package app.messages;

import java.io.IOException;

/**
 * Message with a single integer code (field 1).
 */
public final class Version extends
    di.k_2<Version, Version.Builder> implements
    di.q_2 {
  private Version() {
  }
  private int code_;
  public int getCode() {
    return code_;
  }
  private void setCode(int value) {
    
    code_ = value;
  }

  public void f(di.g_2 output)
                      throws di.g_2.c_2 {
    // Only nonzero codes are written; negative codes are written too, since the test is for zero
    // alone.
    if (code_ != 0) {
      output.D(1, code_);
    }
  }

  public int g() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (code_ != 0) {
      size += di.g_2
        .r(1, code_);
    }
    c = size;
    return size;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.e();
  }
  public static final class Builder extends
      di.k_2.b_2<
        Version, Builder> implements
      di.q_2{
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * t() runs before the Version in b is changed, and the setter returns this so calls chain.
     */
    public Builder setCode(int value) {
      t();
      ((Version) b).setCode(value);
      return this;
    }

  }
  @SuppressWarnings("unchecked")
  protected final Object o(
      di.k_2.i_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Version();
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
        Version other = (Version) arg1;
        // The visitor is given the two codes plus a flag for each telling whether it is nonzero.
        code_ = visitor.c(code_ != 0, code_,
            other.code_ != 0, other.code_);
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
                // Unrecognised tags go to input.v, and a false result ends parsing as tag 0 does.
                if (!input.v(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                // Tag 8 carries the code; reading it again overwrites the earlier value.
                code_ = input.s();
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
        // Created at most once under the class lock; the volatile field lets later calls see the
        // built parser and skip the lock.
        if (PARSER == null) {    synchronized (Version.class) {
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


  private static final Version DEFAULT_INSTANCE;
  static {

    DEFAULT_INSTANCE = new Version();
    DEFAULT_INSTANCE.u();
  }

  public static Version defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile di.s_2<Version> PARSER;

  public static di.s_2<Version> parser() {
    return DEFAULT_INSTANCE.k();
  }
}
