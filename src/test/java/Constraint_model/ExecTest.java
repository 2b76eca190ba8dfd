/*
 * Calls Exec.main with an instance and an XML output path, optionally adding a strategy file and a
 * feature model directory, and compares the written XML text exactly. TemporaryFolder gives each
 * test a fresh directory.
 */
package Constraint_model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs Exec as a user does and reads the timetable it writes.
 */
public class ExecTest {
	@Rule
	public TemporaryFolder tmp=new TemporaryFolder();

	/**
	 * newFile fails when the parent folder does not exist, so nested names need newFolder first.
	 */
	File write(String name,String text) throws Exception {
		File file=tmp.newFile(name);
		Files.writeString(file.toPath(),text);
		return file;
	}

	@Test
	public void twoArgumentsKeepConflictsApart() throws Exception {
		File xml=new File(tmp.getRoot(),"timetable.xml");
		// The instance path is relative, so it resolves against the working directory the tests
		// run in.
		Exec.main(new String[]{"example/instance.json",xml.getPath()});
		assertEquals("<timetable><session><id>algebra</id><slot>0</slot></session>"
				+"<session><id>physics</id><slot>1</slot></session>"
				+"<session><id>databases</id><slot>1</slot></session></timetable>",Files.readString(xml.toPath()));
	}

	@Test
	public void strategyOverlaysFeatureModelDirectory() throws Exception {
		// The edges are a-c on x, b-d on w and c-d on v. With minDom, a takes 0; c, whose domain
		// is now two values, takes 1; d loses 1 and takes 0; then b loses 0 and takes 1.
		File instance=write("i.json","{'slots': 3, 'sessions': [{'id': 'a', 'resources': ['x']},"
				+"{'id': 'b', 'resources': ['w']}, {'id': 'c', 'resources': ['x', 'v']},"
				+"{'id': 'd', 'resources': ['v', 'w']}]}");
		// Choco refuses 0s, so the strategy's limit must replace it while minDom stays
		tmp.newFolder("fm");
		write("fm/solver.json","{'search': 'minDom', 'timeLimit': '0s'}");
		File strategy=write("s.json","{'timeLimit': '10s'}");
		File xml=new File(tmp.getRoot(),"t.xml");
		Exec.main(new String[]{instance.getPath(),xml.getPath(),strategy.getPath(),tmp.getRoot()+"/fm"});
		// inputOrder would give b slot 0 and d slot 2
		assertEquals("<timetable><session><id>a</id><slot>0</slot></session><session><id>b</id><slot>1</slot></session>"
				+"<session><id>c</id><slot>1</slot></session><session><id>d</id><slot>0</slot></session></timetable>",
				Files.readString(xml.toPath()));
	}

	@Test
	public void noSolutionWritesNoXml() throws Exception {
		File instance=write("n.json","{'slots': 1, 'sessions': [{'id': 'a', 'resources': ['r']},"
				+"{'id': 'b', 'resources': ['r']}]}");
		File xml=new File(tmp.getRoot(),"n.xml");
		// Both sessions need the only slot yet must differ, so solving fails.
		Exec.main(new String[]{instance.getPath(),xml.getPath()});
		assertFalse(xml.exists());
	}
}
