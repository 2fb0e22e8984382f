package unnamed;

import android.content.DialogInterface;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Document;
import ir.sellera.shahrinja.Views.Panel.Fragments.BoothDocumentsListener;
import ir.sellera.shahrinja.Views.Panel.Fragments.UserDocumentsListener;

/**
 * The "yes" of the delete-document dialog (DispatchingCallback 28 and 29): posts the document to
 * myDocument/destroy. Kind 2 comes from a booth's documents tab, kind 3 from the user's; that
 * tab's listener (mode 1) shows the reply and reloads the list on success.
 */
public final class DialogClickAction implements DialogInterface.OnClickListener {
    public final Object fragment;
    public final Document document;
    public final int kind;

    public DialogClickAction(Object fragment, Document document, int kind) {
        this.fragment = fragment;
        this.document = document;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 2: {
                BoothDocumentsFragment owner = (BoothDocumentsFragment) this.fragment;
                owner.binding.stateView.startShimmer();
                BoothDocumentsListener listener = new BoothDocumentsListener(owner, 1);
                MyApp.getApiClient().client.post(owner.getContext(), ApiClient.CLIENT_API + "myDocument/destroy",
                        this.document.toJSONObject(), listener, listener);
                return;
            }
            default: {
                UserDocumentsFragment owner = (UserDocumentsFragment) this.fragment;
                owner.binding.stateView.startShimmer();
                UserDocumentsListener listener = new UserDocumentsListener(owner, 1);
                MyApp.getApiClient().client.post(owner.getContext(), ApiClient.CLIENT_API + "myDocument/destroy",
                        this.document.toJSONObject(), listener, listener);
                return;
            }
        }
    }
}
