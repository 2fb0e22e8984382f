/*
 * Finds iTunSMPB gapless-playback values in media metadata. hasGaplessInfo scans the entries in
 * order and stops at the first comment frame, or com.apple.iTunes internal frame, whose text
 * parseGaplessInfo accepts. encoderDelay and encoderPadding stay -1 until a parse succeeds, and a
 * failed parse leaves any earlier values in place.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.util.Util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfo {
	public static final Pattern gaplessPattern = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
	public int encoderDelay = -1;
	public int encoderPadding = -1;

	public boolean parseGaplessInfo(String str) {
		Matcher matcher = gaplessPattern.matcher(str);
		// The ^ anchor makes find match only at the start of the text: a space, eight hex digits,
		// then the delay and padding groups. For " 00000000 00000210 00000A00" the delay is 528
		// and the padding is 2560.
		if (!matcher.find()) {
			return false;
		}
		try {
			String delayText = matcher.group(1);
			// loads the media helper class
			int sdkInt = Util.SDK_INT;
			int delay = Integer.parseInt(delayText, 16);
			int padding = Integer.parseInt(matcher.group(2), 16);
			// Only a delay and padding that are both zero are rejected. Eight hex digits above
			// 7FFFFFFF, such as FFFFFFFF, overflow int and fail through the catch.
			if (delay <= 0 && padding <= 0) {
				return false;
			}
			this.encoderDelay = delay;
			this.encoderPadding = padding;
			return true;
		} catch (NumberFormatException unused) {
			return false;
		}
	}

	public boolean hasGaplessInfo(Metadata metadata) {
		int i = 0;
		while (true) {
			if (i < metadata.length()) {
				Metadata.Entry entry = metadata.get(i);
				if (entry instanceof CommentFrame) {
					CommentFrame commentFrame = (CommentFrame) entry;
					if ("iTunSMPB".equals(commentFrame.description) && parseGaplessInfo(commentFrame.text)) {
						return true;
					}
				} else if (entry instanceof InternalFrame) {
					InternalFrame internalFrame = (InternalFrame) entry;
					if ("com.apple.iTunes".equals(internalFrame.domain) && "iTunSMPB".equals(internalFrame.description) && parseGaplessInfo(internalFrame.text)) {
						return true;
					}
				}
				i++;
			} else {
				return false;
			}
		}
	}
}
