package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentCallbacksHolder {
  public final androidx.fragment.app.c host;
  /**
   * Copy-on-write list, so callbacks can be iterated while the list changes, without a lock.
   */
  public CopyOnWriteArrayList callbacks;
  public boolean dispatching;

  public FragmentCallbacksHolder(androidx.fragment.app.c host) {
    this.host = host;
    this.callbacks = new CopyOnWriteArrayList<>();
    this.dispatching = false;
  }

}
