/*
 * Checks MoreMethodActivity's second collapsible section: it starts hidden, one header click shows
 * it with the arrow at 0°, a second hides it with the arrow at 180°, and the back view finishes
 * the activity. The test reads contentTwo and arrowTwo directly, so those fields must stay
 * reachable from this package.
 */
package com.mellario.camerafind.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.qq.e.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreMethodActivityTest {

    @Test
    public void headerTogglesItsSectionAndBackFinishes() {
        MoreMethodActivity activity = Robolectric.setupActivity(MoreMethodActivity.class);
        assertEquals(View.GONE, activity.contentTwo.getVisibility());

        activity.findViewById(R.id.method_header_two).performClick();
        assertEquals(View.VISIBLE, activity.contentTwo.getVisibility());
        assertEquals(0f, activity.arrowTwo.getRotation(), 0f);

        activity.findViewById(R.id.method_header_two).performClick();
        assertEquals(View.GONE, activity.contentTwo.getVisibility());
        assertEquals(180f, activity.arrowTwo.getRotation(), 0f);

        activity.findViewById(R.id.method_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
