/*
 * Merges AAR class files, copies source trees minus a left-out list, or builds the resource apk
 * and R classes, depending on the first argument. The res path runs in order. Framework lists what
 * the framework apk defines. Each AAR's res folder is unpacked and rewritten by fixResources,
 * while readSymbols reads its R.txt and records android attribute ids into a shared map. A
 * generated ids file is added, and aapt runs once. readSymbols then reads aapt's R.txt, Styleables
 * merges it with the library declarations, and writeR emits one R class per package.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build helper for the Maven build of this Android app (run as a single-file Java program).
 *
 *   classes AARS_TXT OUT_DIR        classes.jar and libs/*.jar of every AAR, merged into OUT_DIR
 *   sources out=DIR leftOut=FILE src=DIR[,DIR...]
 *                                   the source trees, less the files and folders that FILE leaves out
 *   res manifest= appRes= aars= framework= outRes= gen= apk= testConfig= sources= rPackages=
 *                                   AAR resources rewritten for Debian's aapt (v1), one aapt call that
 *                                   makes the resource apk, R classes for every AAR package and for every
 *                                   package of the project, and Robolectric's test_config.properties
 */
public class AarTool {

    public static void main(String[] args) throws Exception {
        // The "classes" command takes two positional paths; the other commands read key=value
        // options from the rest of the array.
        switch (args[0]) {
            case "classes" -> classes(Path.of(args[1]), Path.of(args[2]));
            case "sources" -> sources(options(args));
            case "res" -> res(options(args));
            default -> throw new IllegalArgumentException(args[0]);
        }
    }

    static Map<String, String> options(String[] args) {
        Map<String, String> map = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            // Splits at the first '=', so a value may itself contain '='. An argument without '='
            // gives -1 here and makes substring throw. A repeated key keeps its last value.
            int eq = args[i].indexOf('=');
            map.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        return map;
    }

    static List<Path> aars(Path listFile) throws IOException {
        // The list holds paths joined by the platform path separator: on Unix, "a.aar:b.jar" keeps
        // only a.aar. An empty or blank file yields no AARs.
        String text = Files.readString(listFile).trim();
        if (text.isEmpty()) return List.of();
        return Arrays.stream(text.split(File.pathSeparator)).map(Path::of).filter(p -> p.toString().endsWith(".aar")).toList();
    }

    // ---- classes ----

