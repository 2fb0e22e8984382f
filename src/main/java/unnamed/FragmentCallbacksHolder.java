/*
 * Pairs a FragmentManager with a copy-on-write list of callbacks and a dispatching flag, which
 * start empty and false.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentCallbacksHolder {
  public final FragmentManager host;
  public CopyOnWriteArrayList callbacks;
  public boolean dispatching;

  public FragmentCallbacksHolder(FragmentManager host) {
    this.host = host;
    this.callbacks = new CopyOnWriteArrayList<>();
    this.dispatching = false;
  }

}
