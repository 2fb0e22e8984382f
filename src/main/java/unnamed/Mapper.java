package unnamed;

/**
 * آداپتر / نگاشتگر ساده – تبدیل یک نوع داده به نوع دیگر.
 */
public interface Mapper {
    /**
     * مقدار ورودی را به نوع خروجی تبدیل می‌کند.
     *
     * @param val مقدار ورودی
     * @return نتیجه تبدیل
     */
    Object apply(Object val);
}
