/*
 * A Robolectric shadow for ARouter's ClassUtils.getFileNameByPackageName, which lists the class
 * names of a package from the test class path. It asks the class loader for every root that holds
 * the package directory. Directory roots are walked recursively, and jar roots are scanned entry
 * by entry. Each .class path found is turned into a dotted name by toClassName. The names go into
 * one set, so a class found in several roots appears once.
 */
package com.lorrevel.taoyi;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its route tables by scanning the APK's dex files, which do not exist under Robolectric.
 * This lists the classes of a package from the test class path instead (directories and jars).
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowArouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName)
            throws IOException, URISyntaxException {
        Set<String> classNames = new HashSet<>();
        String dir = packageName.replace('.', '/');
        // getResources returns each class path root that contains the directory, so classes of one
        // package spread over several modules or jars are merged.
        Enumeration<URL> urls = ShadowArouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                Path root = new File(url.toURI()).toPath();
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                        // The path is made relative to the root and uses '/' on any OS, then gets
                        // the package directory in front; e.g. Foo$1.class under com/x/routes
                        // gives com.x.routes.Foo$1, so nested classes are included too.
                        String relative = root.relativize(p).toString().replace(File.separatorChar, '/');
                        classNames.add(toClassName(dir + "/" + relative));
                    });
                }
            } else if ("jar".equals(url.getProtocol())) {
                String path = url.getPath();
                // A jar URL's path looks like file:/…/a.jar!/com/x; the part before "!/" is the
                // jar file's own URI.
                File jar = new File(new URI(path.substring(0, path.indexOf("!/"))));
                try (JarFile jarFile = new JarFile(jar)) {
                    Enumeration<JarEntry> entries = jarFile.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // The trailing slash keeps package com/x from matching com/xy; subpackages
                        // still match, as in the directory walk.
                        if (name.startsWith(dir + "/") && name.endsWith(".class")) {
                            classNames.add(toClassName(name));
                        }
                    }
                }
            }
        }
        return classNames;
    }

    private static String toClassName(String classFile) {
        return classFile.substring(0, classFile.length() - ".class".length()).replace('/', '.');
    }
}
