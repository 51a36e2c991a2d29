/*
 * Checks the price report form against the stub. A price at or above the mall price is refused
 * with an alert. A lower price entered while signed out first opens login, and it is sent once the
 * form resumes signed in. Inside the main frame, the success screen takes the form's place. Both
 * tests sign in through ProductFixture and pass the form a Product built from a JSON object that
 * holds only wareId and wname.
 */
package com.weltetia.app.mall.product;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.weltetia.app.mall.FrameFixture;
import com.weltetia.app.mall.MainActivity;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.stmall.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PriceReportActivityTest {

	@Test
	public void reportIsRefusedAtOrAboveThePriceAndSentAfterLoginBelowIt() throws Exception {
		ProductFixture.signIn();
		Product product = new Product(new JSONObjectProxy(new JSONObject("{\"wareId\":\"1001\",\"wname\":\"华米 M1\"}")), null, 3);
		ActivityController<PriceReportActivity> controller = Robolectric.buildActivity(PriceReportActivity.class,
				new Intent().putExtra("product", product)).setup();
		final PriceReportActivity activity = controller.get();
		((EditText) activity.findViewById(R.id.price_report_price)).setText("2500");
		activity.submitButton.performClick();
		// ProgressDialog is an AlertDialog, so the wait skips the progress dialog until the
		// message alert appears.
		assertTrue(until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)));
		assertEquals("举报价格须低于商城价", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// Signing out here makes the next submit go to login instead of sending the report.
		ProductFixture.signOut();
		((EditText) activity.findViewById(R.id.price_report_price)).setText("1500");
		activity.submitButton.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		ProductFixture.signIn();
		// After sign-in, pausing and resuming the form lets it carry out the pending submit, and
		// it then starts the success screen.
		controller.pause().resume();
		final Intent[] next = new Intent[1];
		// The one-slot array lets the lambda hand out the intent it found, because a lambda can
		// only capture effectively final locals.
		until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		PriceReportSuccessActivity success = Robolectric.buildActivity(PriceReportSuccessActivity.class, next[0]).setup().get();
		assertEquals("感谢举报，我们将尽快核实", ((TextView) success.findViewById(R.id.price_report_success_view)).getText().toString());
		// Once it has opened the success screen, the form finishes itself.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void inTheFrameTheSuccessScreenTakesThePlaceOfTheForm() throws Exception {
		ProductFixture.signIn();
		// startFrame returns the hosting MainActivity. startSubActivity shows the form inside it,
		// and FrameFixture.current reads whichever screen is shown now.
		final MainActivity main = FrameFixture.startFrame();
		Product product = new Product(new JSONObjectProxy(new JSONObject("{\"wareId\":\"1001\",\"wname\":\"华米 M1\"}")), null, 3);
		main.startSubActivity(new Intent(main, PriceReportActivity.class).putExtra("product", product));
		PriceReportActivity form = (PriceReportActivity) FrameFixture.current(main);
		((EditText) form.findViewById(R.id.price_report_price)).setText("1500");
		form.submitButton.performClick();
		// The success screen replaces the form rather than stacking on it: the frame's current
		// screen becomes PriceReportSuccessActivity and the form is destroyed.
		assertTrue(until(() -> FrameFixture.current(main) instanceof PriceReportSuccessActivity));
		assertTrue(form.isDestroyed());
	}
}
