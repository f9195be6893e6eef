/*
 * Keeps an ordered Vector of StationData and moves it to and from the stationlist.txt file in
 * DTRemoCon.workDir. load parses one station per line and appends it to the current list, store
 * overwrites the file with each station's own output, and equals compares two lists element by
 * element.
 */
package org.hn.ichijo.dtremocon;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class StationList {

	Vector list = new Vector();

	StationList() {
		super();
	}

	/**
	 * @param v
	 */
	StationList(Vector v) {
		// The given Vector is kept, not copied, so later changes to v show up in this list.
		list = v;
	}

	/**
	 * @throws IOException
	 */
	public void load() throws IOException {
		BufferedReader br = new BufferedReader(new FileReader(getFile()));
		try {
			while (br.ready()) {
				String line = br.readLine();
				// Blank lines and lines starting with '#' or a space are skipped; every other line
				// must parse as a StationData.
				if (line != null && !line.equals("") && '#' != line.charAt(0) && 
						' ' != line.charAt(0) && '\n' != line.charAt(0)) {
					StationData sd = new StationData(line);
					list.add(sd);
				}
			}
		} finally {
			// The reader is closed even when a line fails to parse.
			br.close();
		}
	}

	public int getSize() {
		return list.size();
	}
	
	/**
	 * @throws IOException
	 */
	public void store() throws IOException {
		// FileWriter without append truncates the file, so afterwards the file holds only the
		// current list.
		BufferedWriter bw = new BufferedWriter(new FileWriter(getFile()));
		Enumeration e = list.elements();
		while(e.hasMoreElements()){
			StationData sd = (StationData) e.nextElement();
			sd.store(bw);
		}
		bw.close();
	}
	

	@Override
	public boolean equals(Object o) {
		if(o instanceof StationList){
			StationList sl = (StationList)o;
			Enumeration e1 = list.elements();
			Enumeration e2 = sl.list.elements();
			while(e1.hasMoreElements()){
				if(!e2.hasMoreElements()) return false;
				StationData sd1 = (StationData)e1.nextElement();
				StationData sd2 = (StationData)e2.nextElement();
				boolean b;
				if(sd1 == null){
					b = sd2 == null;
				}else{
					b = sd1.equals(sd2);
				}
				if(!b) return false;
			}
			// the other list must not have extra elements
			return !e2.hasMoreElements();
		}else{
			return false;
		}
	}

	/**
	 * @param sd
	 */
	public void add(StationData sd) {
		list.add(sd);
	}

	/**
	 * @return Returns the file.
	 */
	File getFile() {
		return new File(DTRemoCon.workDir, "stationlist.txt");
	}

}
