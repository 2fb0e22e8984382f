package unnamed;

import com.google.android.exoplayer2.util.FlagSet;

import java.util.Objects;

public final class ValueSetWrapper {
  public final FlagSet delegate;

  public ValueSetWrapper(FlagSet delegate) {
    this.delegate = delegate;
  }

  /**
   * Stops at the first value delegate contains. With no values it returns false, but it still
   * throws when delegate is null.
   */
  public boolean containsAny(int... values) {
    FlagSet delegate = this.delegate;
    Objects.requireNonNull(delegate);
    for (int value : values) {
      if (delegate.contains(value)) {
        return true;
      }
    }
    return false;
  }

  /**
   * equals and hashCode both come only from delegate, which keeps them consistent.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ValueSetWrapper)) {
      return false;
    }
    ValueSetWrapper that = (ValueSetWrapper) obj;
    return delegate.equals(that.delegate);
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }
}
