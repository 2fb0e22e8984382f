package unnamed;

import android.os.Bundle;

import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.User;

/**
 * The "account info" tab of the account edit screen: the same form as the booth settings' account
 * tab (name, mobile and national code, card and IBAN), for the user passed in the "user" argument.
 * The user is held in a booth of its own, which is where UserInfoFragment reads and saves it.
 */
public class AccountInfoFragment extends UserInfoFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("user")) {
            booth = new Booth();
            booth.setUser((User) getArguments().getSerializable("user"));
        }
    }
}
