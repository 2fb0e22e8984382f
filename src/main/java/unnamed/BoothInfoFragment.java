package unnamed;

/**
 * The full booth profile form (images, title, subtitle, tax, extra profit, payment method,
 * message, description, city and online chat) under the name the booth settings' info tab and the
 * booth manager use. The booth comes in the "booth" argument.
 */
public class BoothInfoFragment extends ChatSettingsFragment {
}
