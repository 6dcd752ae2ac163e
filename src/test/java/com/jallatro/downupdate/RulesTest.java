/*
 * Unit tests for the update helpers. They check how FileObj parses and compares list entries, how
 * ManagerFile writes and reads the local list and places downloads, and that a list update
 * survives a missing file.
 */
package com.jallatro.downupdate;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RulesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void fileObjParsesThreeFieldsAndComparesAll() {
		FileObj obj = new FileObj("a.png,m1,1.5");
		assertEquals("a.png", obj.GetName());
		assertEquals("m1", obj.GetMd5());
		assertEquals(1.5f, obj.GetFileSize(), 0f);
		assertEquals("a.png,m1,1.5", obj.ToString());
		// Size is compared as a number, so 1.50 matches 1.5, while any differing field breaks
		// equality.
		assertTrue(obj.Equal(new FileObj("a.png,m1,1.50")));
		assertFalse(obj.Equal(new FileObj("a.png,m2,1.5")));
		assertFalse(obj.Equal(new FileObj("a.png,m1,2")));
		assertFalse(obj.Equal(new FileObj("b.png,m1,1.5")));
		// An entry with fewer than three fields yields an empty name and a size of 0.
		FileObj bad = new FileObj("a.png,m1");
		assertEquals("", bad.GetName());
		assertEquals(0f, bad.GetFileSize(), 0f);
	}

	@Test
	public void managerFileWritesAndReadsTheLocalList() throws Exception {
		ManagerFile files = ManagerFile.getInstance();
		// ManagerFile is a shared instance, so each test first points it at its own folder.
		files.setPath_base(folder.getRoot().getPath() + "/res");
		// Reading a missing list gives null but still creates its parent folder.
		assertNull(files.readListFile("sub/local_list.txt"));
		assertTrue(new File(folder.getRoot(), "res/sub").isDirectory());
		files.writeLocalList("a.png,m1,1.0");
		files.writeLocalList("b.plist,m2,2.0");
		// Entries are appended to local_list.txt and joined with a bar.
		assertEquals("a.png,m1,1.0|b.plist,m2,2.0",
				new String(Files.readAllBytes(new File(folder.getRoot(), "res/local_list.txt").toPath()), UTF_8));
		List<FileObj> list = files.readListFile("local_list.txt");
		assertEquals(2, list.size());
		assertEquals("b.plist", list.get(1).GetName());
		assertTrue(files.checkFileIsExit("local_list.txt"));
	}

	@Test
	public void managerFileKeepsDownloadsInsideItsFolder() throws Exception {
		ManagerFile files = ManagerFile.getInstance();
		files.setPath_base(folder.getRoot().getPath() + "/res");
		files.clearFilt_temp();
		File temp = new File(files.getName_file_temp());
		Files.write(temp.toPath(), "x".getBytes(UTF_8));
		// A name that climbs out of the base folder is refused, and the temp file stays where it
		// is.
		files.downloadFileOK("../outside.png");
		assertFalse(new File(folder.getRoot(), "outside.png").exists());
		assertTrue(temp.exists());
		// A name inside the base folder moves the temp file into place, creating img on the way.
		files.downloadFileOK("img/inside.png");
		assertTrue(new File(folder.getRoot(), "res/img/inside.png").exists());
		assertFalse(temp.exists());
	}

	@Test
	public void listMissingAfterItsDownloadStopsWithoutCrash() {
		ManagerFile.getInstance().setPath_base(folder.getRoot().getPath() + "/res");
		Manager_downLoad.getInstance().update(null, "OK|list.txt");
	}
}
