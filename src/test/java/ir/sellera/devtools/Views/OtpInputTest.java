package ir.sellera.devtools.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The code entry of the SMS screen: a typed digit moves on to the next field, and the fourth one
 * reports the whole code.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpInputTest {

    @Test
    public void typingFourDigitsReportsTheCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OtpInput input = new OtpInput(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(input);
        List<String> codes = new ArrayList<>();
        input.setOnEntryCodeComplete(codes::add);

        input.digit1.requestFocus();
        input.digit1.setText("4");
        assertTrue(input.digit2.hasFocus());
        input.digit2.setText("7");
        input.digit3.setText("1");
        assertTrue(codes.isEmpty());
        input.digit4.setText("9");

        assertEquals(List.of("4719"), codes);
        assertEquals("4719", input.getOtpCode());
    }
}
