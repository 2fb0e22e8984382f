package unnamed;

/** The app's container of request objects under the name some callers read it by; see ApiClientPools. */
public class ApiServices extends ApiClientPools {
}
