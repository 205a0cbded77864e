/*
 * Stand-in for the app's server (not reachable here): builds the files the server hands out, that is
 * book and video zips encrypted for one device, and cover pictures.
 */
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Zips and covers of the server stand-in.
 */
final class BookFiles {
    /** Extensions the app decrypts (NanoWebServer, XmlParser, LoadPdfObservable). */
    private static final Set<String> ENCRYPTED = Set.of("js", "css", "xhtml", "html", "woff", "woff2", "opf",
            "mp4", "xml", "png", "jpeg", "jpg", "json", "mp3", "pdf");

    private BookFiles() {
    }

    /** Every file under folder, keyed by top + "/" + its relative path. */
    static Map<String, byte[]> read(File folder, String top) throws IOException {
        Map<String, byte[]> files = new TreeMap<>();
        List<Path> paths;
        try (Stream<Path> walk = Files.walk(folder.toPath())) {
            paths = walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path path : paths) {
            files.put(top + "/" + folder.toPath().relativize(path).toString().replace('\\', '/'), Files.readAllBytes(path));
        }
        return files;
    }

    /** Zips the entries, encrypting those the app decrypts with the device key and the book iv. */
    static byte[] zip(Map<String, byte[]> entries, String smkey, String iv) throws IOException, GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = md5(Base64.getDecoder().decode(smkey)).substring(0, 16).getBytes(StandardCharsets.US_ASCII);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                new IvParameterSpec(Arrays.copyOf(Base64.getDecoder().decode(iv), 16)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                String name = entry.getKey();
                zip.putNextEntry(new ZipEntry(name));
                zip.write(ENCRYPTED.contains(name.substring(name.lastIndexOf('.') + 1)) ? cipher.doFinal(entry.getValue()) : entry.getValue());
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** Lower-case hex MD5, as the app's MD5 class writes it. */
    static String md5(byte[] data) throws GeneralSecurityException {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }

    /** A small PNG of one colour, picked from the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 90; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
