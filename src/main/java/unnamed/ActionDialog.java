package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * The app's option list dialog (photo source, plan, item actions, reports ...): the tag it is
 * shown with is its title, each item a row. A tap on a row closes the dialog and hands the
 * item to the listener as an ActionResult; the close icon closes it with no choice.
 */
public class ActionDialog extends BaseDialogFragment {
    /** The rows: ItemModels (anything else is shown as its text, its position being its id). */
    public final List items;
    public final ActionListener listener;

    public ActionDialog(List items, ActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getTheme() {
        return R.style.AppDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_action, container, false);
        int id = R.id.closeImage;
        ImageView closeImage = ViewFinder.findChildViewById(view, R.id.closeImage);
        if (closeImage != null) {
            id = R.id.titleView;
            TextView titleView = ViewFinder.findChildViewById(view, R.id.titleView);
            if (titleView != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewFinder.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    titleView.setValue(getTag());
                    closeImage.setOnClickListener(v -> dismiss());
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(new RowAdapter());
                    return (LinearLayout) view;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** Shows the dialog; title is the dialog's title and tag. */
    public void present(FragmentManager manager, String title) {
        show(manager, title);
    }

    /** Shows the dialog; title is the dialog's title and tag. */
    public void showDialog(FragmentManager manager, String title) {
        show(manager, title);
    }

    /** Shows the dialog; title is the dialog's title and tag. */
    public void display(FragmentManager manager, String title) {
        show(manager, title);
    }

    /** Shows the dialog; title is the dialog's title and tag. */
    public void showWithTitle(FragmentManager manager, String title) {
        show(manager, title);
    }

    /**
     * The choice a row hands back, an ActionResult: the row's own, or one with the id, title,
     * description and selection of its ItemModel (a row of plain text: its text, its position as
     * id).
     */
    ActionResult itemAt(int position) {
        Object item = items.get(position);
        if (item instanceof ActionResult) {
            return (ActionResult) item;
        }
        if (item instanceof ItemModel) {
            ItemModel model = (ItemModel) item;
            ActionResult result = new ActionResult(model.id, model.title);
            result.description = model.description;
            result.selected = model.selected;
            return result;
        }
        return new ActionResult(position, String.valueOf(item));
    }

    /** The dialog's rows: the item's title, marked as selected when it is the current choice. */
    final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ActionResult item = itemAt(position);
            android.widget.TextView row = (android.widget.TextView) holder.itemView;
            row.setText(item.title);
            row.setSelected(item.selected);
            row.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (at == RecyclerView.NO_POSITION) {
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onItemSelected(itemAt(at));
                }
            });
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }
}
