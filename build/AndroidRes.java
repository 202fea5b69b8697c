// Build helper run by the pom (JDK single-file program), standing in for the Android Gradle plugin's resource steps:
//   unpack AAR_DIR OUT_DIR                 unzip each *.aar into OUT_DIR/<name>/
//   public-xml OUT R.java... -- RES_DIR... public.xml fixing the ids of the hand-written R classes, for every
//                                          resource that some RES_DIR (or RES_DIR/*/res) defines; ids always;
//                                          attrs never (aapt v1 needs attr as type 0x01)
//   lib-r GEN_DIR APP_R PKGS SKIP          aapt's app R as aapt.merged.R, and an R for each library package
//                                          (PKGS and SKIP ':'-separated; SKIP: packages whose R is in the sources)
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * args[0] picks the subcommand and the remaining args are positional. An unknown name throws
 * IllegalArgumentException. For lib-r, SKIP is optional; when it is absent, "" splits to a single
 * empty entry, so no real package is skipped.
 */
public class AndroidRes {
    public static void main(String[] args) throws Exception {
        switch (args[0]) {
            case "unpack": unpack(Paths.get(args[1]), Paths.get(args[2])); break;
            case "public-xml": publicXml(args); break;
            case "lib-r": libR(Paths.get(args[1]), Paths.get(args[2]), args[3], args.length > 4 ? args[4] : ""); break;
            default: throw new IllegalArgumentException(args[0]);
        }
    }

    static void unpack(Path from, Path to) throws IOException {
        try (Stream<Path> aars = Files.list(from)) {
            // Only .aar files directly inside AAR_DIR are unpacked. Each gets a folder named after
            // the file minus its four-character ".aar" suffix, so "core-1.0.aar" unpacks into
            // OUT_DIR/core-1.0/.
            for (Path aar : aars.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList())) {
                String name = aar.getFileName().toString();
                Path dir = to.resolve(name.substring(0, name.length() - 4)).normalize();
                try (ZipInputStream in = new ZipInputStream(Files.newInputStream(aar))) {
                    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                        Path out = dir.resolve(e.getName()).normalize();
                        // Any entry whose normalized path would land outside the AAR's own folder,
                        // such as "../x", stops the run with an IOException.
                        if (!out.startsWith(dir)) throw new IOException("bad entry " + e.getName());
                        if (e.isDirectory()) { Files.createDirectories(out); continue; }
                        Files.createDirectories(out.getParent());
                        // Files.copy reads the current zip entry up to its end. REPLACE_EXISTING
                        // lets a second run overwrite files from an earlier unpack.
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /**
     * Group 1 is the tag name and group 2 is the value of its name attribute. A tag without a name
     * attribute, such as <resources>, is not matched.
     */
    static final Pattern VALUE = Pattern.compile(
            "<(string-array|integer-array|array|item|[a-z-]+)\\s[^>]*?name=\"([^\"]+)\"[^>]*>");
    /**
     * Reads the type attribute from the text of a matched <item> tag.
     */
    static final Pattern TYPE_ATTR = Pattern.compile("type=\"([a-z]+)\"");

    /** type -> (R field name -> resource name) of every resource defined under the given res folders. */
    static Map<String, Map<String, String>> defined(List<Path> resDirs) throws IOException {
        Map<String, Map<String, String>> all = new HashMap<>();
        for (Path res : resDirs) {
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> dirs = Files.list(res)) {
                for (Path dir : dirs.filter(Files::isDirectory).collect(Collectors.toList())) {
                    // The resource type is the folder name before its first '-', so
                    // "drawable-hdpi" counts as "drawable" and "values-ko" as "values".
                    String type = dir.getFileName().toString().split("-")[0];
                    try (Stream<Path> files = Files.list(dir)) {
                        for (Path f : files.collect(Collectors.toList())) {
                            String file = f.getFileName().toString();
                            if (!type.equals("values")) {
                                // File-based resources are named by the file name up to its first
                                // dot, so "ic_logo.9.png" gives "ic_logo".
                                String name = file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.'));
                                add(all, type, name);
                                // XML files in non-values folders also declare ids through "@+id/"
                                // references.
                                if (file.endsWith(".xml")) addIds(all, Files.readString(f));
                                continue;
                            }
                            String xml = Files.readString(f);
                            Matcher m = VALUE.matcher(xml);
                            while (m.find()) {
                                String tag = m.group(1), name = m.group(2);
                                if (name.startsWith("android:")) continue;
                                Matcher t = TYPE_ATTR.matcher(m.group());
                                // An <item> takes its type attribute, or is dropped when it has
                                // none. Any tag ending in "array" becomes "array".
                                // declare-styleable is dropped. Other tags, such as string or
                                // dimen, are used as their own type; for example, <item type="id"
                                // name="x"/> records id x.
                                String rtype = tag.equals("item") ? (t.find() ? t.group(1) : null)
                                        : tag.endsWith("array") ? "array" : tag.equals("declare-styleable") ? null : tag;
                                if (rtype != null) add(all, rtype, name);
                            }
                        }
                    }
                }
            }
        }
        return all;
    }

    static void addIds(Map<String, Map<String, String>> all, String xml) {
        // \w+ stops at a dot, so only the part of an id name made of letters, digits and
        // underscores is recorded.
        Matcher m = Pattern.compile("@\\+id/(\\w+)").matcher(xml);
        while (m.find()) add(all, "id", m.group(1));
    }

    static void add(Map<String, Map<String, String>> all, String type, String name) {
        // The key is the R field name, with dots replaced by underscores, and the value is the
        // resource name as written. "Theme.App" is stored under "Theme_App". When the same key
        // comes up again, the later put wins.
        all.computeIfAbsent(type, k -> new HashMap<>()).put(name.replace('.', '_'), name);
    }

    static void publicXml(String[] args) throws IOException {
        int split = Arrays.asList(args).indexOf("--");
        List<Path> resDirs = new ArrayList<>();
        for (String a : Arrays.asList(args).subList(split + 1, args.length)) {
            Path p = Paths.get(a);
            // An argument that is a res folder, or that holds one, adds that folder. Any other
            // directory adds child/res for each of its entries. Those paths are not checked here;
            // defined skips the ones that are not directories.
            if (Files.isDirectory(p.resolve("res")) || p.getFileName().toString().equals("res")) {
                resDirs.add(p.getFileName().toString().equals("res") ? p : p.resolve("res"));
            } else if (Files.isDirectory(p)) {
                try (Stream<Path> s = Files.list(p)) { s.map(d -> d.resolve("res")).forEach(resDirs::add); }
            }
        }
        Map<String, Map<String, String>> have = defined(resDirs);
        // cls picks up nested class lines such as "class string {". field matches an int constant
        // written either as eight hex digits or in decimal.
        Pattern cls = Pattern.compile("class (\\w+)\\s*\\{"), field = Pattern.compile("int (\\w+) = (0x[0-9a-fA-F]{8}|\\d+);");
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String r : Arrays.asList(args).subList(2, split)) {
            String type = null;
            for (String line : Files.readAllLines(Paths.get(r))) {
                Matcher c = cls.matcher(line), f = field.matcher(line);
                // A class line sets the current type, and every field line after it belongs to
                // that type until the next class line.
                if (c.find()) type = c.group(1);
                else if (f.find() && type != null && !type.equals("R") && !type.equals("styleable")
                        && !type.equals("attr")) { // aapt v1 makes attr the first type: its ids can't be pinned
                    String name = f.group(1), id = f.group(2);
                    // Decimal ids are rewritten as eight-digit hex, so 16 becomes "0x00000010".
                    // Long.parseLong also accepts values beyond int range.
                    if (!id.startsWith("0x")) id = String.format("0x%08x", Long.parseLong(id));
                    Map<String, String> names = have.getOrDefault(type, Collections.emptyMap());
                    // Ids are emitted whether or not a res folder defines them, each with an
                    // <item> declaring it plus a public entry. Other types are emitted only when
                    // defined, under the resource name mapped back from the field name, so style
                    // field Theme_App is written as "Theme.App".
                    if (type.equals("id")) out.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                    else if (!names.containsKey(name)) continue;
                    else name = names.get(name);
                    out.append("  <public type=\"").append(type).append("\" name=\"").append(name)
                            .append("\" id=\"").append(id).append("\"/>\n");
                }
            }
        }
        // The XML goes to args[1]; its parent folders are created, and an existing file is
        // overwritten.
        Path file = Paths.get(args[1]);
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.append("</resources>\n"));
    }

