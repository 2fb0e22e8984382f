/*
 * Inserts pasted or dropped clip content into a TextView's editable text. Content from an input
 * method is returned untouched. All other content is converted item by item to text, plain or
 * styled as the flags ask. The first item replaces the current selection, and each later item is
 * added after a newline at the selection end. Returning null marks the whole payload as consumed.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

public final class ContentReceiver implements OnReceiveContentListener {
    private static final String LOG_TAG = "ReceiveContent";

    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        // Level 3 is Log.DEBUG, so the payload is logged only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable(LOG_TAG, 3)) {
            Log.d(LOG_TAG, "onReceive: " + payload);
        }
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD; returning the payload leaves it
        // unconsumed.
        if (payload.getSource() == 2) {
            return payload;
        }
        final ClipData clip = payload.getClip();
        int flags = payload.getFlags();
        // The view must be a TextView whose text is Editable, or these casts throw.
        final TextView textView = (TextView) view;
        Editable text = (Editable) textView.getText();
        final Context context = textView.getContext();
        boolean textAppended = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence textToInsert;
            // Flag 1 is FLAG_CONVERT_TO_PLAIN_TEXT, so spans are dropped by converting the text to
            // a String.
            if ((flags & 1) != 0) {
                textToInsert = item.coerceToText(context);
                if (textToInsert instanceof Spanned) {
                    textToInsert = textToInsert.toString();
                }
            } else {
                textToInsert = item.coerceToStyledText(context);
            }
            // Items that coerce to null are skipped and do not change how later items are placed.
            if (textToInsert != null) {
                if (!textAppended) {
                    int selectionStart = Selection.getSelectionStart(text);
                    int selectionEnd = Selection.getSelectionEnd(text);
                    // Orders and clamps the selection: start 5 and end 2 give the range 2..5, and
                    // a missing selection of -1 becomes 0..0, an insert at the beginning.
                    int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // Collapses the selection to the range end before the replace; later items are
                    // inserted at the selection end.
                    Selection.setSelection(text, end);
                    text.replace(start, end, textToInsert);
                    textAppended = true;
                } else {
                    // Each further item goes after a newline at the selection end, so three text
                    // items give first, newline, second, newline, third.
                    int insertPoint = Selection.getSelectionEnd(text);
                    text.insert(insertPoint, "\n");
                    insertPoint = Selection.getSelectionEnd(text);
                    text.insert(insertPoint, textToInsert);
                }
            }
        }
        // Null is returned even when no item produced text.
        return null;
    }
}
