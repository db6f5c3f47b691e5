// AarPrep: turn the AAR files Maven copied into things javac/kotlinc/Robolectric can use.
// Run with the JDK's single-file launcher (no build needed):
//   java tools/AarPrep.java key=value ...   (keys: see Cfg below)
// 1. unzips each AAR to work/aars/NAME (classes.jar, libs/, res/, AndroidManifest.xml, R.txt, assets/)
// 2. extracts classes.jar (+ libs/*.jar) into the classes dir (so every later compile and test sees them)
// 3. rewrites the AAR res/ for Debian's aapt v1 (Android 10): <id> tags, <macro>, NN% dimens,
//    format= on android: attrs, forward @id refs
// 4. builds a tiny "android" overlay package holding the public framework resources (attrs, colors,
//    dimens...) that API 30-35 added, at their real IDs read from android-all's android.R$* classes
// 5. runs aapt: R.java for the app package and every AAR package (--extra-packages), plus resources.ap_
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
  /**
   * Holds the key=value arguments parsed in main; each step reads them through c, so a missing key
   * fails with "missing key=" only when a step first needs it, not at startup.
   */
  static Map<String, String> cfg = new HashMap<>();

  static String c(String k) {
    String v = cfg.get(k);
    if (v == null) throw new IllegalArgumentException("missing " + k + "=");
    return v;
  }

  public static void main(String[] args) throws Exception {
    // Each argument splits at its first '=', so a value may itself contain '='; an argument
    // without '=' makes substring(0, -1) throw, and a repeated key keeps its last value.
    for (String a : args) { int i = a.indexOf('='); cfg.put(a.substring(0, i), a.substring(i + 1)); }
    Path aarFiles = Paths.get(c("aarFiles")), work = Paths.get(c("work")), classes = Paths.get(c("classes"));
    Path aars = work.resolve("aars");
    Files.createDirectories(aars);
    Files.createDirectories(classes);
    List<Path> aarList;
    try (Stream<Path> s = Files.list(aarFiles)) {
      // Sorted so AARs unpack in name order; every jar lands in one classes dir with
      // REPLACE_EXISTING, so this order decides which copy of a class found in two AARs survives.
      aarList = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    boolean changed = false;
    for (Path aar : aarList) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = aars.resolve(name), stamp = dir.resolve(".stamp");
      // An AAR is skipped only when its .stamp is at least as new as the AAR and its marker sits
      // in the classes dir; wiping the classes dir therefore re-extracts every AAR even if
      // work/aars is intact.
      if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0
          && Files.exists(classes.resolve(".aars-" + name))) continue;
      // Any re-extracted AAR marks the run changed, which bypasses the up-to-date check before
      // aapt below.
      changed = true;
      // The old unpack is removed first so res files dropped from a newer AAR are not still handed
      // to aapt.
      deleteTree(dir);
      unzip(aar, dir, e -> e.equals("classes.jar") || e.startsWith("libs/") || e.startsWith("res/")
          || e.equals("AndroidManifest.xml") || e.equals("R.txt") || e.startsWith("assets/"));
      // classes.jar comes first and libs jars after it, so a class present in both ends up as the
      // libs jar's copy.
      for (Path jar : jarsOf(dir)) {
        unzip(jar, classes, e -> !e.equals("META-INF/MANIFEST.MF") && !e.endsWith("module-info.class")
            && !e.startsWith("META-INF/versions/") && !e.endsWith("/"));
      }
      // Marker and stamp are written only after every jar is extracted, so an exception midway
      // leaves no stamp and the AAR is redone on the next run.
      Files.writeString(classes.resolve(".aars-" + name), "");
      Files.writeString(stamp, "");
    }
    if (cfg.containsKey("testAarFiles") && Files.isDirectory(Paths.get(c("testAarFiles")))) {
      // test-only AARs (androidx.test:monitor from Robolectric...): classes only, into test-classes
      Path tc = Paths.get(c("testClasses"));
      try (Stream<Path> s = Files.list(Paths.get(c("testAarFiles")))) {
        for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
          Path mark = tc.resolve(".aars-" + aar.getFileName());
          // An AAR also in the main folder already went to the main classes dir; the mark makes
          // each test AAR extract just once, with no time check, so a changed test AAR needs its
          // mark deleted.
          if (Files.exists(mark) || Files.exists(aarFiles.resolve(aar.getFileName()))) continue; // main AAR
          Path tmp = work.resolve("test-aars").resolve(aar.getFileName().toString());
          unzip(aar, tmp, e -> e.equals("classes.jar") || e.startsWith("libs/"));
          for (Path jar : jarsOf(tmp)) unzip(jar, tc, e -> !e.equals("META-INF/MANIFEST.MF")
              && !e.endsWith("module-info.class") && !e.startsWith("META-INF/versions/"));
          // Created here because a test AAR without jars would otherwise leave tc missing when the
          // mark is written.
          Files.createDirectories(tc);
          Files.writeString(mark, "");
        }
      }
    }
    Path apk = Paths.get(c("apk"));
    // aapt is skipped only when no AAR changed, the package exists, nothing under appRes nor the
    // manifest is newer than it, and its assets are current; anything else reruns all of steps 3
    // to 5.
    if (!changed && Files.exists(apk) && newest(Paths.get(c("appRes"))) <= Files.getLastModifiedTime(apk).toMillis() && assetsPackaged(apk)
        && Files.getLastModifiedTime(Paths.get(c("manifest"))).toMillis() <= Files.getLastModifiedTime(apk).toMillis()) {
      System.out.println("[AarPrep] up to date");
      return;
    }
    // Order matters: the AAR res files are rewritten before aapt reads them, and the supplement
    // package must exist before runAapt passes it as the second -I.
    fixResources(aars);
    Path supp = frameworkSupplement(work);
    runAapt(aars, supp);
  }

  static List<Path> jarsOf(Path dir) throws IOException {
    List<Path> out = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) out.add(dir.resolve("classes.jar"));
    Path libs = dir.resolve("libs");
    if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
      s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(out::add);
    }
    return out;
  }

  interface Filter { boolean ok(String entry); }

  static void unzip(Path zip, Path dest, Filter f) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || !f.ok(n)) continue;
        // Each entry is resolved against dest and normalized; an entry whose name climbs out of
        // dest, such as one starting with "../", is skipped instead of written.
        Path out = dest.resolve(n).normalize();
        if (!out.startsWith(dest)) continue;
        Files.createDirectories(out.getParent());
        // Copies from the zip stream, which at this point reads only the current entry; an
        // existing file is replaced.
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts every path after its children, so files go before their directories; a
      // missing path returns early above.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  /** Whether [apk] holds the app's assets (src/main/assets, beside res/) as they are now; true when there are none. */
  static boolean assetsPackaged(Path apk) throws IOException {
    Path assets = Paths.get(c("appRes")).resolveSibling("assets");
    if (!Files.isDirectory(assets)) return true;
    if (newest(assets) > Files.getLastModifiedTime(apk).toMillis()) return false;
    // The time check alone passes for a package built without -A, so at least one assets/ entry is
    // also required; an empty assets directory yields none, so aapt then reruns every time.
    try (java.util.zip.ZipFile z = new java.util.zip.ZipFile(apk.toFile())) {
      return z.stream().anyMatch(e -> e.getName().startsWith("assets/"));
    }
  }

  /**
   * Largest last-modified time in milliseconds over dir and everything under it; a file whose time
   * can't be read counts as 0, and a missing dir makes Files.walk throw.
   */
  static long newest(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
    }
  }

  // ---------- 3. aapt2-isms -> aapt v1 ----------
  static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

  /**
   * The first pass gathers every <macro> from the values folders of all AARs into one map, so a
   * macro one library uses but another defines still resolves; a name defined twice keeps the
   * value read last.
   */
  static void fixResources(Path aars) throws IOException {
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(aars)) {
      xmls = s.filter(p -> p.toString().endsWith(".xml") && p.toString().contains("/res/")).collect(Collectors.toList());
    }
    Map<String, String> macros = new HashMap<>();
    for (Path p : xmls) {
      if (!p.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO.matcher(Files.readString(p));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    // an attr that two libraries declare with different formats (pinview and material: cursorColor) keeps
    // the format of the first library only; aapt rejects the second declaration otherwise
    Map<String, String> attrFormat = new HashMap<>();
    // Only a declaration with format before name is seen here; one written name-first is neither
    // recorded nor rewritten.
    Pattern attrDecl = Pattern.compile("<attr\\s+format=\"([^\"]*)\"\\s+name=\"([A-Za-z0-9_]+)\"");
    // Sorted so the library that keeps an attr's format, the first one seen, is the same on every
    // run instead of following Files.walk order.
    xmls.sort(Comparator.naturalOrder());
    int n = 0;
    for (Path p : xmls) {
      String s0 = Files.readString(p), s = s0;
      if (p.getParent().getFileName().toString().startsWith("values")) {
        Matcher am = attrDecl.matcher(s);
        // putIfAbsent records the first format; a later declaration with the same format stays as
        // is, one with another format loses its format attribute, e.g. a second <attr
        // format="reference" name="x" after a color one becomes <attr name="x".
        s = am.replaceAll(mr -> {
          String prev = attrFormat.putIfAbsent(mr.group(2), mr.group(1));
          return Matcher.quoteReplacement(prev == null || prev.equals(mr.group(1)) ? mr.group() : "<attr name=\"" + mr.group(2) + "\"");
        });
      }
      boolean values = p.getParent().getFileName().toString().startsWith("values");
      // <id name="x"/> and <id name="x"></id> both become <item type="id" name="x"/>; an <id> with
      // text inside is left alone.
      s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
      s = MACRO.matcher(s).replaceAll("");
      // Definitions are removed above, then @macro/ references are inlined; three passes follow a
      // macro whose value names another macro up to three levels, and an unknown name stays as
      // written.
      for (int i = 0; i < 3 && s.contains("@macro/"); i++) {
        s = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s)
            .replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
      }
      // Both attribute orders are covered, so any <attr> naming an android: attr loses its format=
      // whichever comes first.
      s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
      s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
      // Example: <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
      // format="fraction">50%</item>, and 25%p likewise; 12dp has no % and stays a dimen.
      s = s.replaceAll("<dimen name=\"([^\"]+)\">\\s*([-0-9.]+%p?)\\s*</dimen>",
          "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      // In layouts and other non-values files each quoted "@id/ becomes "@+id/, so an id
      // referenced before any declaration of it is created instead of left unresolved.
      if (!values) s = s.replace("\"@id/", "\"@+id/");
      // Only changed files are written back, so untouched ones keep their times; n counts the
      // rewritten files.
      if (!s.equals(s0)) { Files.writeString(p, s); n++; }
    }
    System.out.println("[AarPrep] rewrote " + n + " AAR res files for aapt v1, " + macros.size() + " macros inlined");
  }

  // ---------- 4. framework overlay with the public resources added after API 29 ----------
  static Path frameworkSupplement(Path work) throws Exception {
    Path dir = work.resolve("framework-supplement"), apk = work.resolve("framework-supplement.apk");
    // Built once per work dir: an existing apk is reused as is, so a new frameworkRes or
    // androidAll takes effect only after that apk is deleted.
    if (Files.exists(apk)) return apk;
    Set<String> known = new HashSet<>();
    Process p = new ProcessBuilder(c("aapt"), "dump", "resources", c("frameworkRes")).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        // Dots in resource names become underscores to match android.R field names, e.g. a style
        // Theme.Material is recorded as style/Theme_Material.
        if (m.find()) known.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
      }
    }
    p.waitFor();
    StringBuilder defs = new StringBuilder(), pub = new StringBuilder();
    int added = 0;
    // A null parent loader makes android.R come from the androidAll jar alone, not from any
    // android classes this JVM already has.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {Paths.get(c("androidAll")).toUri().toURL()}, null)) {
      for (String type : List.of("attr", "color", "dimen", "string", "integer", "bool", "id", "drawable", "style")) {
        Class<?> k;
        // A resource type with no R class in androidAll is skipped.
        try { k = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
        Map<Integer, Integer> typeBytes = new HashMap<>();
        for (Field f : k.getDeclaredFields()) {
          if (f.getType() == int.class && Modifier.isStatic(f.getModifiers())) {
            f.setAccessible(true);
            // Counts fields per type byte, bits 16 to 23 of the id; e.g. 0x01040003 >> 16 is
            // 0x0104, masked to 0x04.
            typeBytes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
          }
        }
        // The byte most fields share is taken as the type's own, and fields with any other byte
        // are skipped below; an R class with no int fields gives 0, so nothing is added for it.
        int mainType = typeBytes.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0);
        for (Field f : k.getDeclaredFields()) {
          if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
          f.setAccessible(true);
          if (((f.getInt(null) >> 16) & 0xff) != mainType) continue; // staged (flagged) ids, e.g. 0x01b7xxxx
          String name = f.getName();
          if (known.contains(type + "/" + name)) continue;
          if (type.equals("style") && name.contains("_")) continue; // real name may have dots: unknown
          f.setAccessible(true);
          int id = f.getInt(null);
          String v;
          // Each resource frameworkRes lacks gets a placeholder: transparent color or drawable,
          // 0dp, 0, false, its name as its own string, an empty style; the values are not the
          // framework's, only the names and ids.
          switch (type) {
            case "attr": v = "<attr name=\"" + name + "\"/>"; break;
            case "color": v = "<color name=\"" + name + "\">#00000000</color>"; break;
            case "dimen": v = "<dimen name=\"" + name + "\">0dp</dimen>"; break;
            case "string": v = "<string name=\"" + name + "\">" + name + "</string>"; break;
            case "integer": v = "<integer name=\"" + name + "\">0</integer>"; break;
            case "bool": v = "<bool name=\"" + name + "\">false</bool>"; break;
            case "id": v = "<item type=\"id\" name=\"" + name + "\"/>"; break;
            case "drawable": v = "<drawable name=\"" + name + "\">#00000000</drawable>"; break;
            default: v = "<style name=\"" + name + "\"/>";
          }
          defs.append("  ").append(v).append('\n');
          // public.xml pins each name to the id read from android.R, e.g. an attr whose field
          // holds 0x0101064b is written with id="0x0101064b", so references built against this
          // package get the ids android-all holds.
          pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
          added++;
        }
      }
    }
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + defs + "</resources>\n");
    Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n" + pub + "</resources>\n");
    // -x asks aapt for non-application ids instead of 0x7f ones, matching the package="android"
    // manifest above and the ids pinned in public.xml.
    List<String> sc = List.of(c("aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString());
    Files.writeString(work.resolve("aapt-supplement-command.txt"), String.join(" ", sc) + "\n");
    exec(sc);
    System.out.println("[AarPrep] framework supplement: " + added + " public resources newer than " + c("frameworkRes"));
    return apk;
  }

  // ---------- 5. aapt: app R.java + resources.ap_; library R classes from their R.txt ----------
  static void runAapt(Path aars, Path supp) throws Exception {
    Path rDir = Paths.get(c("rDir")), sym = Paths.get(c("work")).resolve("symbols");
    // rDir is emptied first, so the R class of an AAR that is gone doesn't survive into the next
    // compile.
    deleteTree(rDir);
    Files.createDirectories(rDir);
    Files.createDirectories(sym);
    // With several -S, aapt gives the first match precedence, so the app's res wins over AAR res
    // added after it; --auto-add-overlay adds resources found only in those later dirs, and both
    // -I packages supply framework ids.
    List<String> cmd = new ArrayList<>(List.of(c("aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "-M", c("manifest"), "-I", c("frameworkRes"), "-I", supp.toString(), "-J", rDir.toString(),
        "--output-text-symbols", sym.toString(), "-F", c("apk"), "-S", c("appRes")));
    // the app's assets (beside its res/) go into the package too: Robolectric's asset manager reads them from there
    Path assets = Paths.get(c("appRes")).resolveSibling("assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // LinkedHashMap keeps the sorted directory order; merge keeps the first R.txt when two AARs
    // share a package, so that package's R class is built from the first alone.
    Map<String, Path> libs = new LinkedHashMap<>(); // package -> R.txt
    Pattern pkg = Pattern.compile("\\bpackage=\"([^\"]+)\"");
    try (Stream<Path> s = Files.list(aars)) {
      for (Path d : s.sorted().collect(Collectors.toList())) {
        if (Files.isDirectory(d.resolve("res"))) { cmd.add("-S"); cmd.add(d.resolve("res").toString()); }
        Path mf = d.resolve("AndroidManifest.xml"), rtxt = d.resolve("R.txt");
        // An AAR with no manifest or R.txt, or an empty R.txt, gets no R class of its own, though
        // its res dir is still packaged above.
        if (Files.exists(mf) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
          Matcher m = pkg.matcher(Files.readString(mf));
          if (m.find()) libs.merge(m.group(1), rtxt, (a, b) -> a);
        }
      }
    }
    Files.writeString(Paths.get(c("work")).resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    exec(cmd);
    // the app's symbol table, final ids: "int attr alpha 0x7f040001" / "int[] styleable X { ... }"
    Map<String, String[]> table = new HashMap<>();
    for (String l : Files.readAllLines(sym.resolve("R.txt"))) {
      // The key is "type name", e.g. "attr alpha"; the limit of 4 keeps a styleable's whole "{ ...
      // }" id list in t[3].
      String[] t = l.split(" ", 4);
      if (t.length == 4) table.put(t[1] + " " + t[2], t);
    }
    Pattern doc = Pattern.compile("/\\*\\*.*?\\*/\\s*", Pattern.DOTALL);
    try (Stream<Path> s = Files.walk(rDir)) { // strip aapt's javadoc: 85% of the bytes
      for (Path r : s.filter(x -> x.toString().endsWith(".java")).collect(Collectors.toList())) {
        Files.writeString(r, doc.matcher(Files.readString(r)).replaceAll(""));
      }
    }
    int missing = 0;
    String appPkg = c("appPackage");
    for (Map.Entry<String, Path> lib : libs.entrySet()) {
      // Skipped because aapt already wrote the app's own R.java.
      if (lib.getKey().equals(appPkg)) continue;
      // TreeMap orders the nested classes by type name, e.g. attr before id before styleable, so
      // the output is the same on every run.
      Map<String, StringBuilder> types = new TreeMap<>();
      Set<String> seen = new HashSet<>();
      for (String l : Files.readAllLines(lib.getValue())) {
        String[] t = l.split(" ", 4);
        // Short lines and a type and name already seen in this R.txt are skipped, so each field is
        // emitted once.
        if (t.length < 4 || !seen.add(t[1] + " " + t[2])) continue;
        // A library field takes the app table's final id and declared type, not its own R.txt
        // value: "int attr alpha 0x7f010000" there becomes alpha = 0x7f040001 if the app table
        // holds that; a symbol absent there gets no field and is counted.
        String[] v = table.get(t[1] + " " + t[2]);
        if (v == null) { missing++; continue; }
        types.computeIfAbsent(t[1], k -> new StringBuilder()).append("    public static final ")
            .append(v[0]).append(' ').append(v[2]).append(" = ").append(v[3]).append(";\n");
      }
      StringBuilder src = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
      for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
        src.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
      }
      // Written to the package's folder under rDir beside the app's R.java, e.g. package a.b.lib
      // goes to a/b/lib/R.java.
      Path out = rDir.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, src.append("}\n").toString());
    }
    System.out.println("[AarPrep] aapt: app R + " + libs.size() + " library R classes -> " + rDir + " ("
        + missing + " library symbols not in the app table), " + c("apk"));
  }

  /**
   * Runs a command with stderr merged into stdout, reading all output before waitFor so a full
   * pipe can't hold the process; "ResourceType W" lines and package-not-found warnings for 0x0101
   * ids are dropped, the rest printed after exit, and a non-zero exit throws with the command.
   */
  static void exec(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    StringBuilder out = new StringBuilder();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) if (!l.contains("ResourceType W") && !l.startsWith("warning: Package not found for resource #0101")) out.append(l).append('\n');
    }
    int rc = p.waitFor();
    if (out.length() > 0) System.out.print(out);
    if (rc != 0) throw new RuntimeException("exit " + rc + ": " + String.join(" ", cmd));
  }
}
