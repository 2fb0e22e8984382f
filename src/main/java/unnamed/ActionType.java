/*
 * Enumerates the action kinds and converts an integer code back to a constant. fromCode maps codes
 * 0 to 13 to the constants in the order they are declared, so 4 gives payment and 13 gives
 * displayFiles.
 */
package unnamed;

public enum ActionType implements EnumValue {
    add,
    edit,
    delete,
    changed,
    payment,
    disable,
    displayUserContact,
    nothing,
    displaySubList,
    displayMenu,
    ok,
    cancel,
    show,
    displayFiles;

    public static ActionType fromCode(int value) {
        switch (value) {
            case 0: {
                return add;
            }
            case 1: {
                return edit;
            }
            case 2: {
                return delete;
            }
            case 3: {
                return changed;
            }
            case 4: {
                return payment;
            }
            case 5: {
                return disable;
            }
            case 6: {
                return displayUserContact;
            }
            case 7: {
                return nothing;
            }
            case 8: {
                return displaySubList;
            }
            case 9: {
                return displayMenu;
            }
            case 10: {
                return ok;
            }
            case 11: {
                return cancel;
            }
            case 12: {
                return show;
            }
            case 13: {
                return displayFiles;
            }
        }
        // Any code outside 0 to 13, such as 14 or -1, also gives add, so such a code cannot be
        // told apart from code 0.
        return add;
    }
}
