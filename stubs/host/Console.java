/*
 * Stand-in for the phone's screen and touch: `./start` runs this. The app runs under Robolectric
 * (this class's one test, run by JUnitCore), with the stand-in server as its backend, and commands
 * typed or piped on standard input play the user.
 */
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Reads commands line by line (see the README's "Start") until quit or the end of the input and
 * prints the screen after each. Piped commands are echoed after "> ". System properties: port (the
 * server's, a free one when not given) and seed (its seed file, stubs/server/seed.json by default).
 */
@RunWith(RobolectricTestRunner.class)
public class Console {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.aClass(Console.class));
        for (Failure failure : result.getFailures()) {
            System.out.println("the host failed: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        System.out.flush();
        // Volley's dispatcher threads never stop
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start(Integer.getInteger("port", 0),
                System.getProperty("seed") == null ? StandInServer.DEFAULT_SEED : Path.of(System.getProperty("seed")), System.out);
        System.out.println("stand-in server at " + server.baseUrl());
        boolean echo = System.console() == null;
        Phone phone = null;
        try {
            try {
                phone = Phone.start(server);
                print(phone.screen());
            } catch (RuntimeException e) {
                crash(e);
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isBlank() || line.trim().startsWith("#")) continue;
                if (echo) print("> " + line.trim() + "\n");
                if (line.trim().equals("quit")) break;
                if (phone == null) {
                    print("error: the app did not start\n");
                    continue;
                }
                try {
                    print(phone.command(line));
                } catch (Phone.Refused e) {
                    print("error: " + e.getMessage() + "\n");
                } catch (RuntimeException e) {
                    crash(e);
                    try {
                        print(phone.screen());
                    } catch (RuntimeException again) {
                        print("no screen: " + again + "\n");
                    }
                }
            }
        } finally {
            server.stop();
        }
    }

    static void print(String text) {
        System.out.print(text);
        System.out.flush();
    }

    /** An exception of the app: its first lines, and those of its cause. */
    static void crash(Throwable e) {
        StringBuilder out = new StringBuilder("app crashed: ");
        for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t != e) out.append("caused by: ");
            out.append(t).append('\n');
            StackTraceElement[] frames = t.getStackTrace();
            for (int i = 0; i < Math.min(t == e ? 8 : 4, frames.length); i++) out.append("    at ").append(frames[i]).append('\n');
        }
        print(out.toString());
    }
}
