/*
 * Describes a file kept in the file cache: its name is split at the last dot into firstName and
 * lastName, it has an optional clean time, and the File is located lazily from its cache
 * directory.
 */
package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.FileService;

import java.io.File;
import java.util.Date;

/**
 * 存放在文件缓存中的文件数据
 */
public class CacheFile {
	private File file;
	private String name;
	private String firstName;
	private String lastName;
	private Date cleanTime;
	private FileService.Directory directory;
	
	public CacheFile() {
		super();
	}
	
	public CacheFile(File file) {
		super();
		setFile(file);
	}
	
	public CacheFile(String name, long expire) {
		super();
		setName(name);
		// The clean time is now plus expire milliseconds; for example, an expire of 60000 gives
		// one minute after construction.
		this.cleanTime = new Date(new Date().getTime() + expire);
	}

	public void setDirectory(FileService.Directory directory) {
		this.directory = directory;
	}
	
	public void setFile(File file) {
		setName(file.getName());
		this.file = file;
	}
	
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public void setCleanTime(Date cleanTime) {
		this.cleanTime = cleanTime;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public void setName(String name) {
		this.name = name;
		// The name must contain a dot, and the last one is used: "a.tar.gz" gives firstName
		// "a.tar" and lastName "gz". With no dot, lastIndexOf returns -1 and substring throws.
		int lastDotPosion = name.lastIndexOf(".");
		this.firstName = name.substring(0,lastDotPosion);
		this.lastName = name.substring(lastDotPosion+1);
	}
	public Date getCleanTime() {
		return cleanTime;
	}
	public FileService.Directory getDirectory() {
		return directory;
	}
	public File getFile() {
		if(this.file == null){
			if(getDirectory()!=null){
				// The File is built once from the directory and the name, then cached; with no
				// directory set, null is returned.
				this.file = new File(getDirectory().getDir(), getName());
			}
		}
		return file;
	}
	public String getFirstName() {
		return firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public String getName() {
		if(this.name==null){
			this.name = firstName+"."+lastName;

		}
		return name;
	}
	

}
