// Run by Maven (exec-maven-plugin) as `java tools/AndroidPrep.java key=value...` (JDK 11+ source launcher).
// 1. unzips every AAR, copies classes.jar + libs/*.jar contents into target/classes (or test-classes)
// 2. rewrites AAR res/ so that aapt v1 + an API-29 framework-res.apk accept them
// 3. runs aapt: R.java for the app package (+ --extra-packages), R.txt and the resource apk (with src/main/assets)
// 4. writes one R.java per AAR package, containing that AAR's R.txt symbols and its dependencies' (values from the app R.txt)
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All state is static, and main fills it in a fixed order. framework is filled before any fix
 * call, and styleables and attrOwner before pass 2. versionDir and dirByPackage are filled before
 * the library R classes are written. current is set for each AAR just before its files go through
 * fix.
 */
public class AndroidPrep {
  static Map<String, String> arg = new HashMap<>();
  static Set<String> framework = new HashSet<>(); // "attr/colorAccent", "style/Theme.Material", ... of framework-res.apk
  /**
   * Matches one attr element, either self-closing or with a body up to </attr>. Group 1 is its
   * name, and group 2 is "format" only when a format attribute is present. So <attr name="x"
   * format="color"/> and an attr with an enum body are definitions, while a bare <attr name="x"/>
   * is only a reference. A name such as android:x never matches, since ':' is not in [\w.].
   */
  static final Pattern ATTR_DEF = Pattern.compile("(?s)<attr\\b(?=[^>]*\\bname=\"([\\w.]+)\")(?=[^>]*\\b(format)=)?[^>]*?(?:/>|>.*?</attr>)");
  /**
   * Maps an attr name to the unpacked AAR that defines it last in unpacked order. It is built from
   * values folders only, and otherAttrs removes every other AAR's definition of that name.
   */
  static Map<String, Path> attrOwner = new HashMap<>();
  static Path current;

