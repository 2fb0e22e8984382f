package unnamed;

/** ApiClient under the name some callers give the request objects they hold. */
public class ApiService extends ApiClient {
}
