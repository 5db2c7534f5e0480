// Stand-in for FML's FMLLog: prints each record to standard output and keeps the last ones.
package cpw.mods.fml.common;

import java.util.ArrayList;
import java.util.List;
import org.apache.logging.log4j.Level;

public class FMLLog {
	public static final List<String> records = new ArrayList<String>();

	public static void log(String targetLog, Level level, String format, Object... data) {
		String line = "[" + targetLog + "/" + level + "] " + String.format(format, data);
		records.add(line);
		System.out.println(line);
	}
}
