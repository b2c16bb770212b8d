// Helper of this project's stand-ins for the base library (not a class of that library): runs an outside
// program such as gpg, reprepro or curlftpfs from an argument list, written for this project.
package osdependent;

import gbase.InfoRetString;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Shell {
    String ClassName = "Shell";

    /** True when the program is an executable file in one of the PATH folders. */
    public boolean IsInstalled(String program) {
        for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator))
            if (new File(dir, program).canExecute())
                return true;
        return false;
    }

    /**
     * Runs the command with input (when not null) on its standard input: its standard output on exit
     * code 0, otherwise a fault with the exit code and its standard error.
     */
    public InfoRetString Run(String input, String... command) {
        File in = null;
        File err = null;
        try {
            err = File.createTempFile("shell", ".err");
            ProcessBuilder pb = new ProcessBuilder(command).redirectError(err);
            if (input != null) {
                in = File.createTempFile("shell", ".in");
                Files.writeString(in.toPath(), input);
                pb.redirectInput(in);
            }
            Process p = pb.start();
            if (input == null)
                p.getOutputStream().close();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int code = p.waitFor();
            if (code != 0)
                return new InfoRetString(ClassName, "Run", command[0] + " exited with " + code + ": " + Files.readString(err.toPath()).trim(), false);
            return new InfoRetString(out);
        } catch (IOException | InterruptedException e) {
            return new InfoRetString(ClassName, "Run", command[0] + ": " + e.getMessage(), false);
        } finally {
            if (in != null)
                in.delete();
            if (err != null)
                err.delete();
        }
    }
}
