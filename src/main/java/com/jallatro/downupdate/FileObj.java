/*
 * Parses one "name,md5,size" list record into fields plus a flag for being already present
 * locally; ToString writes the same comma format back, so records can be read back from the list
 * files.
 */
package com.jallatro.downupdate;

public class FileObj {
	private String s_name = "";
	private String s_md5 = "";
	private float f_size = 0;
	private Boolean b_local = false;
	
	public FileObj(String data) {
		String[] array = data.split(",");
		// A record without exactly three fields keeps the empty defaults and size 0.
		if (array.length == 3) {
			s_name = array[0];
			s_md5 = array[1];
			f_size = Float.parseFloat(array[2]);
		}
	}
	
	public String GetName(){
		return s_name;
	}
	
	public String GetMd5(){
		return s_md5;
	}
	
	public float GetFileSize(){
		return f_size;	
	}
	
	public Boolean IsLocal(){
		return b_local;	
	} 
	
	public void SetLocal(Boolean local){
		b_local = local;
	}
	
	public Boolean Equal(FileObj obj){
		return obj.s_name.equals(s_name) && obj.f_size == f_size && obj.s_md5.equals(s_md5);
	}
	
	public String ToString(){
		return s_name + "," + s_md5 + "," + f_size;
	}

}