    static void libR(Path gen, Path appR, String pkgs, String skip) throws IOException {
        // Only the first line that starts with "package" is rewritten, because (?m) makes ^ match
        // at any line start. Dropping final from the nested classes lets the library R classes
        // below extend them.
        String src = Files.readString(appR).replaceFirst("(?m)^package [\\w.]+;", "package aapt.merged;")
                .replace("public static final class", "public static class");
        Path merged = gen.resolve("aapt/merged/R.java");
        Files.createDirectories(merged.getParent());
        Files.writeString(merged, src);
        List<String> types = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(src);
        while (m.find()) types.add(m.group(1));
        Set<String> skipped = new HashSet<>(Arrays.asList(skip.split(":")));
        // The TreeSet sorts the packages and removes duplicates. Empty entries, such as one left
        // by "a::b", are skipped.
        for (String pkg : new TreeSet<>(Arrays.asList(pkgs.split(":")))) {
            if (pkg.isEmpty() || skipped.contains(pkg)) continue;
            StringBuilder r = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            // Each type becomes an empty subclass of the merged one, so a static field such as
            // lib.R.string.x resolves through inheritance to aapt.merged.R.string.x.
            for (String t : types) r.append("  public static final class ").append(t)
                    .append(" extends aapt.merged.R.").append(t).append(" {}\n");
            // The file path follows the package, so "com.lib" is written to
            // GEN_DIR/com/lib/R.java.
            Path out = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, r.append("}\n"));
        }
    }
}
