/*
 * Singleton that manages files under one base directory: the temporary download file, the
 * '|'-separated list files of FileObj records, and the move of a finished temp file to its final
 * name. setPath_base must be called before the other methods, because every path, including the
 * temp file name, is built from path_base. Manager_downLoad reads list.txt and local_list.txt
 * through readListFile and appends finished entries with writeLocalList.
 */
package com.jallatro.downupdate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public class ManagerFile {
	
	/**
	 * Lazily created on the first getInstance call and reused afterwards.
	 */
	private static ManagerFile managerFile= null;
	private String path_base = "";//存放文件的目录
	private String name_file_temp = "";//下载的临时文件名

	public String getName_file_temp() {
		return name_file_temp;
	}

	public String getPath_base() {
		return path_base;
	}
	//设置下载目录
	public void setPath_base(String path_base) {
		this.path_base = path_base;	
		createFileTemp();//创建临时缓冲文件
	}
	
	//创建下载缓冲文件
	private  void createFileTemp(){
		// Only the parent directories are made here; the temp file itself is not created.
		name_file_temp = path_base + "/test.temp";
		//创建临时文件
		File file = new File(name_file_temp);
		if(!file.exists()){
			file.getParentFile().mkdirs();
		}
	}
	
	
	public static ManagerFile getInstance(){
		if(managerFile == null){
			managerFile = new ManagerFile();
		}
		return managerFile;
	}


	
	//读取要下载 和 已经下载的文件列表
	public List<FileObj> readListFile(String fileName) throws Exception{
		// Stays null when the file is missing, so callers get null rather than an empty list.
		List<FileObj> list = null;
		 String fullName = path_base + "/" + fileName;
		    File file = new File(fullName);
		    if(!file.exists()){
		    	makDownLoadFolder(file);//生成下载目录
		    }else{
		    	FileInputStream fis = new FileInputStream(file);   
		    	// available() is taken as the whole file size, and the buffer is filled by a
		    	// single read.
		    	int length = fis.available();
			    byte[] buffer= new byte[length]; 
			    fis.read(buffer); 
			    String stringBuffer = EncodingUtils.getString(buffer, "UTF-8");
			    fis.close(); 
		    	list = analysisListString(stringBuffer);
		    }
		    return  list;
	}
	
	/**
	 *写已经下载了的文件列表
	 */
	public void writeLocalList(String content)throws Exception {
        File file = new File(path_base + "/local_list.txt");  
        if(!file.exists()){  
            file.createNewFile();  
        }else{
        	// A '|' separator is added only when the file already exists, so the first record has
        	// none; e.g. existing "a,m,1.0" plus "b,n,2.0" gives "a,m,1.0|b,n,2.0".
        	content = "|" + content;
        }
        // "rwd" makes each write of file content go synchronously to the device before close.
        RandomAccessFile raf= new RandomAccessFile(file, "rwd");
        raf.seek(file.length());
        raf.write(content.getBytes());
        raf.close();
     }  
	
	private void makDownLoadFolder(File file){
	   if(!file.getParentFile().exists()){
		   file.getParentFile().mkdirs();
	   }
	}
	
	//本地是否下载
	public boolean checkFileIsExit(String name_file){
		File file = new File(path_base + "/" + name_file);
		return file.exists();
	}
	
	//解析下载列表
	private List<FileObj> analysisListString(String string_list){
		// The bar is escaped because split takes a regex; an empty string still yields one FileObj
		// with default fields.
		string_list = string_list.trim();
		List<FileObj> list = new ArrayList<FileObj>();
		String temp[]= string_list.split("\\|");
		for(String string:temp){
			list.add(new FileObj(string));
		}
		return list;
	}
	
	//下载成功后操作
		public void downloadFileOK(String name_file){
			File file_temp = new File(getName_file_temp());	
			String fullName = getPath_base() + "/" + name_file;
			File file_new = new File(fullName);
			// Names that resolve outside the base directory after canonicalisation, such as ones
			// containing "..", are ignored.
			if(!isInBaseFolder(file_new)){
				return;
			}
			// The old target is deleted first so the rename does not fail on an existing file.
			if(file_new.exists()){
				file_new.delete();
			}
			if(file_temp.exists()){
				makDownLoadFolder(file_new);
				file_temp.renameTo(file_new);//修改文件名称
				System.out.println("------------------------修改临时文件名称-----" + name_file);
			}
		}
	
	//文件是否位于下载目录内
		private boolean isInBaseFolder(File file){
			try {
				String base = new File(getPath_base() + "/").getCanonicalPath();
				String target = file.getCanonicalPath();
				// Appending the separator stops a sibling such as "/data/base2" from matching the
				// base "/data/base".
				String prefix = base.endsWith(File.separator) ? base : base + File.separator;
				return target.startsWith(prefix);
			} catch (IOException e) {
				// If canonicalisation fails, the file is treated as outside the base.
				return false;
			}
		}
	
	//清除临时文件
		public void clearFilt_temp(){
			File file_temp = new File(getName_file_temp());	
			if(file_temp.exists()){
				file_temp.delete();
			}
		}
		
	
	//清除下载列表文件
	    public void clearListFile(){
	    	File list = new  File(getPath_base() + "/list.txt");
	    	if(list.exists()){
	    		list.delete();
	    	}
	    }

}
