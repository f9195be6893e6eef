/*
 * Lets a Swing file chooser show only directories and files whose names end in .epg, ignoring
 * case.
 */
package org.hn.ichijo.dtremocon;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * ファイルチューザに*.epgファイルとフォルダだけを表示する。
 */
public class EPGFileFilter extends FileFilter {

	@Override
	public boolean accept(File f) {
		// フォルダも表示しないと移動できないもんね。
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".epg");
	}

	@Override
	public String getDescription() {
		return "EPGファイル (*.epg)";
	}
}
