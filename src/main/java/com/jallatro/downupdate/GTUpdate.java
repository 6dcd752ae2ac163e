/*
 * Downloads an APK over HTTP on a background thread into external storage as gtsapp/update.apk. It
 * reports percent progress to a Lua callback on the GL thread. It then signals the Handler:
 * message 1 on success, which cancels the progress dialog and launches the package installer, or
 * message 0 on failure, which shows a retry dialog. downFile must run first because it sets
 * sSavePath, which both the writer and lunchInstall use to build the same file path.
 */
package com.jallatro.downupdate;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jallatro.lib.SFJNIHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class GTUpdate {
	/**
	 * Static, so it is shared by every instance; holds the latest computed percent of the current
	 * download.
	 */
	public static int uDownLoadedProgress = 0;
	public ProgressDialog pBar = null;
	private String sSavePath;
	private String scDownloadUrl = "";
	/**
	 * Lua function handle passed to downFile; it is released on the GL thread once a progress of
	 * 100 has been reported.
	 */
	private int scallback = 0;
	/**
	 * Created at field initialisation, so it is bound to the Looper of the thread that constructs
	 * GTUpdate; dialogs and installer launch therefore run there, not on the download thread.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case 0:
				showDownloadErrorDialog();
				  break;
			case 1:
				 if(pBar != null)
					pBar.cancel();
				lunchInstall();
				break;
			default:
				super.handleMessage(msg);
				break;
			}
		}
	};
	public void downFile(String sUrl,int callback)
    {
		// Kept so the retry dialog can restart the same download with the same callback.
		scDownloadUrl = sUrl;
		scallback = callback;
        
        // Without external storage nothing is downloaded and no message is sent, so neither dialog
        // appears.
        if(!SFJNIHelper.isSDCardExist())
        {
            System.out.println("------------ttt----------"+sSavePath);
            Log.e("trace", "sdcard not exist");
            Log.e("trace", "create dialog");
            return ;
        }
        {
        	sSavePath=Environment.getExternalStorageDirectory().getPath();
        }
        final String url=sUrl;
        new Thread()
        {
            public void run()
            {
                BasicHttpParams params = new BasicHttpParams();  
                // Both connect and read waits are capped at 10 seconds; a timeout surfaces as an
                // IOException and takes the retry-dialog path.
                HttpConnectionParams.setConnectionTimeout(params, 10000);  
                HttpConnectionParams.setSoTimeout(params, 10000); 
                
                HttpClient client = new DefaultHttpClient(params); 
                
                HttpGet get = new HttpGet(url);
                try
                {
                    HttpResponse response = client.execute(get);
                    // A non-200 reply is turned into an IOException so it reaches the same catch
                    // as network errors and sends message 0.
                    if(response.getStatusLine().getStatusCode() != 200)
                        throw new IOException("HTTP " + response.getStatusLine().getStatusCode());
                    HttpEntity entity = response.getEntity();
                    long length = entity.getContentLength();
                    Log.e("trace", "length = "+length);
                    InputStream is = entity.getContent();
                    FileOutputStream fileOutputStream = null;
                    if(is != null)
                    {
                        File filepath = new File(sSavePath+"/gtsapp");
                        
                        if(!filepath.exists())
                        {
                            filepath.mkdirs();
                        }
                        File file = new File(sSavePath+"/gtsapp",
                                "update.apk");

                        if(SFJNIHelper.isSDCardExist())
                        {
                            fileOutputStream = new FileOutputStream(file);
                        }
                        else
                        {
                            fileOutputStream = new FileOutputStream(file);
                        }
                        byte[] buf = new byte[1024];
                        int ch = -1;
                        int count = 0;
                        do
                        {
                            ch = is.read(buf);
                            if(ch==-1)
                            {
                                break;
                            }
                            fileOutputStream.write(buf, 0, ch);
                            count += ch;
                            // Percent of the advertised content length, e.g. length 2048 and count
                            // 1024 gives 0.5 and a progress of 50.
                            float fTemp = count/(float)length;
                            uDownLoadedProgress = (int)(fTemp * 100);
                            
                            // Copied into a final local because the Runnable runs later on the GL
                            // thread, while the static field keeps changing.
                            final int progress = uDownLoadedProgress;
                            SFJNIHelper.contextInstance.runOnGLThread(new Runnable() {
        			             public void run() {
        			            	Cocos2dxLuaJavaBridge.callLuaFunctionWithString(scallback, Integer.toString(progress));
        			            	// Release comes after the call, so the 100 report is still
        			            	// delivered before the handle is freed.
        			            	if(progress==100)
     			    					Cocos2dxLuaJavaBridge.releaseLuaFunction(scallback);
        			             }
        			         });
                            // The loop ends at end of stream or as soon as the computed percent
                            // reaches 100.
                            if(uDownLoadedProgress==100)
                                break;
                        }while(true);
                        
                    }
                    fileOutputStream.flush();
                    if(fileOutputStream!=null)
                    {
                    	fileOutputStream.close();
                    }
                    // Reached only when no exception was thrown, so message 1 follows a fully
                    // written file.
                    downloadComplete();
                }
                catch(ClientProtocolException e)
                {
                    e.printStackTrace();
                    Message msg=new Message();
                    msg.what=0;
                    handler.sendMessage(msg);
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                    Message msg=new Message();
                    msg.what=0;
                    handler.sendMessage(msg);
                }
                finally
                {
                    // Runs on success and on both failure paths, releasing the client's
                    // connections.
                    client.getConnectionManager().shutdown();
                }
            }
        }.start();
    }
	/**
	 * Posts through the Handler so the install step runs on the Handler's thread, not the download
	 * thread.
	 */
	void downloadComplete()
    {
        Message msg=new Message();
        msg.what=1;
        handler.sendMessage(msg);
    }
    /**
     * Opens the saved APK with the package-archive MIME type; the path must match the one written
     * in downFile.
     */
    void lunchInstall()
    {
        Intent intent=new Intent(Intent.ACTION_VIEW);
        String sInstallFilePath="";
        {
            sInstallFilePath=sSavePath+"/gtsapp/update.apk";
        }
        intent.setDataAndType(Uri.fromFile(new File(sInstallFilePath)),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SFJNIHelper.contextInstance.startActivity(intent);
    }
    /**
     * The retry button calls downFile again with the stored URL and callback, so a failed download
     * can be restarted any number of times.
     */
    void showDownloadErrorDialog()
    {
        new AlertDialog.Builder(SFJNIHelper.contextInstance)
                .setMessage("下载失败")
                .setPositiveButton("重新下载", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        downFile(scDownloadUrl, scallback);
                    }
                }).show();
    }
}
