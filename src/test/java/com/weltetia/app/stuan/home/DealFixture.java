package com.weltetia.app.stuan.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.weltetia.app.stuan.model.TeamInfo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import stub.StubServer;

/** Deals as the group-buy lists hand them to the detail screens, and waiting for replies. */
final class DealFixture {

	/** A team deal of the stub's teams, running from start to end (ms from now), perNumber per order. */
	static TeamInfo team(long id, long start, long end, int perNumber) throws Exception {
		StubServer.start();
		TeamInfo team = new TeamInfo();
		team.setTeamTypeKey("team.Type");
		team.setTeamId(id);
		team.setTitle("双人火锅套餐");
		team.setPriceText("198");
		team.setOriginalPrice("99");
		team.setStartTime((System.currentTimeMillis() + start) / 1000);
		team.setEndTime((System.currentTimeMillis() + end) / 1000);
		team.setSoldCount(perNumber);
		return team;
	}

	/** The intent a group-buy list row starts a detail screen with. */
	static Intent open(Class<?> screen, TeamInfo team) {
		ArrayList<TeamInfo> list = new ArrayList<TeamInfo>();
		list.add(team);
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("stuan.goods.list", list).putExtra("stuan.current.goods", 0);
	}

	/** Runs the main looper until the condition holds (10 s at most). */
	static boolean until(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	/** Waits until the page is sent data under the flag; returns the javascript URL. */
	static String sent(WebView page, String flag) throws Exception {
		until(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:dealNativeData('" + flag + "'"));
		return shadowOf(page).getLastLoadedUrl();
	}
}
