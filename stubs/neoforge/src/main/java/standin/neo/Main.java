package standin.neo;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

// Starts the stand-in NeoForge game: each world loads the game and the mod in a class loader of its own,
// so the mod's statics start afresh, and is driven by command lines.
public class Main {
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Function<String, String> game = newWorld();
        out.print(game.apply(""));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            out.print(game.apply(line));
        }
    }

    @SuppressWarnings("unchecked")
    public static Function<String, String> newWorld() throws Exception {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        List<URL> urls = new ArrayList<>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(new File(path).toURI().toURL());
        }
        ClassLoader loader = new URLClassLoader(urls.toArray(URL[]::new), Main.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> c = findLoadedClass(name);
                    if (c == null && name.matches("(net\\.minecraft|net\\.neoforged\\.neoforge|net\\.dalravan|standin\\.neo)\\..*")) {
                        c = findClass(name);
                    }
                    return c != null ? c : super.loadClass(name, resolve);
                }
            }
        };
        // A fresh loader and Host are built per world here, whereas the real game loads the mod
        // once per launch and keeps its statics across worlds.
        return (Function<String, String>) loader.loadClass("standin.neo.Host").getConstructor().newInstance();
    }
}