    static void classes(Path list, Path out) throws IOException {
        Files.createDirectories(out);
        // Holds every entry name copied so far, across all AARs. It detects repeated Kotlin module
        // names and gives the count printed at the end.
        Set<String> written = new HashSet<>();
        for (Path aar : aars(list)) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Only the AAR's root classes.jar and jars under libs/ are merged; resources
                    // and other entries are ignored.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        // Each inner jar is read as a stream straight out of the AAR, without
                        // extracting it to disk.
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                            copyJar(jar, out, written, aar.getFileName().toString());
                        }
                    }
                }
            }
        }
        // The count is of distinct entry names. A class found in two AARs is written twice, and
        // the AAR later in the list wins.
        System.out.println("AarTool: merged " + written.size() + " files into " + out);
    }

    static void copyJar(ZipInputStream jar, Path out, Set<String> written, String origin) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Each jar's own manifest is skipped, so none of them lands in the merged tree.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF")) continue;
            // Kotlin module files often share one name across libraries. A repeat gets the AAR's
            // file name as a suffix, with non-alphanumerics turned into '_'. For example,
            // META-INF/main.kotlin_module from core-1.0.aar becomes
            // META-INF/main_core_1_0_aar.kotlin_module.
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module") && written.contains(n)) {
                n = n.replace(".kotlin_module", "_" + origin.replaceAll("[^A-Za-z0-9]", "_") + ".kotlin_module");
            }
            written.add(n);
            Path target = out.resolve(n);
            Files.createDirectories(target.getParent());
            // Reads only the current entry's bytes from the jar stream. A name seen before is
            // overwritten.
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- sources ----

    static void sources(Map<String, String> o) throws IOException {
        Path out = Path.of(o.get("out"));
        // Clearing the output first stops files that were removed or newly left out from lingering
        // from an earlier run.
        deleteTree(out);
        // Left-out entries are relative to the folder that holds the left-out file, not to each
        // source tree.
        Path root = Path.of(o.get("leftOut")).toAbsolutePath().getParent();
        List<String> leftOut = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(o.get("leftOut")))) {
            // '#' starts a comment that runs to the end of the line, and blank lines drop out. An
            // entry ending in "/" leaves out a whole folder; any other entry leaves out one exact
            // file.
            String entry = line.replaceAll("#.*", "").trim();
            if (!entry.isEmpty()) leftOut.add(entry);
        }
        // Starts as every entry and loses each one that matches a file. The insertion order keeps
        // the error message in file order.
        Set<String> unused = new LinkedHashSet<>(leftOut);
        int copied = 0;
        for (String src : o.get("src").split(",")) {
            // A source folder that does not exist is skipped without a message.
            Path dir = Path.of(src).toAbsolutePath().normalize();
            if (!Files.isDirectory(dir)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(dir)) { files = s.filter(Files::isRegularFile).toList(); }
            for (Path f : files) {
                // With the list at /p/leftout.txt, the file /p/src/main/java/a/B.java becomes
                // "src/main/java/a/B.java". Separators become '/' so that entries match on every
                // platform.
                String rel = root.relativize(f).toString().replace(File.separatorChar, '/');
                // Only the first matching entry counts as used. A second entry that matches the
                // same files, and nothing else, is still reported as unused below.
                String match = leftOut.stream().filter(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e)).findFirst().orElse(null);
                if (match != null) { unused.remove(match); continue; }
                // The target is relative to the file's own source tree, so several trees merge
                // into one root. A path that repeats in a later tree overwrites the earlier copy.
                Path target = out.resolve(dir.relativize(f).toString());
                Files.createDirectories(target.getParent());
                Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
                copied++;
            }
        }
        // Fails the build when an entry names no file, so the list cannot drift away from the
        // trees.
        if (!unused.isEmpty()) throw new IllegalStateException("left-out entries that name no file: " + unused);
        System.out.println("AarTool: " + copied + " source files in " + out + ", " + leftOut.size() + " entries left out");
    }

    static void deleteTree(Path dir) throws IOException {
        // A missing folder is a no-op.
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts every path after its children, because a path sorts before
            // anything it prefixes. Each folder is therefore empty by the time it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    // ---- res ----

    record Lib(String name, String pkg, Path res, List<String[]> symbols) {}

    static void res(Map<String, String> o) throws Exception {
        Path outRes = Path.of(o.get("outRes"));
        Path gen = Path.of(o.get("gen"));
        // Both output folders are wiped, so results from an earlier run cannot mix in.
        deleteTree(outRes);
        deleteTree(gen);
        Files.createDirectories(outRes);
        Files.createDirectories(gen);
        // Constructing Framework already runs aapt, so aapt must be on the PATH before anything
        // else happens here.
        Framework framework = new Framework(Path.of(o.get("framework")));

        List<Lib> libs = new ArrayList<>();
        // Sorted and free of duplicates, so ids.xml declares each id once, in name order.
        Set<String> ids = new TreeSet<>();
        // Filled from every R.txt read, the libraries' and aapt's, mapping an android attribute
        // name to its id, for example "textColor" to its framework id.
        Map<String, Integer> androidAttrs = new HashMap<>();
        for (Path aar : aars(Path.of(o.get("aars")))) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = outRes.resolve(name);
            String pkg = null;
            List<String[]> symbols = new ArrayList<>();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Only the resource folder, R.txt and the manifest are extracted.
                    if (e.isDirectory() || !(n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) continue;
                    Path target = dir.resolve(n);
                    Files.createDirectories(target.getParent());
                    // There is no REPLACE_EXISTING option. Two AARs with the same file name would
                    // share a folder, and the second copy throws FileAlreadyExistsException.
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, target); }
                }
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Takes the first package="..." in the manifest text by regex, without parsing the
                // XML.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) pkg = m.group(1);
            }
            Path rTxt = dir.resolve("R.txt");
            if (Files.exists(rTxt)) symbols = readSymbols(rTxt, androidAttrs);
            Path res = dir.resolve("res");
            // AARs with resources are rewritten and passed to aapt. Those without resources but
            // with a package and symbols still get an R class, and the rest are dropped.
            if (Files.isDirectory(res)) {
                fixResources(res, framework, ids);
                libs.add(new Lib(name, pkg, res, symbols));
            } else if (pkg != null && !symbols.isEmpty()) {
                libs.add(new Lib(name, pkg, null, symbols));
            }
        }
        Path appRes = Path.of(o.get("appRes"));
        // The app's ids join the library ids, so every id referenced anywhere, with or without
        // '+', gets a declaration in the one generated values file.
        collectIds(appRes, ids);
        Path idsRes = outRes.resolve("zz-ids/res/values");
        Files.createDirectories(idsRes);
        StringBuilder idsXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Names go in unescaped; ID_REF only admits letters, digits, '_' and '.', so none of them
        // needs XML escaping.
        for (String id : ids) idsXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsRes.resolve("ids.xml"), idsXml.append("</resources>\n"));

        Path javaOut = outRes.resolve("aapt-java");
        Files.createDirectories(javaOut);
        // -m makes package folders under -J, and --auto-add-overlay lets later -S folders add new
        // resources. --output-text-symbols writes the R.txt that is read back below.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", o.get("manifest"), "-I", framework.apk.toString(), "-J", javaOut.toString(),
                "-F", o.get("apk"), "--output-text-symbols", outRes.toString()));
        if (o.containsKey("assets") && Files.isDirectory(Path.of(o.get("assets")))) cmd.addAll(List.of("-A", o.get("assets")));
        // Resource folders go in as the app's first, then each library in list order, then the
        // generated ids.
        cmd.addAll(List.of("-S", appRes.toString()));
        for (Lib lib : libs) if (lib.res != null) cmd.addAll(List.of("-S", lib.res.toString()));
        cmd.addAll(List.of("-S", outRes.resolve("zz-ids/res").toString()));
        // inheritIO puts aapt's messages straight into the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Maps "type/name" to aapt's value text, for example "drawable/icon" to "0x7f020001".
        // Styleables are kept apart because their values depend on ordering.
        Map<String, String> table = new LinkedHashMap<>();
        Map<String, List<String>> styleables = new LinkedHashMap<>();
        // Each int[] line must come before its index lines, because styleableParent throws for a
        // child whose parent is not yet in the map.
        for (String[] s : readSymbols(outRes.resolve("R.txt"), androidAttrs)) {
            if (s[1].equals("styleable")) {
                if (s[0].equals("int[]")) styleables.put(s[2], new ArrayList<>());
                else styleables.get(s[2].substring(0, styleableParent(s[2], styleables))).add(s[2]);
            } else table.put(s[1] + "/" + s[2], s[3]);
        }
        // styleables as the libraries declare them, android attributes that the framework apk lacks included
        Map<String, List<String>> declared = new LinkedHashMap<>();
        // The first pass registers every parent from all libraries, so the second pass finds the
        // longest matching prefix whatever order the libraries come in.
        for (Lib lib : libs) for (String[] s : lib.symbols) {
            if (!s[1].equals("styleable")) continue;
            if (s[0].equals("int[]")) declared.putIfAbsent(s[2], new ArrayList<>());
        }
        for (Lib lib : libs) for (String[] s : lib.symbols) {
            if (s[1].equals("styleable") && s[0].equals("int")) {
                // Children are merged across libraries in order of first appearance, and repeats
                // are skipped.
                String parent = s[2].substring(0, styleableParent(s[2], declared));
                List<String> children = declared.get(parent);
                if (!children.contains(s[2])) children.add(s[2]);
            }
        }
        // aapt's own styleables are added last, including ones no library declares, such as the
        // app's own.
        for (Map.Entry<String, List<String>> e : styleables.entrySet()) {
            List<String> children = declared.computeIfAbsent(e.getKey(), k -> new ArrayList<>());
            for (String c : e.getValue()) if (!children.contains(c)) children.add(c);
        }
        Styleables all = new Styleables(declared, table, androidAttrs);

        int classes = 0;
        Set<String> done = new HashSet<>();
        for (Lib lib : libs) {
            // Skips libraries without a package. The first library with a given package writes its
            // R class; later libraries with the same package add nothing to it.
            if (lib.pkg == null || !done.add(lib.pkg)) continue;
            // Lists exactly the names in the library's own R.txt, but takes the values from aapt's
            // table, so the ids match the built apk.
            writeR(gen, lib.pkg, lib.symbols.stream().map(s -> s[1] + "/" + s[2]).collect(Collectors.toCollection(LinkedHashSet::new)), table, all);
            classes++;
        }
        Set<String> used = new TreeSet<>();
        // Project packages get only the R.type.name symbols that their sources name, not the whole
        // table.
        for (String dir : o.get("sources").split(",")) usedSymbols(Path.of(dir), used);
        for (String pkg : o.get("rPackages").split(",")) {
            // A package that some library already wrote is not written again.
            if (done.add(pkg)) { writeR(gen, pkg, used, table, all); classes++; }
        }
        Path testConfig = Path.of(o.get("testConfig"));
        Files.createDirectories(testConfig.getParent());
        // Absolute paths let Robolectric find the files from any working folder. The package is
        // empty when the manifest has no package attribute.
        Files.writeString(testConfig, "android_merged_manifest=" + Path.of(o.get("manifest")).toAbsolutePath() + "\n"
                + "android_resource_apk=" + Path.of(o.get("apk")).toAbsolutePath() + "\n"
                + "android_custom_package=" + manifestPackage(Path.of(o.get("manifest"))) + "\n");
        System.out.println("AarTool: " + libs.size() + " AAR resource sets, " + classes + " R classes in " + gen);
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /** Where a styleable child's name leaves its parent's: the longest declared parent that prefixes it. */
    static int styleableParent(String child, Map<String, ?> parents) {
        // Scanning from the end makes the first hit the longest parent. For "A_B_c" with parents
        // "A" and "A_B", i is 3 and the parent is "A_B".
        for (int i = child.length() - 1; i > 0; i--) {
            if (child.charAt(i) == '_' && parents.containsKey(child.substring(0, i))) return i;
        }
        throw new IllegalStateException("no styleable for " + child);
    }

    /** Lines of an R.txt: {kind, type, name, value}; android attribute ids of styleable arrays are noted. */
    static List<String[]> readSymbols(Path rTxt, Map<String, Integer> androidAttrs) throws IOException {
        List<String[]> out = new ArrayList<>();
        Map<String, String[]> arrays = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // A limit of 4 keeps the brace list together, spaces and all. For example, "int[]
            // styleable MyView { 0x1, 0x2 }" splits into four fields.
            String[] parts = line.split(" ", 4);
            // Lines with fewer than four fields are skipped.
            if (parts.length < 4) continue;
            out.add(parts);
            // Strips the braces and spaces and splits on commas; an empty array "{ }" becomes a
            // single empty string.
            if (parts[0].equals("int[]")) arrays.put(parts[2], parts[3].replaceAll("[{} ]", "").split(","));
        }
        for (String[] s : out) {
            if (!s[0].equals("int") || !s[1].equals("styleable")) continue;
            // "_android_" marks an index into a framework attribute. "MyView_android_text" with
            // value 2 points at element 2 of the array MyView.
            int android = s[2].indexOf("_android_");
            if (android < 0) continue;
            String[] array = arrays.get(s[2].substring(0, android));
            int index = Integer.parseInt(s[3]);
            // Guards against a missing array, an index past its end, and an empty element.
            if (array != null && index < array.length && !array[index].isEmpty()) {
                // Integer.decode reads the "0x..." hex form. Adding 9 skips "_android_" to reach
                // the bare attribute name, and an id of zero is not recorded. A later R.txt
                // overwrites an earlier id for the same name.
                int id = Integer.decode(array[index]);
                if (id != 0) androidAttrs.put(s[2].substring(android + 9), id);
            }
        }
        return out;
    }

    /** Styleable arrays sorted by attribute id, as aapt would write them, framework attributes of any level included. */
    static class Styleables {
        /**
         * arrays maps a styleable name to its sorted ids, and indexes maps a child name to its
         * position in that array. Both are shared by every R class.
         */
        final Map<String, int[]> arrays = new HashMap<>();
        final Map<String, Integer> indexes = new HashMap<>();

        Styleables(Map<String, List<String>> declared, Map<String, String> table, Map<String, Integer> androidAttrs) {
            for (Map.Entry<String, List<String>> e : declared.entrySet()) {
                List<Object[]> attrs = new ArrayList<>();
                for (String child : e.getValue()) {
                    // Drops "Parent_" from the child, so "MyView_android_text" becomes
                    // "android_text".
                    String attr = child.substring(e.getKey().length() + 1);
                    // An android attribute takes the id the libraries recorded; anything else
                    // takes aapt's "attr/name" value. A child with no id found is left out, which
                    // shifts every later index.
                    Integer id = attr.startsWith("android_") ? androidAttrs.get(attr.substring(8)) : null;
                    if (id == null && table.containsKey("attr/" + attr)) id = Integer.decode(table.get("attr/" + attr));
                    if (id != null) attrs.add(new Object[]{child, id});
                }
                // Sorts the ids as unsigned values, so an id at or above 0x80000000 comes after
                // 0x7f... ones instead of before 0x01... ones.
                attrs.sort(Comparator.comparingLong(a -> ((Integer) a[1]) & 0xffffffffL));
                int[] ids = new int[attrs.size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = (Integer) attrs.get(i)[1];
                    // A child's index is its position after sorting, matching the order of the
                    // int[] values written beside it.
                    indexes.put((String) attrs.get(i)[0], i);
                }
                arrays.put(e.getKey(), ids);
            }
        }
    }

    static void writeR(Path gen, String pkg, Set<String> symbols, Map<String, String> table, Styleables styleables) throws IOException {
        // A TreeMap sorts the inner classes by type name.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String symbol : symbols) {
            int slash = symbol.indexOf('/');
            String type = symbol.substring(0, slash), name = symbol.substring(slash + 1);
            String line = null;
            // A styleable name gets either the id array or its index. One that is neither produces
            // no line.
            if (type.equals("styleable")) {
                if (styleables.arrays.containsKey(name)) {
                    line = "public static final int[] " + name + " = {" + Arrays.stream(styleables.arrays.get(name))
                            .mapToObj(i -> "0x" + Integer.toHexString(i)).collect(Collectors.joining(", ")) + "};";
                } else if (styleables.indexes.containsKey(name)) {
                    line = "public static final int " + name + " = " + styleables.indexes.get(name) + ";";
                }
            } else if (table.containsKey(symbol)) {
                line = "public static final int " + name + " = " + table.get(symbol) + ";";
            }
            if (line != null) types.computeIfAbsent(type, t -> new StringBuilder()).append("    ").append(line).append('\n');
        }
        StringBuilder java = new StringBuilder("/* Generated by tools/AarTool.java from aapt's symbol table. */\npackage " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            java.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        }
        java.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, java);
    }

    /** Every R.type.name that the sources name. */
    static void usedSymbols(Path sources, Set<String> used) throws IOException {
        if (!Files.isDirectory(sources)) return;
        // Allows spaces around the dots. \b keeps names such as "MyR.id.x" out, while
        // "android.R.id.home" still yields "id/home".
        Pattern p = Pattern.compile("\\bR\\s*\\.\\s*([a-z]+)\\s*\\.\\s*([A-Za-z_][A-Za-z0-9_]*)");
        try (Stream<Path> s = Files.walk(sources)) {
            // Only Java and Kotlin sources are scanned.
            for (Path f : s.filter(x -> x.toString().endsWith(".java") || x.toString().endsWith(".kt")).toList()) {
                Matcher m = p.matcher(Files.readString(f));
                while (m.find()) used.add(m.group(1) + "/" + m.group(2));
            }
        }
    }

    // ---- resource rewriting for aapt v1 and the framework apk's level ----

    /** The framework resources that the apk given to aapt holds, by "type/name". */
    static class Framework {
        final Path apk;
        final Set<String> names = new HashSet<>();

        Framework(Path apk) throws IOException, InterruptedException {
            this.apk = apk;
            // Lists the apk's resources; stderr is merged into the stream read below.
            Process p = new ProcessBuilder("aapt", "dump", "resources", apk.toString()).redirectErrorStream(true).start();
            // Matches lines such as "spec resource 0x... android:attr/textColor" and stores
            // "attr/textColor".
            Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+)");
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    Matcher m = spec.matcher(line);
                    if (m.find()) names.add(m.group(1) + "/" + m.group(2));
                }
            }
            // Waits for aapt to exit after its output has been read to the end.
            p.waitFor();
        }

        /**
         * Takes a name without the "android:" prefix, such as "textColor".
         */
        boolean hasAttr(String name) { return names.contains("attr/" + name); }

        /**
         * The system palette of later levels as plain greys of its tones, so that a colour and the text on it stay
         * apart: a shade (system_accent1_600) by its number, 0 white to 1000 black; a role (system_on_primary_light)
         * by the tone that Material's light or dark scheme gives it.
         */
        String plainColors(String text) {
            // Keeps each @android:color reference the apk defines and replaces the others with a
            // grey. For example, "@android:color/system_accent1_600" becomes "#ff666666".
            Matcher m = Pattern.compile("@android:color/([A-Za-z0-9_]+)").matcher(text);
            StringBuilder out = new StringBuilder();
            while (m.find()) m.appendReplacement(out, names.contains("color/" + m.group(1)) ? m.group() : plainTone(m.group(1)));
            return m.appendTail(out).toString();
        }

        static String plainTone(String name) {
            // Matches shades such as "system_neutral2_100".
            Matcher shade = Pattern.compile("system_(?:accent|neutral)\\d_(\\d+)").matcher(name);
            boolean dark = name.endsWith("_dark");
            // Strips "system_" and a trailing "_light" or "_dark", so
            // "system_on_primary_container_dark" becomes "on_primary_container".
            String role = name.replaceAll("^system_|_(light|dark)$", "");
            int tone;
            // A shade number of 600 gives tone 40, and 50 gives 95 by integer division. Order
            // matters: "on_x_fixed" is tested before "x_fixed", and "surface_container" hits the
            // surface rule before "_container".
            if (shade.matches()) tone = 100 - Integer.parseInt(shade.group(1)) / 10;
            else if (role.matches("on_\\w+_fixed")) tone = 10;
            else if (role.matches("on_\\w+_fixed_variant")) tone = 30;
            else if (role.matches("\\w+_fixed")) tone = 90;
            else if (role.matches("\\w+_fixed_dim")) tone = 80;
            else if (role.matches("on_\\w+_container|on_surface|on_background")) tone = dark ? 90 : 10;
            else if (role.equals("on_surface_variant")) tone = dark ? 80 : 30;
            else if (role.startsWith("on_")) tone = dark ? 20 : 100;
            else if (role.startsWith("surface") || role.equals("background")) tone = dark ? 10 : 95;
            else if (role.endsWith("_container")) tone = dark ? 30 : 90;
            else if (role.equals("outline")) tone = dark ? 60 : 50;
            else if (role.equals("outline_variant")) tone = dark ? 30 : 80;
            else tone = dark ? 80 : 40;
            // Scales tone 0–100 to 0–255: tone 40 gives 102, written as "#ff666666" with full
            // alpha.
            int v = Math.round(tone * 2.55f);
            return String.format("#ff%02x%02x%02x", v, v, v);
        }

        /** Whether a value names a framework resource that the apk lacks. */
        boolean lacks(String value) {
            // Matches "@android:type/name" and "?android:name"; with no type the name counts as an
            // attribute. One missing reference is enough, and text with none gives false.
            Matcher m = Pattern.compile("[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)").matcher(value);
            while (m.find()) {
                String type = m.group(1) == null ? "attr" : m.group(1);
                if (!names.contains(type + "/" + m.group(2))) return true;
            }
            return false;
        }
    }

    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");

    /**
     * Reads every XML file under the folder, layouts and values alike.
     */
    static void collectIds(Path res, Set<String> ids) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).toList()) {
                Matcher m = ID_REF.matcher(Files.readString(f));
                while (m.find()) ids.add(m.group(1));
            }
        }
    }

    static void fixResources(Path res, Framework framework, Set<String> ids) throws Exception {
        List<Path> files;
        // Collects all XML files, both values and other resource folders.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(x -> x.toString().endsWith(".xml")).toList(); }
        Map<String, String> macros = new HashMap<>();
        for (Path f : files) {
            // Gathers <macro> definitions from values folders by regex. A value containing '<' is
            // not captured.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Transformer tf = TransformerFactory.newInstance().newTransformer();
        for (Path f : files) {
            String text = Files.readString(f);
            Matcher idm = ID_REF.matcher(text);
            while (idm.find()) ids.add(idm.group(1));
            // Replaces a reference only when '<' or '"' follows it, so "@macro/a" does not touch
            // "@macro/ab".
            for (Map.Entry<String, String> macro : macros.entrySet()) text = text.replace("@macro/" + macro.getKey() + "<", macro.getValue() + "<")
                    .replace("@macro/" + macro.getKey() + "\"", macro.getValue() + "\"");
            text = framework.plainColors(text);
            // Namespace awareness lets fixXml test the android namespace URI.
            Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // Text edits alone already mark the file as changed, so it is rewritten even when the
            // DOM passes change nothing.
            boolean changed = !text.equals(Files.readString(f));
            changed |= values ? fixValues(doc, framework) : fixXml(doc.getDocumentElement(), framework);
            // A non-values file that still has an attribute value pointing at a missing framework
            // resource is deleted whole. This runs after fixXml has stripped the missing
            // attributes.
            if (!values && doc.getDocumentElement() != null && hasLackingValue(doc.getDocumentElement(), framework)) {
                Files.delete(f);
                continue;
            }
            if (changed) {
                StringWriter w = new StringWriter();
                // Serializes the edited DOM back over the original file.
                tf.transform(new DOMSource(doc), new StreamResult(w));
                Files.writeString(f, w.toString());
            }
        }
    }

    static boolean fixValues(Document doc, Framework framework) {
        boolean changed = false;
        Element root = doc.getDocumentElement();
        // Looping over a copy of the children lets nodes be removed without losing the place in
        // the sibling chain.
        for (Node n : children(root)) {
            if (!(n instanceof Element e)) continue;
            String tag = e.getTagName();
            // Macro definitions are removed because their references were already inlined as text.
            if (tag.equals("macro")) { root.removeChild(e); changed = true; continue; }
            // <id name="x"/> becomes <item type="id" name="x"/>.
            if (tag.equals("id")) { doc.renameNode(e, null, "item"); e.setAttribute("type", "id"); changed = true; }
            // A dimen such as "50%" becomes a fraction item.
            if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                doc.renameNode(e, null, "item"); e.setAttribute("type", "dimen"); e.setAttribute("format", "fraction"); changed = true;
            }
            if (tag.equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Node c : children(e)) {
                    if (!(c instanceof Element attr)) continue;
                    String name = attr.getAttribute("name");
                    // Drops repeated children and android attributes the apk lacks; substring(8)
                    // strips "android:".
                    if (!seen.add(name) || (name.startsWith("android:") && !framework.hasAttr(name.substring(8)))) {
                        e.removeChild(attr); changed = true; continue;
                    }
                    // A kept android attribute loses its format and children, so it refers to the
                    // framework's definition instead of redefining it.
                    if (name.startsWith("android:")) {
                        attr.removeAttribute("format");
                        for (Node g : children(attr)) attr.removeChild(g);
                        changed = true;
                    }
                }
                continue;
            }
            if (tag.equals("style")) {
                for (Node c : children(e)) {
                    // Removes style items that name a missing android attribute or whose value
                    // references a missing framework resource.
                    if (c instanceof Element item && (item.getAttribute("name").startsWith("android:") && !framework.hasAttr(item.getAttribute("name").substring(8))
                            || framework.lacks(item.getTextContent()))) {
                        e.removeChild(item); changed = true;
                    }
                }
                // A style whose parent is missing is removed whole.
                if (framework.lacks(e.getAttribute("parent"))) { root.removeChild(e); changed = true; }
                continue;
            }
            // Any other element except attr is removed when its text references a missing
            // framework resource.
            if (!tag.equals("attr") && framework.lacks(e.getTextContent())) { root.removeChild(e); changed = true; }
        }
        return changed;
    }

    /** Drops attributes in android's namespace that the framework apk lacks. */
    static boolean fixXml(Element e, Framework framework) {
        boolean changed = false;
        NamedNodeMap attrs = e.getAttributes();
        // Walks backwards because removing an attribute shrinks the map.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // Compares the namespace URI, so the prefix used in the file does not matter.
            if ("http://schemas.android.com/apk/res/android".equals(a.getNamespaceURI()) && !framework.hasAttr(a.getLocalName())) {
                e.removeAttributeNode(a); changed = true;
            }
        }
        // Recurses into child elements, combining their results into one changed flag.
        for (Node c : children(e)) if (c instanceof Element child) changed |= fixXml(child, framework);
        return changed;
    }

    static boolean hasLackingValue(Element e, Framework framework) {
        NamedNodeMap attrs = e.getAttributes();
        // Checks the attribute values of this element, then recurses into its children; element
        // text is not checked.
        for (int i = 0; i < attrs.getLength(); i++) if (framework.lacks(attrs.item(i).getNodeValue())) return true;
        for (Node c : children(e)) if (c instanceof Element child && hasLackingValue(child, framework)) return true;
        return false;
    }

    static List<Node> children(Node n) {
        List<Node> out = new ArrayList<>();
        // Returns a snapshot of the children, so callers can remove nodes while they iterate.
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) out.add(c);
        return out;
    }
}
