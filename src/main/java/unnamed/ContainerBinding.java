/*
 * Holds five values plus an id and serves three unrelated roles, depending on how it was built. As
 * a Task, execute cancels a fragment transition animation on the view and container stored by the
 * five-argument constructor. As an InjectProvider, get resolves five stored providers into a new
 * TaskScheduler. As a view binding, the six-argument constructors store a layout's views, and
 * nameViews copies them into named fields chosen by id. getRoot and screens such as the statistics
 * fragment then read those fields.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.shahrinja.R;

import java.util.concurrent.Executor;

public final class ContainerBinding
        implements
            Task,
            InjectProvider {

    /**
     * Layout form selector read by getRoot and nameViews; the animation constructor fixes it at 0.
     */
    public final int id;

    /**
     * Positional slots whose meaning depends entirely on the constructor used and, for layouts, on
     * id.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;

    /**
     * The views of the layout forms under the names the screens read. Which value each name
     * stands for depends on id (see nameViews); names that a layout lacks stay null.
     */
    public Object root;
    public Object payButton;
    public Object loading;
    public Object resultContainer;
    public Object resultText;
    public Object navigation;
    public Object bottomNavigation;
    public Object content;
    public Object chartSection;
    public Object cityText;
    public Object dateText;
    public Object priceText;
    public Object titleText;
    public Object primaryButton;
    public Object closeButton;
    public Object titleView;
    public Object input;
    public Object positionText;
    public Object durationText;
    public Object seekBar;
    public Object imageView;

    /**
     * Animation-cancel form. firstValue is the animated view, secondValue its container,
     * thirdValue the record to finish, fourthValue the operation named in the log, and fifthValue
     * the controller, which execute does not read.
     */
    public ContainerBinding(
            EffectsController controller,
            View view,
            ViewGroup viewGroup,
            AnimationRecord animationRecord,
            FragmentOperation operation) {
                this.id = 0;
                this.fifthValue = controller;
                this.firstValue = view;
                this.secondValue = viewGroup;
                this.thirdValue = animationRecord;
                this.fourthValue = operation;
            }

    /**
     * For ids 2, 4, 8, 11, 12, 13 and 14 the root is firstValue; for every other id it is
     * secondValue, the layout's root view.
     */
    public final View getRoot() {
        switch (this.id) {
            // Ids 3, 5 and 6 reach the same result as the default branch, casting secondValue to
            // FrameLayout; for form 7 from the statistics screen this is the inflated frame root.
            case 3:
                return (FrameLayout) this.secondValue;
            case 2:
            case 4:
            case 8:
            case 11:
            case 12:
            case 13:
            case 14:
                return (View) this.firstValue;
            case 5:
                return (FrameLayout) this.secondValue;
            case 6:
                return (FrameLayout) this.secondValue;

            default:
                return (FrameLayout) this.secondValue;
        }
    }

    /**
     * Each resolved value is cast to the scheduler dependency of its position, so a provider
     * placed in the wrong slot fails here with ClassCastException.
     */
    @Override
    public final Object get() {
        // Each field must hold a InjectProvider. All five are resolved on every call, so each call
        // builds a new TaskScheduler.
        return new TaskScheduler((Executor) ((InjectProvider) this.firstValue).get(),
                (BackendLookup) ((InjectProvider) this.secondValue).get(),
                (WorkPlanner) ((InjectProvider) this.thirdValue).get(),
                (EventStorage) ((InjectProvider) this.fourthValue).get(),
                (SyncGuard) ((InjectProvider) this.fifthValue).get()
        );
    }

    /**
     * The animation is cleared before the view transition ends, so the container drops the view
     * from its transitioning set; the record is finished after that. The log line comes last and
     * is written only when FragmentManager verbose logging is on.
     */
    @Override
    public final void execute() {
        ((View) this.firstValue).clearAnimation();
        ((ViewGroup) this.secondValue).endViewTransition((View) this.firstValue);
        ((AnimationRecord) this.thirdValue).finish();
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            StringBuilder message = UiMappings.startBuilder("Animation from operation ");
            message.append((FragmentOperation) this.fourthValue);
            message.append(" has been cancelled.");
            Log.v("FragmentManager",
                    message.toString());
        }
    }

    /**
     * Typed layout form with the frame root in secondValue and the bottom navigation in
     * thirdValue. firstValue and fourthValue take the other view and layout, and fifthValue takes
     * any nested binding.
     */
    public ContainerBinding(
            FrameLayout frameLayout,
            BottomNavigationView bottomNavigationView,
            View view,
            LinearLayout linearLayout,
            Object obj,
            int i) {
                this.id = i;
                this.secondValue = frameLayout;
                this.thirdValue = bottomNavigationView;
                this.firstValue = view;
                this.fourthValue = linearLayout;
                this.fifthValue = obj;
                nameViews();
            }

    /**
     * Untyped layout form; callers place the views in the order nameViews expects for that id.
     */
    public ContainerBinding(
            Object first,
            Object second,
            Object third,
            Object fourth,
            Object fifth,
            int i) {
        this.id = i;
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
        this.fourthValue = fourth;
        this.fifthValue = fifth;
        nameViews();
    }

    /**
     * Gives the values of a layout form their names. 2: payment result screen; 5, 6, 7: booth
     * dashboard and statistics (layout form, root in secondValue); 8: ad details' basic info;
     * 11: category form of the product editor; 12: advertise video player; 13, 14: image item
     * (arrow, cover image, title, value).
     */
    private void nameViews() {
        switch (this.id) {
            case 2:
                root = firstValue;
                payButton = secondValue;
                loading = thirdValue;
                resultContainer = fourthValue;
                resultText = fifthValue;
                break;
            // These ids give two names each to thirdValue and fifthValue and leave fourthValue
            // unnamed, so both names reach the same object.
            case 5:
            case 6:
            case 7:
                root = secondValue;
                navigation = thirdValue;
                bottomNavigation = thirdValue;
                content = fifthValue;
                chartSection = fifthValue;
                break;
            case 8:
                root = firstValue;
                cityText = secondValue;
                dateText = thirdValue;
                priceText = fourthValue;
                titleText = fifthValue;
                break;
            case 11:
                root = firstValue;
                primaryButton = secondValue;
                closeButton = thirdValue;
                titleView = fourthValue;
                input = fifthValue;
                break;
            // fourthValue gets no name in the video player form.
            case 12:
                root = firstValue;
                positionText = secondValue;
                durationText = thirdValue;
                seekBar = fifthValue;
                break;
            // secondValue (the arrow) and fifthValue (the value text) keep only their positional
            // slots; imageView names the cover.
            case 13:
            case 14:
                root = firstValue;
                imageView = thirdValue;
                titleView = fourthValue;
                break;
            // Ids such as 0, 3 and 4 leave every named field null.
            default:
                break;
        }
    }

    /**
     * Binds an image item layout as form 14, with view as the root. id always holds the resource
     * id searched last, so the exception names the first missing child. For example, if arrow and
     * cover are found but title is not, the message ends with the resource name of R.id.title.
     */
    public static ContainerBinding bind(View view) {
        int id = R.id.arrow;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(
                view,
                R.id.arrow);
        if (imageView != null) {
            id = R.id.cover;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(
                    view,
                    R.id.cover);
            if (shapeableImageView != null) {
                id = R.id.title;
                TextView textView = (TextView) ViewFinder.findChildViewById(
                        view,
                        R.id.title);
                if (textView != null) {
                    id = R.id.value;
                    ir.sellera.devtools.Views.TextView valueView = (ir.sellera.devtools.Views.TextView) ViewFinder.findChildViewById(
                            view,
                            R.id.value);
                    if (valueView != null) {
                        return new ContainerBinding(
                                (RelativeLayout) view,
                                imageView,
                                shapeableImageView,
                                textView,
                                valueView,
                                14);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