  public static void main(String[] args) throws Exception {
    // Splits each argument at its first '=', so a value may itself contain '='. An argument with
    // no '=' makes substring throw, and a repeated key keeps its last value.
    for (String a : args) arg.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
    Path work = Paths.get(arg.get("work"));
    int fwApi = Integer.parseInt(arg.get("framework-api"));
    // Dumps framework-res.apk with aapt to list every framework resource. A line such as "spec
    // resource 0x01... android:attr/colorAccent:" adds "attr/colorAccent" to framework.
    Matcher fw = Pattern.compile("spec resource 0x01\\w+ android:(\\w+/[\\w.]+):")
        .matcher(run(List.of(arg.get("aapt"), "dump", "resources", arg.get("framework")), true));
    while (fw.find()) framework.add(fw.group(1));

    // The app's res folder comes first. Pass 2 then appends one res-aapt1 folder per AAR that has
    // res, in unpacked order, and each becomes a -S argument in that order.
    List<Path> resDirs = new ArrayList<>(List.of(Paths.get(arg.get("res"))));
    // Holds only AARs whose R.txt is non-empty. If two AARs share a manifest package, the later
    // R.txt is kept.
    Map<String, Path> rTxtByPackage = new LinkedHashMap<>();
    Map<String, Set<String>> styleables = new HashMap<>();
    List<Path> unpacked = new ArrayList<>();
    // Main AARs come before test AARs in unpacked and in every later pass. The jars of test AARs
    // go to the test-classes folder.
    for (String scope : List.of("main", "test")) {
      Path classes = Paths.get(arg.get(scope + "-classes"));
      // The named file holds one path list joined with the platform path separator. An empty file
      // splits into one blank entry, which is skipped.
      for (String aar : Files.readString(Paths.get(arg.get(scope + "-aars"))).trim().split(File.pathSeparator)) {
        if (aar.isBlank()) continue;
        Path file = Paths.get(aar);
        // With the layout group folders/artifact/version/file, the folder is named after the last
        // group segment plus the file name. For example, .../g1/g2/art/v/art-v.aar unpacks to
        // work/g2.art-v.aar.
        Path dir = work.resolve(file.getParent().getParent().getParent().getFileName() + "." + file.getFileName());
        // The marker is written only after the AAR and its jars are fully extracted. An
        // interrupted run therefore extracts that AAR again, and a finished AAR is skipped next
        // time.
        if (!Files.exists(dir.resolve(".done"))) {
          unzip(file, dir, n -> true);
          // Leaves out module-info.class and multi-release META-INF/versions entries.
          for (Path jar : jars(dir)) unzip(jar, classes, n -> !n.endsWith("module-info.class") && !n.startsWith("META-INF/versions/"));
          Files.writeString(dir.resolve(".done"), "");
        }
        unpacked.add(dir);
        versionDir.put(dir, file.getParent());
      }
    }
    // pass 1: collect every declare-styleable (aapt v1 does not merge styleables declared by several AARs)
    for (Path dir : unpacked) for (Path f : xmlFiles(dir.resolve("res"), fwApi)) {
      // Reads every values file not newer than framework-api. A styleable's attrs are unioned in
      // first-seen order: Foo with a,b in one AAR and b,c in another gives a,b,c.
      Matcher m = Pattern.compile("<declare-styleable name=\"([^\"]+)\"[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL).matcher(Files.readString(f));
      while (m.find()) styleables.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>()).addAll(attrs(m.group(2)));
    }
    // pass 1b: an attr that several AARs define (with a format) keeps the definition of the last one, the base library
    for (Path dir : unpacked) for (Path f : xmlFiles(dir.resolve("res"), fwApi)) {
      // put overwrites, so a later AAR's definition takes ownership. References that have neither
      // a format nor a body are not counted.
      Matcher m = ATTR_DEF.matcher(Files.readString(f));
      while (m.find()) if (m.group(2) != null || m.group().endsWith("</attr>")) attrOwner.put(m.group(1), dir);
    }
    // pass 2: write aapt-v1-compatible copies of the AAR resources
    for (Path dir : unpacked) {
      current = dir;
      Path rTxt = dir.resolve("R.txt"), res = dir.resolve("res"), out = dir.resolve("res-aapt1");
      // An AAR with no R.txt, or an empty one, gets no library R class. manifestPackage throws if
      // the manifest has no package attribute.
      if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
        rTxtByPackage.put(manifestPackage(dir.resolve("AndroidManifest.xml")), rTxt);
        dirByPackage.put(manifestPackage(dir.resolve("AndroidManifest.xml")), dir);
      }
      if (!Files.isDirectory(res)) continue;
      // Cleared first, so files from an earlier run that are now skipped, such as a folder newer
      // than framework-api, do not remain.
      deleteTree(out);
      // Macros come only from this AAR's own values files, so fix turns a reference to another
      // AAR's macro into @null.
      Map<String, String> macros = new HashMap<>();
      for (Path f : xmlFiles(res, fwApi)) {
        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL).matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          // A whole qualifier folder is left out when it is too new, for example values-v31 when
          // framework-api is 29.
          if (tooNew(f.getParent(), fwApi)) continue;
          Path o = out.resolve(res.relativize(f).toString());
          Files.createDirectories(o.getParent());
          // Every XML file goes through fix, layouts and drawables included, while other files are
          // copied unchanged.
          if (f.toString().endsWith(".xml")) Files.writeString(o, fix(Files.readString(f), f, macros, styleables));
          else Files.copy(f, o);
        }
      }
      resDirs.add(out);
    }

    Path gen = Paths.get(arg.get("gen")), apk = Paths.get(arg.get("apk"));
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    // -m creates package folders under gen, and --output-text-symbols puts the R.txt read below
    // next to the apk. List.of rejects null, so extra-packages must be given.
    List<String> cmd = new ArrayList<>(List.of(arg.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "-M", arg.get("manifest"), "-I", arg.get("framework"), "-J", gen.toString(), "-F", apk.toString(),
        "--output-text-symbols", apk.getParent().toString(), "--extra-packages", arg.get("extra-packages")));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (arg.containsKey("assets") && Files.isDirectory(Paths.get(arg.get("assets")))) { cmd.add("-A"); cmd.add(arg.get("assets")); }
    run(cmd, false);

    // library R classes: the AAR's own symbols and those of the AARs its POM depends on, transitively (the R classes
    // of AGP before non-transitive R, which libraries of that time were compiled against, e.g. Adyen 4.8 reads
    // material's R.attr.editTextStyle, an appcompat attr); ids taken from the final table
    Map<String, String> ids = new HashMap<>();
    // Each line is split into at most four fields, so the rest of the line stays whole. "int attr
    // bar 0x7f01" maps "attr bar" to "0x7f01". "int[] styleable Foo { 0x7f01, 0x7f02 }" maps
    // "styleable Foo" to "{ 0x7f01, 0x7f02 }".
    for (String line : Files.readAllLines(apk.getParent().resolve("R.txt"))) {
      String[] p = line.split(" ", 4);
      ids.put(p[1] + " " + p[2], p[3]);
    }
    List<String> missing = new ArrayList<>();
    String appPackage = manifestPackage(Paths.get(arg.get("manifest")));
    for (Map.Entry<String, Path> e : rTxtByPackage.entrySet()) {
      // aapt already wrote the app package's R.java from the manifest, so an AAR that shares that
      // package gets no second one.
      if (e.getKey().equals(appPackage)) continue;
      Map<String, StringBuilder> types = new TreeMap<>();
      Map<String, String> lines = new LinkedHashMap<>(); // one line per symbol ("attr bar"), the AAR's own first
      // The closure starts with this AAR itself, so with putIfAbsent its own line wins over a
      // dependency's line for the same type and name.
      for (Path dir : dependencyClosure(dirByPackage.get(e.getKey()), unpacked)) {
        Path r = dir.resolve("R.txt");
        if (Files.exists(r)) for (String line : Files.readAllLines(r)) lines.putIfAbsent(line.split(" ", 4)[1] + " " + line.split(" ", 4)[2], line);
      }
      for (String line : lines.values()) {
        String[] p = line.split(" ", 4); // int[] styleable Foo { 0x7f01, ... } | int attr bar 0x7f01
        // Values come from the final app R.txt and never from the AAR's own, so the ids match the
        // resource apk.
        String v = ids.get(p[1] + " " + p[2]);
        // A symbol missing from the final table becomes 0 or an empty array and is listed in
        // R-missing.txt. An example is a symbol whose resource was dropped by fix or tooNew.
        if (v == null) { missing.add(e.getKey() + " " + line); v = p[0].equals("int") ? "0" : "{ }"; }
        // Each symbol becomes a line such as "public static final int bar = 0x7f01;" inside the
        // nested class named after its type.
        types.computeIfAbsent(p[1], k -> new StringBuilder())
            .append("    public static final ").append(p[0]).append(' ').append(p[2]).append(" = ").append(v).append(";\n");
      }
      StringBuilder java = new StringBuilder("package " + e.getKey() + ";\npublic final class R {\n");
      types.forEach((t, body) -> java.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
      // Files.writeString truncates the file, so this replaces any R.java that aapt wrote for the
      // same package through --extra-packages.
      Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, java.append("}\n"));
    }
    Files.write(apk.getParent().resolve("R-missing.txt"), missing);
    System.out.printf("AndroidPrep: %d AARs, %d res dirs, %d library R classes, %d R.txt symbols dropped (see R-missing.txt)%n",
        unpacked.size(), resDirs.size() - 1, rTxtByPackage.size(), missing.size());
  }

  // ---- resource fixes for aapt v1 (aapt2-only syntax, attributes newer than the framework-res.apk) ----
  static String fix(String s, Path file, Map<String, String> macros, Map<String, Set<String>> styleables) {
    // Runs first, turning other AARs' definitions into bare references. The styleable step below
    // then drops any duplicates this leaves.
    s = ownAttrs(s);
    s = s.replaceAll("(?s)<macro name=\"[^\"]+\">.*?</macro>", "");                        // aapt2 <macro>
    // Up to five rounds resolve macros whose values name other macros, for example @macro/a to
    // @macro/b to its text. An unknown name becomes @null, and quoteReplacement keeps $ and \ in a
    // value literal.
    for (int i = 0; i < 5 && s.contains("@macro/"); i++)
      s = replace(s, "@macro/([\\w.]+)", m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
    s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");       // <id> shorthand
    s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>",                           // fraction as dimen
        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    // For example, <attr name="android:textSize" format="dimension"/> becomes <attr
    // name="android:textSize"/>. The two patterns cover format written before and after the name.
    s = s.replaceAll("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*name=\"android:)", "$1$2");   // redefining android: attrs
    s = s.replaceAll("(<attr\\b[^>]*name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1");
    s = replace(s, "(?s)(<declare-styleable name=\"([^\"]+)\"[^>]*>)(.*?)(</declare-styleable>)", m -> {
      Set<String> seen = new HashSet<>();   // drop duplicate attrs, add attrs other AARs declare for the same styleable
      // Only self-closing attr references are deduplicated, and the first of each name is kept.
      String body = replace(m.group(3), "<attr\\b[^>]*name=\"([^\"]+)\"[^>]*/>", a -> seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
      // Appends, as references, the attrs that other AARs list for this styleable. If this block
      // has a and pass 1 found a,b, then <attr name="b"/> is added before the closing tag.
      Set<String> add = new LinkedHashSet<>(styleables.get(m.group(2)));
      add.removeAll(attrs(body));
      return Matcher.quoteReplacement(m.group(1) + body + add.stream().map(a -> "<attr name=\"" + a + "\"/>").collect(Collectors.joining()) + m.group(4));
    });
    // drop anything that needs a framework resource the API-29 framework-res.apk does not have
    s = replace(s, "\\s*<attr name=\"android:(\\w+)\"\\s*/>", m -> known("attr/" + m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
    // A style item stays only if its attr exists and every @android: or ?android: reference in its
    // value exists too.
    s = replace(s, "(?s)\\s*<item name=\"android:(\\w+)\"[^>]*>(.*?)</item>",
        m -> known("attr/" + m.group(1)) && refsKnown(m.group(2)) ? Matcher.quoteReplacement(m.group()) : "");
    // Applies the same test to element attributes such as android:x="...". The name must follow
    // whitespace directly, so xmlns:android declarations are untouched.
    s = replace(s, "\\s+android:(\\w+)=\"([^\"]*)\"",
        m -> known("attr/" + m.group(1)) && refsKnown(m.group(2)) ? Matcher.quoteReplacement(m.group()) : "");
    // Turning every @id reference into @+id declares the id wherever it is used, so a reference
    // placed before its declaration still resolves.
    if (file.getParent().getFileName().toString().startsWith("layout")) s = s.replace("\"@id/", "\"@+id/"); // forward refs
    return s;
  }

  // an attr defined again by another AAR: a plain reference inside a declare-styleable, dropped elsewhere
  static String ownAttrs(String s) {
    StringBuilder out = new StringBuilder();
    Matcher block = Pattern.compile("(?s)<declare-styleable\\b.*?</declare-styleable>").matcher(s);
    int at = 0;
    // Text outside declare-styleable blocks and the text of each block are handled separately. A
    // definition is therefore removed or reduced to a reference depending on where it sits.
    while (block.find()) {
      out.append(otherAttrs(s.substring(at, block.start()), false)).append(otherAttrs(block.group(), true));
      at = block.end();
    }
    return out.append(otherAttrs(s.substring(at), false)).toString();
  }
  static String otherAttrs(String s, boolean inStyleable) {
    return replace(s, ATTR_DEF.pattern(), m -> {
      Path owner = attrOwner.get(m.group(1));
      // Keeps the match for a bare reference, for an attr that no values file defines, and for one
      // owned by the AAR being rewritten. If AARs A and then B both define x with a format, B owns
      // x. In A's files, x's definition then disappears outside styleables and becomes <attr
      // name="x"/> inside them.
      if (m.group(2) == null && !m.group().endsWith("</attr>") || owner == null || owner.equals(current)) return Matcher.quoteReplacement(m.group());
      return inStyleable ? "<attr name=\"" + m.group(1) + "\"/>" : "";
    });
  }

  static Set<String> attrs(String body) {
    Set<String> r = new LinkedHashSet<>();
    Matcher m = Pattern.compile("<attr\\b[^>]*name=\"([^\"]+)\"").matcher(body);
    while (m.find()) r.add(m.group(1));
    return r;
  }
  static boolean known(String typeName) { return framework.contains(typeName); }
  static boolean refsKnown(String value) {
    Matcher m = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)").matcher(value);
    while (m.find()) if (!known((m.group(1) == null ? "attr" : m.group(1)) + "/" + m.group(2))) return false;
    return true;
  }
  static boolean tooNew(Path dir, int api) {
    // Uses the first -vNN qualifier. With api 29, values-v31 is too new, while drawable-v21 and a
    // folder without -v are not.
    Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(dir.getFileName().toString());
    return m.find() && Integer.parseInt(m.group(1)) > api;
  }
  /**
   * The function's result is read as replacement text, where $ and \ are special, which is why
   * callers use quoteReplacement. An empty result deletes the match.
   */
  static String replace(String s, String regex, java.util.function.Function<MatchResult, String> f) {
    return Pattern.compile(regex).matcher(s).replaceAll(f);
  }

  // ---- plumbing ----
  static List<Path> xmlFiles(Path res, int api) throws IOException {
    // Searches only values folders not newer than api, and a missing res folder gives an empty
    // list.
    if (!Files.isDirectory(res)) return List.of();
    try (Stream<Path> s = Files.walk(res)) {
      return s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")
          && !tooNew(p.getParent(), api)).collect(Collectors.toList());
    }
  }
  static List<Path> jars(Path dir) throws IOException {
    List<Path> r = new ArrayList<>();
    // classes.jar comes first, so when a libs jar holds the same entry, its copy overwrites the
    // classes.jar one in the classes folder.
    if (Files.exists(dir.resolve("classes.jar"))) r.add(dir.resolve("classes.jar"));
    if (Files.isDirectory(dir.resolve("libs")))
      try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(r::add); }
    return r;
  }
  static Map<Path, Path> versionDir = new HashMap<>(); // unpacked AAR -> its folder in the local repository
  static Map<String, Path> dirByPackage = new HashMap<>();

  /** The unpacked AAR and the unpacked AARs its POM's compile and runtime dependencies name, transitively. */
  static Set<Path> dependencyClosure(Path start, List<Path> unpacked) throws IOException {
    Set<Path> seen = new LinkedHashSet<>();
    // add appends and pop takes from the front, so dependencies are visited breadth-first. seen
    // keeps the start first and stops cycles.
    Deque<Path> todo = new ArrayDeque<>(List.of(start));
    Pattern dep = Pattern.compile("(?s)<dependency>(.*?)</dependency>");
    while (!todo.isEmpty()) {
      Path dir = todo.pop();
      if (!seen.add(dir)) continue;
      Path pom;
      // Takes the first .pom listed in the version folder. With no POM, the AAR stays in the
      // closure but its dependencies are not followed.
      try (Stream<Path> s = Files.list(versionDir.get(dir))) {
        pom = s.filter(f -> f.toString().endsWith(".pom")).findFirst().orElse(null);
      }
      if (pom == null) continue;
      Matcher m = dep.matcher(Files.readString(pom));
      while (m.find()) {
        String d = m.group(1);
        // Dependencies with test or provided scope are skipped, while those with no scope, compile
        // or runtime are followed.
        if (d.contains("<scope>test</scope>") || d.contains("<scope>provided</scope>")) continue;
        String g = tag(d, "groupId"), a = tag(d, "artifactId");
        if (g == null || a == null) continue;
        // Matches every unpacked version of the artifact by its artifact folder; with / as
        // separator, androidx.core:core gives the suffix /androidx/core/core. A dependency with no
        // unpacked AAR adds nothing.
        String suffix = File.separator + g.replace('.', File.separatorChar) + File.separator + a;
        for (Path other : unpacked) if (versionDir.get(other).getParent().toString().endsWith(suffix)) todo.add(other);
      }
    }
    return seen;
  }
  static String tag(String xml, String name) {
    // Returns the first <name>value</name> with surrounding whitespace trimmed. A value that is
    // empty or contains whitespace or '<' gives null.
    Matcher m = Pattern.compile("<" + name + ">\\s*([^<\\s]+)\\s*</" + name + ">").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }
  static void unzip(Path zip, Path to, java.util.function.Predicate<String> include) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        Path o = to.resolve(e.getName()).normalize();
        // Skips directory entries, since parent folders are made per file. Also skips entries
        // whose normalized path leaves the target folder, such as ../x, and names that include
        // rejects.
        if (e.isDirectory() || !o.startsWith(to) || !include.test(e.getName())) continue;
        // Keeps same-named Kotlin module files from different AARs side by side. The second copy
        // of META-INF/m.kotlin_module becomes m_2.kotlin_module, and the next one m_3.
        for (int i = 2; e.getName().endsWith(".kotlin_module") && Files.exists(o); i++)   // two AARs, same module name
          o = to.resolve(e.getName().replace(".kotlin_module", "_" + i + ".kotlin_module"));
        Files.createDirectories(o.getParent());
        Files.copy(in, o, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }
  static String run(List<String> cmd, boolean capture) throws Exception {
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    if (!capture) pb.inheritIO();
    Process p = pb.start();
    // Reads the output fully before waitFor, so a process that writes a lot cannot block on a full
    // pipe. stderr is merged into this output.
    String out = capture ? new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8) : "";
    if (p.waitFor() != 0) throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd) + "\n" + out);
    return out;
  }
}
