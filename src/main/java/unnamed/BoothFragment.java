/*
 * Shows a booth's contact card. onCreate reads the booth from the arguments, onCreateView inflates
 * the layout and looks up each view in a fixed order into a Binding, and onResume fills the phone
 * and follower texts from the booth and attaches one BoothActionClickListener per button. The
 * booth and binding fields are shared with those listeners and with the follow reply, which
 * reaches the follow button through binding. onResume therefore relies on onCreate and
 * onCreateView having run first.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.R;

/**
 * A booth's contact card: its phone and followers, a call and a follow button, and the links to
 * its Instagram, Telegram, website and WhatsApp pages. The booth comes in the "booth" argument.
 */
public class BoothFragment extends Fragment {

    /**
     * Set only in onCreate, and left null when the fragment has no arguments.
     */
    public Booth booth;

    /**
     * Set by onCreateView once all eight views are found. BoothFollowCallback hides the follow
     * button's loading through it.
     */
    public Binding binding;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so the booth
     * has to travel in the arguments rather than in a constructor.
     */
    public BoothFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A "booth" argument is required; without it onResume throws at the first booth access.
        if (getArguments() != null) {
            booth = (Booth) getArguments().getSerializable("booth");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booth, container, false);
        // missingId is set before each lookup so the exception names the first absent view.
        int missingId = R.id.phoneText;
        // Each view is looked up under the inflated root. A null result skips the rest of the
        // nested checks and falls through to the throw at the end.
        TextView phoneText = ViewFinder.findChildViewById(view, R.id.phoneText);
        if (phoneText != null) {
            missingId = R.id.followersText;
            TextView followersText = ViewFinder.findChildViewById(view, R.id.followersText);
            if (followersText != null) {
                missingId = R.id.callButton;
                ProgressButton callButton = ViewFinder.findChildViewById(view, R.id.callButton);
                if (callButton != null) {
                    missingId = R.id.followButton;
                    ProgressButton followButton = ViewFinder.findChildViewById(view, R.id.followButton);
                    if (followButton != null) {
                        missingId = R.id.instagramButton;
                        ImageView instagramButton = ViewFinder.findChildViewById(view, R.id.instagramButton);
                        if (instagramButton != null) {
                            missingId = R.id.telegramButton;
                            ImageView telegramButton = ViewFinder.findChildViewById(view, R.id.telegramButton);
                            if (telegramButton != null) {
                                missingId = R.id.websiteButton;
                                ImageView websiteButton = ViewFinder.findChildViewById(view, R.id.websiteButton);
                                if (websiteButton != null) {
                                    missingId = R.id.whatsappButton;
                                    ImageView whatsappButton = ViewFinder.findChildViewById(view, R.id.whatsappButton);
                                    if (whatsappButton != null) {
                                        // The cast requires the root of the layout to be a
                                        // LinearLayout.
                                        binding = new Binding((LinearLayout) view, phoneText, followersText, callButton,
                                                followButton, instagramButton, telegramButton, websiteButton, whatsappButton);
                                        // The binding's root is the inflated view itself, so the
                                        // caller receives the layout just inflated.
                                        return binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if phoneText and followersText are found but callButton is not, missingId is
        // still R.id.callButton here, so the message ends with that id's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs on every resume, so the texts are refreshed from the booth each time and each button
     * gets a fresh listener that replaces the old one.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.phoneText.setValueOrFallback(booth.getPhone(), "-");
        binding.followersText.setValueNumber(booth.getFollowersCount());
        // The action numbers are those of BoothActionClickListener: 0 call, 1 follow, 2 Instagram,
        // 3 Telegram, 4 website, 5 WhatsApp.
        binding.callButton.setOnClickListener(new BoothActionClickListener(this, 0));
        binding.followButton.setOnClickListener(new BoothActionClickListener(this, 1));
        binding.instagramButton.setOnClickListener(new BoothActionClickListener(this, 2));
        binding.telegramButton.setOnClickListener(new BoothActionClickListener(this, 3));
        binding.websiteButton.setOnClickListener(new BoothActionClickListener(this, 4));
        binding.whatsappButton.setOnClickListener(new BoothActionClickListener(this, 5));
    }

    /**
     * The views of the contact card, each looked up once by id.
     */
    public static final class Binding {
        /**
         * The layout's root, cast in onCreateView; every other view of the card sits under it.
         */
        public final LinearLayout root;
        public final TextView phoneText;
        public final TextView followersText;
        public final ProgressButton callButton;
        public final ProgressButton followButton;
        public final ImageView instagramButton;
        public final ImageView telegramButton;
        public final ImageView websiteButton;
        public final ImageView whatsappButton;

        public Binding(LinearLayout root, TextView phoneText, TextView followersText, ProgressButton callButton,
                       ProgressButton followButton, ImageView instagramButton, ImageView telegramButton,
                       ImageView websiteButton, ImageView whatsappButton) {
            this.root = root;
            this.phoneText = phoneText;
            this.followersText = followersText;
            this.callButton = callButton;
            this.followButton = followButton;
            this.instagramButton = instagramButton;
            this.telegramButton = telegramButton;
            this.websiteButton = websiteButton;
            this.whatsappButton = whatsappButton;
        }
    }
}
