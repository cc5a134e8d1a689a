/*
 * Unpacks the app's AAR dependencies and prepares them for linking with aapt 1. main runs the
 * steps in a fixed order because each reads what the one before wrote: unpack fills work/libs and
 * the class folders, mergeManifest reads the unpacked manifests, runAapt reads the merged manifest
 * and the fixed res folders, and writeLibraryR reads the R.txt that aapt leaves in the work
 * folder. Unpacking is skipped while the stamp matches, but the later three steps run every time.
 * The static opts map holds the command-line options, and frameworkAttrs holds the attribute names
 * the framework apk defines.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by the pom (exec-maven-plugin, single-file java program): puts the classes of the
 * AAR dependencies on the class paths, rewrites their resources so that Debian's aapt 1 (linked
 * against the API 29 framework-res.apk) accepts them, writes the merged manifest, runs aapt for the
 * app's R and resources apk, and writes each library's R class from its R.txt.
 */
public class AarPrep {
    /**
     * Options keyed by name without the leading dashes, read by every step; a missing key gives
     * null, which Paths.get rejects with an exception.
     */
    static Map<String, String> opts = new HashMap<>();
    /**
     * Filled only when unpacking runs; fixRes keeps an android: attribute, item or declaration
     * only when its name is in this set.
     */
    static Set<String> frameworkAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        // Arguments are read as pairs, so "--work out/w" stores work=out/w; a trailing argument
        // with no value is dropped, and a repeated key keeps its last value.
        for (int i = 0; i + 1 < args.length; i += 2) {
            opts.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        }
        Path work = Paths.get(opts.get("work"));
        Path libs = work.resolve("libs");
        List<Path> mainAars = list(Paths.get(opts.get("aars")));
        List<Path> testAars = list(Paths.get(opts.get("test-aars")));
        // One "name:size" line per archive, sorted, e.g. "appcompat.aar:40123"; adding, removing
        // or resizing an archive changes the stamp, but replacing one with another of the same
        // name and size does not.
        String stamp = Stream.concat(mainAars.stream(), testAars.stream())
                .map(p -> p.getFileName() + ":" + p.toFile().length()).sorted().collect(Collectors.joining("\n"));
        Path stampFile = work.resolve(".stamp");
        Path classes = Paths.get(opts.get("classes"));
        // A cleaned class folder (no androidx package) forces a fresh unpack even when the stamp
        // matches.
        boolean fresh = Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(classes.resolve("androidx"));
        if (!fresh) {
            // Rebuilt from scratch so the resources of a removed archive do not stay behind.
            deleteTree(libs);
            Files.createDirectories(libs);
            // Must run before unpack, because fixRes inside unpack filters on frameworkAttrs.
            loadFrameworkAttrs();
            for (Path aar : mainAars) unpack(aar, classes, libs);
            // Test archives pass null for libs, so only their classes and jars are extracted, and
            // only into the test class folder.
            for (Path aar : testAars) unpack(aar, Paths.get(opts.get("test-classes")), null);
        }
        mergeManifest(libs);
        runAapt(libs);
        writeLibraryR(libs);
        Files.createDirectories(work);
        // The stamp is written last, so a run that throws earlier leaves the old stamp or none,
        // and the next run unpacks again.
        Files.writeString(stampFile, stamp);
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder gives an empty list; sorting keeps the unpack order, and so which
        // archive overwrites which, the same between runs.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts every child path before its parent, so each folder is empty by
            // the time it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    static String name(Path aar) {
        // Only a trailing ".aar" is removed, e.g. "appcompat.aar" gives "appcompat", the folder
        // name under libs.
        return aar.getFileName().toString().replaceFirst("\\.aar$", "");
    }

    /** Classes and jars into the class path; res, manifest and R.txt into work/libs/<aar>. */
    static void unpack(Path aar, Path classes, Path libs) throws IOException {
        Path lib = libs == null ? null : libs.resolve(name(aar));
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Later archives overwrite class files that have the same path.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    extractJar(zip.getInputStream(e), classes);
                } else if (lib != null && (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) {
                    Path out = lib.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // Runs after every entry is copied, because fixRes collects macros across all the XML
        // files of the folder.
        if (lib != null && Files.isDirectory(lib.resolve("res"))) fixRes(lib.resolve("res"));
    }

    static void extractJar(InputStream jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(jar)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Skips folders, and skips META-INF entries except service files and
                // .kotlin_module files, so service registrations and Kotlin module data still
                // reach the class path.
                if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")
                        && !n.endsWith(".kotlin_module")) continue;
                Path out = classes.resolve(n);
                Files.createDirectories(out.getParent());
                // Files.copy reads only the current entry, leaving the stream positioned for
                // getNextEntry.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void loadFrameworkAttrs() throws Exception {
        // Error output is merged into the stream read below, so all the dump's lines are scanned.
        Process p = new ProcessBuilder(opts.getOrDefault("aapt", "aapt"), "dump", "resources", opts.get("framework"))
                .redirectErrorStream(true).start();
        Pattern attr = Pattern.compile("android:attr/([A-Za-z0-9_]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = attr.matcher(line);
                // Only the first android:attr/ name on a line is taken; lines without one add
                // nothing.
                if (m.find()) frameworkAttrs.add(m.group(1));
            }
        }
        // The output is read to the end before waiting, so the process cannot stall on a full
        // pipe.
        p.waitFor();
    }

    /**
     * Folder names ending in a version qualifier, e.g. "values-v31" gives 31 and
     * "values-night-v29" gives 29.
     */
    static final Pattern VERSIONED = Pattern.compile(".*-v(\\d+)$");
    /**
     * DOTALL lets a macro body span lines; the lazy body keeps two macros in one file apart.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Groups 1 and 3 keep the tag's other attributes before and after the name, and group 4 tells
     * a self-closing tag from one with a body.
     */
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr\\s+([^>]*?)\\bname=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/>|>)");
    /**
     * A style item for an android: attribute, with its closing tag when it has a body, so removal
     * takes the value too.
     */
    static final Pattern ANDROID_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
    /**
     * Includes the leading whitespace, so removing the attribute leaves no gap.
     */
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");

    /** The rewrites aapt 1 needs on current AAR resources. */
    static void fixRes(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.collect(Collectors.toList());
        }
        for (Path dir : dirs) {
            Matcher v = VERSIONED.matcher(dir.getFileName().toString());
            // e.g. values-v31 and layout-v30 are deleted whole; values-v29 and unversioned folders
            // stay.
            if (v.matches() && Integer.parseInt(v.group(1)) > 29) deleteTree(dir);
        }
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // Macros are collected from all files first, so a file may use a macro defined in another;
        // a repeated name keeps the last one read.
        for (Path f : files) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String orig = text;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // Definitions are removed from the text; their values were collected above.
            text = MACRO.matcher(text).replaceAll("");
            // Up to five passes expand macros whose values refer to other macros; a reference is
            // replaced only when a quote or "<" follows it, e.g. "@macro/m_a"" becomes the trimmed
            // body followed by the quote. Deeper chains stay unexpanded.
            for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                for (Map.Entry<String, String> e : macros.entrySet()) {
                    text = text.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                            .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
                }
            }
            if (values) {
                // e.g. <id name="x"/> becomes <item type="id" name="x"/>; the next line does the
                // same for an empty open-and-close <id>.
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // e.g. <dimen name="w">50%</dimen> becomes an item of type dimen with the same
                // name and value.
                text = PERCENT_DIMEN.matcher(text).replaceAll("<item type=\"dimen\" name=\"$1\">$2</item>");
                text = dropUnknownAttrDecls(text);
                // Style items for android: attributes the framework lacks are removed whole.
                text = replaceAll(ANDROID_ITEM, text, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
            } else {
                // Quoted @id/ references become @+id/, so aapt defines the id on use instead of
                // requiring a declaration.
                text = text.replace("\"@id/", "\"@+id/");
                text = replaceAll(ANDROID_XML_ATTR, text, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
            }
            // Files are rewritten only when a rewrite changed them.
            if (!text.equals(orig)) Files.writeString(f, text);
        }
    }

    /** Drops format= on redeclared android: attrs, and whole declarations of attrs API 29 lacks. */
    static String dropUnknownAttrDecls(String text) {
        StringBuilder out = new StringBuilder();
        Matcher m = ANDROID_ATTR_DECL.matcher(text);
        int last = 0;
        while (m.find()) {
            out.append(text, last, m.start());
            last = m.end();
            if (frameworkAttrs.contains(m.group(2))) {
                // A known attr is rebuilt with its name first and its format stripped, e.g. <attr
                // format="color" name="android:textColor"/> becomes <attr name="android:textColor"
                // />.
                out.append("<attr name=\"android:").append(m.group(2)).append("\"")
                        .append((m.group(1) + m.group(3)).replaceAll("\\s*format=\"[^\"]*\"", "")).append(m.group(4));
            } else if (m.group(4).equals(">")) {
                // An unknown attr with a body is dropped through its </attr>; an unknown
                // self-closing one is dropped by appending nothing.
                int end = text.indexOf("</attr>", m.end());
                last = end + "</attr>".length();
            }
        }
        // Text after the last match is kept unchanged.
        out.append(text.substring(last));
        return out.toString();
    }

    static String replaceAll(Pattern p, String text, java.util.function.Function<Matcher, String> f) {
        // quoteReplacement stops $ and \ in the returned text from being read as group references.
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    static List<Path> libDirs(Path libs) throws IOException {
        if (!Files.isDirectory(libs)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(libs)) {
            // Sorted so the manifest merge order and the -S order stay the same between runs.
            return s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
    }

    static String packageOf(String manifest) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        // The first package attribute in the text, or null when there is none.
        return m.find() ? m.group(1) : null;
    }

    /**
     * A child of application, either self-closing or running to the closing tag of the same name.
     */
    static final Pattern APP_CHILD = Pattern.compile(
            "<(activity|activity-alias|service|receiver|provider|meta-data|uses-library)\\b(?:[^>]*?/>|.*?</\\1>)", Pattern.DOTALL);
    static final Pattern TOP_PERMISSION = Pattern.compile("<(uses-permission|permission)\\b[^>]*?/>", Pattern.DOTALL);
    static final Pattern NAME = Pattern.compile("android:name=\"([^\"]+)\"");

    /** App manifest plus the libraries' application children and permissions. */
    static void mergeManifest(Path libs) throws IOException {
        String app = Files.readString(Paths.get(opts.get("manifest")));
        String pkg = packageOf(app);
        // Seeded with the app's own components and permissions, keyed "kind:name", so library
        // copies of them are skipped.
        Set<String> names = new HashSet<>();
        collectNames(app, names);
        // Insertion order keeps the sorted library order in the merged manifest.
        Map<String, String> children = new LinkedHashMap<>();
        StringBuilder perms = new StringBuilder();
        for (Path lib : libDirs(libs)) {
            Path mf = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(mf)) continue;
            String text = Files.readString(mf).replace("${applicationId}", pkg);
            String libPkg = packageOf(text);
            text = text.replaceAll("\\s+tools:[A-Za-z]+=\"[^\"]*\"", "");
            Matcher p = TOP_PERMISSION.matcher(text);
            while (p.find()) {
                Matcher n = NAME.matcher(p.group());
                // Each permission is added once per kind and name, e.g. key
                // "uses-permission:android.permission.INTERNET"; entries without android:name are
                // dropped.
                if (n.find() && names.add(p.group(1) + ":" + n.group(1))) perms.append("    ").append(p.group()).append('\n');
            }
            int a = text.indexOf("<application");
            if (a < 0) continue;
            int body = text.indexOf('>', a);
            // A self-closing application has no children.
            if (text.charAt(body - 1) == '/') continue;
            String inner = text.substring(body + 1, text.indexOf("</application>"));
            Matcher c = APP_CHILD.matcher(inner);
            while (c.find()) {
                Matcher n = NAME.matcher(c.group());
                if (!n.find()) continue;
                // A relative name resolves against the library package, e.g. ".Foo" in package
                // "com.lib" gives "com.lib.Foo"; the element is rewritten with the full name.
                String cls = n.group(1).startsWith(".") ? libPkg + n.group(1) : n.group(1);
                String key = c.group(1) + ":" + cls;
                String element = c.group().replace("android:name=\"" + n.group(1) + "\"", "android:name=\"" + cls + "\"");
                if (names.add(key)) {
                    children.put(key, element);
                } else if (children.containsKey(key) && element.contains("</")) {
                    // The same component from several libraries: its <meta-data> entries are merged.
                    Matcher meta = Pattern.compile("<meta-data\\b[^>]*?/>", Pattern.DOTALL).matcher(element);
                    // A key taken only by the app manifest is not in children, so a library copy
                    // of it is dropped unmerged.
                    String kept = children.get(key);
                    while (meta.find()) {
                        if (!kept.contains(meta.group())) {
                            int end = kept.lastIndexOf("</");
                            if (end < 0) {
                                // A self-closing kept element is reopened as an open-and-close
                                // pair so that meta-data can go inside.
                                kept = kept.substring(0, kept.lastIndexOf("/>")) + ">\n</" + c.group(1) + ">";
                                end = kept.lastIndexOf("</");
                            }
                            // New meta-data goes just before the kept element's last closing tag;
                            // meta-data already present is not repeated.
                            kept = kept.substring(0, end) + meta.group() + "\n" + kept.substring(end);
                        }
                    }
                    children.put(key, kept);
                }
            }
        }
        // Library children go just before the app's closing application tag.
        String merged = app.replaceAll("\\s+tools:[A-Za-z]+=\"[^\"]*\"", "")
                .replace("</application>", children.values().stream().map(e -> "        " + e + "\n")
                        .collect(Collectors.joining()) + "    </application>");
        int app0 = merged.indexOf("<application");
        // Permissions go before the first "<application", each on its own indented line.
        merged = merged.substring(0, app0) + perms + "    " + merged.substring(app0);
        Path out = Paths.get(opts.get("merged-manifest"));
        Files.createDirectories(out.getParent());
        writeIfChanged(out, merged);
    }

    static void collectNames(String manifest, Set<String> names) {
        Matcher c = Pattern.compile("<(activity|activity-alias|service|receiver|provider|meta-data|uses-library|uses-permission|permission)\\b[^>]*?android:name=\"([^\"]+)\"").matcher(manifest);
        while (c.find()) names.add(c.group(1) + ":" + c.group(2));
    }

    static void runAapt(Path libs) throws Exception {
        Path work = Paths.get(opts.get("work"));
        Path rTmp = work.resolve("r-tmp");
        // Cleared so that R files of a package no longer present are not copied.
        deleteTree(rTmp);
        Files.createDirectories(rTmp);
        // -m writes R.java in package folders under -J; --output-text-symbols writes R.txt into
        // the work folder, which writeLibraryR reads.
        List<String> cmd = new ArrayList<>(List.of(opts.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "-M", opts.get("merged-manifest"), "-I", opts.get("framework"),
                "-J", rTmp.toString(), "-F", opts.get("apk"), "--output-text-symbols", work.toString()));
        Path appRes = Paths.get(opts.get("res"));
        // The app's res comes first, and with several -S folders aapt gives the first match
        // precedence, so app values win over library values.
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (Path lib : libDirs(libs)) {
            Path res = lib.resolve("res");
            if (Files.isDirectory(res)) {
                try (Stream<Path> s = Files.list(res)) {
                    // Empty res folders are left out.
                    if (s.findAny().isPresent()) cmd.addAll(List.of("-S", res.toString()));
                }
            }
        }
        Path assets = Paths.get(opts.getOrDefault("assets", "none"));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Files.createDirectories(Paths.get(opts.get("apk")).getParent());
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build before any R file is copied.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path rOut = Paths.get(opts.get("r-out"));
        try (Stream<Path> s = Files.walk(rTmp)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = rOut.resolve(rTmp.relativize(f));
                Files.createDirectories(out.getParent());
                writeIfChanged(out, Files.readString(f));
            }
        }
    }

    /** R.java per library package: its own symbols with the app table's values (0 when absent). */
    static void writeLibraryR(Path libs) throws IOException {
        Path work = Paths.get(opts.get("work"));
        Map<String, String> values = new HashMap<>();
        Path appTxt = work.resolve("R.txt");
        // e.g. "int id title 0x7f0a0012" stores key "id title" with value "0x7f0a0012"; the split
        // limit of 4 keeps an array value such as "{ 0x7f01, 0x7f02 }" whole.
        for (String line : Files.readAllLines(appTxt)) {
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) values.put(parts[1] + " " + parts[2], parts[3]);
        }
        String appPkg = packageOf(Files.readString(Paths.get(opts.get("merged-manifest"))));
        Path rOut = Paths.get(opts.get("r-out"));
        // The app package counts as done, so a library sharing it gets no second R; among
        // libraries with the same package, only the first in sorted order gets one.
        Set<String> done = new HashSet<>(Set.of(appPkg));
        for (Path lib : libDirs(libs)) {
            Path txt = lib.resolve("R.txt");
            Path mf = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(txt) || !Files.exists(mf) || Files.size(txt) == 0) continue;
            String pkg = packageOf(Files.readString(mf));
            if (pkg == null || !done.add(pkg)) continue;
            // TreeMap orders the nested classes by type name.
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(txt)) {
                String[] parts = line.split(" ", 4);
                if (parts.length < 4) continue;
                String type = parts[1], sym = parts[2];
                String value = values.get(type + " " + sym);
                // Symbols missing from the app table get an empty array if int[], the fallback
                // index if styleable, and 0 otherwise.
                if (value == null) {
                    if (parts[0].equals("int[]")) value = "{ }";
                    else if (type.equals("styleable")) value = styleableIndex(values, sym);
                    else value = "0";
                }
                // e.g. "    public static int[] Foo = new int[] { 0x7f01 };", since a value
                // starting with "{" becomes an array literal.
                types.computeIfAbsent(type, k -> new StringBuilder())
                        .append("    public static ").append(parts[0]).append(' ').append(sym).append(" = ")
                        .append(value.startsWith("{") ? "new int[] " + value : value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n")
                        .append(t.getValue().toString().replace("    public", "    public")).append("  }\n");
            }
            src.append("}\n");
            // e.g. package com.lib is written to com/lib/R.java under r-out.
            Path out = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            writeIfChanged(out, src.toString());
        }
    }

    /** X_android_Y falls back to X_Y's index (an attr that API 29 linking dropped). */
    static String styleableIndex(Map<String, String> values, String sym) {
        // e.g. "TextView_android_textColor" looks up "styleable TextView_textColor"; absent gives
        // "0".
        String alt = values.get("styleable " + sym.replace("_android_", "_"));
        return alt != null ? alt : "0";
    }

    static void writeIfChanged(Path out, String text) throws IOException {
        // An unchanged file is not touched, so it keeps its modification time.
        if (Files.exists(out) && Files.readString(out).equals(text)) return;
        Files.writeString(out, text);
    }
}
