/*
 * Holds four string settings and keeps them in a Properties file named DtRemocon.ini in
 * DTRemoCon.workDir. loadInf overwrites all four fields from that file and uses a fixed default
 * for any missing key. saveInf writes all four back under the same keys.
 */
package org.hn.ichijo.dtremocon;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class SetupInformation {

	String dt90Mail;

	String smtp;

	String userMail;
	
	String keyword;

	public String getDt90Mail() {
		return dt90Mail;
	}

	public String getSmtp() {
		return smtp;
	}

	public String getUserMail() {
		return userMail;
	}

	public void setDt90Mail(String value) {
		dt90Mail = value;
	}

	public void setSmtp(String value) {
		smtp = value;
	}

	public void setUserMail(String value) {
		userMail = value;
	}
	
	public String getKeyword(){
		return keyword;
	}
	
	public void setKeyword(String value){
		keyword = value;
	}
	
	/**
	 * A missing file throws here before any field is changed; the stream is closed even if parsing
	 * fails.
	 */
	public void loadInf() throws IOException {
		FileInputStream fis = new FileInputStream(getFile());
		Properties prop = new Properties();
		try {
			prop.load(fis);
		} finally {
			fis.close();
		}
		setDt90Mail(prop.getProperty("dt90Mail", "dt90"));
		setSmtp(prop.getProperty("smtp", "smtp"));
		setUserMail(prop.getProperty("userMail", "userMail"));
		setKeyword(prop.getProperty("keyword", "keyword"));
	}

	/**
	 * Properties.setProperty throws NullPointerException on a null value, so all four fields must
	 * be set before saving.
	 */
	public void saveInf() throws IOException {
		FileOutputStream fos = new FileOutputStream(getFile());
		Properties prop = new Properties();
		prop.setProperty("dt90Mail", getDt90Mail());
		prop.setProperty("smtp", getSmtp());
		prop.setProperty("userMail", getUserMail());
		prop.setProperty("keyword", getKeyword());
		prop.store(fos, "DtRemocon");
		fos.close();
	}
	
	File getFile(){
		// Built anew on each call from the static workDir, so changing workDir redirects later
		// loads and saves.
		return new File(DTRemoCon.workDir, "DtRemocon.ini");
	}
}
