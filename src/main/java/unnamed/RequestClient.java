/*
 * Two multipart calls share one parameter list: context, url, text form fields, files keyed by
 * part name, and success and error callbacks.
 */
package unnamed;

import android.content.Context;

import ir.sellera.shahrinja.Models.DataPart;

import java.util.Map;

/** Something that posts form fields and files as multipart (see ApiRequester.sendMultipart). */
public interface RequestClient {
    void sendMultipart(Context context, String url, Map<String, String> formFields,
                       Map<String, DataPart> multipartFiles, SuccessCallback onSuccess, ErrorCallback onError);

    /**
     * Same parameters as sendMultipart; each implementer decides how the two calls differ.
     */
    void postMultipart(Context context, String url, Map<String, String> formFields,
                       Map<String, DataPart> multipartFiles, SuccessCallback onSuccess, ErrorCallback onError);
}
