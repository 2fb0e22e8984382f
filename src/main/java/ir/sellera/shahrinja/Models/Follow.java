package ir.sellera.shahrinja.Models;

/**
 * A follow of the user's follow list: a {@link Follower} under the name the list's reply is
 * parsed as.
 */
public class Follow extends Follower {
}
