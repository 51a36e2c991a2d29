package com.weltetia.app.mall.utils.frame;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part for activities run inside an ActivityGroup (the mall frame), which Robolectric
 * leaves out: a child's getParent() and finish() reach its group as on a device, and launching a
 * child skips the SDK-sandbox check that needs a system context Robolectric has not. A group's
 * shadow must be a ChildActivity too, since Activity.finish() of a group (GuideActivity) runs
 * through it: so shadowOf() a group as an Activity, not as an ActivityGroup.
 */
public final class ActivityGroupHost {

	@Implements(Activity.class)
	public static class ChildActivity extends ShadowActivity {
		@RealObject
		private Activity self;

		private Activity group() {
			return (Activity) ReflectionHelpers.getField(self, "mParent");
		}

		@Implementation
		@Override
		protected Activity getParent() {
			return group() != null ? group() : super.getParent();
		}

		@Implementation
		@Override
		protected void finish() {
			if (group() != null) {
				group().finishFromChild(self);
			} else {
				super.finish();
			}
		}
	}

	@Implements(ActivityGroup.class)
	public static class Group extends ChildActivity {
	}

	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class SandboxAuthority {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
