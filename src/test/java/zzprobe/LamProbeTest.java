package zzprobe;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class, shadows = ShadowSandbox.class)
public class LamProbeTest {
	public static class Group extends ActivityGroup {
		protected void onCreate(Bundle b) { super.onCreate(b); setContentView(new FrameLayout(this)); }
	}
	public static class Child extends Activity {
		protected void onCreate(Bundle b) { super.onCreate(b); TextView t = new TextView(this); t.setText("child"); setContentView(t); }
	}
	@Test
	public void probe() {
		android.content.pm.ActivityInfo info = new android.content.pm.ActivityInfo();
		info.name = Child.class.getName(); info.packageName = org.robolectric.RuntimeEnvironment.getApplication().getPackageName();
		org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
		Group g = Robolectric.buildActivity(Group.class).setup().get();
		android.view.Window w = g.getLocalActivityManager().startActivity("c", new Intent(g, Child.class));
		System.out.println("PROBE decor=" + w.getDecorView() + " current=" + g.getCurrentActivity() + " parent=" + g.getCurrentActivity().getParent());
		g.getCurrentActivity().finish();
		System.out.println("PROBE groupFinishing=" + g.isFinishing());
	}
}
