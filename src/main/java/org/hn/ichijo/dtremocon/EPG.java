/*
 * Parses an EPG text file into a Properties map and exposes fixed keys such as station, start and
 * end through getters. The constructor does all the reading, so a caller checks prop for null to
 * detect a file that could not be opened. Every getter reads prop directly.
 */
package org.hn.ichijo.dtremocon;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * EPGファイルを扱う。
 */
public class EPG {
	Properties prop;
	
	public EPG(File file){
		readFrom(file);
	}
	
	public EPG(String fileName){
		this(new File(fileName));
	}
	
	/**
	 * EPGフォーマットテキストファイルを読む。
	 * 行はシングルバイトスペース、TAB、コロンで区切られている。
	 * 最初のトークンをキー、残りのトークンを連結したものを値とする。
	 * @param file EPGフォーマットテキストファイル
	 */
	void readFrom(File file){
		try {
			// The file is decoded as Windows-31J; exceptions are printed and not rethrown, so I/O
			// errors do not reach the caller.
			InputStreamReader isr = new InputStreamReader(new FileInputStream(file), "Windows-31J");
			BufferedReader br = new BufferedReader(isr);

			String line;
			prop = new Properties();
			while(br.ready()){
				line = br.readLine();
				// Spaces, tabs and colons all split tokens, and the value joins the remaining
				// tokens with no separator: "start: 07 30" gives key start and value 0730. A later
				// line with the same key overwrites an earlier one.
				StringTokenizer st = new StringTokenizer(line, " \t\n\r:");
				String key = "";
				String value = "";

				if(st.hasMoreElements()){
					key = st.nextToken();
				}
				while(st.hasMoreElements()){
					value += st.nextToken();
				}
				prop.setProperty(key, value);
			}
			br.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	String getStation(){
		return prop.getProperty("station");
	}
	
	String getYear(){
		return prop.getProperty("year");
	}
	String getVersion(){
		return prop.getProperty("version");
	}
	String getTitle() {
		return prop.getProperty("program-title");
	}
	
	String getSubTitle() {
		return prop.getProperty("program-subtitle");
	}

	String getStart(){
		return prop.getProperty("start");
	}
	
	String getMonth(){
		return prop.getProperty("month");
	}
	
	String getEnd(){
		return prop.getProperty("end");
	}
	
	String getDate(){
		return prop.getProperty("date");
	}
}
