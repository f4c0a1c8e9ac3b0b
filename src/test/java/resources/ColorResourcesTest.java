/*
 * Checks that ColorResources gives the same results as the Context getters for a framework color
 * state list and a framework drawable, and that an id with no resource behind it throws
 * NotFoundException from both helpers.
 */
package resources;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ColorResources on SDK 35 with framework resources. */
@RunWith(RobolectricTestRunner.class)
public class ColorResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadsTheFrameworkColorStateList() {
        // This color list is stateful, so both its default color and a state-specific color can be
        // compared.
        int id = android.R.color.primary_text_dark;
        ColorStateList list = ColorResources.loadColorStateList(context, id);
        ColorStateList expected = context.getColorStateList(id);
        assertTrue(list.isStateful());
        assertEquals(expected.getDefaultColor(), list.getDefaultColor());
        // A negated attribute matches the state where the view is not enabled, which picks the
        // disabled color.
        int[] disabled = {-android.R.attr.state_enabled};
        assertEquals(expected.getColorForState(disabled, 0), list.getColorForState(disabled, 0));
    }

    @Test
    public void getsTheDrawable() {
        Drawable d = ColorResources.getDrawable(context, android.R.drawable.star_on);
        // The two calls return different drawable objects, so their intrinsic widths are compared
        // instead of the objects. The width must be above 0, so the check cannot pass with two
        // empty drawables.
        assertEquals(context.getDrawable(android.R.drawable.star_on).getIntrinsicWidth(), d.getIntrinsicWidth());
        assertTrue(d.getIntrinsicWidth() > 0);
    }

    @Test
    public void unknownIdsFail() {
        // The same unknown id must fail in the color-list helper and in the drawable helper.
        assertThrows(Resources.NotFoundException.class, () -> ColorResources.loadColorStateList(context, 0x7f7f0001));
        assertThrows(Resources.NotFoundException.class, () -> ColorResources.getDrawable(context, 0x7f7f0001));
    }
}
