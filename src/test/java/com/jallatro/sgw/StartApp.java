package com.jallatro.sgw;

import com.calsario.xogame.event.MainActivity;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric: MyApplication, then the two launcher activities, with their log
 * on the console. Run it with: mvn -q test -Dtest=StartApp -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		System.out.println("started AppActivity: " + Robolectric.buildActivity(AppActivity.class).setup().get());
		System.out.println("started MainActivity: " + Robolectric.buildActivity(MainActivity.class).setup().get());
	}
}
