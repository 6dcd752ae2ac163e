/*
 * Application subclass whose onCreate only chains to the superclass and whose static init hook
 * only prints a log line.
 */
package org.cocos2dx.Application;

import android.app.Application;

public class UtilApplication extends Application {
	@Override
	public void onCreate() {

		super.onCreate();
	}
	public static void initUtilApplication(Application apption){
		System.out.println("------------------------UtilApplication-----");
	}
}
