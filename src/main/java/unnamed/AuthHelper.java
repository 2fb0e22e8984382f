package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * ProductHelper (MyApp.getAuthHelper()) as the forms that upload picked media see it.
 */
public interface AuthHelper {
    /**
     * The images shown in a media picker list, as Images ready for upload.
     */
    ArrayList getFiles(RecyclerView recyclerView);
}
