package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import com.cyrotor.centalinemacau.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource pipeline end to end: a binding inflates its layout from res/ and finds its views. */
@RunWith(RobolectricTestRunner.class)
public class ListPageBindingTest {

    @Test
    public void inflatesAndBindsByTheGivenIds() {
        // The wrapper gives the inflated views R.style.AppTheme, so they can resolve their theme
        // attributes.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ListPageBinding binding = ListPageBinding.inflate(inflater);
        // the numeric values that R$id.java gives
        assertEquals(0x7f0b0725, binding.toolbar.getId());
        assertEquals(0x7f0b00af, binding.appBar.getId());
        // The list is looked up by R.id.card_items, so the field must hold the view that carries
        // that id.
        assertSame(binding.list, binding.getRoot().findViewById(R.id.card_items));
    }
}
