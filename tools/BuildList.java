// Run by Maven (exec-maven-plugin) as `java tools/BuildList.java <list> <sources> <out> <manifest> <buildconfig-dir>`.
// 1. links into <out> every .kt/.java file under <sources> that a line of <list> names (a folder or a file,
//    relative to <sources>), less those that a line starting with '-' names; '#' starts a comment.
// 2. writes com.alsavex.gogo.BuildConfig with the fields the code reads, from the manifest.
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class BuildList {
  /**
   * Arguments are read by position: list file, sources root, output folder, manifest, then the
   * BuildConfig root.
   */
  public static void main(String[] a) throws Exception {
    Path src = Paths.get(a[1]), out = Paths.get(a[2]);
    List<String> in = new ArrayList<>(), ex = new ArrayList<>();
    for (String line : Files.readAllLines(Paths.get(a[0]))) {
      // Comments are stripped before trimming, so a comment-only line becomes empty and is
      // skipped.
      line = line.replaceAll("#.*", "").trim();
      if (line.startsWith("-")) ex.add(line.substring(1).trim()); else if (!line.isEmpty()) in.add(line);
    }
    // Sorting in reverse puts children before their parents, so each folder is already empty when
    // it is deleted, clearing the previous run's links.
    if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
    int n = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).collect(Collectors.toList())) {
        String rel = src.relativize(f).toString();
        // A file is linked only when some include covers it and no exclusion does, so exclusions
        // win over includes.
        if (in.stream().noneMatch(p -> under(rel, p)) || ex.stream().anyMatch(p -> under(rel, p))) continue;
        Path link = out.resolve(rel);
        Files.createDirectories(link.getParent());
        // The target is absolute, so the link resolves from any depth inside out.
        Files.createSymbolicLink(link, f.toAbsolutePath());
        n++;
      }
    }
    // Only the first package="..." match in the manifest is used.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(Paths.get(a[3])));
    m.find();
    Path bc = Paths.get(a[4]).resolve(m.group(1).replace('.', '/')).resolve("BuildConfig.java");
    Files.createDirectories(bc.getParent());
    Files.writeString(bc, "package " + m.group(1) + ";\n\npublic final class BuildConfig {\n"
        + "  public static final String APPLICATION_ID = \"" + m.group(1) + "\";\n}\n");
    System.out.println("BuildList: " + n + " source files");
  }

  /**
   * Matches whole path segments only: "ui/" covers "ui/Main.kt" but not "uikit/Main.kt", and an
   * empty pattern matches nothing.
   */
  static boolean under(String rel, String p) {
    p = p.replaceAll("/+$", "");
    return rel.equals(p) || rel.startsWith(p + "/");
  }
}
