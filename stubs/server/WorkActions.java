package server;

/**
 * The works (the job board): the experts' rules (ExpertActions) over the job posts, work/… and
 * myWork/…, posted on packages of type 6 with payments of type 4; favourites of type 5.
 */
final class WorkActions extends ExpertActions {
    /** The form fields of myWork/store and myWork/update that must not be empty, with their message. */
    private static final String[][] REQUIRED = {
            {"title", "عنوان آگهی استخدام را وارد کنید"},
            {"general_sub_category_id", "دسته‌بندی شغل را انتخاب کنید"},
            {"city_id", "شهر را انتخاب کنید"},
            {"description", "توضیحات آگهی استخدام را وارد کنید"}};

    WorkActions() {
        super("work", "Work", 5, 6, 4, REQUIRED, "پلن آگهی استخدام را انتخاب کنید");
    }
}
