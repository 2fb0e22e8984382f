/*
 * Decodes WebVTT subtitle bytes into a subtitle built from cue infos. After the file header is
 * checked and the header block skipped, input is read block by block. The first line of each block
 * picks its kind, the reader rewinds to the block start, and the block is then skipped as a
 * comment, parsed as style rules, or parsed as a cue. Style rules collected so far are passed to
 * every later cue parse.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebvttDecoder extends SimpleSubtitleDecoder {
  public final TsPacketReader reader = new TsPacketReader();
  public final WebvttCssParser styleParser = new WebvttCssParser();

  @Override
  public final Subtitle decode(byte[] bArr, int i, boolean z) throws SubtitleDecoderException {
    this.reader.reset(bArr, i);
    ArrayList arrayList = new ArrayList();
    try {
      // A header failure is wrapped, so callers see only the subtitle decoder exception.
      WebvttParserUtil.validateFileHeader(this.reader);
    } catch (ParserException e) {
      throw new SubtitleDecoderException(e);
    }
    // Skip the rest of the header block.
    while (!TextUtils.isEmpty(this.reader.readLine())) {
    }
    ArrayList cueInfos = new ArrayList();
    while (true) {
      TsPacketReader tsPacketReader = this.reader;
      int blockStart = 0;
      int event = -1;
      // Read the first line of the next block to find its kind, then rewind.
      while (event == -1) {
        // The block start is saved so that the whole block can be read again once its first line
        // has chosen the kind.
        blockStart = tsPacketReader.position;
        String readLine = tsPacketReader.readLine();
        // A null line is the end of input, and the cues found so far become the result.
        if (readLine == null) {
          event = 0;
        } else if ("STYLE".equals(readLine)) {
          event = 2;
        } else if (readLine.startsWith("NOTE")) {
          event = 1;
        } else {
          event = 3;
        }
      }
      tsPacketReader.setPosition(blockStart);
      if (event == 0) {
        return new WebvttSubtitle(cueInfos);
      }
      if (event == 1) {
        TsPacketReader commentReader = this.reader;
        while (!TextUtils.isEmpty(commentReader.readLine())) {
        }
        continue;
      }
      if (event == 2) {
        // A style block is accepted only before the first cue, because each cue is parsed with the
        // styles known at that point.
        if (!cueInfos.isEmpty()) {
          throw new SubtitleDecoderException("A style block was found after the first cue.");
        }
        // Consumes the STYLE line so the parser sees only the block body.
        this.reader.readLine();
        arrayList.addAll(this.styleParser.parseBlock(this.reader));
        continue;
      }
      if (event == 3) {
        TsPacketReader tsPacketReader2 = this.reader;
        Pattern pattern = WebvttCueParser.CUE_HEADER_PATTERN;
        WebvttCueInfo webvttCueInfo = null;
        // A cue opens either with its timing line or with an identifier line followed by the
        // timing line, and the trimmed identifier goes to the cue parser.
        String readLine2 = tsPacketReader2.readLine();
        if (readLine2 != null) {
          Matcher matcher = pattern.matcher(readLine2);
          if (matcher.matches()) {
            webvttCueInfo = WebvttCueParser.parseCue(null, matcher, tsPacketReader2, arrayList);
          } else {
            String readLine3 = tsPacketReader2.readLine();
            if (readLine3 != null) {
              Matcher matcher2 = pattern.matcher(readLine3);
              if (matcher2.matches()) {
                webvttCueInfo = WebvttCueParser.parseCue(readLine2.trim(), matcher2, tsPacketReader2, arrayList);
              }
            }
          }
        }
        // A block matching neither form yields no cue; the lines it read are consumed and the loop
        // moves on.
        if (webvttCueInfo != null) {
          cueInfos.add(webvttCueInfo);
        }
      }
    }
  }
}
