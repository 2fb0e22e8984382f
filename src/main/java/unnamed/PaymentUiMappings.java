package unnamed;

/**
 * Payment status and type titles and styles, as ListUtils gives them.
 */
public final class PaymentUiMappings {
    public static String statusTitle(int status) {
        return ListUtils.getPaymentStatusTitle(status);
    }

    public static int statusAppearance(int status) {
        return ListUtils.getPaymentStatusStyle(status);
    }

    public static int statusBackground(int status) {
        return ListUtils.statusBackground(status);
    }

    public static String typeTitle(int type) {
        return ListUtils.getPaymentTypeTitle(type);
    }
}
