/*
 * Logs share requests and share settings to standard output; setShareSdkCfg reports false for any
 * configuration.
 */
package com.jallatro.lib;

public class ShareSdkHelper {
	
		public static void showShare(String title,String msg,String imgPath)
		{
			System.out.println("showShare,title="+title+",msg="+msg+",imgPath="+imgPath);
			
		}
		
		public static boolean setShareSdkCfg(String shareinfoCfg)
		{
			System.out.println("setShareSdkCfg,shareinfoCfg="+shareinfoCfg);
			return false;
		}

}
