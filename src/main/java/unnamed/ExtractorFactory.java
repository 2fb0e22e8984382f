/*
 * Builds an ordered array of new extractor instances for a media source. A type suggested by the
 * request headers comes first, then a different type suggested by the URI, then the rest of
 * DEFAULT_ORDER with those two left out. addExtractor turns one type number into instances
 * appended to the list. Both createExtractors methods are synchronized, and the no-argument one
 * uses an empty URI and an empty header map.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExtractorFactory implements RouteProvider {
    /**
     * Sixteen entries; 13 is not among them and would fall to the default case, adding nothing.
     */
    public static final int[] DEFAULT_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14};
    public static final SniffFactory factoryA = new SniffFactory((InstanceSupplier) ExtractorSource.FIRST_SUPPLIER);
    public static final SniffFactory factoryB = new SniffFactory((InstanceSupplier) ExtractorSource.SECOND_SUPPLIER);

    /**
     * Appends the instance for type i, or nothing for unknown types. Case 8 appends two objects,
     * and case 15 appends nothing when factoryB returns null.
     */
    public final void addExtractor(int i, List list) {
        ch0 extractor;
        switch (i) {
            case 0:
                extractor = new AacExtractor();
                break;
            case 1:
                extractor = new g1();
                break;
            case 2:
                extractor = new a6(0);
                break;
            case 3:
                extractor = new v6(0);
                break;
            case 4:
                // When factoryA yields null, a vj0 instance is used instead, so type 4 always adds
                // one entry.
                extractor = factoryA.create(0);
                if (extractor == null) {
                    extractor = new vj0();
                    break;
                }
                break;
            case 5:
                extractor = new FlvExtractor();
                break;
            case 6:
                extractor = new j91(0);
                break;
            case 7:
                extractor = new fg1(-9223372036854775807L);
                break;
            case 8:
                list.add(new lo0(0, null, null, Collections.emptyList()));
                extractor = new SectionExtractor(0);
                break;
            case 9:
                extractor = new ql1();
                break;
            case 10:
                extractor = new vt1();
                break;
            case 11:
                extractor = new PesExtractor(1, new kh2(0L), new PayloadReaderFactory());
                break;
            case 12:
                extractor = new eu2();
                break;
            case 14:
                extractor = new vz0();
                break;
            case 15:
                extractor = factoryB.create();
                if (extractor == null) {
                    return;
                }
                break;
            case 16:
                extractor = new sf();
                break;
            default:
                return;
        }
        list.add(extractor);
    }

    @Override
    public final synchronized ch0[] createExtractors() {
        return createExtractors(Uri.EMPTY, new HashMap<>());
    }

    @Override
    public final synchronized ch0[] createExtractors(Uri uri, Map map) {
        int[] order;
        int headerType;
        int uriType;
        order = DEFAULT_ORDER;
        // Sized for the sixteen default types, though case 8's extra entry can push the list past
        // that.
        ArrayList extractors = new ArrayList(16);
        headerType = ExtractorHints.typeFromHeaders(map);
        if (headerType != -1) {
            addExtractor(headerType, extractors);
        }
        uriType = ExtractorHints.typeFromUri(uri);
        // A URI hint equal to the header hint is skipped so the type is added once. For example,
        // header 8 and URI 8 add type 8 first, then the loop adds the other fifteen types.
        if (uriType != -1 && uriType != headerType) {
            addExtractor(uriType, extractors);
        }
        // Skipping both hinted types keeps each type to one position, ahead of the default order.
        for (int i = 0; i < 16; i++) {
            int type = order[i];
            if (type != headerType && type != uriType) {
                addExtractor(type, extractors);
            }
        }
        return (ch0[]) extractors.toArray(new ch0[extractors.size()]);
    }
}
