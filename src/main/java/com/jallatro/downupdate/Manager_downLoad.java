/*
 * Singleton Observer that drives a sequential update. It first fetches list.txt, then downloads
 * the list entries one at a time, skipping any already recorded locally. Each update call receives
 * "STATUS|name" from the async downloader, updates index, the lists and the sizes, then starts the
 * next download through callbackDownLoad. index only moves forward, and only after a successful
 * file or a skipped entry.
 */
package com.jallatro.downupdate;

import com.jallatro.downasync.MyDownLoadAsy;
import com.jallatro.lib.PSNetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class Manager_downLoad implements Observer{
	    
	    //单例
	    private static Manager_downLoad instance = null;
	    //当前下载的索引
	    private int index = 0;
	    //下载的总大小
	    private float total_size = -1;
	    //下载完成的总大小
	    private float completed_size = 0;
	    //本地列表
	    private List<FileObj>local_list = null;
	    //要下载的文件列表
	    private List<FileObj>down_list = null;
	    //是否正在下载
	    private boolean isRunning = false;
	    //是否使用4G下载
	    private boolean use_4G = false;
	    private String url_base = "";//下载路径
		
	    public 	boolean isRunning() {
			return isRunning;
		}
	    
	    public String getUrl_base() {
			return url_base;
		}
		public void setUrl_base(String url_base) {
			this.url_base = url_base;
		}
		public void setUse_4G(int  use_4G) {
			// Only the value 1 enables it; any other value disables it.
			this.use_4G = use_4G == 1;
		}
		//得到下载的总大小
	    public float getTotalSize() {
			return total_size;
		}
	    //得到已经下载完成的大小
		public float getCompletedSize() {
			return completed_size;
		}

		public static Manager_downLoad getInstance(){
	    	if(instance == null){
	    		instance = new Manager_downLoad();
	    	}
	    	return instance;
	    }
		
	    
	    //下载文件
	    public void startToDownLoad(String url,String name_file){
	    	int state = PSNetwork.getNetworkState();//当前网络状态
	    	// list.txt is always fetched; other files start only on network state 1, or state 0
	    	// with use_4G set; otherwise nothing starts and isRunning is left unchanged.
	    	if(state == 1 || (state == 0 && use_4G) || name_file.equals("list.txt")){
	    		isRunning = true;
	    		    //清除已经存在的临时文件
	    	    	ManagerFile.getInstance().clearFilt_temp();
	    			String temp[]= {url,name_file};
	    		    MyDownLoadAsy.getInstance().execute(temp);
	    	}
	    }
	    
	    //初始化下载列表
	    public void initListDownLoad() throws Exception{
	    	System.out.println("---------initListDownLoad-------");
	    	// A null down_list means the list has not been fetched yet, so the list is downloaded
	    	// first.
	    	if(down_list == null){//没有下载过，直接进入下载
	    		startToDownLoad(url_base + "/list.txt", "list.txt");
	    	}else{
	    		checkFileIsExit();//检查重下文件
	    		callbackDownLoad(index);//下载图片
	    	}
	    }
	    
	    /**
	     * 过滤出需要重新下载的文件
	     */
	    public void FilterDownLoadList(){
        // A missing local list file comes back as null, so it is treated as empty here.
        if(local_list == null){
        	local_list=  new ArrayList<FileObj>();
        }
	    total_size = 0;
		for(int i = 0; i < down_list.size(); i++){
			FileObj down_obj = down_list.get(i);
			
			for(int j = 0; j < local_list.size(); j++){
				FileObj local_obj = local_list.get(j);
				// Equal needs the name, size and MD5 text to all match; e.g. with sizes 10 and 5
				// where only the first matches a local entry, total_size becomes 5.
				if(!down_obj.IsLocal() && down_obj.Equal(local_obj)){
					  down_obj.SetLocal(true);
					  break;
				}
			}
			if(!down_obj.IsLocal()){//没有在本地找到
				 total_size += down_obj.GetFileSize();
			}
		  }
	    }
	    
	    //下载对应文件
	    private void callbackDownLoad(int index){
	    	// Cleared first; startToDownLoad sets it again only if a download actually starts, so
	    	// after the last entry it stays false.
	    	isRunning = false;
	    	if(index < down_list.size()){
		    	FileObj obj = down_list.get(index);
		        String url = url_base + "/" + obj.GetName();
		    	startToDownLoad(url, obj.GetName());	    		
	    	}
	    }
	    

		@Override
		//更新回调函数
		public void update(Observable observable, Object data) {
			// temp[0] is the status ("OK" means success) and temp[1] is the file name.
			String temp[] = data.toString().split("\\|");
			if(temp[1].equals("list.txt")){//表示下载列表
				
				if(temp[0].equals("OK")){//下载列表成功				   
			    			try {
								// The old list is deleted before the temp file is renamed to
								// list.txt, and only then are both lists re-read.
								ManagerFile.getInstance().clearListFile();//清除之前的下载列表文件
								 ManagerFile.getInstance().downloadFileOK(temp[1]);//修改临时文件名称
								 down_list = ManagerFile.getInstance().readListFile("list.txt");
								 local_list = ManagerFile.getInstance().readListFile("local_list.txt");
								 FilterDownLoadList();
							} catch (Exception e) {
								e.printStackTrace();
								isRunning = false;//列表读取失败，等下次再下载
								return;
							}
						
					checkFileIsExit();//检查重下文件		 
					callbackDownLoad(index);//下载对应文件
				}else{//下载列表失败,再重新下载
					// A failed list download is retried at once.
					startToDownLoad(url_base + "/list.txt", "list.txt");
				}
			}else{		
				if(temp[0].equals("OK")){//文件下载成功
					System.out.println("--------下载成功-----------"+ temp[1]);
					//下载OK后处理					
					ManagerFile.getInstance().downloadFileOK(temp[1]);
					
					try {
						FileObj obj = down_list.get(index);
						ManagerFile.getInstance().writeLocalList(obj.ToString());//写到本地列表
						completed_size += obj.GetFileSize();//增加已完成大小
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Advanced only on success; the failure branch below retries the same index.
					index++;
					checkFileIsExit();//检查重下文件					
					callbackDownLoad(index);//下载对应文件
				}else{//下载失败 重新下载当前文件
					System.out.println("--------下载失败-----------"+ temp[1]);
					callbackDownLoad(index);//下载对应文件
				}
			}
		}
		
		private void checkFileIsExit(){
			// Moves past entries already marked local and entries whose names contain neither
			// "plist" nor "png", leaving index on the next file to fetch or at the list size.
			while(index < down_list.size()){
		    	FileObj obj = down_list.get(index);
		    	if(!obj.IsLocal() && (obj.GetName().contains("plist") || obj.GetName().contains("png"))){//需要下载
		    		break;
		    	}else{//查找下一个
		    		index++;
		    	}
		   }
		}

}
