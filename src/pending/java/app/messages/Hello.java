/*
 * Carries an optional Version and an integer flags value, laid out like Frame but with the version
 * as field 1 and flags as field 2. Builder is the only way to set either field, and the
 * MERGE_FROM_STREAM case of o fills them from input, reading the nested version through
 * Version.parser().
 */
package app.messages;

import java.io.IOException;

/**
 * Message with a {@link Version} (field 1) and flags (field 2).
 */
public final class Hello extends
    di.k_2<Hello, Hello.Builder> implements
    di.q_2 {
  private Hello() {
  }
  private Version version_;
  public Version getVersion() {
    return version_ == null ? Version.defaultInstance() : version_;
  }
  private void setVersion(Version value) {
    if (value == null) {
      throw new NullPointerException();
    }
    version_ = value;
    
    }

  private int flags_;
  public int getFlags() {
    return flags_;
  }
  private void setFlags(int value) {
    
    flags_ = value;
  }

  public void f(di.g_2 output)
                      throws di.g_2.c_2 {
    if (version_ != null) {
      output.B(1, getVersion());
    }
    // A flags value of 0 is skipped here and in g, so zero cannot be told apart from unset.
    if (flags_ != 0) {
      output.D(2, flags_);
    }
  }

  public int g() {
    // c serves as a cached size where -1 means not yet computed; the first call adds up the
    // present fields and stores the total, so later calls return it at once.
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (version_ != null) {
      size += di.g_2
        .m(1, getVersion());
    }
    if (flags_ != 0) {
      size += di.g_2
        .r(2, flags_);
    }
    c = size;
    return size;
  }

  public static Hello parseFrom(
      di.e_2 data)
      throws di.m_2 {
    return di.k_2.x(DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.e();
  }
  public static final class Builder extends
      di.k_2.b_2<
        Hello, Builder> implements
      di.q_2{
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * Each Builder setter calls t() first, then changes the Hello held in b and returns this for
     * chaining; a null version still reaches the private setter and throws NullPointerException.
     */
    public Builder setVersion(Version value) {
      t();
      ((Hello) b).setVersion(value);
      return this;
    }

    public Builder setFlags(int value) {
      t();
      ((Hello) b).setFlags(value);
      return this;
    }

  }
  @SuppressWarnings("unchecked")
  protected final Object o(
      di.k_2.i_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Hello();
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
        Hello other = (Hello) arg1;
        // The two versions go to visitor.a with no presence flags, while flags gets a flag for
        // each side based on being nonzero.
        version_ = (Version) visitor.a(version_,
            other.version_);
        flags_ = visitor.c(flags_ != 0, flags_,
            other.flags_ != 0, other.flags_);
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
                Version.Builder subBuilder = null;
                // If version_ is already set, its e() result is held as a Version.Builder before
                // the read overwrites version_; the new version is then passed to that builder and
                // q()'s result is what stays.
                if (version_ != null) {
                  subBuilder = (Version.Builder) version_.e();
                }
                version_ = input.k(Version.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.x(version_);
                  version_ = (Version) subBuilder.q();
                }

                break;
              }
              case 16: {

                flags_ = input.s();
                break;
              }
            }
          }
        } catch (di.m_2 e) {
          // Both failure paths end in RuntimeException: di.m_2 passes through h(this) first, and
          // an IOException becomes a new di.m_2 holding its message; only a normal end of parsing
          // reaches the fall-through below.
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
        if (PARSER == null) {    synchronized (Hello.class) {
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


  private static final Hello DEFAULT_INSTANCE;
  static {

    DEFAULT_INSTANCE = new Hello();
    DEFAULT_INSTANCE.u();
  }

  private static volatile di.s_2<Hello> PARSER;
}
