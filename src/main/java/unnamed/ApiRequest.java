package unnamed;

/** ApiClient under the name ApiEndpoints' callers give its request objects. */
public class ApiRequest extends ApiClient {
}
