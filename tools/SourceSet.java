// SourceSet: copies the sources that are in the build into one folder that kotlinc and javac compile.
// Run with the JDK's single-file launcher: java tools/SourceSet.java list=FILE out=DIR root=DIR [skip=PREFIX] SRC...
// Every file under each SRC folder (paths relative to root) goes to out, except the paths named in list
// (the first commit's files not yet in the build) and those under a skip prefix. Unchanged files are not copied again.
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class SourceSet {
  public static void main(String[] args) throws Exception {
    Map<String, String> cfg = new HashMap<>();
    List<String> srcs = new ArrayList<>();
    for (String a : args) {
      int i = a.indexOf('=');
      if (i < 0) srcs.add(a); else cfg.put(a.substring(0, i), a.substring(i + 1));
    }
    Path root = Paths.get(cfg.get("root")), out = Paths.get(cfg.get("out"));
    Set<String> left = new HashSet<>();
    for (String l : Files.readAllLines(Paths.get(cfg.get("list")))) if (!l.isBlank() && !l.startsWith("#")) left.add(l.trim());
    String skip = cfg.getOrDefault("skip", "\0");
    Set<Path> keep = new HashSet<>();
    for (String src : srcs) {
      Path base = root.resolve(src);
      if (!Files.isDirectory(base)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(base)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path f : files) {
        String rel = root.relativize(f).toString().replace('\\', '/');
        if (left.contains(rel) || rel.startsWith(skip)) continue;
        Path to = out.resolve(base.relativize(f));
        keep.add(to);
        if (Files.exists(to) && Files.getLastModifiedTime(to).compareTo(Files.getLastModifiedTime(f)) >= 0
            && Files.size(to) == Files.size(f)) continue;
        Files.createDirectories(to.getParent());
        Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
      }
    }
    if (Files.isDirectory(out)) {
      List<Path> old;
      try (Stream<Path> s = Files.walk(out)) { old = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path p : old) if (!keep.contains(p)) Files.delete(p);
    }
    System.out.println("[SourceSet] " + keep.size() + " files in the build, " + left.size() + " listed as not yet in it");
  }
}
