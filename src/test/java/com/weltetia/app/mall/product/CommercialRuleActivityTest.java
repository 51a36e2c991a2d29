/*
 * Checks that the rule screen shows the title and detail text from its intent extras.
 */
package com.weltetia.app.mall.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.weltetia.app.stmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommercialRuleActivityTest {

	@Test
	public void ruleShowsItsTitleAndText() {
		CommercialRuleActivity activity = Robolectric.buildActivity(CommercialRuleActivity.class,
				new Intent().putExtra("title", "手机节").putExtra("detail", "每单限用一次")).setup().get();
		// Runs any work posted to the main looper before the texts are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("手机节", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
		assertEquals("每单限用一次", ((TextView) activity.findViewById(R.id.commercial_rule_content)).getText().toString());
	}
}
