/*
 * Prepares a Maven build for Android code. For each file in target/aar it unpacks the archive's
 * jars into target/classes, or into target/test-classes for androidx.test archives, and copies the
 * other archives' res entries into target/aar-res. One aapt run then packages the app's res
 * together with every extracted folder into resources.ap_ and writes R sources.
 * test_config.properties is written only after aapt succeeds.
 */
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven before compiling: puts the classes of each AAR on the class path,
 * compiles the app's and the AARs' resources with aapt, and tells Robolectric where they are.
 * Arguments: the project folder and Android's framework-res.apk.
 */
public class PrepareAndroid {
    /**
     * Captures the value of the first package attribute in an AAR's AndroidManifest.xml.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path gen = target.resolve("generated-sources/r");
        Path assets = Files.createDirectories(target.resolve("assets"));
        Path apk = target.resolve("resources.ap_");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");

        // aapt gives -S folders precedence from left to right, so the app's res, listed first,
        // wins over the AAR folders appended later; --auto-add-overlay lets those later folders
        // add resources the app lacks.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors", "-M", manifest.toString(),
                "-I", args[1], "-S", base.resolve("src/main/res").toString()));
        List<String> packages = new ArrayList<>();
        // listFiles gives null when target/aar is missing, and the loop then does nothing.
        File[] aars = target.resolve("aar").toFile().listFiles();
        for (File aar : aars == null ? new File[0] : aars) {
            boolean test = aar.getName().startsWith("androidx.test");
            try (ZipFile zip = new ZipFile(aar)) {
                Path res = target.resolve("aar-res").resolve(aar.getName()).resolve("res");
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String name = entry.getName();
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unjar(zip.getInputStream(entry), test ? testClasses : classes);
                    } else if (!test && name.startsWith("res/") && !entry.isDirectory()) {
                        // Stripping the "res/" prefix keeps the rest of the path, e.g.
                        // res/layout/a.xml lands at aar-res/<aar name>/res/layout/a.xml.
                        Path out = res.resolve(name.substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] bytes = zip.getInputStream(entry).readAllBytes();
                        // This also covers qualified values folders such as values-v21. The
                        // pattern holds no regex metacharacters, so replaceAll acts as a plain
                        // replace.
                        if (name.startsWith("res/values")) {
                            bytes = new String(bytes, StandardCharsets.UTF_8)
                                    .replaceAll("<id name=", "<item type=\"id\" name=")
                                    .getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(out, bytes);
                    }
                }
                ZipEntry rTxt = zip.getEntry("R.txt");
                // The folder exists only if at least one res file was written above, so archives
                // without resources add no -S.
                if (!test && Files.isDirectory(res)) {
                    command.add("-S");
                    command.add(res.toString());
                }
                // Only archives with a non-empty R.txt supply a package; getSize is -1 when the
                // size is unknown, which also skips the archive.
                if (!test && rTxt != null && rTxt.getSize() > 0) {
                    String text = new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes(),
                            StandardCharsets.UTF_8);
                    Matcher matcher = PACKAGE.matcher(text);
                    if (matcher.find()) {
                        packages.add(matcher.group(1));
                    }
                }
            }
        }
        // When no package was collected, get(0) throws IndexOutOfBoundsException before aapt runs.
        command.addAll(List.of("-F", apk.toString(), "-J", Files.createDirectories(gen).toString(),
                "--custom-package", packages.get(0)));
        // E.g. packages [a.b, c.d, e.f] give --custom-package a.b and --extra-packages c.d:e.f.
        if (packages.size() > 1) {
            command.add("--extra-packages");
            command.add(String.join(":", packages.subList(1, packages.size())));
        }
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // A non-zero exit stops the step here, so no properties file points at a failed package.
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        Path config = Files.createDirectories(testClasses.resolve("com/android/tools"))
                .resolve("test_config.properties");
        Files.writeString(config, "android_resource_apk=" + apk + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=com.elvonix.businesscard.bcaie\n");
    }

    /**
     * Later jars overwrite files of the same name. Directory entries are skipped because parent
     * folders are created for each file.
     */
    private static void unjar(InputStream jar, Path into) throws Exception {
        try (ZipInputStream in = new ZipInputStream(jar)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (entry.isDirectory()) {
                    continue;
                }
                Path out = into.resolve(entry.getName());
                Files.createDirectories(out.getParent());
                Files.write(out, in.readAllBytes());
            }
        }
    }
}
