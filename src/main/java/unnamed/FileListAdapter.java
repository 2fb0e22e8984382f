package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.File;
import ir.sellera.shahrinja.R;

import java.util.ArrayList;

/**
 * The video files of the advertisement form, one preview tile each, in the tile layout of the
 * image grid. A file already uploaded shows its stored picture; a file picked on the device shows
 * its title. A tap reports the file's position to the listener, which offers its options.
 */
public final class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ItemPresenter listener;
    public final ArrayList items = new ArrayList<>();

    public FileListAdapter(Context context, ItemPresenter listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_preview, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        File file = (File) items.get(position);
        ImageView image = ViewFinder.findChildViewById(holder.itemView, R.id.cover);
        android.widget.TextView countText = ViewFinder.findChildViewById(holder.itemView, R.id.title);
        if (file.isDataNull()) {
            MyApp.getMessageHelper().loadImage(context, file.getPath(), file.getLastModified(), image);
            countText.setVisibility(View.GONE);
        } else {
            Glide.with(context).clear(image);
            image.setImageDrawable(null);
            countText.setVisibility(View.VISIBLE);
            countText.setText(file.getData().getFileName());
        }
        holder.itemView.setOnClickListener(v -> listener.onAction(ActionType.nothing, holder.getAdapterPosition()));
    }
}
