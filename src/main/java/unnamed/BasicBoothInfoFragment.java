package unnamed;

/**
 * The booth info tab of the booth settings for auto expo booths: the basic booth form (images,
 * title, subtitle, message, description, city and online chat) that real estate booths use too.
 */
public class BasicBoothInfoFragment extends BoothDetailsFragment {
}
