package unnamed;

import android.view.View;

/**
 * Told about taps on a list's rows: a tap on the row at position, and a press on the row's view
 * itself (which the chat room uses to select a message).
 */
public interface ItemActionListener {
    void onItemClick(int position);

    void onItemClick(View view, int position);
}
