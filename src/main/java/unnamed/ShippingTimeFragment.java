package unnamed;

/**
 * The "shipping time and methods" tab of the booth settings: the shipping form of the booth passed
 * in the "booth" argument.
 */
public class ShippingTimeFragment extends ShippingFragment {
}
