import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Makes an AAR's class files load on the JVM that hosts the app (Robolectric):
 * "jetify DIR" points classes built against the old Android support library at AndroidX, as
 * Gradle's jetifier would (SmartRefreshLayout); "java6 DIR" marks Java 7 classes that carry no
 * stack map frames (Umeng's, which Android's dexer accepts) as Java 6, so the JVM verifies them
 * the old way.
 * usage: java -cp asm.jar:asm-commons.jar build/PatchClasses.java jetify|java6 DIR
 */
public class PatchClasses {
    /**
     * First matching prefix wins, so each single class (ViewPager, RecyclerView,
     * CoordinatorLayout) must stay above the broader package entry that would also match it.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/", "com/google/android/material/appbar/"},
    };

    public static void main(String[] args) throws IOException {
        // Any first argument other than "jetify" takes the Java 6 path; with no arguments this
        // throws before any file is touched.
        boolean jetify = args[0].equals("jetify");
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] m : MAP) {
                    // Only the prefix is swapped: "android/support/v4/app/Fragment" becomes
                    // "androidx/fragment/app/Fragment". Mapped names match no prefix, so a second
                    // run changes nothing.
                    if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                }
                return name;
            }
        };
        try (Stream<Path> files = Files.walk(Paths.get(args[1]))) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                byte[] bytes = Files.readAllBytes(file);
                if (jetify) {
                    ClassReader reader = new ClassReader(bytes);
                    // Flags 0: remapping leaves the code as it is, so existing frames and max
                    // sizes are kept rather than recomputed, which would need the referenced
                    // classes loaded.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                } else if (bytes[7] == 51) {
                    bytes[7] = 50;
                }
                // Each file is overwritten in place; nothing keeps the earlier bytes.
                Files.write(file, bytes);
            }
        }
    }
}
