/*
 * Holds the views of four screen layouts in one class, told apart by the type number passed last
 * to the constructor. The constructor casts its positional arguments to typed fields, and the same
 * slot means a different view under each type. Only the fields of the chosen case are set; the
 * rest stay null. getRoot returns the root given for every type, while the typed root fields are
 * filled only by types 4 and 8.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.CounterTimer;
import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.OtpInput;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of four layouts with a toolbar or button over one content area: the basket, the SMS
 * code, the booth management screens and the shipping form. The last constructor argument tells
 * them apart.
 */
public final class BoothsManageBinding {
    /**
     * Which layout this holder was made for (the number its screen passes).
     */
    public final int type;
    /**
     * Set for every type, unlike the public root and rootView fields, which only types 8 and 4
     * fill.
     */
    private final View layoutRoot;
    public ImageView backButton;
    public CounterTimer counterTimer;
    public EmptyResult emptyResult;
    public TextInput fifthView;
    public ProgressButton firstView;
    public TextInput fourthView;
    public FragmentContainerView fragmentContainer;
    /**
     * Kept untyped because it comes from the Object slot view6; only type 3 sets it.
     */
    public Object header;
    public Loading loading;
    public TextView mobileText;
    public OtpInput otpInput;
    public ProgressButton progressButton;
    public RecyclerView recyclerView;
    public LinearLayout resendLayout;
    public TextView resendText;
    public LinearLayout root;
    public NestedScrollView rootView;
    public ImageView secondView;
    public TextInput seventhView;
    public ShimmerEffect shimmer;
    public TextInput sixthView;
    public ProgressButton submitButton;
    public CounterTimer timer;
    public Toolbar toolbar;

    /**
     * The argument order must match the case for the given type, since each cast throws
     * ClassCastException on a view of another class. Unused slots are ignored: type 2 skips view1
     * and view4, and type 3 skips view1 and view3.
     */
    public BoothsManageBinding(View root, View view1, View view2, View view3, View view4, View view5, Object view6, View view7, int type) {
        this.layoutRoot = root;
        this.type = type;
        switch (type) {
            case 2:
                // basket screen
                loading = (Loading) view2;
                shimmer = (ShimmerEffect) view3;
                emptyResult = (EmptyResult) view5;
                // The Object slot view6 is cast to RecyclerView here; type 4 reads it as an
                // OtpInput.
                recyclerView = (RecyclerView) view6;
                toolbar = (Toolbar) view7;
                break;
            case 3:
                // booth management screen
                loading = (Loading) view2;
                emptyResult = (EmptyResult) view4;
                fragmentContainer = (FragmentContainerView) view5;
                header = view6;
                toolbar = (Toolbar) view7;
                break;
            case 4:
                // SMS code screen
                rootView = (NestedScrollView) root;
                // One button fills both progressButton and submitButton, and one timer fills both
                // counterTimer and timer, so either name reaches the same view.
                progressButton = (ProgressButton) view1;
                submitButton = (ProgressButton) view1;
                backButton = (ImageView) view2;
                mobileText = (TextView) view3;
                resendLayout = (LinearLayout) view4;
                counterTimer = (CounterTimer) view5;
                timer = (CounterTimer) view5;
                otpInput = (OtpInput) view6;
                resendText = (TextView) view7;
                break;
            case 8:
                // shipping form
                this.root = (LinearLayout) root;
                // Type 8 skips view3.
                firstView = (ProgressButton) view1;
                secondView = (ImageView) view2;
                fourthView = (TextInput) view4;
                fifthView = (TextInput) view5;
                sixthView = (TextInput) view6;
                seventhView = (TextInput) view7;
                break;
            // Any other type sets no views; only type and getRoot are usable.
            default:
                break;
        }
    }

    public View getRoot() {
        return layoutRoot;
    }
}
