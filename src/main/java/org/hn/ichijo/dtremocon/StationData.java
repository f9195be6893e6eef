/*
 * Describes one station: a name, a broadcasting type, a channel type and a channel number, read
 * from and written as one whitespace-separated line. The parsing constructor and store share the
 * layout "name N<type> <code> <number>". For example, "Sta N1 CH 51" parses to DIGITAL, CH, 51,
 * and store writes the same text back. equals compares all four fields, and clone copies them into
 * a new object.
 */
package org.hn.ichijo.dtremocon;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.StringTokenizer;

public class StationData implements Cloneable {
	// タイプ定数
	public static final int ANALOG = 0;
	/**
	 * The tests compare these values directly with combo-box selection indices, so they follow
	 * that item order.
	 */
	public static final int DIGITAL = 1;
	public static final int BS = 2;
	public static final int CS1 = 3;
	public static final int CS2 = 4;
	public static final int LINEIN = 5;
	
	/**
	 * Channel-type values, which the parser and store map to and from two-letter codes.
	 */
	public static final int CR = 0;
	public static final int CH = 1;
	public static final int CC = 2;
	public static final int CL = 3;
	
	String stationName;

	int broadCastingType;
	
	int channelType;
	
	int channelNumber;
	
	StationData(){
		
	}
	
	/**
	 * Needs at least four tokens: fewer throws NoSuchElementException, and a non-numeric type or
	 * number throws NumberFormatException. The name is the first token, so it cannot contain
	 * spaces.
	 */
	StationData(String line) {
		StringTokenizer st = new StringTokenizer(line);
		stationName = st.nextToken();
		String bct = st.nextToken();
		// Drops the first character unchecked, so "N1" and "X1" both give 1.
		broadCastingType = Integer.valueOf(bct.substring(1));
		String ct = st.nextToken().toUpperCase();
		// Upper-cased above, so "ch" also matches. An unknown code leaves channelType at its
		// default 0, which is CR.
		if(ct.equals("CR"))
			channelType =  CR;
		else if(ct.equals("CH"))
			channelType = CH;
		else if(ct.equals("CC"))
			channelType = CC;
		else if(ct.equals("CL"))
			channelType = CL;
		String cn = st.nextToken();
		channelNumber = Integer.valueOf(cn);
	}

	// ---------------------------------------------------------------

	public int getBroadCastingType() {
		return broadCastingType;
	}

	public int getChannelNumber() {
		return channelNumber;
	}

	public int getChannelType() {
		return channelType;
	}

	public String getStationName() {
		return stationName;
	}

	public void setBroadCastingType(int type) {
		broadCastingType = type;
	}

	public void setChannelNumber(int number) {
		channelNumber = number;
	}

	public void setChannelType(int type) {
		channelType = type;
	}

	public void setStationName(String name) {
		stationName = name;
	}
	
	@Override
	public String toString(){
		return stationName;
	}
	
	public void store(BufferedWriter bw) throws IOException{
		bw.write(stationName);
		bw.write(' ');
		// Mirrors the parser's substring(1): type 2 becomes "N2".
		String bct = "N" + broadCastingType;
		bw.write(bct);
		bw.write(' ');
		String ct;
		switch(channelType){
		case CR:
			ct = "CR ";
			break;
		case CH:
			ct = "CH ";
			break;
		case CC:
			ct = "CC ";
			break;
		case CL:
			ct = "CL ";
			break;
		default:
			// With an unknown channelType no code token is written, so the line has three tokens
			// and the parsing constructor cannot read it back.
			ct = "";
		}
		bw.write(ct);
		bw.write(String.valueOf(channelNumber));
		bw.newLine();
	}

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof StationData)) return false;
		
		StationData sd = (StationData)o;
		// stationName must be non-null on this object, or the call throws.
		if(stationName.equals(sd.stationName) &&
				broadCastingType == sd.broadCastingType &&
				channelType == sd.channelType &&
				channelNumber == sd.channelNumber)
			return true;
		else
			return false;
	}
	
	@Override
	public Object clone(){
		// Builds a new object instead of calling super.clone; the name String is shared.
		StationData sd = new StationData();
		sd.stationName = stationName;
		sd.broadCastingType = broadCastingType;
		sd.channelType = channelType;
		sd.channelNumber = channelNumber;
		return sd;
	}
}
