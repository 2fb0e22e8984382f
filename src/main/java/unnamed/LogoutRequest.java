package unnamed;

/**
 * The body of a logout request. The user is told by the session token the request carries in its
 * Authorization header, so the body has no fields of its own ({}).
 */
public final class LogoutRequest {
}
