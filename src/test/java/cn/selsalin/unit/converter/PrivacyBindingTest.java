/*
 * Tests the generated view binding for the privacy layout under Robolectric. Inflating into a
 * parent attaches the binding's root there and exposes six views under their layout ids. Binding
 * an empty view fails with a message naming the id that was not found.
 */
package cn.selsalin.unit.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.selsalin.unit.converter.databinding.PrivacyBinding;

@RunWith(RobolectricTestRunner.class)
public class PrivacyBindingTest {
    @Test
    public void bindsTheSixViewsOfThePrivacyLayout() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
        // With attachToParent true the inflated root is added to parent, so it becomes child 0,
        // which is what the next assertion relies on.
        PrivacyBinding binding = PrivacyBinding.inflate(inflater, parent, true);

        assertSame(parent.getChildAt(0), binding.getRoot());
        assertEquals(R.id.textView2, binding.textView2.getId());
        assertEquals(R.id.textView3, binding.textView3.getId());
        assertEquals(R.id.privacy_button, binding.privacyButton.getId());
        assertEquals(R.id.agreement_button, binding.agreementButton.getId());
        assertEquals(R.id.cancel, binding.cancel.getId());
        assertEquals(R.id.ok, binding.ok.getId());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        LinearLayout empty = new LinearLayout(RuntimeEnvironment.getApplication());
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> PrivacyBinding.bind(empty));
        // Only agreement_button is named although all six ids are absent, so this text fixes which
        // id bind reports first; changing the order of its lookups would change this expected
        // message.
        assertEquals("Missing required view with ID: cn.selsalin.unit.converter:id/agreement_button",
                e.getMessage());
    }
}
