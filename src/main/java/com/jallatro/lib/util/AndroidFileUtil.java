/*
 * Creates directories, including any missing parents, under the app's files dir or the external
 * storage root.
 */
package com.jallatro.lib.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AndroidFileUtil {
	private Context context;

	public AndroidFileUtil(Context context) {
		this.context = context;
	}

	// 在应用自己的数据目录下建目录
	public boolean creatDataDir(String path) {
		return creatDir(new File(context.getFilesDir(), path));
	}

	// 在SD卡根目录下建目录
	public boolean creatSDDir(String path) {
		return creatDir(new File(Environment.getExternalStorageDirectory(), path));
	}

	private boolean creatDir(File dir) {
		dir.mkdirs();
		// mkdirs returns false for a directory that already exists, so isDirectory decides the
		// result: an existing directory gives true, a file of that name gives false.
		return dir.isDirectory();
	}
}
