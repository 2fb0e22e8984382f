package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One choice of a selection dialog: the id the caller acts on, the title shown, an optional
 * description and whether it is the current choice. Fields are public and read directly.
 */
public class ItemModel {
    public int id;
    public String title;
    public String description;
    public boolean selected;

    public ItemModel() {
    }

    public ItemModel(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public ItemModel(int id, String title, String description, boolean selected) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.selected = selected;
    }

    /**
     * One choice per title, its id being its position: ["a", "b"] gives 0 "a" and 1 "b".
     */
    public static List<ItemModel> fromList(List<String> titles) {
        List<ItemModel> items = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            items.add(new ItemModel(i, titles.get(i)));
        }
        return items;
    }

    /**
     * One choice per entry: the key, a number, is the id and the value the title, in the order
     * of the ids (a HashMap keeps none). Keys that are not numbers are left out.
     */
    public static List<ItemModel> fromMap(Map<String, String> map) {
        List<ItemModel> items = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            try {
                items.add(new ItemModel(Integer.parseInt(entry.getKey().trim()), entry.getValue()));
            } catch (NumberFormatException e) {
                // not an id
            }
        }
        items.sort((a, b) -> Integer.compare(a.id, b.id));
        return items;
    }
}
