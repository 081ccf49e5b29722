// How both stand-in hosts find the mod: the modId from the mods.toml on the class path, and every
// class file beside it handed to an ASM visitor (annotations and fields only).
package standin.host;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;

final class ModFiles {
    static String scan(ClassLoader loader, Function<ClassReader, ClassVisitor> visitor) throws IOException, URISyntaxException {
        URI toml = loader.getResource("META-INF/mods.toml").toURI();
        String text;
        try (InputStream in = toml.toURL().openStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Takes the first modId assignment anywhere in the text, even one inside a dependency
        // table; Forge parses the TOML and reads modId from the [[mods]] entries.
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
        modId.find();
        try (FileSystem jar = toml.getScheme().equals("jar") ? FileSystems.newFileSystem(toml, Map.of()) : null;
             Stream<Path> files = Files.walk(jar != null ? jar.getPath("/") : Paths.get(toml).getParent().getParent())) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                reader.accept(visitor.apply(reader), ClassReader.SKIP_CODE);
            }
        }
        return modId.group(1);
    }
}
