// Build step: unpacks the resolved AARs (classes into the output folder, resources for aapt),
// mends the four resource forms that Debian's aapt v1 rejects, then runs aapt to make R and the
// resource apk. Run by exec-maven-plugin as a single-file program.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AarPrepare {
    /**
     * args: 0 a file holding the classpath, 1 the classes folder, 2 a scratch folder, 3 aapt's R
     * output folder, 4 the resource apk, 5 the manifest, 6 the app's res folder, 7 aapt's -I
     * input.
     */
    public static void main(String[] args) throws Exception {
        // The classpath is split on the platform path separator; plain jars and any other non-AAR
        // entries are skipped in the loop.
        List<String> aars = Arrays.asList(new String(Files.readAllBytes(Paths.get(args[0]))).trim().split(File.pathSeparator));
        Path classes = Paths.get(args[1]), work = Paths.get(args[2]), gen = Paths.get(args[3]);
        Files.createDirectories(classes);
        Files.createDirectories(gen);
        // The app's own res folder is the first -S; each AAR's res folder is appended after it, in
        // classpath order.
        List<String> command = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", args[5], "-I", args[7], "-J", gen.toString(), "-F", args[4], "-S", args[6]));
        List<String> packages = new ArrayList<>();
        for (String aar : aars) {
            if (!aar.endsWith(".aar")) continue;
            // For example, lib/foo-1.2.aar unpacks into work/foo-1.2.
            Path dir = work.resolve(Paths.get(aar).getFileName().toString().replace(".aar", ""));
            unzip(Files.newInputStream(Paths.get(aar)), dir, null);
            Path jar = dir.resolve("classes.jar");
            // Only class entries are copied, and a class already written by an earlier jar is
            // overwritten.
            if (Files.exists(jar)) unzip(Files.newInputStream(jar), classes, ".class");
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                for (Path lib : list(libs)) unzip(Files.newInputStream(lib), classes, ".class");
            }
            Path res = dir.resolve("res");
            // The resources are mended here, and aapt only runs after the loop, so aapt only ever
            // reads the mended files.
            if (Files.isDirectory(res) && list(res).size() > 0) {
                mendResources(res);
                command.add("-S");
                command.add(res.toString());
            }
            Path rTxt = dir.resolve("R.txt");
            // A non-empty R.txt adds the AAR's manifest package, so aapt also writes an R class in
            // that package.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                // This takes the first package attribute found in the manifest text.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml"))));
                if (m.find()) packages.add(m.group(1));
            }
        }
        if (!packages.isEmpty()) {
            command.add("--extra-packages");
            command.add(String.join(":", packages));
        }
        // A non-zero exit fails the step, with the whole command in the message.
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) throw new IllegalStateException("aapt failed: " + command);
    }

    /**
     * Returns the direct children in the order the file system lists them; try-with-resources
     * closes the directory stream.
     */
    static List<Path> list(Path dir) throws IOException {
        try (java.util.stream.Stream<Path> s = Files.list(dir)) {
            List<Path> paths = new ArrayList<>();
            s.forEach(paths::add);
            return paths;
        }
    }

    /**
     * A null suffix keeps every entry. Files.copy reads only the current entry from the zip
     * stream, and closing the zip stream also closes the given input.
     */
    static void unzip(InputStream in, Path to, String suffix) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || (suffix != null && !e.getName().endsWith(suffix))) continue;
                Path out = to.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void mendResources(Path res) throws Exception {
        for (Path folder : list(res)) {
            boolean values = folder.getFileName().toString().startsWith("values");
            for (Path file : list(folder)) {
                if (!file.toString().endsWith(".xml")) continue;
                String text = new String(Files.readAllBytes(file), "UTF-8"), mended = text;
                if (values) {
                    // For example, <id name="x"> becomes <item type="id" name="x">, and <attr
                    // format="color" name="android:tint"/> loses its format, whichever side of
                    // name the format stands on.
                    mended = mended.replaceAll("<id name=", "<item type=\"id\" name=").replace("</id>", "</item>")
                            .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                            .replaceAll("(<attr name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1");
                } else {
                    // For example, "@id/title" becomes "@+id/title", which declares the id where
                    // it is used.
                    mended = mended.replace("\"@id/", "\"@+id/");
                }
                if (!mended.equals(text)) Files.write(file, mended.getBytes("UTF-8"));
                // The file is written first, because the extraction parses it from disk.
                if (mended.contains("<aapt:attr")) extractInlineResources(res, file);
            }
        }
    }

    // Moves each <aapt:attr name="android:X"> block into a file of its own and points X at it.
    static void extractInlineResources(Path res, Path file) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for the lookup by namespace URI below.
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(file.toFile());
        NodeList blocks = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
        String base = file.getFileName().toString().replace(".xml", "");
        // The list is live, so walking from the end keeps the remaining indexes valid after each
        // removal. Names still follow document order: the first block of icon.xml becomes
        // icon_inline0.
        for (int i = blocks.getLength() - 1; i >= 0; i--) {
            Element block = (Element) blocks.item(i);
            String attr = block.getAttribute("name");
            // android:animation goes to animator, android:interpolator to interpolator, and
            // anything else to drawable.
            String type = attr.endsWith("animation") ? "animator" : attr.endsWith("interpolator") ? "interpolator" : "drawable";
            Element content = null;
            // The last element child becomes the new file's root.
            for (Node n = block.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) content = (Element) n;
            }
            String name = base + "_inline" + i;
            Document part = factory.newDocumentBuilder().newDocument();
            Element copy = (Element) part.importNode(content, true);
            // The prefix is declared again because its declaration was outside the copied element.
            copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", "http://schemas.android.com/apk/res/android");
            part.appendChild(copy);
            Files.createDirectories(res.resolve(type));
            write(part, res.resolve(type).resolve(name + ".xml"));
            ((Element) block.getParentNode()).setAttributeNS("http://schemas.android.com/apk/res/android", attr, "@" + type + "/" + name);
            block.getParentNode().removeChild(block);
        }
        write(doc, file);
    }

    static void write(Document doc, Path file) throws Exception {
        javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
        // The document is written as UTF-8 over the whole file.
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        t.transform(new DOMSource(doc), new StreamResult(file.toFile()));
    }
}
