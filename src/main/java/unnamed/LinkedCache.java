/*
 * ViewModel holding one insertion-ordered map that lives as long as the ViewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

public final class LinkedCache extends ViewModel {
    public final LinkedHashMap cache = new LinkedHashMap<>();
}
